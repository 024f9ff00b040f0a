/*
 * Connects WhenVcActivity's annotated fields to views in its layout and routes clicks on
 * right_title and rl_back to onClick and onBackClick. unbind reverses all of this and may run only
 * once.
 */
package com.ixvera.eggwood.play;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class WhenVcActivity_ViewBinding implements Unbinder {
  private WhenVcActivity target;

  private View rightTitleView;

  private View rlBackView;

  public WhenVcActivity_ViewBinding(WhenVcActivity target) {
    // With no view given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WhenVcActivity_ViewBinding(final WhenVcActivity target, View source) {
    this.target = target;

    target.rcvBroadTab = Utils.findRequiredViewAsType(source, R.id.rcv_broad_tab, "field 'rcvBroadTab'", RecyclerView.class);
    target.broadViewpager = Utils.findRequiredViewAsType(source, R.id.broad_viewpager, "field 'broadViewpager'", ViewPager.class);
    View view;
    // findRequiredView throws when the id is absent from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onClick'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    // The debouncing listener drops a repeat click that comes before the first one has been
    // handled, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    // rl_back has no field of its own, only a click method, so only its listener is kept for
    // unbinding.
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
    WhenVcActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvBroadTab = null;
    target.broadViewpager = null;
    target.rightTitle = null;
    target.view_line = null;

    // Removing the listeners stops the views from holding a reference to the activity after
    // unbinding.
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
