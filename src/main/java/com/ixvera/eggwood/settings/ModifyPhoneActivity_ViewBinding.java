/*
 * Connects ModifyPhoneActivity's layout views to its fields and sends clicks on four views to its
 * onViewClicked, then undoes all of it in unbind. The one-argument constructor looks views up in
 * the window's decor view, so the layout must already be set. Each click goes through a
 * DebouncingOnClickListener, which ignores rapid repeat clicks. The View fields here exist only so
 * unbind can detach those listeners.
 */
package com.ixvera.eggwood.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  private View viewTvModifyCode;

  private View viewTvModifyConfirm;

  private View viewTvAreaCode;

  private View viewRlBack;

  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails, with the quoted description in its error, if the layout has no view
    // with that id.
    target.edtModifyCode = Utils.findRequiredViewAsType(source, R.id.edt_modify_code, "field 'edtModifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_code, "field 'tvModifyCode' and method 'onViewClicked'");
    target.tvModifyCode = Utils.castView(view, R.id.tv_modify_code, "field 'tvModifyCode'", TextView.class);
    viewTvModifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtModifyNewPhone = Utils.findRequiredViewAsType(source, R.id.edt_modify_new_phone, "field 'edtModifyNewPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_confirm, "field 'tvModifyConfirm' and method 'onViewClicked'");
    target.tvModifyConfirm = Utils.castView(view, R.id.tv_modify_confirm, "field 'tvModifyConfirm'", TextView.class);
    viewTvModifyConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_areaCode, "field 'tv_areaCode' and method 'onViewClicked'");
    target.tv_areaCode = Utils.castView(view, R.id.tv_areaCode, "field 'tv_areaCode'", TextView.class);
    viewTvAreaCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view gets only a click listener; the activity has no field for it.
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
    ModifyPhoneActivity target = this.target;
    // Bindings can be cleared only once, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtModifyCode = null;
    target.tvModifyCode = null;
    target.edtModifyNewPhone = null;
    target.tvModifyConfirm = null;
    target.tv_areaCode = null;

    // Removing the listeners stops them from keeping the activity reachable through views that
    // outlive it.
    viewTvModifyCode.setOnClickListener(null);
    viewTvModifyCode = null;
    viewTvModifyConfirm.setOnClickListener(null);
    viewTvModifyConfirm = null;
    viewTvAreaCode.setOnClickListener(null);
    viewTvAreaCode = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
