/*
 * Connects VipDiscountsDialog to its layout. The three text fields on the dialog are filled from
 * the given root view, and the close, pay and open-member views each get a click listener that
 * calls the dialog's onViewClicked. unbind undoes both, so the dialog's text fields and the stored
 * views must not be used after it.
 */
package com.ixvera.eggwood.play.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class VipDiscountsDialog_ViewBinding implements Unbinder {
    private VipDiscountsDialog target;

    /**
     * Kept only so unbind can remove the listeners set below.
     */
    private View ivPopCloseView;
    private View btnPayView;
    private View tvOpenVipView;

    /**
     * Each lookup fails with an error naming the field or method if its id is absent from source,
     * so the layout must contain all six ids.
     */
    public VipDiscountsDialog_ViewBinding(final VipDiscountsDialog target, View source) {
        this.target = target;

        View view;
        target.tvEpisodeName = Utils.findRequiredViewAsType(source, R.id.tv_episode_name, "field 'tvEpisodeName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvMemberPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_price, "field 'tvMemberPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_pop_close, "method 'onViewClicked'");
        ivPopCloseView = view;
        // DebouncingOnClickListener filters clicks that come in rapid succession before handing
        // the view on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
        btnPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_open_vip, "method 'onViewClicked'");
        tvOpenVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VipDiscountsDialog target = this.target;
        // A second call throws because target is cleared on the first. The local copy lets the
        // dialog's fields still be nulled after that.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEpisodeName = null;
        target.tvPrice = null;
        target.tvMemberPrice = null;

        ivPopCloseView.setOnClickListener(null);
        ivPopCloseView = null;
        btnPayView.setOnClickListener(null);
        btnPayView = null;
        tvOpenVipView.setOnClickListener(null);
        tvOpenVipView = null;
    }
}
