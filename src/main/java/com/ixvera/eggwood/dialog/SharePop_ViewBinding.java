/*
 * Connects a SharePop to its layout. The title TextView is looked up and typed in one step, with
 * no listener. Each of the seven clickable views, one ImageView close icon and six TextViews, is
 * found, cast into the popup's field and kept here. Each also gets a debouncing listener that
 * forwards to the popup's onClick. unbind() nulls all eight popup fields, detaches the seven
 * listeners, and throws if called a second time.
 */
package com.ixvera.eggwood.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class SharePop_ViewBinding implements Unbinder {
  /**
   * Null once unbound; that null is the marker unbind checks.
   */
  private SharePop target;

  /**
   * Only views that received listeners are kept, so the title has no entry here.
   */
  private View ivMoreCloseView;
  private View tvMoreWxView;
  private View tvMoreMomentsView;
  private View tvMoreQqView;
  private View tvMoreSinaView;
  private View tvMoreZoneView;
  private View tvMoreCopyView;

  /**
   * An id missing from source makes its lookup throw IllegalStateException with the quoted field
   * description, so construction fails instead of leaving a null field.
   */
  public SharePop_ViewBinding(final SharePop target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and cast. No view reference is kept, because there is
    // no listener to detach later.
    target.tvMoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_more_title, "field 'tvMoreTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more_close, "field 'ivMoreClose' and method 'onClick'");
    // Cast to ImageView rather than TextView, so changing this widget's type in the layout makes
    // this line throw.
    target.ivMoreClose = Utils.castView(view, R.id.iv_more_close, "field 'ivMoreClose'", ImageView.class);
    ivMoreCloseView = view;
    // The debouncing listener ignores taps that arrive before the re-enable posted after the last
    // accepted click, so quick repeated taps run onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_wx, "field 'tvMoreWx' and method 'onClick'");
    target.tvMoreWx = Utils.castView(view, R.id.tv_more_wx, "field 'tvMoreWx'", TextView.class);
    tvMoreWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_moments, "field 'tvMoreMoments' and method 'onClick'");
    target.tvMoreMoments = Utils.castView(view, R.id.tv_more_moments, "field 'tvMoreMoments'", TextView.class);
    tvMoreMomentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_qq, "field 'tvMoreQq' and method 'onClick'");
    target.tvMoreQq = Utils.castView(view, R.id.tv_more_qq, "field 'tvMoreQq'", TextView.class);
    tvMoreQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_sina, "field 'tvMoreSina' and method 'onClick'");
    target.tvMoreSina = Utils.castView(view, R.id.tv_more_sina, "field 'tvMoreSina'", TextView.class);
    tvMoreSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_zone, "field 'tvMoreZone' and method 'onClick'");
    target.tvMoreZone = Utils.castView(view, R.id.tv_more_zone, "field 'tvMoreZone'", TextView.class);
    tvMoreZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The copy item is the last lookup, so construction completes only if all eight ids were
    // found.
    view = Utils.findRequiredView(source, R.id.tv_more_copy, "field 'tvMoreCopy' and method 'onClick'");
    target.tvMoreCopy = Utils.castView(view, R.id.tv_more_copy, "field 'tvMoreCopy'", TextView.class);
    tvMoreCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * May be called at most once per binding; after it the popup's view fields are null and taps no
   * longer reach onClick.
   */
  @Override
  public void unbind() {
    SharePop target = this.target;
    // A second call fails loudly instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The title is nulled too, even though it has no listener to remove.
    target.tvMoreTitle = null;
    target.ivMoreClose = null;
    target.tvMoreWx = null;
    target.tvMoreMoments = null;
    target.tvMoreQq = null;
    target.tvMoreSina = null;
    target.tvMoreZone = null;
    target.tvMoreCopy = null;

    // Detaching each listener releases its captured reference to the popup before the stored view
    // is dropped.
    ivMoreCloseView.setOnClickListener(null);
    ivMoreCloseView = null;
    tvMoreWxView.setOnClickListener(null);
    tvMoreWxView = null;
    tvMoreMomentsView.setOnClickListener(null);
    tvMoreMomentsView = null;
    tvMoreQqView.setOnClickListener(null);
    tvMoreQqView = null;
    tvMoreSinaView.setOnClickListener(null);
    tvMoreSinaView = null;
    tvMoreZoneView.setOnClickListener(null);
    tvMoreZoneView = null;
    tvMoreCopyView.setOnClickListener(null);
    tvMoreCopyView = null;
  }
}
