/*
 * Binds the code-login screen's PasswordView, resend button and its container into the activity.
 * Clicks from the resend button and rl_back both go to onClick. unbind nulls the three fields, on
 * which the activity's countdown null checks depend, and detaches both listeners. A second unbind
 * call throws.
 */
package com.ixvera.eggwood.logo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.PasswordView;
import com.ixvera.eggwood.R;

public class LoginCodeActivity_ViewBinding implements Unbinder {
  private LoginCodeActivity target;

  private View tvChangePasswordCodeView;

  private View rlBackView;

  public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
    // The decor view is the root, so the whole window is searched; the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
    this.target = target;

    View view;
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", PasswordView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_password_code, "field 'tvChangePasswordCode' and method 'onClick'");
    target.tvChangePasswordCode = Utils.castView(view, R.id.tv_change_password_code, "field 'tvChangePasswordCode'", TextView.class);
    tvChangePasswordCodeView = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so a
    // double tap sends one resend request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llChangePassword = Utils.findRequiredViewAsType(source, R.id.ll_change_password, "field 'llChangePassword'", LinearLayout.class);
    // rl_back gets a listener only, without a field.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etText = null;
    target.tvChangePasswordCode = null;
    target.llChangePassword = null;

    // Removing listeners drops the captured reference to the activity.
    tvChangePasswordCodeView.setOnClickListener(null);
    tvChangePasswordCodeView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
