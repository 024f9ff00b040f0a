/*
 * Binds SoundReadingActivity's tab RecyclerView, ViewPager and divider view by id, and routes
 * clicks on the back container to onViewClicked. Only the back view is kept as state, so that
 * unbind can detach its listener after nulling the three fields. A second unbind throws.
 */
package com.ixvera.eggwood.drama;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class SoundReadingActivity_ViewBinding implements Unbinder {
  private SoundReadingActivity target;

  private View rlBackView;

  @UiThread
  public SoundReadingActivity_ViewBinding(SoundReadingActivity target) {
    // Searches ids from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoundReadingActivity_ViewBinding(final SoundReadingActivity target, View source) {
    this.target = target;

    target.rcvBroadTab = Utils.findRequiredViewAsType(source, R.id.rcv_broad_tab, "field 'rcvBroadTab'", RecyclerView.class);
    target.broadViewpager = Utils.findRequiredViewAsType(source, R.id.broad_viewpager, "field 'broadViewpager'", ViewPager.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    View view;
    // rl_back is bound only as a click target with no field, so the activity never gets a
    // reference to this view.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundReadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvBroadTab = null;
    target.broadViewpager = null;
    target.view_line = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
