/*
 * Looks up the activity's two views by id, typed and required, and wires the back view with a
 * debounced listener. unbind nulls both fields, removes the listener, and throws if run twice.
 */
package com.ixvera.eggwood.mine.audition;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

/**
 * Binds the tab strip and the pager, and sends the back tap to onBackClick.
 */
public class MyAuditionActivity_ViewBinding implements Unbinder {
  private MyAuditionActivity target;

  private View rlBackView;

  /**
   * Searches the window's decor view, so the activity's layout must be set first.
   */
  public MyAuditionActivity_ViewBinding(MyAuditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAuditionActivity_ViewBinding(final MyAuditionActivity target, View source) {
    this.target = target;

    View view;
    target.rcvBroadTab = Utils.findRequiredViewAsType(source, R.id.rcv_broad_tab, "field 'rcvBroadTab'", RecyclerView.class);
    target.broadViewpager = Utils.findRequiredViewAsType(source, R.id.broad_viewpager, "field 'broadViewpager'", ViewPager.class);
    // rl_back has no field in the activity; it is kept here only so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onBackClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyAuditionActivity target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvBroadTab = null;
    target.broadViewpager = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
