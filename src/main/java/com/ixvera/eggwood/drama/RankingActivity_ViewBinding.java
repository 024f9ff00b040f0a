/*
 * Connects RankingActivity's view fields to the views in its layout and routes clicks on
 * tv_ranking, tv_reward_no and img_back to RankingActivity.onClick. The constructor looks up each
 * view by id under the source view and keeps the three clickable views so unbind can detach their
 * listeners. unbind releases every reference and can only succeed once.
 */
package com.ixvera.eggwood.drama;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.eggwood.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RankingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private RankingActivity target;

  /**
   * These three views are held only so unbind can remove their click listeners.
   */
  private View tvRankingView;
  private View tvRewardNoView;
  private View imgBackView;

  public RankingActivity_ViewBinding(RankingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  public RankingActivity_ViewBinding(final RankingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent from the layout or
    // the view has another type.
    target.clOne = Utils.findRequiredViewAsType(source, R.id.cl_one, "field 'clOne'", CircleImageView.class);
    target.clTwo = Utils.findRequiredViewAsType(source, R.id.cl_two, "field 'clTwo'", CircleImageView.class);
    target.clThree = Utils.findRequiredViewAsType(source, R.id.cl_three, "field 'clThree'", CircleImageView.class);
    target.tvNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_name_two, "field 'tvNameTwo'", TextView.class);
    target.tvNameOne = Utils.findRequiredViewAsType(source, R.id.tv_name_one, "field 'tvNameOne'", TextView.class);
    target.tvNameThree = Utils.findRequiredViewAsType(source, R.id.tv_name_three, "field 'tvNameThree'", TextView.class);
    target.tvTwoNum = Utils.findRequiredViewAsType(source, R.id.tv_two_num, "field 'tvTwoNum'", TextView.class);
    target.tvNoeNum = Utils.findRequiredViewAsType(source, R.id.tv_noe_num, "field 'tvNoeNum'", TextView.class);
    target.tvThreeNum = Utils.findRequiredViewAsType(source, R.id.tv_three_num, "field 'tvThreeNum'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.ciUserHead = Utils.findRequiredViewAsType(source, R.id.ci_user_head, "field 'ciUserHead'", CircleImageView.class);
    // A view that is also a click target is found once, cast into its field and given a
    // DebouncingOnClickListener. That listener forwards to onClick and drops rapid repeated taps.
    view = Utils.findRequiredView(source, R.id.tv_ranking, "field 'tvRanking' and method 'onClick'");
    target.tvRanking = Utils.castView(view, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    tvRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTooNum = Utils.findRequiredViewAsType(source, R.id.tv_too_num, "field 'tvTooNum'", TextView.class);
    target.tvLackNum = Utils.findRequiredViewAsType(source, R.id.tv_lack_num, "field 'tvLackNum'", TextView.class);
    target.llRewardOff = Utils.findRequiredViewAsType(source, R.id.ll_reward_off, "field 'llRewardOff'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reward_no, "field 'tvRewardNo' and method 'onClick'");
    target.tvRewardNo = Utils.castView(view, R.id.tv_reward_no, "field 'tvRewardNo'", TextView.class);
    tvRewardNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDiffEggView = Utils.findRequiredViewAsType(source, R.id.ll_diff_egg_view, "field 'llDiffEggView'", LinearLayout.class);
    target.ivOneBg = Utils.findRequiredViewAsType(source, R.id.iv_one_bg, "field 'ivOneBg'", ImageView.class);
    target.ivTwoBg = Utils.findRequiredViewAsType(source, R.id.iv_two_bg, "field 'ivTwoBg'", ImageView.class);
    target.ivThreeBg = Utils.findRequiredViewAsType(source, R.id.iv_three_bg, "field 'ivThreeBg'", ImageView.class);
    target.ivTwoIcon = Utils.findRequiredViewAsType(source, R.id.iv_two_icon, "field 'ivTwoIcon'", ImageView.class);
    target.ivNoeIcon = Utils.findRequiredViewAsType(source, R.id.iv_noe_icon, "field 'ivNoeIcon'", ImageView.class);
    target.ivThreeIcon = Utils.findRequiredViewAsType(source, R.id.iv_three_icon, "field 'ivThreeIcon'", ImageView.class);
    // img_back has a click handler but no field, so the view is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RankingActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clOne = null;
    target.clTwo = null;
    target.clThree = null;
    target.tvNameTwo = null;
    target.tvNameOne = null;
    target.tvNameThree = null;
    target.tvTwoNum = null;
    target.tvNoeNum = null;
    target.tvThreeNum = null;
    target.rvContent = null;
    target.srlRefresh = null;
    target.tvCurrent = null;
    target.ciUserHead = null;
    target.tvRanking = null;
    target.tvTooNum = null;
    target.tvLackNum = null;
    target.llRewardOff = null;
    target.tvRewardNo = null;
    target.llDiffEggView = null;
    target.ivOneBg = null;
    target.ivTwoBg = null;
    target.ivThreeBg = null;
    target.ivTwoIcon = null;
    target.ivNoeIcon = null;
    target.ivThreeIcon = null;

    // Clearing the listeners stops these views from holding references back to the activity
    // through the click callbacks.
    tvRankingView.setOnClickListener(null);
    tvRankingView = null;
    tvRewardNoView.setOnClickListener(null);
    tvRewardNoView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
