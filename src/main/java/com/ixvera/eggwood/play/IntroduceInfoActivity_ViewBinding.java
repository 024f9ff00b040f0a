/*
 * Connects IntroduceInfoActivity to its layout. The constructor finds each required view under a
 * root view, stores it in the activity's field, and routes clicks on img_back to onClick. unbind
 * undoes all of this and may run only once.
 */
package com.ixvera.eggwood.play;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.eggwood.R;

public class IntroduceInfoActivity_ViewBinding implements Unbinder {
  private IntroduceInfoActivity target;

  private View view2131231192;

  public IntroduceInfoActivity_ViewBinding(IntroduceInfoActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public IntroduceInfoActivity_ViewBinding(final IntroduceInfoActivity target, View source) {
    this.target = target;

    View view;
    target.rivThumb = Utils.findRequiredViewAsType(source, R.id.riv_thumb, "field 'rivThumb'", RadiusImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tvPlayNum'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", RadiusImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    // Kept only so that unbind can detach the listener.
    view2131231192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    IntroduceInfoActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivThumb = null;
    target.tvTitle = null;
    target.tvPlayNum = null;
    target.tvComment = null;
    target.ivBg = null;

    // Detaching the listener drops the anonymous listener's reference to target.
    view2131231192.setOnClickListener(null);
    view2131231192 = null;
  }
}
