/*
 * Connects a ModifyPayPwdActivity to its layout. The pay-password row becomes both the tvPayPwd
 * field and a click source, while back is a click source only. Both clicks go through debounced
 * listeners to onViewClicked. unbind clears the field and both listeners and may run just once.
 */
package com.ixvera.eggwood.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the pay-password row and sends it and back to onViewClicked.
 */
public class ModifyPayPwdActivity_ViewBinding implements Unbinder {
  private ModifyPayPwdActivity target;

  private View viewRlBack;

  private View viewTvPayPwd;

  public ModifyPayPwdActivity_ViewBinding(ModifyPayPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPayPwdActivity_ViewBinding(final ModifyPayPwdActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the listener, and castView then throws if that
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_pay_pwd, "field 'tvPayPwd' and method 'onViewClicked'");
    target.tvPayPwd = Utils.castView(view, R.id.tv_pay_pwd, "field 'tvPayPwd'", TextView.class);
    viewTvPayPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPayPwdActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayPwd = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvPayPwd.setOnClickListener(null);
    viewTvPayPwd = null;
  }
}
