/*
 * Binds PayBoutiqueActivity's list and refresh layout from a root view and sends debounced clicks
 * on the back view to onViewClicked. unbind nulls those fields and removes the listener, and it
 * may run only once.
 */
package com.ixvera.eggwood.drama;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayBoutiqueActivity_ViewBinding implements Unbinder {
  private PayBoutiqueActivity target;

  /**
   * The back view has no field on the activity; it is kept here only so unbind can take its
   * listener off.
   */
  private View view7f08039e;

  public PayBoutiqueActivity_ViewBinding(PayBoutiqueActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PayBoutiqueActivity_ViewBinding(final PayBoutiqueActivity target, View source) {
    this.target = target;

    View view;
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view7f08039e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PayBoutiqueActivity target = this.target;
    // A second unbind throws instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlRefresh = null;

    view7f08039e.setOnClickListener(null);
    view7f08039e = null;
  }
}
