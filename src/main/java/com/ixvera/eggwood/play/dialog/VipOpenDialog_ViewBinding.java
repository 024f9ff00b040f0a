/*
 * Hooks VipOpenDialog's two clickable views to its onViewClicked through debouncing click
 * listeners, and unbind removes those listeners again. No fields on the dialog are set, so unbind
 * has only the two stored views to clear.
 */
package com.ixvera.eggwood.play.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class VipOpenDialog_ViewBinding implements Unbinder {
    private VipOpenDialog target;

    private View tvOpenVipView;
    private View ivCloseView;

    public VipOpenDialog_ViewBinding(VipOpenDialog target) {
        // With no root view given, the lookups search the dialog window's decor view, so the
        // dialog's content must already be set on that window.
        this(target, target.getWindow().getDecorView());
    }

    public VipOpenDialog_ViewBinding(final VipOpenDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_open_vip, "method 'onViewClicked'");
        tvOpenVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is nulled on the first call, so this check throws on any later unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        tvOpenVipView.setOnClickListener(null);
        tvOpenVipView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
