/*
 * Connects CacheListFragment's three annotated fields to views under the given root and routes
 * clicks on the two text buttons to its onClick through debouncing listeners. The clicked views
 * are kept in fields so unbind can detach their listeners. unbind also nulls the fragment's view
 * fields and may run only once.
 */
package com.ixvera.eggwood.drama;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class CacheListFragment_ViewBinding implements Unbinder {
  private CacheListFragment target;

  /**
   * Kept only so unbind can remove the tv_start_all listener; view7f0804d3 does the same for
   * tv_empty_all.
   */
  private View view7f080576;

  private View view7f0804d3;

  public CacheListFragment_ViewBinding(final CacheListFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the id is missing from the
    // layout, so a missing view fails here rather than later.
    view = Utils.findRequiredView(source, R.id.tv_start_all, "field 'tvStartAll' and method 'onClick'");
    target.tvStartAll = Utils.castView(view, R.id.tv_start_all, "field 'tvStartAll'", TextView.class);
    view7f080576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_empty_all, "field 'tvEmptyAll' and method 'onClick'");
    target.tvEmptyAll = Utils.castView(view, R.id.tv_empty_all, "field 'tvEmptyAll'", TextView.class);
    view7f0804d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CacheListFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartAll = null;
    target.tvEmptyAll = null;
    target.rvContent = null;

    view7f080576.setOnClickListener(null);
    view7f080576 = null;
    view7f0804d3.setOnClickListener(null);
    view7f0804d3 = null;
  }
}
