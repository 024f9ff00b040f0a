/*
 * Binds RechargeActivity's annotated fields to views under a source view and routes the clicks of
 * four views to onViewClicked: the transaction record title, the submit button, the agreement link
 * and the back area. Every view is looked up as required, so a layout lacking any of these ids
 * fails as soon as binding runs. unbind nulls the fields, detaches the four listeners and rejects
 * a second call.
 */
package com.ixvera.eggwood.mine.wallet;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Each click view is kept so unbind can remove its listener. rl_back has no matching field on
   * the activity, so rlBackClick is the only reference held to it.
   */
  private View rightTitleClick;
  private View rechargeSubmitClick;
  private View rechargeAgreeClick;
  private View rlBackClick;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // The window's decor view is the search root, so every id in the activity's layout is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, and it appears in the error
    // thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleClick = view;
    // The debouncing listener drops clicks that come before the previous one is released on the
    // main thread, so a double tap on a target creates one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    target.rcvRecharge = Utils.findRequiredViewAsType(source, R.id.rcv_recharge, "field 'rcvRecharge'", RecyclerView.class);
    // The radio buttons only fill fields and get no listener here; the method choice is tracked by
    // the listener that initPayTypeListener sets on rgPay.
    target.rbWxChat = Utils.findRequiredViewAsType(source, R.id.rb_wx_chat, "field 'rbWxChat'", RadioButton.class);
    target.rbAli = Utils.findRequiredViewAsType(source, R.id.rb_ali, "field 'rbAli'", RadioButton.class);
    target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge_submit, "field 'tvRechargeSubmit' and method 'onViewClicked'");
    target.tvRechargeSubmit = Utils.castView(view, R.id.tv_recharge_submit, "field 'tvRechargeSubmit'", TextView.class);
    rechargeSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement link needs a click listener like the submit button, because onViewClicked
    // loads the agreement for it.
    view = Utils.findRequiredView(source, R.id.tv_recharge_agree, "field 'tvRechargeAgree' and method 'onViewClicked'");
    target.tvRechargeAgree = Utils.castView(view, R.id.tv_recharge_agree, "field 'tvRechargeAgree'", TextView.class);
    rechargeAgreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of working on
    // cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the balance callback in getMyMoney skips its update because
    // it checks tvAccountBalance for null.
    target.rightTitle = null;
    target.tvAccountBalance = null;
    target.rcvRecharge = null;
    target.rbWxChat = null;
    target.rbAli = null;
    target.rgPay = null;
    target.tvRechargeSubmit = null;
    target.tvRechargeAgree = null;

    // Removing the listeners means later clicks on these views no longer call into the released
    // activity.
    rightTitleClick.setOnClickListener(null);
    rightTitleClick = null;
    rechargeSubmitClick.setOnClickListener(null);
    rechargeSubmitClick = null;
    rechargeAgreeClick.setOnClickListener(null);
    rechargeAgreeClick = null;
    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
  }
}
