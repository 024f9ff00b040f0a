/*
 * Connects PlayerActivity to its layout. The constructor looks up each required view under a root
 * view and stores 48 of them in the activity's fields. It also attaches a debouncing click
 * listener to 16 views, and every one of those listeners forwards to the single onViewClicked
 * method with the clicked view as the argument. The sixteen clicked views are also kept in private
 * fields so that unbind can detach their listeners. unbind clears the activity's fields and those
 * listeners, and may run only once per instance; a second call throws.
 */
package com.ixvera.eggwood.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.eggwood.R;
import com.zyp.cardview.YcCardView;

public class PlayerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value is how unbind recognises that
   * the bindings have already been cleared.
   */
  private PlayerActivity target;

  /**
   * This field and the fifteen below each hold one click-wired view, one per listener attached in
   * the constructor, including three views the activity has no field for. unbind needs them
   * because clearing the activity's fields alone would leave the listeners attached.
   */
  private View view2131231281;

  private View view2131231266;

  private View view2131232055;

  private View view2131232052;

  private View view2131231956;

  private View view2131231388;

  private View view2131230858;

  private View view2131231905;

  private View view2131232135;

  private View view2131231655;

  private View view2131231333;

  private View view2131231361;

  private View view2131231360;

  private View view2131231646;

  private View view2131231369;

  private View view2131231370;

  public PlayerActivity_ViewBinding(PlayerActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public PlayerActivity_ViewBinding(final PlayerActivity target, View source) {
    this.target = target;

    // One local is reused for each click-wired view. It is looked up once, cast into the activity
    // field, stored in its private field and given a listener, in that order, before the variable
    // moves on to the next view.
    View view;
    // The description string names both the field and the method so that a failure message points
    // at both. findRequiredView fails when the id is absent from the layout, which stops
    // construction part way with earlier fields already assigned and earlier listeners attached.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    // castView fails if the found view is not an ImageView, so changing the layout element's type
    // requires changing the field's type as well.
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131231281 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's reset has
    // run, so rapid repeated taps reach onViewClicked once. The listener holds target, which is
    // why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same method and passes the clicked view, so
        // onViewClicked has only that argument to tell the sixteen sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_cover, "field 'ivPlayCover' and method 'onViewClicked'");
    // The cover image is both a field and a click target, and it is typed RadiusImageView rather
    // than a plain ImageView.
    target.ivPlayCover = Utils.castView(view, R.id.iv_play_cover, "field 'ivPlayCover'", RadiusImageView.class);
    view2131231266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have a field but no click handler use findRequiredViewAsType, which does the
    // lookup and the type check in one step and keeps no private reference.
    target.ivPlayTag = Utils.findRequiredViewAsType(source, R.id.iv_play_tag, "field 'ivPlayTag'", ImageView.class);
    target.tvContentTag = Utils.findRequiredViewAsType(source, R.id.tv_content_tag, "field 'tvContentTag'", TextView.class);
    target.tvPlayName = Utils.findRequiredViewAsType(source, R.id.tv_play_name, "field 'tvPlayName'", TextView.class);
    target.tvPlayStatus = Utils.findRequiredViewAsType(source, R.id.tv_play_status, "field 'tvPlayStatus'", TextView.class);
    // Only the RecyclerView reference is bound here; no adapter or layout manager is set in this
    // class.
    target.rlvPlayType = Utils.findRequiredViewAsType(source, R.id.rlv_play_type, "field 'rlvPlayType'", RecyclerView.class);
    target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tvPlayNum'", TextView.class);
    target.tvPlayPeople = Utils.findRequiredViewAsType(source, R.id.tv_play_people, "field 'tvPlayPeople'", TextView.class);
    // The like and download text views are click targets, and each gets its own listener and
    // private field like the views above.
    view = Utils.findRequiredView(source, R.id.tv_play_like, "field 'tvPlayLike' and method 'onViewClicked'");
    target.tvPlayLike = Utils.castView(view, R.id.tv_play_like, "field 'tvPlayLike'", TextView.class);
    view2131232055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_play_download, "field 'tvPlayDownload' and method 'onViewClicked'");
    target.tvPlayDownload = Utils.castView(view, R.id.tv_play_download, "field 'tvPlayDownload'", TextView.class);
    view2131232052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_episode_all, "field 'tvEpisodeAll' and method 'onViewClicked'");
    target.tvEpisodeAll = Utils.castView(view, R.id.tv_episode_all, "field 'tvEpisodeAll'", TextView.class);
    view2131231956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvPlayEpisode = Utils.findRequiredViewAsType(source, R.id.rcv_play_episode, "field 'rcvPlayEpisode'", RecyclerView.class);
    target.rcvPlayCv = Utils.findRequiredViewAsType(source, R.id.rcv_play_cv, "field 'rcvPlayCv'", RecyclerView.class);
    // The whole pay container is the click target, so a tap on a non-clickable child inside it
    // reaches onViewClicked with the container, not the child, as the argument.
    view = Utils.findRequiredView(source, R.id.ll_play_pay, "field 'llPlayPay' and method 'onViewClicked'");
    target.llPlayPay = Utils.castView(view, R.id.ll_play_pay, "field 'llPlayPay'", LinearLayout.class);
    view2131231388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlayPayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_pay_time, "field 'tvPlayPayTime'", TextView.class);
    target.tvPlayPayPriceTime = Utils.findRequiredViewAsType(source, R.id.tv_play_pay_price_time, "field 'tvPlayPayPriceTime'", TextView.class);
    target.tvPlayPayPriceComment = Utils.findRequiredViewAsType(source, R.id.tv_play_pay_price_comment, "field 'tvPlayPayPriceComment'", TextView.class);
    target.tvPlayRewardNum = Utils.findRequiredViewAsType(source, R.id.tv_play_reward_num, "field 'tvPlayRewardNum'", TextView.class);
    // This field is declared ImageView, so castView requires the layout element to be an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.btn_play_reward, "field 'btnPlayReward' and method 'onViewClicked'");
    target.btnPlayReward = Utils.castView(view, R.id.btn_play_reward, "field 'btnPlayReward'", ImageView.class);
    view2131230858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlayRewardSevenDay = Utils.findRequiredViewAsType(source, R.id.tv_play_reward_seven_day, "field 'tvPlayRewardSevenDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_reward_rank, "field 'tvCheckRewardRank' and method 'onViewClicked'");
    target.tvCheckRewardRank = Utils.castView(view, R.id.tv_check_reward_rank, "field 'tvCheckRewardRank'", TextView.class);
    view2131231905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlayIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_play_introduce, "field 'tvPlayIntroduce'", TextView.class);
    // tv_team_more is clickable, while the neighbouring iv_team_more is bound as a plain field
    // with no listener of its own.
    view = Utils.findRequiredView(source, R.id.tv_team_more, "field 'tvTeamMore' and method 'onViewClicked'");
    target.tvTeamMore = Utils.castView(view, R.id.tv_team_more, "field 'tvTeamMore'", TextView.class);
    view2131232135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTeamMore = Utils.findRequiredViewAsType(source, R.id.iv_team_more, "field 'ivTeamMore'", ImageView.class);
    target.rlCreateTeam = Utils.findRequiredViewAsType(source, R.id.rl_create_team, "field 'rlCreateTeam'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_introduce_more, "field 'rlIntroduceMore' and method 'onViewClicked'");
    target.rlIntroduceMore = Utils.castView(view, R.id.rl_introduce_more, "field 'rlIntroduceMore'", RelativeLayout.class);
    view2131231655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four head images map cir_play_head1 to circleImageView, which has no suffix, and
    // cir_play_head2 to 4 to circleImageView2 to 4. Renaming either side means updating the other.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.cir_play_head1, "field 'circleImageView'", CircleImageView.class);
    target.circleImageView2 = Utils.findRequiredViewAsType(source, R.id.cir_play_head2, "field 'circleImageView2'", CircleImageView.class);
    target.circleImageView3 = Utils.findRequiredViewAsType(source, R.id.cir_play_head3, "field 'circleImageView3'", CircleImageView.class);
    target.circleImageView4 = Utils.findRequiredViewAsType(source, R.id.cir_play_head4, "field 'circleImageView4'", CircleImageView.class);
    target.llTeamMore = Utils.findRequiredViewAsType(source, R.id.ll_team_more, "field 'llTeamMore'", LinearLayout.class);
    target.llPlayRewardView = Utils.findRequiredViewAsType(source, R.id.ll_play_reward_view, "field 'llPlayRewardView'", LinearLayout.class);
    target.tvPlayStatusNum = Utils.findRequiredViewAsType(source, R.id.tv_play_status_num, "field 'tvPlayStatusNum'", TextView.class);
    target.ivBgView = Utils.findRequiredViewAsType(source, R.id.iv_bg_view, "field 'ivBgView'", ImageView.class);
    target.tvVipDiscount = Utils.findRequiredViewAsType(source, R.id.tv_vip_discount, "field 'tvVipDiscount'", TextView.class);
    // ll_activate_now is a click container, while the VIP discount texts around it are only bound
    // for display.
    view = Utils.findRequiredView(source, R.id.ll_activate_now, "field 'llActivateNow' and method 'onViewClicked'");
    target.llActivateNow = Utils.castView(view, R.id.ll_activate_now, "field 'llActivateNow'", LinearLayout.class);
    view2131231333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlEggUnlock = Utils.findRequiredViewAsType(source, R.id.rl_egg_unlock, "field 'rlEggUnlock'", RelativeLayout.class);
    target.tvEggNum = Utils.findRequiredViewAsType(source, R.id.tv_egg_num, "field 'tvEggNum'", TextView.class);
    target.tvVipDiscountBt = Utils.findRequiredViewAsType(source, R.id.tv_vip_discount_bt, "field 'tvVipDiscountBt'", TextView.class);
    // Both countdown containers, ll_countdown_price_view and ll_countdown_price, get separate
    // listeners to the same handler. If one sits inside the other, a tap on the inner one is
    // consumed by the inner listener and does not also reach the outer one.
    view = Utils.findRequiredView(source, R.id.ll_countdown_price_view, "field 'llCountdownPriceView' and method 'onViewClicked'");
    target.llCountdownPriceView = Utils.castView(view, R.id.ll_countdown_price_view, "field 'llCountdownPriceView'", LinearLayout.class);
    view2131231361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_countdown_price, "field 'llCountdownPrice' and method 'onViewClicked'");
    target.llCountdownPrice = Utils.castView(view, R.id.ll_countdown_price, "field 'llCountdownPrice'", LinearLayout.class);
    view2131231360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPresentPriceTime = Utils.findRequiredViewAsType(source, R.id.tv_present_price_time, "field 'tvPresentPriceTime'", TextView.class);
    target.tvOriginalPriceTime = Utils.findRequiredViewAsType(source, R.id.tv_original_price_time, "field 'tvOriginalPriceTime'", TextView.class);
    target.tvOriginalPriceComment = Utils.findRequiredViewAsType(source, R.id.tv_original_price_comment, "field 'tvOriginalPriceComment'", TextView.class);
    target.tvCountdownTime = Utils.findRequiredViewAsType(source, R.id.tv_countdown_time, "field 'tvCountdownTime'", TextView.class);
    // YcCardView comes from the com.zyp.cardview library and is bound like any other required
    // view.
    target.yvReward = Utils.findRequiredViewAsType(source, R.id.yv_reward, "field 'yvReward'", YcCardView.class);
    target.tvTeamTitle = Utils.findRequiredViewAsType(source, R.id.tv_team_title, "field 'tvTeamTitle'", TextView.class);
    // rl_back, ll_egg_unlock and ll_egg_unlock_free are bound for clicks only. Their description
    // string names just the method and no activity field is assigned, so the private field is the
    // only reference kept, and it is used solely to detach the listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view2131231646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_egg_unlock, "method 'onViewClicked'");
    view2131231369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_egg_unlock_free, "method 'onViewClicked'");
    view2131231370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before anything else, so a repeated
    // call fails at the null check instead of clearing a second time.
    PlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the 48 view fields the constructor assigned, so the activity no longer
    // references the view tree; activity code that reads them after unbind sees null.
    target.ivRight = null;
    target.ivPlayCover = null;
    target.ivPlayTag = null;
    target.tvContentTag = null;
    target.tvPlayName = null;
    target.tvPlayStatus = null;
    target.rlvPlayType = null;
    target.tvPlayNum = null;
    target.tvPlayPeople = null;
    target.tvPlayLike = null;
    target.tvPlayDownload = null;
    target.tvEpisodeAll = null;
    target.rcvPlayEpisode = null;
    target.rcvPlayCv = null;
    target.llPlayPay = null;
    target.tvPlayPayTime = null;
    target.tvPlayPayPriceTime = null;
    target.tvPlayPayPriceComment = null;
    target.tvPlayRewardNum = null;
    target.btnPlayReward = null;
    target.tvPlayRewardSevenDay = null;
    target.tvCheckRewardRank = null;
    target.tvPlayIntroduce = null;
    target.tvTeamMore = null;
    target.ivTeamMore = null;
    target.rlCreateTeam = null;
    target.rlIntroduceMore = null;
    target.circleImageView = null;
    target.circleImageView2 = null;
    target.circleImageView3 = null;
    target.circleImageView4 = null;
    target.llTeamMore = null;
    target.llPlayRewardView = null;
    target.tvPlayStatusNum = null;
    target.ivBgView = null;
    target.tvVipDiscount = null;
    target.llActivateNow = null;
    target.rlEggUnlock = null;
    target.tvEggNum = null;
    target.tvVipDiscountBt = null;
    target.llCountdownPriceView = null;
    target.llCountdownPrice = null;
    target.tvPresentPriceTime = null;
    target.tvOriginalPriceTime = null;
    target.tvOriginalPriceComment = null;
    target.tvCountdownTime = null;
    target.yvReward = null;
    target.tvTeamTitle = null;

    // Each private view field is non-null here because a constructor that completed set all
    // sixteen. Removing the listener drops the anonymous listener and its reference to target, and
    // nulling the field releases the view.
    view2131231281.setOnClickListener(null);
    view2131231281 = null;
    view2131231266.setOnClickListener(null);
    view2131231266 = null;
    view2131232055.setOnClickListener(null);
    view2131232055 = null;
    view2131232052.setOnClickListener(null);
    view2131232052 = null;
    view2131231956.setOnClickListener(null);
    view2131231956 = null;
    view2131231388.setOnClickListener(null);
    view2131231388 = null;
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
    view2131231905.setOnClickListener(null);
    view2131231905 = null;
    view2131232135.setOnClickListener(null);
    view2131232135 = null;
    view2131231655.setOnClickListener(null);
    view2131231655 = null;
    view2131231333.setOnClickListener(null);
    view2131231333 = null;
    view2131231361.setOnClickListener(null);
    view2131231361 = null;
    view2131231360.setOnClickListener(null);
    view2131231360 = null;
    // The three click-only views are detached last, in the order in which they were bound.
    view2131231646.setOnClickListener(null);
    view2131231646 = null;
    view2131231369.setOnClickListener(null);
    view2131231369 = null;
    view2131231370.setOnClickListener(null);
    view2131231370 = null;
  }
}
