/*
 * Binds SplashActivity's views and routes its clicks for the ButterKnife library: the constructor
 * looks up each view by id and assigns it to the activity's fields. It wires the image, timer and
 * join views to jumpTimer through debouncing listeners, and unbind reverses all of this.
 */
package com.ixvera.eggwood;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View ivStartView;

  private View tvAdTimerView;

  private View tvJoinView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // With no source view given, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method if the layout lacks this id. The view is
    // kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'ivStart' and method 'jumpTimer'");
    target.ivStart = Utils.castView(view, R.id.iv_start, "field 'ivStart'", ImageView.class);
    ivStartView = view;
    // The debouncing listener ignores taps that arrive in quick succession, so jumpTimer is not
    // run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpTimer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ad_timer, "field 'tvAdTimer' and method 'jumpTimer'");
    target.tvAdTimer = Utils.castView(view, R.id.tv_ad_timer, "field 'tvAdTimer'", TextView.class);
    tvAdTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpTimer(p0);
      }
    });
    target.episodeBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'episodeBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'jumpTimer'");
    target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", TextView.class);
    tvJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpTimer(p0);
      }
    });
    target.llBannerView = Utils.findRequiredViewAsType(source, R.id.ll_banner_view, "field 'llBannerView'", ConstraintLayout.class);
    target.llAllView = Utils.findRequiredViewAsType(source, R.id.ll_all_view, "field 'llAllView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Binding can be cleared only once. A second call fails instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStart = null;
    target.tvAdTimer = null;
    target.episodeBanner = null;
    target.tvJoin = null;
    target.llBannerView = null;
    target.llAllView = null;

    // Detaches the listeners so the views no longer hold a reference back to the activity.
    ivStartView.setOnClickListener(null);
    ivStartView = null;
    tvAdTimerView.setOnClickListener(null);
    tvAdTimerView = null;
    tvJoinView.setOnClickListener(null);
    tvJoinView = null;
  }
}
