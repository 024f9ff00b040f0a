/*
 * Attaches SubmitAuditionsActivity's tvTitle field and its onClick method to views found under a
 * root view. The one-argument constructor uses the activity window's decor view as that root.
 */
package com.ixvera.eggwood.mine.audition;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class SubmitAuditionsActivity_ViewBinding implements Unbinder {
  private SubmitAuditionsActivity target;

  /**
   * Holds the img_back view so unbind can remove the listener set on it.
   */
  private View view7f0801d8;

  public SubmitAuditionsActivity_ViewBinding(SubmitAuditionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubmitAuditionsActivity_ViewBinding(final SubmitAuditionsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view7f0801d8 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  /**
   * Clears tvTitle and detaches the back-image listener. A second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    SubmitAuditionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    view7f0801d8.setOnClickListener(null);
    view7f0801d8 = null;
  }
}
