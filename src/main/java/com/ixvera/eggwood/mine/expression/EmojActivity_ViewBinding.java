/*
 * Connects EmojActivity's view fields and click handling to the views under a root view, and
 * disconnects them on unbind. The constructor looks up each required view by id, casts it and
 * stores it in the activity. The clicks on tv_define, right_title, rl_back and ll_all_check all go
 * to the activity's single onClick through debouncing listeners. The four view fields keep those
 * clicked views so unbind can detach their listeners later. unbind works once, and a second call
 * throws.
 */
package com.ixvera.eggwood.mine.expression;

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

public class EmojActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private EmojActivity target;

    private View view2131231938;
    private View view2131231640;
    private View view2131231646;
    private View view2131231335;

    public EmojActivity_ViewBinding(EmojActivity target) {
        // With no root given, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public EmojActivity_ViewBinding(final EmojActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or a view of the wrong type raises an error naming the field in the
        // quoted description.
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.ivAllCheck = Utils.findRequiredViewAsType(source, R.id.iv_all_check, "field 'ivAllCheck'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_define, "field 'tvDefine' and method 'onClick'");
        target.tvDefine = Utils.castView(view, R.id.tv_define, "field 'tvDefine'", TextView.class);
        view2131231938 = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before they reach the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onClick'");
        target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
        view2131231640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llDel = Utils.findRequiredViewAsType(source, R.id.ll_del, "field 'llDel'", LinearLayout.class);
        // The back row has no field in the activity; it is looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        view2131231646 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_all_check, "method 'onClick'");
        view2131231335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EmojActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
        target.srlRefresh = null;
        target.ivAllCheck = null;
        target.tvDefine = null;
        target.rightTitle = null;
        target.llDel = null;

        // Detaching the listeners stops these views from keeping the activity reachable through
        // the anonymous handlers.
        view2131231938.setOnClickListener(null);
        view2131231938 = null;
        view2131231640.setOnClickListener(null);
        view2131231640 = null;
        view2131231646.setOnClickListener(null);
        view2131231646 = null;
        view2131231335.setOnClickListener(null);
        view2131231335 = null;
    }
}
