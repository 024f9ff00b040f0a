/*
 * Connects a SubmitAccountActivity to its layout. The description TextView is written onto
 * tvDescribe, and back and confirm each get a debounced listener calling onViewClicked. The
 * one-argument constructor searches the window's decor view, so the content view must be set
 * first. unbind clears the field and both listeners, and only once.
 */
package com.ixvera.eggwood.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the description and sends back and confirm to onViewClicked.
 */
public class SubmitAccountActivity_ViewBinding implements Unbinder {
  private SubmitAccountActivity target;

  private View viewRlBack;

  private View viewTvConfirm;

  public SubmitAccountActivity_ViewBinding(SubmitAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubmitAccountActivity_ViewBinding(final SubmitAccountActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming tvDescribe, if the id is missing or the view is not a TextView.
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitAccountActivity target = this.target;
    // target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescribe = null;

    // Removing the listeners lets go of the anonymous classes that capture target.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
