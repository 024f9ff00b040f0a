/*
 * Connects AllEpisodeActivity's annotated fields to views found in a source view, and routes taps
 * on the back area, the total label and the overlay to onViewClicked. The one-argument constructor
 * searches the activity's window decor view, and each lookup requires the view to exist with the
 * expected type. The three click targets are stored so unbind can detach their listeners. unbind
 * may run only once; a second call throws IllegalStateException.
 */
package com.ixvera.eggwood.play;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class AllEpisodeActivity_ViewBinding implements Unbinder {
  private AllEpisodeActivity target;

  private View rlBackView;

  private View tvEpisodeAllView;

  private View llEpisodeAllView;

  public AllEpisodeActivity_ViewBinding(AllEpisodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are found by id under source; a missing id or a wrong type stops construction with an
   * exception that names the field.
   */
  public AllEpisodeActivity_ViewBinding(final AllEpisodeActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores repeated clicks that arrive together, so a quick double tap
    // runs onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.ll_episode_all, "field 'llEpisodeAll' and method 'onViewClicked'");
    target.llEpisodeAll = Utils.castView(view, R.id.ll_episode_all, "field 'llEpisodeAll'", LinearLayout.class);
    llEpisodeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.episodeAllStub = Utils.findRequiredViewAsType(source, R.id.episode_all_stub, "field 'episodeAllStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    AllEpisodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.tvEpisodeAll = null;
    target.ivEpisodeMore = null;
    target.rcvEpisode = null;
    target.llEpisodeAll = null;
    target.episodeAllStub = null;

    // Listeners are removed from the stored views so they no longer call into the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvEpisodeAllView.setOnClickListener(null);
    tvEpisodeAllView = null;
    llEpisodeAllView.setOnClickListener(null);
    llEpisodeAllView = null;
  }
}
