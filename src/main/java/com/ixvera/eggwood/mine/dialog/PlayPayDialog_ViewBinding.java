/*
 * Looks up the five PlayPayDialog views in the source view, stores them in its fields and routes
 * clicks on iv_pop_close and btn_pay to onViewClicked. unbind clears the fields and both listeners
 * and throws if called a second time.
 */
package com.ixvera.eggwood.mine.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class PlayPayDialog_ViewBinding implements Unbinder {
  private PlayPayDialog target;

  private View ivPopCloseView;

  private View btnPayView;

  public PlayPayDialog_ViewBinding(PlayPayDialog target, View source) {
    this.target = target;

    View view;
    // The close view is used both as a field and as a click source, so one lookup serves both
    // before the cast.
    view = Utils.findRequiredView(source, R.id.iv_pop_close, "field 'ivPopClose' and method 'onViewClicked'");
    target.ivPopClose = Utils.castView(view, R.id.iv_pop_close, "field 'ivPopClose'", ImageView.class);
    ivPopCloseView = view;
    // Debouncing drops rapid repeat taps, so a quick double tap on pay reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three text views only display values and get no listener.
    target.tvEpisodeName = Utils.findRequiredViewAsType(source, R.id.tv_episode_name, "field 'tvEpisodeName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAccountNum = Utils.findRequiredViewAsType(source, R.id.tv_account_num, "field 'tvAccountNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlayPayDialog target = this.target;
    // target is nulled before the fields are cleared, so a repeated call fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPopClose = null;
    target.tvEpisodeName = null;
    target.tvPrice = null;
    target.tvAccountNum = null;
    target.btnPay = null;

    // Listeners are removed so the views no longer refer back to the dialog.
    ivPopCloseView.setOnClickListener(null);
    ivPopCloseView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
