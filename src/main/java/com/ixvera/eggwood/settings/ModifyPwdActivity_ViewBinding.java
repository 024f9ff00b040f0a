/*
 * Connects ModifyPwdActivity's layout views to its fields and sends clicks on three views to
 * onViewClicked, then undoes it in unbind. The one-argument constructor searches the window's
 * decor view, so the content view must already be set. The listeners drop rapid repeat clicks, and
 * the stored View references exist only so unbind can detach them.
 */
package com.ixvera.eggwood.settings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.PasswordView;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  private View viewBtnNext;

  private View viewTvChangePasswordCode;

  private View viewRlBack;

  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    // The code input is bound as a field only and has no click listener. A missing or wrongly
    // typed view fails with the quoted description.
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", PasswordView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone label is display-only, so it is bound without a listener.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_password_code, "field 'tvPhangePasswordCode' and method 'onViewClicked'");
    target.tvPhangePasswordCode = Utils.castView(view, R.id.tv_change_password_code, "field 'tvPhangePasswordCode'", TextView.class);
    viewTvChangePasswordCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is looked up only to attach its click listener and is not stored on the
    // activity.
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
    ModifyPwdActivity target = this.target;
    // unbind can be called only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etText = null;
    target.btnNext = null;
    target.tvPhone = null;
    target.tvPhangePasswordCode = null;

    // The three listeners are detached and the references dropped, so the views no longer hold the
    // activity.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTvChangePasswordCode.setOnClickListener(null);
    viewTvChangePasswordCode = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
