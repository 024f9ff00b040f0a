/*
 * Connects SoundReadingMoreActivity to its layout by looking up the list and the refresh layout
 * under a root view and sending back-button clicks to onViewClicked. unbind undoes all of this and
 * may run once only.
 */
package com.ixvera.eggwood.drama;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SoundReadingMoreActivity_ViewBinding implements Unbinder {
  private SoundReadingMoreActivity target;

  private View view7f08039e;

  public SoundReadingMoreActivity_ViewBinding(SoundReadingMoreActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SoundReadingMoreActivity_ViewBinding(final SoundReadingMoreActivity target, View source) {
    this.target = target;

    View view;
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    // The back view is kept so unbind can detach its click listener later.
    view7f08039e = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks triggers a single
    // back press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SoundReadingMoreActivity target = this.target;
    // A second unbind throws, because the target was already cleared to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlRefresh = null;

    view7f08039e.setOnClickListener(null);
    view7f08039e = null;
  }
}
