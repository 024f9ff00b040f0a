/*
 * Connects LoginSexActivity's two highlight fields and its onClick handler to views found by id
 * under a root view, and undoes this in unbind. The one-argument constructor searches the activity
 * window's decor view, while the two-argument one searches any given root. Each of the four
 * clickable views gets a listener that forwards to target.onClick and is kept in a field so that
 * unbind can remove that listener.
 */
package com.ixvera.eggwood.logo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class LoginSexActivity_ViewBinding implements Unbinder {

  private LoginSexActivity target;

  private View rlBackView;
  private View ivBgBoyView;
  private View ivBgGirlView;
  private View tvLoginView;

  public LoginSexActivity_ViewBinding(LoginSexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginSexActivity_ViewBinding(final LoginSexActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the described field or method when the
    // id is missing under source, so the layout must contain every one of these ids.
    target.vBgBoy = Utils.findRequiredView(source, R.id.v_bg_boy, "field 'vBgBoy'");
    target.vBgGirl = Utils.findRequiredView(source, R.id.v_bg_girl, "field 'vBgGirl'");
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run again
    // after the last handled click, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bg_boy, "method 'onClick'");
    ivBgBoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bg_girl, "method 'onClick'");
    ivBgGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginSexActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners means these views no longer hold the activity
    // or deliver clicks to it after unbinding.
    target.vBgBoy = null;
    target.vBgGirl = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ivBgBoyView.setOnClickListener(null);
    ivBgBoyView = null;
    ivBgGirlView.setOnClickListener(null);
    ivBgGirlView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
