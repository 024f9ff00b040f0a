/*
 * Binds RewardSuccessDialog's cancel and confirm views plus tv_reward_content, and routes
 * debounced clicks from the two buttons to onViewClicked. Only the two clickable views get their
 * own references, since only they have listeners to detach. unbind nulls all three dialog fields
 * and throws on a second call.
 */
package com.ixvera.eggwood.play.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class RewardSuccessDialog_ViewBinding implements Unbinder {
    private RewardSuccessDialog target;

    private View view7f08049a;
    private View view7f0804b4;

    /**
     * Uses the dialog window's decor view as the search root.
     */
    public RewardSuccessDialog_ViewBinding(RewardSuccessDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public RewardSuccessDialog_ViewBinding(final RewardSuccessDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view7f08049a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view7f0804b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_reward_content gets no listener, but it is required because show() writes into it.
        target.tvRewardContent = Utils.findRequiredViewAsType(source, R.id.tv_reward_content, "field 'tvRewardContent'", TextView.class);
    }

    @Override
    public void unbind() {
        RewardSuccessDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.tvConfirm = null;
        target.tvRewardContent = null;

        // Both listeners are detached through the stored references, since the dialog's fields are
        // already null here.
        view7f08049a.setOnClickListener(null);
        view7f08049a = null;
        view7f0804b4.setOnClickListener(null);
        view7f0804b4 = null;
    }
}
