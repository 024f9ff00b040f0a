/*
 * Connects a TimingCloseDialog to its inflated views. The constructor looks up the list and the
 * cancel icon and fails if either is missing. It also routes cancel clicks through a debouncing
 * listener to onViewClicked. unbind reverses all of this.
 */
package com.ixvera.eggwood.drama.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class TimingCloseDialog_ViewBinding implements Unbinder {
  private TimingCloseDialog target;

  private View ivCancelView;

  public TimingCloseDialog_ViewBinding(TimingCloseDialog target, View source) {
    this.target = target;

    View view;
    target.rvSpeed = Utils.findRequiredViewAsType(source, R.id.rv_speed, "field 'rvSpeed'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    // The icon is kept here so that unbind can detach its click listener later.
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TimingCloseDialog target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSpeed = null;
    target.ivCancel = null;

    // Detaching the listener stops later clicks from reaching a dialog that has been unbound.
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
