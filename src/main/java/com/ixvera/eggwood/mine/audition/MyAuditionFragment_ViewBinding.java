/*
 * Connects MyAuditionFragment's rvContent and srlRefresh fields to the views rv_content and
 * srl_refresh under the given root. findRequiredViewAsType fails when either view is missing or
 * has another type.
 */
package com.ixvera.eggwood.mine.audition;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAuditionFragment_ViewBinding implements Unbinder {
  private MyAuditionFragment target;

  public MyAuditionFragment_ViewBinding(MyAuditionFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  /**
   * Clears both fields and the target reference. A second call throws IllegalStateException
   * because target is already null.
   */
  @Override
  public void unbind() {
    MyAuditionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlRefresh = null;
  }
}
