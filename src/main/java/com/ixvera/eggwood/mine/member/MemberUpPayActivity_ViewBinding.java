/*
 * Connects MemberUpPayActivity to its layout views. The constructor looks up three views into the
 * activity's fields. It then gives the back and submit views a DebouncingOnClickListener that
 * forwards taps to the activity's onClick. unbind reverses all of this. The one-argument
 * constructor searches the window's decor view, so the activity's content must already be set when
 * it runs.
 */
package com.ixvera.eggwood.mine.member;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class MemberUpPayActivity_ViewBinding implements Unbinder {
    private MemberUpPayActivity target;

    /**
     * Holds the back view so unbind can remove the listener from the same view it was attached to.
     */
    private View view7f090a1b;
    /**
     * Holds the submit view for the same reason, pairing it with the second listener reset in
     * unbind.
     */
    private View view7f090c3f;

    public MemberUpPayActivity_ViewBinding(MemberUpPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MemberUpPayActivity_ViewBinding(final MemberUpPayActivity target, View source) {
        this.target = target;

        View view;
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        view7f090a1b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recharge_submit, "method 'onClick'");
        view7f090c3f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MemberUpPayActivity target = this.target;
        // target is read and cleared before anything else, so a second unbind call stops here
        // instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMoney = null;
        target.tvTime = null;
        target.rgPay = null;

        view7f090a1b.setOnClickListener(null);
        view7f090a1b = null;
        view7f090c3f.setOnClickListener(null);
        view7f090c3f = null;
    }
}
