/*
 * Connects a ShareChangePop to its layout. For each of the nine click targets, the constructor
 * finds the view in source, stores it cast to TextView in the popup's field and keeps its own
 * reference. It then installs a debouncing listener that forwards the click to the popup's
 * onClick. unbind() reverses this by nulling the popup's fields and detaching every listener. It
 * may run only once per instance, because clearing target marks the bindings as gone.
 */
package com.ixvera.eggwood.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class ShareChangePop_ViewBinding implements Unbinder {
  /**
   * Popup receiving the views. It becomes null in unbind, which is how a second unbind is
   * detected.
   */
  private ShareChangePop target;

  /**
   * These references are kept apart from the popup's typed fields so that unbind can still remove
   * the listeners after those fields are nulled.
   */
  private View tvMoreWxView;
  private View tvMoreMomentsView;
  private View tvMoreQqView;
  private View tvMoreSinaView;
  private View tvTimingView;
  private View tvHistoryView;
  private View tvLinkView;
  private View tvReportView;
  private View tvMoreCloseView;

  /**
   * Every lookup is required: an id absent from source throws IllegalStateException naming the
   * field and method, so the layout and this list must stay in step.
   */
  public ShareChangePop_ViewBinding(final ShareChangePop target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in that exception message.
    view = Utils.findRequiredView(source, R.id.tv_more_wx, "field 'tvMoreWx' and method 'onClick'");
    // castView throws with a message naming the field if the found view is not a TextView.
    target.tvMoreWx = Utils.castView(view, R.id.tv_more_wx, "field 'tvMoreWx'", TextView.class);
    tvMoreWxView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable posted after the
    // previous accepted click has run. Rapid taps across these views therefore trigger onClick
    // once, for instance starting only one report request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and onClick switches on its id.
        target.onClick(p0);
      }
    });
    // The same find, cast, keep and listen pattern repeats for each remaining id. The order only
    // decides which missing view is reported first.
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
    view = Utils.findRequiredView(source, R.id.tv_timing, "field 'tvTiming' and method 'onClick'");
    target.tvTiming = Utils.castView(view, R.id.tv_timing, "field 'tvTiming'", TextView.class);
    tvTimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onClick'");
    target.tvHistory = Utils.castView(view, R.id.tv_history, "field 'tvHistory'", TextView.class);
    tvHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link, "field 'tvLink' and method 'onClick'");
    target.tvLink = Utils.castView(view, R.id.tv_link, "field 'tvLink'", TextView.class);
    tvLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onClick'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close item is bound like the others; its whole effect comes from the dismiss at the top
    // of onClick.
    view = Utils.findRequiredView(source, R.id.tv_more_close, "field 'tvMoreClose' and method 'onClick'");
    target.tvMoreClose = Utils.castView(view, R.id.tv_more_close, "field 'tvMoreClose'", TextView.class);
    tvMoreCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After this runs, the popup's view fields are null and taps on the views no longer reach
   * onClick.
   */
  @Override
  public void unbind() {
    ShareChangePop target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call.
    this.target = null;

    target.tvMoreWx = null;
    target.tvMoreMoments = null;
    target.tvMoreQq = null;
    target.tvMoreSina = null;
    target.tvTiming = null;
    target.tvHistory = null;
    target.tvLink = null;
    target.tvReport = null;
    target.tvMoreClose = null;

    // Removing each listener drops the anonymous listener that captured the popup, so the views
    // stop keeping it reachable.
    tvMoreWxView.setOnClickListener(null);
    tvMoreWxView = null;
    tvMoreMomentsView.setOnClickListener(null);
    tvMoreMomentsView = null;
    tvMoreQqView.setOnClickListener(null);
    tvMoreQqView = null;
    tvMoreSinaView.setOnClickListener(null);
    tvMoreSinaView = null;
    tvTimingView.setOnClickListener(null);
    tvTimingView = null;
    tvHistoryView.setOnClickListener(null);
    tvHistoryView = null;
    tvLinkView.setOnClickListener(null);
    tvLinkView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
    tvMoreCloseView.setOnClickListener(null);
    tvMoreCloseView = null;
  }
}
