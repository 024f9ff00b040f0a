/*
 * Binds the speed list and cancel button into SpeedSettingDialog and routes cancel taps to
 * onViewClicked. unbind clears both fields and the cancel listener, and throws if called twice.
 */
package com.ixvera.eggwood.drama.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class SpeedSettingDialog_ViewBinding implements Unbinder {
  private SpeedSettingDialog target;

  private View view7f08049a;

  public SpeedSettingDialog_ViewBinding(final SpeedSettingDialog target, View source) {
    this.target = target;

    View view;
    // rvSpeed must be set here because initView gives it a layout manager and an adapter during
    // construction.
    target.rvSpeed = Utils.findRequiredViewAsType(source, R.id.rv_speed, "field 'rvSpeed'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f08049a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpeedSettingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSpeed = null;
    target.tvCancel = null;

    // The listener is detached through the stored view, since tvCancel was nulled above.
    view7f08049a.setOnClickListener(null);
    view7f08049a = null;
  }
}
