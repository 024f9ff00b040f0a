/*
 * Connects WhenVcFragment's banner, list and refresh-layout fields to views found under the given
 * root view, and routes banner clicks to onClick. unbind clears them and may run only once.
 */
package com.ixvera.eggwood.play;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WhenVcFragment_ViewBinding implements Unbinder {
  private WhenVcFragment target;

  private View ivTopCvView;

  public WhenVcFragment_ViewBinding(final WhenVcFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when iv_top_cv is absent. The same view serves as the field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.iv_top_cv, "field 'ivTopCv' and method 'onClick'");
    target.ivTopCv = Utils.castView(view, R.id.iv_top_cv, "field 'ivTopCv'", ImageView.class);
    ivTopCvView = view;
    // The debouncing listener drops a repeat banner tap that comes before the first one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WhenVcFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopCv = null;
    target.rvContent = null;
    target.srlRefresh = null;

    // Removing the listener stops the banner view from holding a reference to the fragment.
    ivTopCvView.setOnClickListener(null);
    ivTopCvView = null;
  }
}
