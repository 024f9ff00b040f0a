/*
 * Connects a ServiceActivity to its layout. It writes the RecyclerView onto the activity's
 * rvContent and sends debounced back clicks to onViewClicked. unbind clears both and may run only
 * once.
 */
package com.ixvera.eggwood.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds the list and sends back to onViewClicked.
 */
public class ServiceActivity_ViewBinding implements Unbinder {
  private ServiceActivity target;

  private View viewRlBack;

  public ServiceActivity_ViewBinding(ServiceActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming rvContent, if the id is missing or the view is not a RecyclerView.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
