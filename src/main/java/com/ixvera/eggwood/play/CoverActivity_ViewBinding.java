/*
 * Binds CoverActivity's save label and image view from a source view, which defaults to the window
 * decor view, and sends taps on the label to the no-argument onViewClicked. The label is stored so
 * unbind can remove its listener. unbind clears the fields and throws IllegalStateException if it
 * is called a second time.
 */
package com.ixvera.eggwood.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class CoverActivity_ViewBinding implements Unbinder {
  private CoverActivity target;

  private View tvSaveCoverView;

  public CoverActivity_ViewBinding(CoverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoverActivity_ViewBinding(final CoverActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.tv_save_cover, "field 'tvSaveCover' and method 'onViewClicked'");
    target.tvSaveCover = Utils.castView(view, R.id.tv_save_cover, "field 'tvSaveCover'", TextView.class);
    tvSaveCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivSaveCover = Utils.findRequiredViewAsType(source, R.id.iv_save_cover, "field 'ivSaveCover'", ImageView.class);
  }

  @Override
  public void unbind() {
    CoverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSaveCover = null;
    target.ivSaveCover = null;

    tvSaveCoverView.setOnClickListener(null);
    tvSaveCoverView = null;
  }
}
