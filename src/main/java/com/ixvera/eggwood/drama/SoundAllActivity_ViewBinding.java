/*
 * Binds SoundAllActivity's annotated fields to views in its layout and routes clicks on the back
 * container and the all-episodes label to onViewClicked. The constructor looks up each view by id.
 * It keeps the two clickable views in rlBackView and tvEpisodeAllView so that unbind can detach
 * their listeners after nulling the activity's fields.
 */
package com.ixvera.eggwood.drama;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class SoundAllActivity_ViewBinding implements Unbinder {
  private SoundAllActivity target;

  private View rlBackView;

  private View tvEpisodeAllView;

  @UiThread
  public SoundAllActivity_ViewBinding(SoundAllActivity target) {
    // The window's decor view is used as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoundAllActivity_ViewBinding(final SoundAllActivity target, View source) {
    this.target = target;

    // The findRequired lookups throw if the id is missing or has the wrong type, and the quoted
    // text names the field in that error.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    View view;
    // This view serves as both a field and a click target, so it is looked up once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_episode_all, "field 'tvEpisodeAll' and method 'onViewClicked'");
    target.tvEpisodeAll = Utils.castView(view, R.id.tv_episode_all, "field 'tvEpisodeAll'", TextView.class);
    tvEpisodeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivEpisodeMore = Utils.findRequiredViewAsType(source, R.id.iv_episode_more, "field 'ivEpisodeMore'", ImageView.class);
    target.rcvEpisode = Utils.findRequiredViewAsType(source, R.id.rcv_episode, "field 'rcvEpisode'", RecyclerView.class);
    target.episodeAllStub = Utils.findRequiredViewAsType(source, R.id.episode_all_stub, "field 'episodeAllStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundAllActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here instead of touching null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.tvEpisodeAll = null;
    target.ivEpisodeMore = null;
    target.rcvEpisode = null;
    target.episodeAllStub = null;

    // Removing the listeners stops the views from holding the inner classes that reference the
    // activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvEpisodeAllView.setOnClickListener(null);
    tvEpisodeAllView = null;
  }
}
