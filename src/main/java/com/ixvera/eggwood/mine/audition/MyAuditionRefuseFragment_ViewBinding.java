/*
 * Assigns MyAuditionRefuseFragment's rvContent and srlRefresh from views rv_content and
 * srl_refresh found under the source view. The lookup fails if either view is absent or has the
 * wrong type.
 */
package com.ixvera.eggwood.mine.audition;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAuditionRefuseFragment_ViewBinding implements Unbinder {
  private MyAuditionRefuseFragment target;

  public MyAuditionRefuseFragment_ViewBinding(MyAuditionRefuseFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  /**
   * Drops both view references and the target. Calling it again throws IllegalStateException,
   * since target is already null.
   */
  @Override
  public void unbind() {
    MyAuditionRefuseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlRefresh = null;
  }
}
