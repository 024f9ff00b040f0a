/*
 * Looks up the reset screen's views under a root view and stores them in the activity's
 * package-visible fields. It routes clicks from five views to the single onViewClicked handler.
 * Every lookup is required, so construction fails if the layout lacks any of these ids or holds a
 * view of the wrong type. unbind reverses both steps, and may run only once.
 */
package com.ixvera.eggwood.logo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  /**
   * The clicked views are kept here so unbind can detach their listeners, including rl_back, which
   * has no field in the activity.
   */
  private View tvForgetPasswordCodeView;

  private View tvLoginView;

  private View ivSeeView;

  private View tvAreaCodeView;

  private View rlBackView;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // The window's decor view is the root, so the whole activity hierarchy is searched; the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception thrown when the view is missing or
    // has another type.
    target.edtForgetPasswordPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtForgetPasswordPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password_code, "field 'tvForgetPasswordCode' and method 'onViewClicked'");
    target.tvForgetPasswordCode = Utils.castView(view, R.id.tv_forget_password_code, "field 'tvForgetPasswordCode'", TextView.class);
    tvForgetPasswordCodeView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap on send or submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtForgetPasswordCode = Utils.findRequiredViewAsType(source, R.id.edt_forget_password_code, "field 'edtForgetPasswordCode'", EditText.class);
    target.edtForgetPasswordPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtForgetPasswordPassword'", EditText.class);
    // tv_login is bound to the submit field, and its clicks reach the submit branch of
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvForgetPasswordSubmit' and method 'onViewClicked'");
    target.tvForgetPasswordSubmit = Utils.castView(view, R.id.tv_login, "field 'tvForgetPasswordSubmit'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_see, "field 'ivForgetPasswordEye' and method 'onViewClicked'");
    target.ivForgetPasswordEye = Utils.castView(view, R.id.iv_see, "field 'ivForgetPasswordEye'", ImageView.class);
    ivSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_areaCode, "field 'tv_areaCode' and method 'onViewClicked'");
    target.tv_areaCode = Utils.castView(view, R.id.tv_areaCode, "field 'tv_areaCode'", TextView.class);
    tvAreaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_back only gets a listener; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what the activity's view null checks in its countdown callbacks rely
    // on once the screen is torn down.
    target.edtForgetPasswordPhone = null;
    target.tvForgetPasswordCode = null;
    target.edtForgetPasswordCode = null;
    target.edtForgetPasswordPassword = null;
    target.tvForgetPasswordSubmit = null;
    target.ivForgetPasswordEye = null;
    target.tv_areaCode = null;

    // Removing listeners drops the views' references to the activity, which each anonymous
    // listener captures.
    tvForgetPasswordCodeView.setOnClickListener(null);
    tvForgetPasswordCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivSeeView.setOnClickListener(null);
    ivSeeView = null;
    tvAreaCodeView.setOnClickListener(null);
    tvAreaCodeView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
