/*
 * Binds MineListenActivity's annotated fields to views in its layout and routes clicks on four of
 * them to onViewClicked. The constructor looks up each id, casts it to the field type and stores
 * it on the target. For each clickable view it keeps a reference and installs a debouncing
 * listener. unbind reverses both steps: it nulls the fields and detaches the listeners, and it can
 * run only once.
 */
package com.ixvera.eggwood.mine.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class MineListenActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it, and a second unbind uses that to detect a repeated
   * call.
   */
  private MineListenActivity target;

  /**
   * Click-bound views are kept here so that unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View rlBackView;

  private View rightTitleView;

  private View rlListenHistoryView;

  private View rlListenLikeView;

  public MineListenActivity_ViewBinding(MineListenActivity target) {
    // Searches from the window's decor view, so any view in the activity's content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MineListenActivity_ViewBinding(final MineListenActivity target, View source) {
    this.target = target;

    // findRequiredView and castView throw when an id is missing or has another type. The layout
    // must therefore contain all ten ids with matching classes.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. Every bound view forwards to the
    // same onViewClicked, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.historyViewSelected = Utils.findRequiredView(source, R.id.history_view_selected, "field 'historyViewSelected'");
    target.tvTabHistory = Utils.findRequiredViewAsType(source, R.id.tv_tab_history, "field 'tvTabHistory'", TextView.class);
    target.likeViewSelected = Utils.findRequiredView(source, R.id.like_view_selected, "field 'likeViewSelected'");
    target.tvNameLike = Utils.findRequiredViewAsType(source, R.id.tv_name_like, "field 'tvNameLike'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listenViewpager = Utils.findRequiredViewAsType(source, R.id.listen_viewpager, "field 'listenViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_listen_history, "field 'rlListenHistory' and method 'onViewClicked'");
    target.rlListenHistory = Utils.castView(view, R.id.rl_listen_history, "field 'rlListenHistory'", ConstraintLayout.class);
    rlListenHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_listen_like, "field 'rlListenLike' and method 'onViewClicked'");
    target.rlListenLike = Utils.castView(view, R.id.rl_listen_like, "field 'rlListenLike'", RelativeLayout.class);
    rlListenLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineListenActivity target = this.target;
    // Clears the target before touching fields, so calling unbind again throws instead of working
    // on a stale activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rlBack = null;
    target.historyViewSelected = null;
    target.tvTabHistory = null;
    target.likeViewSelected = null;
    target.tvNameLike = null;
    target.rightTitle = null;
    target.listenViewpager = null;
    target.rlListenHistory = null;
    target.rlListenLike = null;

    // Detaching listeners drops the anonymous classes' references to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    rlListenHistoryView.setOnClickListener(null);
    rlListenHistoryView = null;
    rlListenLikeView.setOnClickListener(null);
    rlListenLikeView = null;
  }
}
