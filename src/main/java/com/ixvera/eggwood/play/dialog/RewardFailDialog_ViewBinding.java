/*
 * Binds RewardFailDialog's tv_cancel and tv_confirm, storing each in the dialog's fields and in
 * its own references. Debounced clicks from both go to the single onViewClicked, which tells them
 * apart by view id. unbind clears the fields, detaches both listeners and throws on a repeat call.
 */
package com.ixvera.eggwood.play.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class RewardFailDialog_ViewBinding implements Unbinder {
    private RewardFailDialog target;

    private View view7f08049a;
    private View view7f0804b4;

    /**
     * Looks up both ids under the dialog window's decor view.
     */
    public RewardFailDialog_ViewBinding(RewardFailDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public RewardFailDialog_ViewBinding(final RewardFailDialog target, View source) {
        this.target = target;

        View view;
        // One local variable serves both lookups, so each view is copied into its own field before
        // the next findRequiredView call.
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
    }

    @Override
    public void unbind() {
        RewardFailDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.tvConfirm = null;

        // A repeat unbind never reaches these lines, because the null-target check throws first.
        view7f08049a.setOnClickListener(null);
        view7f08049a = null;
        view7f0804b4.setOnClickListener(null);
        view7f0804b4 = null;
    }
}
