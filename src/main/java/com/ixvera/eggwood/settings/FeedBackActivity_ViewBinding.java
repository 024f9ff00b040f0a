/*
 * Fills FeedBackActivity's three fields, tvType, edtContent and tvAddImage, and routes clicks on
 * rl_back, right_title, tv_type, tv_add_image and tv_submit to onViewClicked through debounced
 * listeners. tv_type and tv_add_image are both fields and click targets, so each is looked up
 * once, type-checked with castView and also kept for unbind. unbind nulls the fields, detaches all
 * five listeners and throws on a second call.
 */
package com.ixvera.eggwood.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds type, content and image views and sends the five clickable views to onViewClicked.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View viewRlBack;

  private View viewRightTitle;

  private View viewTvType;

  private View viewTvAddImage;

  private View viewTvSubmit;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Searches the window's decor view, which must already hold the feedback layout; any missing
    // id throws with the quoted description.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns a plain View; castView confirms it is a TextView before tvType
    // receives it, so a layout with another widget type fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    viewTvType = view;
    // The debounced listener drops a click that arrives before the main thread has handled the
    // previous one, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_image, "field 'tvAddImage' and method 'onViewClicked'");
    target.tvAddImage = Utils.castView(view, R.id.tv_add_image, "field 'tvAddImage'", TextView.class);
    viewTvAddImage = view;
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
    view = Utils.findRequiredView(source, R.id.right_title, "method 'onViewClicked'");
    viewRightTitle = view;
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
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.edtContent = null;
    target.tvAddImage = null;

    // rl_back, right_title and tv_submit have no activity field, so only these stored references
    // can reach their listeners; each listener is removed and its reference nulled.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;
    viewTvType.setOnClickListener(null);
    viewTvType = null;
    viewTvAddImage.setOnClickListener(null);
    viewTvAddImage = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
