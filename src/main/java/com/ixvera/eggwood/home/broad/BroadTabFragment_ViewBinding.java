/*
 * Connects BroadTabFragment's annotated fields to the views in its layout, using ButterKnife. The
 * constructor finds each view in the given source view and stores it in the fragment. It sends
 * clicks on the four sort tabs to the fragment's onClick and keeps those tab views so the
 * listeners can be removed later. unbind sets every bound field to null, detaches the listeners,
 * and throws if it is called a second time.
 */
package com.ixvera.eggwood.home.broad;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BroadTabFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private BroadTabFragment target;

  /**
   * Kept only so that unbind can remove the click listeners from these views.
   */
  private View tvMultipleView;
  private View tvMostPlayView;
  private View tvMostCommentView;
  private View tvMostUpdateView;

  @UiThread
  public BroadTabFragment_ViewBinding(final BroadTabFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view has a different
    // type. The quoted text names the field in that error.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    // Found once and used twice: as the fragment's tvMultiple field and as the view that gets the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_multiple, "field 'tvMultiple' and method 'onClick'");
    target.tvMultiple = Utils.castView(view, R.id.tv_multiple, "field 'tvMultiple'", TextView.class);
    tvMultipleView = view;
    // The debouncing listener ignores clicks that come too close together and passes the rest to
    // the fragment's onClick, which tells the tabs apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_most_play, "field 'tvMostPlay' and method 'onClick'");
    target.tvMostPlay = Utils.castView(view, R.id.tv_most_play, "field 'tvMostPlay'", TextView.class);
    tvMostPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_most_comment, "field 'tvMostComment' and method 'onClick'");
    target.tvMostComment = Utils.castView(view, R.id.tv_most_comment, "field 'tvMostComment'", TextView.class);
    tvMostCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_most_update, "field 'tvMostUpdate' and method 'onClick'");
    target.tvMostUpdate = Utils.castView(view, R.id.tv_most_update, "field 'tvMostUpdate'", TextView.class);
    tvMostUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BroadTabFragment target = this.target;
    // Calling unbind a second time is an error and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, fragment code must check views such as srlRefresh before it uses
    // them.
    target.rvContent = null;
    target.srlRefresh = null;
    target.tvMultiple = null;
    target.tvMostPlay = null;
    target.tvMostComment = null;
    target.tvMostUpdate = null;

    tvMultipleView.setOnClickListener(null);
    tvMultipleView = null;
    tvMostPlayView.setOnClickListener(null);
    tvMostPlayView = null;
    tvMostCommentView.setOnClickListener(null);
    tvMostCommentView = null;
    tvMostUpdateView.setOnClickListener(null);
    tvMostUpdateView = null;
  }
}
