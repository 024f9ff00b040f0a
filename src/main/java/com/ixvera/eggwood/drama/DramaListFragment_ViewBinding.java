/*
 * Binds the fragment's rvContent field to the rv_content view under the given root and clears the
 * field on unbind, which throws IllegalStateException if called a second time.
 */
package com.ixvera.eggwood.drama;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class DramaListFragment_ViewBinding implements Unbinder {
  private DramaListFragment target;

  public DramaListFragment_ViewBinding(DramaListFragment target, View source) {
    this.target = target;

    // Fails with an exception if rv_content is missing or is not a RecyclerView.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DramaListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
  }
}
