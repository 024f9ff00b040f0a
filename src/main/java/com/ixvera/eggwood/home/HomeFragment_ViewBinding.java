/*
 * Binds the views of HomeFragment's layout to its fields, wires tap handlers to the fragment's
 * methods, and undoes all of it on unbind. The constructor looks up each id in the source view and
 * assigns typed views straight onto the fragment. For clickable views it also keeps its own
 * reference, so unbind can later detach the listener. unbind must run once, after the constructor:
 * it clears the fragment's fields, drops the listeners and nulls the stored views, and a second
 * call throws.
 */
package com.ixvera.eggwood.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives views and clicks. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove its listener; the fragment also holds its own typed field for
   * the same view.
   */
  private View rlHomeMessageView;

  /**
   * From here on, the clickable views have no fragment field, so these references are the only way
   * unbind can reach them to clear their listeners.
   */
  private View llHomeSearchView;

  private View llClassBroadcastView;

  private View llClassBroadcastTvView;

  private View llClassMiniView;

  private View llClassMiniTvView;

  private View llClassListenView;

  private View llClassListenTvView;

  private View llClassReadView;

  private View llClassReadTvView;

  private View llClassCvView;

  private View llClassCvTvView;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the member in that error.
    target.ivMessageNum = Utils.findRequiredViewAsType(source, R.id.iv_message_num, "field 'ivMessageNum'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    View view;
    // One lookup serves both the rlHomeMessage field and the onViewClicked handler, so the
    // description names both; castView then checks the type for the field.
    view = Utils.findRequiredView(source, R.id.rl_home_message, "field 'rlHomeMessage' and method 'onViewClicked'");
    target.rlHomeMessage = Utils.castView(view, R.id.rl_home_message, "field 'rlHomeMessage'", RelativeLayout.class);
    rlHomeMessageView = view;
    // DebouncingOnClickListener filters rapid repeat taps before doClick forwards to the fragment.
    // The listener captures target, so it keeps the fragment reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llHomeTop = Utils.findRequiredViewAsType(source, R.id.ll_home_top, "field 'llHomeTop'", LinearLayout.class);
    target.rcvHome = Utils.findRequiredViewAsType(source, R.id.rcv_home, "field 'rcvHome'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    // Bound as a plain View, with no type check.
    target.llView = Utils.findRequiredView(source, R.id.ll_view, "field 'llView'");
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_search, "method 'onSearchClicked'");
    llHomeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
    // Each category is bound twice, to its container and to its _tv label, and both call the same
    // handler, so tapping either does the same thing.
    view = Utils.findRequiredView(source, R.id.ll_class_broadcast, "method 'onBroadcastClicked'");
    llClassBroadcastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBroadcastClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class_broadcast_tv, "method 'onBroadcastClicked'");
    llClassBroadcastTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBroadcastClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class_mini, "method 'onMiniClicked'");
    llClassMiniView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMiniClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class_mini_tv, "method 'onMiniClicked'");
    llClassMiniTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMiniClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class_listen, "method 'onListenClicked'");
    llClassListenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onListenClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class_listen_tv, "method 'onListenClicked'");
    llClassListenTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onListenClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class_read, "method 'onReadClicked'");
    llClassReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReadClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class_read_tv, "method 'onReadClicked'");
    llClassReadTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReadClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class_cv, "method 'onCvClicked'");
    llClassCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class_cv_tv, "method 'onCvClicked'");
    llClassCvTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCvClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A null target marks a finished unbind; calling again throws rather than touching views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the old view tree be collected while the fragment itself
    // lives on.
    target.ivMessageNum = null;
    target.tvMessage = null;
    target.rlHomeMessage = null;
    target.llHomeTop = null;
    target.rcvHome = null;
    target.srlRefresh = null;
    target.appBar = null;
    target.llView = null;
    target.loadingView = null;

    // Listeners are removed before the references are dropped; otherwise each view would still
    // hold a listener pointing at the fragment.
    rlHomeMessageView.setOnClickListener(null);
    rlHomeMessageView = null;
    llHomeSearchView.setOnClickListener(null);
    llHomeSearchView = null;
    llClassBroadcastView.setOnClickListener(null);
    llClassBroadcastView = null;
    llClassBroadcastTvView.setOnClickListener(null);
    llClassBroadcastTvView = null;
    llClassMiniView.setOnClickListener(null);
    llClassMiniView = null;
    llClassMiniTvView.setOnClickListener(null);
    llClassMiniTvView = null;
    llClassListenView.setOnClickListener(null);
    llClassListenView = null;
    llClassListenTvView.setOnClickListener(null);
    llClassListenTvView = null;
    llClassReadView.setOnClickListener(null);
    llClassReadView = null;
    llClassReadTvView.setOnClickListener(null);
    llClassReadTvView = null;
    llClassCvView.setOnClickListener(null);
    llClassCvView = null;
    llClassCvTvView.setOnClickListener(null);
    llClassCvTvView = null;
  }
}
