/*
 * Looks up the two RecodingDialog text views in the source view, stores them in its fields and
 * routes clicks on both to onViewClicked. unbind clears the fields and listeners and throws if
 * bindings were already cleared.
 */
package com.ixvera.eggwood.mine.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class RecodingDialog_ViewBinding implements Unbinder {
  private RecodingDialog target;

  private View tvRecodingView;

  private View tvSpeedCloseView;

  public RecodingDialog_ViewBinding(RecodingDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the layout lacks the id, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.tv_recoding, "field 'tvRecoding' and method 'onViewClicked'");
    target.tvRecoding = Utils.castView(view, R.id.tv_recoding, "field 'tvRecoding'", TextView.class);
    tvRecodingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed_close, "field 'tvSpeedClose' and method 'onViewClicked'");
    target.tvSpeedClose = Utils.castView(view, R.id.tv_speed_close, "field 'tvSpeedClose'", TextView.class);
    tvSpeedCloseView = view;
    // Both views share onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecodingDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecoding = null;
    target.tvSpeedClose = null;

    // Clearing the listeners drops their references to the dialog so it is not held after unbind.
    tvRecodingView.setOnClickListener(null);
    tvRecodingView = null;
    tvSpeedCloseView.setOnClickListener(null);
    tvSpeedCloseView = null;
  }
}
