/*
 * Connects an OldPasswordActivity to its layout. Three EditText fields are written onto the
 * activity. Back, forget and confirm each get a debounced listener that calls the same
 * onViewClicked, which tells them apart by id. The one-argument constructor searches the window's
 * decor view, so it needs the content view set first. unbind clears every field and listener and
 * may be called only once.
 */
package com.ixvera.eggwood.settings;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the three pay-password fields and sends back, forget and confirm to onViewClicked.
 */
public class OldPasswordActivity_ViewBinding implements Unbinder {
  private OldPasswordActivity target;

  private View viewRlBack;

  private View viewTvForget;

  private View viewTvConfirm;

  public OldPasswordActivity_ViewBinding(OldPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OldPasswordActivity_ViewBinding(final OldPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if its id is missing from the layout or the view is
    // not an EditText.
    target.edtOldPassword = Utils.findRequiredViewAsType(source, R.id.edt_old_password, "field 'edtOldPassword'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edt_confirm_password, "field 'edtConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClicked'");
    viewTvForget = view;
    // The debounced listener lets one click through and ignores any that follow before it resets.
    // A quick double tap on forget therefore opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OldPasswordActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtOldPassword = null;
    target.edtPassword = null;
    target.edtConfirmPassword = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvForget.setOnClickListener(null);
    viewTvForget = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
