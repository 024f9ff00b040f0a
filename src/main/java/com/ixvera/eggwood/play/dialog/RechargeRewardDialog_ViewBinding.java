/*
 * Binds RechargeRewardDialog's tv_confirm and routes its debounced clicks to onViewClicked,
 * passing the tapped view so the handler's id switch matches tv_confirm. unbind nulls the field,
 * detaches the listener and throws if called twice.
 */
package com.ixvera.eggwood.play.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class RechargeRewardDialog_ViewBinding implements Unbinder {
    private RechargeRewardDialog target;

    private View view7f0804b4;

    /**
     * Looks up the bound id under the dialog window's decor view.
     */
    public RechargeRewardDialog_ViewBinding(RechargeRewardDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public RechargeRewardDialog_ViewBinding(final RechargeRewardDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view7f0804b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RechargeRewardDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConfirm = null;

        // The listener is removed through the stored reference, because the dialog's own field was
        // nulled just above.
        view7f0804b4.setOnClickListener(null);
        view7f0804b4 = null;
    }
}
