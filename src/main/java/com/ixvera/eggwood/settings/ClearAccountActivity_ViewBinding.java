/*
 * Binds tv_content and tv_reason to the activity's fields and forwards clicks on rl_back,
 * tv_reason and tv_submit to onViewClicked through debounced listeners. tv_reason is both a field
 * and a click target, so it is found once and reused for both roles. unbind clears the two fields
 * and the three listeners, and it throws if run twice.
 */
package com.ixvera.eggwood.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the agreement text and the reason, and sends back, reason and submit to onViewClicked.
 */
public class ClearAccountActivity_ViewBinding implements Unbinder {
  private ClearAccountActivity target;

  private View viewRlBack;

  private View viewTvReason;

  private View viewTvSubmit;

  public ClearAccountActivity_ViewBinding(ClearAccountActivity target) {
    // The decor view is the search root, so the layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public ClearAccountActivity_ViewBinding(final ClearAccountActivity target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // findRequiredView fetches the view without a type check; castView then checks that it is a
    // TextView before it is stored in tvReason, and viewTvReason keeps the same instance for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_reason, "field 'tvReason' and method 'onViewClicked'");
    target.tvReason = Utils.castView(view, R.id.tv_reason, "field 'tvReason'", TextView.class);
    viewTvReason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClearAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvReason = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvReason.setOnClickListener(null);
    viewTvReason = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
