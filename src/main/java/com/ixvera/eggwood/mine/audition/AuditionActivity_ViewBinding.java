/*
 * Ties the audition screen's layout to its activity. The constructor finds every required view by
 * id and stores it, typed, in the activity's fields, and gives each clickable view a debounced
 * listener that passes the tapped view to the activity's onClick. unbind undoes both, and only
 * once.
 */
package com.ixvera.eggwood.mine.audition;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds the audition screen's views and sends the taps on back, record/play, cancel, re-record and
 * submit to the activity's onClick.
 */
public class AuditionActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null so that a second unbind throws.
   */
  private AuditionActivity target;

  /**
   * Kept without an activity field, only so that unbind can detach its listener.
   */
  private View rlBackView;

  /**
   * The other clickable views are kept uncast here for the same reason.
   */
  private View ivAuditionView;

  private View tvCancelRecordView;

  private View llRecodingView;

  private View llSubmitView;

  /**
   * Uses the window's decor view as the search root, so it can run only after the activity's
   * layout is set; the lookups then cover the whole window.
   */
  public AuditionActivity_ViewBinding(AuditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong class throws here, naming the
   * field, instead of leaving a null.
   */
  public AuditionActivity_ViewBinding(final AuditionActivity target, View source) {
    this.target = target;

    View view;
    target.rcvAudition = Utils.findRequiredViewAsType(source, R.id.rcv_audition, "field 'rcvAudition'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUserNum = Utils.findRequiredViewAsType(source, R.id.tv_user_num, "field 'tvUserNum'", TextView.class);
    target.tvTxtNum = Utils.findRequiredViewAsType(source, R.id.tv_txt_num, "field 'tvTxtNum'", TextView.class);
    // Found as a plain View and then cast, so the same object serves as the field, the listener
    // host and the entry kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_audition, "field 'ivAudition' and method 'onClick'");
    target.ivAudition = Utils.castView(view, R.id.iv_audition, "field 'ivAudition'", ImageView.class);
    ivAuditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this one call and pass themselves, so onClick tells them
        // apart by the view it receives.
        target.onClick(p0);
      }
    });
    target.tvAudition = Utils.findRequiredViewAsType(source, R.id.tv_audition, "field 'tvAudition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_record, "field 'tvCancelRecord' and method 'onClick'");
    target.tvCancelRecord = Utils.castView(view, R.id.tv_cancel_record, "field 'tvCancelRecord'", TextView.class);
    tvCancelRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recoding, "field 'llRecoding' and method 'onClick'");
    target.llRecoding = Utils.castView(view, R.id.ll_recoding, "field 'llRecoding'", LinearLayout.class);
    llRecodingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_submit, "field 'llSubmit' and method 'onClick'");
    target.llSubmit = Utils.castView(view, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    llSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", AVLoadingIndicatorView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.timeLong = Utils.findRequiredViewAsType(source, R.id.time_long, "field 'timeLong'", TextView.class);
    target.rlRecordTime = Utils.findRequiredViewAsType(source, R.id.rl_record_time, "field 'rlRecordTime'", RelativeLayout.class);
    target.seekbarView = Utils.findRequiredViewAsType(source, R.id.seekbar_view, "field 'seekbarView'", SeekBar.class);
    // rl_back is bound for its click only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the activity's fields first, then removes each listener. Each listener holds the final
   * activity parameter and would otherwise keep the activity reachable.
   */
  @Override
  public void unbind() {
    AuditionActivity target = this.target;
    // A null target means unbind has already run; it throws here, before the view fields, now
    // null, could fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvAudition = null;
    target.tvTitle = null;
    target.tvUserNum = null;
    target.tvTxtNum = null;
    target.ivAudition = null;
    target.tvAudition = null;
    target.tvCancelRecord = null;
    target.llRecoding = null;
    target.llSubmit = null;
    target.loadingView = null;
    target.time = null;
    target.timeLong = null;
    target.rlRecordTime = null;
    target.seekbarView = null;

    ivAuditionView.setOnClickListener(null);
    ivAuditionView = null;
    tvCancelRecordView.setOnClickListener(null);
    tvCancelRecordView = null;
    llRecodingView.setOnClickListener(null);
    llRecodingView = null;
    llSubmitView.setOnClickListener(null);
    llSubmitView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
