/*
 * Looks up the CancelRecordingDialog views inside the source view, stores them in its fields and
 * routes clicks on tv_speed_close and tv_determine to onViewClicked. unbind reverses this: it
 * clears the fields and listeners and may be called only once.
 */
package com.ixvera.eggwood.mine.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class CancelRecordingDialog_ViewBinding implements Unbinder {
  private CancelRecordingDialog target;

  private View tvSpeedCloseView;

  private View tvDetermineView;

  public CancelRecordingDialog_ViewBinding(CancelRecordingDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, so the layout must contain
    // tv_recoding as a TextView.
    target.tvRecoding = Utils.findRequiredViewAsType(source, R.id.tv_recoding, "field 'tvRecoding'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_speed_close, "field 'tvSpeedClose' and method 'onViewClicked'");
    target.tvSpeedClose = Utils.castView(view, R.id.tv_speed_close, "field 'tvSpeedClose'", TextView.class);
    tvSpeedCloseView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_determine has no field on the dialog and is kept here only so its listener can be removed
    // in unbind.
    view = Utils.findRequiredView(source, R.id.tv_determine, "method 'onViewClicked'");
    tvDetermineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancelRecordingDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecoding = null;
    target.tvSpeedClose = null;

    // Removing the listeners stops the views from keeping the dialog reachable after unbinding.
    tvSpeedCloseView.setOnClickListener(null);
    tvSpeedCloseView = null;
    tvDetermineView.setOnClickListener(null);
    tvDetermineView = null;
  }
}
