/*
 * Looks up RewardPayDialog's six view fields in the inflated layout and sends cancel, notice and
 * confirm taps to onViewClicked. unbind clears the fields, detaches the three listeners, and may
 * run only once. rvTag and tvDeplete must be set here, because initView fills the list and cost
 * text right after construction.
 */
package com.ixvera.eggwood.drama.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class RewardPayDialog_ViewBinding implements Unbinder {
  private RewardPayDialog target;

  /**
   * This and the next two fields hold the clickable views so unbind can detach their listeners.
   */
  private View view7f0801f5;

  private View view7f08051e;

  private View view7f080200;

  public RewardPayDialog_ViewBinding(final RewardPayDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, and the message names both
    // the field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    view7f0801f5 = view;
    // Debouncing drops rapid repeat taps, so a double tap on confirm starts a single balance
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    // tvView is only stored; nothing in the dialog reads it.
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", ImageView.class);
    target.tvDeplete = Utils.findRequiredViewAsType(source, R.id.tv_deplete, "field 'tvDeplete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'onViewClicked'");
    target.tvNotice = Utils.castView(view, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    view7f08051e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_define, "field 'ivDefine' and method 'onViewClicked'");
    target.ivDefine = Utils.castView(view, R.id.iv_define, "field 'ivDefine'", ImageView.class);
    view7f080200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RewardPayDialog target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.rvTag = null;
    target.tvView = null;
    target.tvDeplete = null;
    target.tvNotice = null;
    target.ivDefine = null;

    // Listeners are detached through the stored views, since the target's fields are already null.
    view7f0801f5.setOnClickListener(null);
    view7f0801f5 = null;
    view7f08051e.setOnClickListener(null);
    view7f08051e = null;
    view7f080200.setOnClickListener(null);
    view7f080200 = null;
  }
}
