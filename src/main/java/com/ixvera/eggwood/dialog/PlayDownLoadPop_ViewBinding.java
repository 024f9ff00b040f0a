/*
 * Connects PlayDownLoadPop's views to its fields and its click handler. The constructor looks up
 * each view in source by id, stores it in the popup's fields, and sends clicks on the close,
 * select-all and download views to onViewClicked through DebouncingOnClickListener. unbind clears
 * those fields and listeners again and may run only once.
 */
package com.ixvera.eggwood.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class PlayDownLoadPop_ViewBinding implements Unbinder {
  private PlayDownLoadPop target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View ivDownloadCloseView;

  private View tvPlaySelectAllView;

  private View tvDownloadSelectView;

  public PlayDownLoadPop_ViewBinding(final PlayDownLoadPop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is missing from source, so a
    // layout without this view fails here rather than later.
    view = Utils.findRequiredView(source, R.id.iv_download_close, "field 'ivDownloadClose' and method 'onViewClicked'");
    target.ivDownloadClose = Utils.castView(view, R.id.iv_download_close, "field 'ivDownloadClose'", ImageView.class);
    ivDownloadCloseView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rcvPlayDownload = Utils.findRequiredViewAsType(source, R.id.rcv_play_download, "field 'rcvPlayDownload'", RecyclerView.class);
    target.tvPlaySelectNum = Utils.findRequiredViewAsType(source, R.id.tv_play_select_num, "field 'tvPlaySelectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_play_select_all, "field 'tvPlaySelectAll' and method 'onViewClicked'");
    target.tvPlaySelectAll = Utils.castView(view, R.id.tv_play_select_all, "field 'tvPlaySelectAll'", TextView.class);
    tvPlaySelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download_select, "field 'tvDownloadSelect' and method 'onViewClicked'");
    target.tvDownloadSelect = Utils.castView(view, R.id.tv_download_select, "field 'tvDownloadSelect'", TextView.class);
    tvDownloadSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PlayDownLoadPop target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDownloadClose = null;
    target.rcvPlayDownload = null;
    target.tvPlaySelectNum = null;
    target.tvPlaySelectAll = null;
    target.tvDownloadSelect = null;

    // The listeners are removed so the views no longer hold a reference to the popup through them.
    ivDownloadCloseView.setOnClickListener(null);
    ivDownloadCloseView = null;
    tvPlaySelectAllView.setOnClickListener(null);
    tvPlaySelectAllView = null;
    tvDownloadSelectView.setOnClickListener(null);
    tvDownloadSelectView = null;
  }
}
