/*
 * Connects EditHistoryActivity's view fields and click handler to its layout. The constructor
 * looks up each view by id, casts it to the field's type and assigns it. It also gives tv_del,
 * right_title, img_back and ll_all_check listeners that forward to target.onClick. unbind reverses
 * this and may be called only once.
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

public class EditHistoryActivity_ViewBinding implements Unbinder {
    private EditHistoryActivity target;

    /**
     * Kept so that unbind can remove the click listeners from the four clickable views.
     */
    private View view728,view8,view200,viewc80;

    public EditHistoryActivity_ViewBinding(EditHistoryActivity target) {
        // Without an explicit root, views are searched from the activity window's decor view, so
        // the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public EditHistoryActivity_ViewBinding(final EditHistoryActivity target, View source) {
        this.target = target;

        View view;
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.ivAllCheck = Utils.findRequiredViewAsType(source, R.id.iv_all_check, "field 'ivAllCheck'", ImageView.class);
        // Looked up as a plain View first because this view is both the tvDel field and a click
        // source. findRequiredView fails with the quoted description if the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
        target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
        view200 = view;
        // DebouncingOnClickListener ignores further clicks on any bound view until it re-enables
        // itself on the main thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onClick'");
        target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
        viewc80 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llDel = Utils.findRequiredViewAsType(source, R.id.ll_del, "field 'llDel'", LinearLayout.class);
        // img_back and ll_all_check have no field, only the click forward.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        view728 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_all_check, "method 'onClick'");
        view8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditHistoryActivity target = this.target;
        // A second unbind throws because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled and listeners removed, so the binding holds no reference to the
        // activity or its views.
        target.rvContent = null;
        target.srlRefresh = null;
        target.ivAllCheck = null;
        target.tvDel = null;
        target.rightTitle = null;
        target.llDel = null;

        view200.setOnClickListener(null);
        view200 = null;
        viewc80.setOnClickListener(null);
        viewc80 = null;
        view728.setOnClickListener(null);
        view728 = null;
        view8.setOnClickListener(null);
        view8 = null;
    }
}
