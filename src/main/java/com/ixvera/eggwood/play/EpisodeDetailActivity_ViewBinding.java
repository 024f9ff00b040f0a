/*
 * Binds the views of an episode playback and detail screen to fields of an EpisodeDetailActivity
 * and routes taps on its clickable views into the activity's single onViewClicked method. The
 * constructor walks the view tree once: it finds each view by resource id under a root view, casts
 * it to the declared type and stores it on the activity. For each clickable view it also keeps a
 * private reference and attaches a debouncing listener that forwards the tapped view. unbind
 * undoes all of this: it clears the activity fields and detaches every listener. It must run at
 * most once per binding, after the constructor has completed.
 */
package com.ixvera.eggwood.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.play.barrage.BarrageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zyp.cardview.YcCardView;

/**
 * Holds the bound activity plus one private reference per clickable view. unbind needs these
 * references to remove listeners, and it cannot rely on the activity's fields for this because it
 * has already set them to null. Several clickable views, such as the back row and the playback
 * controls, have no field on the activity, so these references are the only handle on them.
 */
public class EpisodeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs. unbind sets it to null, and that null is how a
   * second unbind call detects that the binding was already cleared.
   */
  private EpisodeDetailActivity target;

  /**
   * Each of these View fields holds a clickable view found in the constructor. It is used only so
   * unbind can set that view's click listener to null and drop the reference.
   */
  private View ivRightView;

  private View ivBarrageSwitchView;

  private View tabPlayIntroduceView;

  private View tabPlayCommentView;

  private View tvPlayLikeView;

  private View tvEpisodeAllView;

  private View btnPlayRewardView;

  private View tvCheckRewardRankView;

  private View tvDetailView;

  private View rlIntroduceMoreView;

  private View tvSendCommentView;

  private View llListenNowView;

  private View rlBackView;

  private View tvSendBarrageView;

  private View tvSpeedSettingView;

  private View ivSendCommentView;

  private View rlPlaySettingMoreView;

  private View llTimingCloseView;

  private View llPlayForwardView;

  private View llPlayNextView;

  private View llPlayPlayView;

  private View llPlayPreviousView;

  private View llPlayBackView;

  private View rlPlayDownloadView;

  private View llPlayRepeatView;

  private View llMemberView;

  private View tvGoSearchView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. If it is not, the first required lookup fails and construction throws instead of
   * leaving fields partly bound.
   */
  public EpisodeDetailActivity_ViewBinding(EpisodeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required, so a layout that lacks any listed id, or has one with the
   * wrong widget type, fails here rather than leaving a null field. The source argument lets
   * callers search under a root other than the decor view.
   */
  public EpisodeDetailActivity_ViewBinding(final EpisodeDetailActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view: it is looked up, cast into the
    // activity field, stored in the private reference and then given a listener.
    View view;
    // The quoted description names the field and method tied to this id, and the lookup's error
    // message uses it when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    // The cast re-checks the id's view against ImageView. A layout that uses a different widget
    // class for iv_right fails here, not later when the activity touches the field.
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // DebouncingOnClickListener calls doClick only while its shared enabled state is on. A second
    // tap on any bound view arriving before that state is re-enabled on the main thread is
    // dropped, so quick double taps reach the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to this same method, so the activity must tell taps apart
        // by the passed view, typically by its id.
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one step and get no private reference,
    // because unbind has no listener to remove from them.
    target.barrage = Utils.findRequiredViewAsType(source, R.id.barrage, "field 'barrage'", BarrageView.class);
    view = Utils.findRequiredView(source, R.id.iv_barrage_switch, "field 'ivBarrageSwitch' and method 'onViewClicked'");
    target.ivBarrageSwitch = Utils.castView(view, R.id.iv_barrage_switch, "field 'ivBarrageSwitch'", ImageView.class);
    ivBarrageSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTabPlayIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_tab_play_introduce, "field 'tvTabPlayIntroduce'", TextView.class);
    // The tab underline is bound as a plain View with no cast, so any widget type with this id is
    // accepted.
    target.lineTabIntroduce = Utils.findRequiredView(source, R.id.line_tab_introduce, "field 'lineTabIntroduce'");
    // The two tab rows below both route to onViewClicked. Switching between the introduce and
    // comment panels bound at 132 and 133 is left to the activity.
    view = Utils.findRequiredView(source, R.id.tab_play_introduce, "field 'tabPlayIntroduce' and method 'onViewClicked'");
    target.tabPlayIntroduce = Utils.castView(view, R.id.tab_play_introduce, "field 'tabPlayIntroduce'", LinearLayout.class);
    tabPlayIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTabPlayComment = Utils.findRequiredViewAsType(source, R.id.tv_tab_play_comment, "field 'tvTabPlayComment'", TextView.class);
    target.lineTabComment = Utils.findRequiredView(source, R.id.line_tab_comment, "field 'lineTabComment'");
    view = Utils.findRequiredView(source, R.id.tab_play_comment, "field 'tabPlayComment' and method 'onViewClicked'");
    target.tabPlayComment = Utils.castView(view, R.id.tab_play_comment, "field 'tabPlayComment'", LinearLayout.class);
    tabPlayCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_introduce = Utils.findRequiredViewAsType(source, R.id.ll_introduce, "field 'll_introduce'", LinearLayout.class);
    target.rl_comment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rl_comment'", RelativeLayout.class);
    // The comment list, the comment input row and the header views that follow are display-only
    // here. Their contents are filled in by the activity.
    target.rcvComment = Utils.findRequiredViewAsType(source, R.id.rcv_play_comment, "field 'rcvComment'", RecyclerView.class);
    target.ll_comment_send = Utils.findRequiredViewAsType(source, R.id.ll_comment_send, "field 'll_comment_send'", LinearLayout.class);
    target.ivPlayCover = Utils.findRequiredViewAsType(source, R.id.iv_play_cover, "field 'ivPlayCover'", RadiusImageView.class);
    target.tvPlayName = Utils.findRequiredViewAsType(source, R.id.tv_play_name, "field 'tvPlayName'", TextView.class);
    target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tvPlayNum'", TextView.class);
    // The field name mTvPlayLike differs from the id tv_play_like. The description string uses the
    // field name, so an error message points at the Java field, not the layout id.
    view = Utils.findRequiredView(source, R.id.tv_play_like, "field 'mTvPlayLike' and method 'onViewClicked'");
    target.mTvPlayLike = Utils.castView(view, R.id.tv_play_like, "field 'mTvPlayLike'", TextView.class);
    tvPlayLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_episode_all, "field 'tv_episode_all' and method 'onViewClicked'");
    target.tv_episode_all = Utils.castView(view, R.id.tv_episode_all, "field 'tv_episode_all'", TextView.class);
    tvEpisodeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The episode list and the reward count are bound without listeners. Taps inside the list are
    // not covered by the shared onViewClicked method.
    target.rcvPlayEpisode = Utils.findRequiredViewAsType(source, R.id.rcv_play_episode, "field 'rcvPlayEpisode'", RecyclerView.class);
    target.tvPlayRewardNum = Utils.findRequiredViewAsType(source, R.id.tv_play_reward_num, "field 'tvPlayRewardNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_play_reward, "field 'mBtnPlayReward' and method 'onViewClicked'");
    target.mBtnPlayReward = Utils.castView(view, R.id.btn_play_reward, "field 'mBtnPlayReward'", ImageView.class);
    btnPlayRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each of the four round avatar views is bound separately by its own id. A layout must contain
    // all four, even if fewer are shown.
    target.cirPlayHead1 = Utils.findRequiredViewAsType(source, R.id.cir_play_head1, "field 'cirPlayHead1'", CircleImageView.class);
    target.cirPlayHead2 = Utils.findRequiredViewAsType(source, R.id.cir_play_head2, "field 'cirPlayHead2'", CircleImageView.class);
    target.cirPlayHead3 = Utils.findRequiredViewAsType(source, R.id.cir_play_head3, "field 'cirPlayHead3'", CircleImageView.class);
    target.cirPlayHead4 = Utils.findRequiredViewAsType(source, R.id.cir_play_head4, "field 'cirPlayHead4'", CircleImageView.class);
    target.tvPlayRewardSevenDay = Utils.findRequiredViewAsType(source, R.id.tv_play_reward_seven_day, "field 'tvPlayRewardSevenDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_reward_rank, "field 'tvCheckRewardRank' and method 'onViewClicked'");
    target.tvCheckRewardRank = Utils.castView(view, R.id.tv_check_reward_rank, "field 'tvCheckRewardRank'", TextView.class);
    tvCheckRewardRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlPlayRewardView = Utils.findRequiredViewAsType(source, R.id.ll_play_reward_view, "field 'mLlPlayRewardView'", LinearLayout.class);
    // Both the detail text and the introduce-more row forward to onViewClicked, giving two
    // separate tap targets in the introduce panel.
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_introduce_more, "field 'rlIntroduceMore' and method 'onViewClicked'");
    target.rlIntroduceMore = Utils.castView(view, R.id.rl_introduce_more, "field 'rlIntroduceMore'", RelativeLayout.class);
    rlIntroduceMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCollectionTitle = Utils.findRequiredViewAsType(source, R.id.tv_collection_title, "field 'mTvCollectionTitle'", TextView.class);
    target.tvPlayIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_play_introduce, "field 'tvPlayIntroduce'", TextView.class);
    target.mTvCollectionPlay = Utils.findRequiredViewAsType(source, R.id.tv_collection_play, "field 'mTvCollectionPlay'", TextView.class);
    target.mTvCollectionTime = Utils.findRequiredViewAsType(source, R.id.tv_collection_time, "field 'mTvCollectionTime'", TextView.class);
    target.rlCreateTeam = Utils.findRequiredViewAsType(source, R.id.rl_create_team, "field 'rlCreateTeam'", RelativeLayout.class);
    // The cast list is display-only here. It is filled elsewhere by the activity.
    target.rcvPlayCv = Utils.findRequiredViewAsType(source, R.id.rcv_play_cv, "field 'rcvPlayCv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_comment, "field 'tvSendComment' and method 'onViewClicked'");
    target.tvSendComment = Utils.castView(view, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
    tvSendCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_pop_add = Utils.findRequiredViewAsType(source, R.id.tv_pop_add, "field 'tv_pop_add'", TextView.class);
    // The views from here to 226 are the player area: cover background, elapsed and total time
    // labels, seek bar and state icons. Only their containers below receive taps.
    target.ivBgView = Utils.findRequiredViewAsType(source, R.id.iv_bg_view, "field 'ivBgView'", ImageView.class);
    target.tvCreate = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tvCreate'", TextView.class);
    target.timeMin = Utils.findRequiredViewAsType(source, R.id.time_min, "field 'timeMin'", TextView.class);
    target.timeMax = Utils.findRequiredViewAsType(source, R.id.time_max, "field 'timeMax'", TextView.class);
    target.ivDownloadCheck = Utils.findRequiredViewAsType(source, R.id.iv_download_check, "field 'ivDownloadCheck'", ImageView.class);
    target.seekEpisode = Utils.findRequiredViewAsType(source, R.id.seek_episode, "field 'seekEpisode'", SeekBar.class);
    // The id iv_play_play is bound to the field ivPlayPause. Taps do not go to this image: they go
    // to the ll_play_play row bound at 309, and this image and the label below only show the
    // current state.
    target.ivPlayPause = Utils.findRequiredViewAsType(source, R.id.iv_play_play, "field 'ivPlayPause'", ImageView.class);
    target.tvPlayPause = Utils.findRequiredViewAsType(source, R.id.tv_play_play, "field 'tvPlayPause'", TextView.class);
    target.ivPlayRepeat = Utils.findRequiredViewAsType(source, R.id.iv_play_repeat, "field 'ivPlayRepeat'", ImageView.class);
    target.ll_pay_all = Utils.findRequiredViewAsType(source, R.id.ll_pay_all, "field 'll_pay_all'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_listen_now, "field 'll_listen_now' and method 'onViewClicked'");
    target.ll_listen_now = Utils.castView(view, R.id.ll_listen_now, "field 'll_listen_now'", LinearLayout.class);
    llListenNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The banner, scroll container, title bar and refresh layout are bound without listeners.
    // Their behaviour is configured by the activity after binding.
    target.episodeBanner = Utils.findRequiredViewAsType(source, R.id.episode_banner, "field 'episodeBanner'", Banner.class);
    target.episode_scroll = Utils.findRequiredViewAsType(source, R.id.episode_scroll, "field 'episode_scroll'", NestedScrollView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.center_title = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'center_title'", TextView.class);
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.tv_go_time = Utils.findRequiredViewAsType(source, R.id.tv_go_time, "field 'tv_go_time'", TextView.class);
    target.yvReward = Utils.findRequiredViewAsType(source, R.id.yv_reward, "field 'yvReward'", YcCardView.class);
    // This row is bound as a field but gets no listener. Taps in this area reach onViewClicked
    // through tv_go_search, bound at 357.
    target.ll_go_search = Utils.findRequiredViewAsType(source, R.id.ll_go_search, "field 'll_go_search'", LinearLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    // From here on, views are looked up only to attach listeners and are never cast into activity
    // fields. The description therefore names only the method, and the private reference is the
    // only place each view is kept.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_barrage, "method 'onViewClicked'");
    tvSendBarrageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed_setting, "method 'onViewClicked'");
    tvSpeedSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send_comment, "method 'onViewClicked'");
    ivSendCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_play_setting_more, "method 'onViewClicked'");
    rlPlaySettingMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_timing_close, "method 'onViewClicked'");
    llTimingCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The forward, next, play, previous and back rows all share onViewClicked. Their only link to
    // the playback state shown above is through the activity's handling of their ids.
    view = Utils.findRequiredView(source, R.id.ll_play_forward, "method 'onViewClicked'");
    llPlayForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play_next, "method 'onViewClicked'");
    llPlayNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play_play, "method 'onViewClicked'");
    llPlayPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play_previous, "method 'onViewClicked'");
    llPlayPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play_back, "method 'onViewClicked'");
    llPlayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The download row gets the listener, while the check icon bound at 221 inside it stays a
    // display-only field.
    view = Utils.findRequiredView(source, R.id.rl_play_download, "method 'onViewClicked'");
    rlPlayDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play_repeat, "method 'onViewClicked'");
    llPlayRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member, "method 'onViewClicked'");
    llMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last required lookup. If every id was found, construction completes and the
    // binding is ready for a later unbind.
    view = Utils.findRequiredView(source, R.id.tv_go_search, "method 'onViewClicked'");
    tvGoSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Breaks the links created by the constructor so the view tree and the activity stop referring
   * to each other. It is meant to be called once when the activity's views are torn down.
   */
  @Override
  public void unbind() {
    // A local copy is needed because this.target is set to null before the activity's fields are
    // cleared through it.
    EpisodeDetailActivity target = this.target;
    // A second call finds the target already cleared and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marking the binding as cleared before any other step means a repeat call is refused even if
    // the steps below throw.
    this.target = null;

    // Clearing every bound field releases the activity's references into the view hierarchy. Any
    // activity code that reads these fields after unbind gets null.
    target.ivRight = null;
    target.barrage = null;
    target.ivBarrageSwitch = null;
    target.tvTabPlayIntroduce = null;
    target.lineTabIntroduce = null;
    target.tabPlayIntroduce = null;
    target.tvTabPlayComment = null;
    target.lineTabComment = null;
    target.tabPlayComment = null;
    target.ll_introduce = null;
    target.rl_comment = null;
    target.rcvComment = null;
    target.ll_comment_send = null;
    target.ivPlayCover = null;
    target.tvPlayName = null;
    target.tvPlayNum = null;
    target.mTvPlayLike = null;
    target.tv_episode_all = null;
    target.rcvPlayEpisode = null;
    target.tvPlayRewardNum = null;
    target.mBtnPlayReward = null;
    target.cirPlayHead1 = null;
    target.cirPlayHead2 = null;
    target.cirPlayHead3 = null;
    target.cirPlayHead4 = null;
    target.tvPlayRewardSevenDay = null;
    target.tvCheckRewardRank = null;
    target.mLlPlayRewardView = null;
    target.tvDetail = null;
    target.rlIntroduceMore = null;
    target.mTvCollectionTitle = null;
    target.tvPlayIntroduce = null;
    target.mTvCollectionPlay = null;
    target.mTvCollectionTime = null;
    target.rlCreateTeam = null;
    target.rcvPlayCv = null;
    target.tvSendComment = null;
    target.tv_pop_add = null;
    target.ivBgView = null;
    target.tvCreate = null;
    target.timeMin = null;
    target.timeMax = null;
    target.ivDownloadCheck = null;
    target.seekEpisode = null;
    target.ivPlayPause = null;
    target.tvPlayPause = null;
    target.ivPlayRepeat = null;
    target.ll_pay_all = null;
    target.ll_listen_now = null;
    target.episodeBanner = null;
    target.episode_scroll = null;
    target.img_back = null;
    target.center_title = null;
    target.llytTitle = null;
    target.tv_go_time = null;
    target.yvReward = null;
    target.ll_go_search = null;
    target.srlRefresh = null;

    // Each anonymous listener captures the target activity. Setting the listener to null removes
    // that reference from the view, and nulling the private field drops the binding's own
    // reference to the view.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivBarrageSwitchView.setOnClickListener(null);
    ivBarrageSwitchView = null;
    tabPlayIntroduceView.setOnClickListener(null);
    tabPlayIntroduceView = null;
    tabPlayCommentView.setOnClickListener(null);
    tabPlayCommentView = null;
    tvPlayLikeView.setOnClickListener(null);
    tvPlayLikeView = null;
    tvEpisodeAllView.setOnClickListener(null);
    tvEpisodeAllView = null;
    btnPlayRewardView.setOnClickListener(null);
    btnPlayRewardView = null;
    tvCheckRewardRankView.setOnClickListener(null);
    tvCheckRewardRankView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    rlIntroduceMoreView.setOnClickListener(null);
    rlIntroduceMoreView = null;
    tvSendCommentView.setOnClickListener(null);
    tvSendCommentView = null;
    llListenNowView.setOnClickListener(null);
    llListenNowView = null;
    // The views from here down have no activity field, so clearing them through these private
    // references is the only cleanup they receive.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvSendBarrageView.setOnClickListener(null);
    tvSendBarrageView = null;
    tvSpeedSettingView.setOnClickListener(null);
    tvSpeedSettingView = null;
    ivSendCommentView.setOnClickListener(null);
    ivSendCommentView = null;
    rlPlaySettingMoreView.setOnClickListener(null);
    rlPlaySettingMoreView = null;
    llTimingCloseView.setOnClickListener(null);
    llTimingCloseView = null;
    llPlayForwardView.setOnClickListener(null);
    llPlayForwardView = null;
    llPlayNextView.setOnClickListener(null);
    llPlayNextView = null;
    llPlayPlayView.setOnClickListener(null);
    llPlayPlayView = null;
    llPlayPreviousView.setOnClickListener(null);
    llPlayPreviousView = null;
    llPlayBackView.setOnClickListener(null);
    llPlayBackView = null;
    rlPlayDownloadView.setOnClickListener(null);
    rlPlayDownloadView = null;
    llPlayRepeatView.setOnClickListener(null);
    llPlayRepeatView = null;
    llMemberView.setOnClickListener(null);
    llMemberView = null;
    // Once this last listener is removed, the binding holds no views and no target. It cannot be
    // rebound, and a new binding must be built instead.
    tvGoSearchView.setOnClickListener(null);
    tvGoSearchView = null;
  }
}
