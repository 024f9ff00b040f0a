/*
 * Looks up the back row and the three option rows in the given root view. Each gets a debouncing
 * click listener that calls AccountSafeActivity.onViewClicked with the clicked view. The activity
 * has no bound fields, so unbind only detaches the four listeners and drops the stored views.
 */
package com.ixvera.eggwood.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Sends back and the three rows to onViewClicked.
 */
public class AccountSafeActivity_ViewBinding implements Unbinder {
  private AccountSafeActivity target;

  private View viewRlBack;

  private View viewTvModifyPhone;

  private View viewTvChangePassword;

  private View viewTvPayPwd;

  /**
   * Uses the activity window's decor view as the root, so the content view must already be set.
   */
  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The layout must contain rl_back, tv_modify_phone, tv_change_password and tv_pay_pwd. A missing
   * one fails its lookup with an error naming onViewClicked.
   */
  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_phone, "method 'onViewClicked'");
    viewTvModifyPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_password, "method 'onViewClicked'");
    viewTvChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_pwd, "method 'onViewClicked'");
    viewTvPayPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSafeActivity target = this.target;
    // target doubles as the bound flag: it is nulled on the first unbind, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener stops the views from calling into the activity once it is unbound.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvModifyPhone.setOnClickListener(null);
    viewTvModifyPhone = null;
    viewTvChangePassword.setOnClickListener(null);
    viewTvChangePassword = null;
    viewTvPayPwd.setOnClickListener(null);
    viewTvPayPwd = null;
  }
}
