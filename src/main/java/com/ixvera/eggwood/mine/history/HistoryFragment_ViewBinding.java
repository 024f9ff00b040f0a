/*
 * Wires HistoryFragment's bound fields to views found under the given root view and routes clicks
 * on tv_del and ll_all_check to the fragment's onClick through debouncing listeners. unbind
 * reverses this by nulling the fields, detaching both listeners and clearing the fragment
 * reference, so it can run only once.
 */
package com.ixvera.eggwood.mine.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryFragment_ViewBinding implements Unbinder {
    /**
     * Held so that unbind can clear the fragment's fields. It is set to null afterwards to mark
     * the bindings as cleared.
     */
    private HistoryFragment target;

    private View view7f0804c3;
    private View view7f080267;

    public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if a view id is missing from the layout, so the layout must
        // contain all five ids and ll_all_check.
        target.rcvHistory = Utils.findRequiredViewAsType(source, R.id.rcv_history, "field 'rcvHistory'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.ivAllCheck = Utils.findRequiredViewAsType(source, R.id.iv_all_check, "field 'ivAllCheck'", ImageView.class);
        // One lookup serves both the tvDel field and its click listener.
        view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
        target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
        view7f0804c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llDel = Utils.findRequiredViewAsType(source, R.id.ll_del, "field 'llDel'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_all_check, "method 'onClick'");
        view7f080267 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HistoryFragment target = this.target;
        // A second unbind call fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvHistory = null;
        target.srlRefresh = null;
        target.ivAllCheck = null;
        target.tvDel = null;
        target.llDel = null;

        // Removing the listeners drops their references back to the fragment held by the anonymous
        // classes.
        view7f0804c3.setOnClickListener(null);
        view7f0804c3 = null;
        view7f080267.setOnClickListener(null);
        view7f080267 = null;
    }
}
