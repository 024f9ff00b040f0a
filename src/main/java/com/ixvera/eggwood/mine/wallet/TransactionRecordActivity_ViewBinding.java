/*
 * Connects TransactionRecordActivity's annotated fields and click handler to views in its layout.
 * The constructor looks up each view under the source root, assigns the five fields and gives the
 * back, consumption and recharge rows a debouncing listener that forwards to onViewClicked. It
 * keeps those three row views so unbind can detach their listeners later. unbind nulls the
 * activity's fields and works only once.
 */
package com.ixvera.eggwood.mine.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class TransactionRecordActivity_ViewBinding implements Unbinder {
  private TransactionRecordActivity target;

  private View rlBackView;

  private View rlConsumeRecordView;

  private View rlRechargeRecordView;

  public TransactionRecordActivity_ViewBinding(TransactionRecordActivity target) {
    // The window's decor view is the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public TransactionRecordActivity_ViewBinding(final TransactionRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted text names the field or method in
    // that error.
    target.consumeViewSelected = Utils.findRequiredView(source, R.id.consume_view_selected, "field 'consumeViewSelected'");
    target.tvTabConsume = Utils.findRequiredViewAsType(source, R.id.tv_tab_consume, "field 'tvTabConsume'", TextView.class);
    target.rechargeViewSelected = Utils.findRequiredView(source, R.id.recharge_view_selected, "field 'rechargeViewSelected'");
    target.tvNameRecharge = Utils.findRequiredViewAsType(source, R.id.tv_name_recharge, "field 'tvNameRecharge'", TextView.class);
    target.rcvRecord = Utils.findRequiredViewAsType(source, R.id.rcv_record, "field 'rcvRecord'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    // The debouncing listener drops clicks that follow too closely, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_consume_record, "method 'onViewClicked'");
    rlConsumeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recharge_record, "method 'onViewClicked'");
    rlRechargeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransactionRecordActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consumeViewSelected = null;
    target.tvTabConsume = null;
    target.rechargeViewSelected = null;
    target.tvNameRecharge = null;
    target.rcvRecord = null;

    // Removing the listeners stops the row views from keeping a reference to the activity after
    // unbinding.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlConsumeRecordView.setOnClickListener(null);
    rlConsumeRecordView = null;
    rlRechargeRecordView.setOnClickListener(null);
    rlRechargeRecordView = null;
  }
}
