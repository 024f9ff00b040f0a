/*
 * Connects BroadcastActivity's annotated fields to its views through ButterKnife. The one-argument
 * constructor searches the activity's window decor view, and the two-argument one searches any
 * source view given to it. Clicks on the back container go to onViewClicked through a debouncing
 * listener. unbind sets the fields to null, removes that listener, and throws if the bindings were
 * already cleared.
 */
package com.ixvera.eggwood.home.broad;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class BroadcastActivity_ViewBinding implements Unbinder {
  private BroadcastActivity target;

  /**
   * Kept so that unbind can remove the back button's click listener.
   */
  private View rlBackView;

  @UiThread
  public BroadcastActivity_ViewBinding(BroadcastActivity target) {
    // Searches the whole window, so every view id must be somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BroadcastActivity_ViewBinding(final BroadcastActivity target, View source) {
    this.target = target;

    View view;
    // The same view becomes the rlBack field and gets the listener that calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rcvBroadTab = Utils.findRequiredViewAsType(source, R.id.rcv_broad_tab, "field 'rcvBroadTab'", RecyclerView.class);
    target.broadViewpager = Utils.findRequiredViewAsType(source, R.id.broad_viewpager, "field 'broadViewpager'", ViewPager.class);
    // The field is a plain View, so no cast is needed after the required lookup.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  public void unbind() {
    BroadcastActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.rcvBroadTab = null;
    target.broadViewpager = null;
    target.view_line = null;

    // Removing the listener ensures a later click cannot reach an activity whose bindings were
    // cleared.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
