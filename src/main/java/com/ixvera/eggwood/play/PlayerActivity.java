/*
 * Shows one drama and offers the ways to play, follow, download, reward and buy it.
 * initViewsAndEvents sends the detail request and the first page of voice actors. The detail reply
 * fills bean, which every click handler and later reply reads, and only then requests the episode
 * list. Every click except back waits for bean, and the login-gated actions send guests to
 * LoginsActivity. unlock picks a purchase dialog by is_pay. A purchase event reloads the details,
 * a collection event updates the follow button, and setPayView owns the single countdown timer,
 * which is cancelled on rebuild and on destroy.
 */
package com.ixvera.eggwood.play;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.bean.PlayerBean;
import com.ixvera.eggwood.base.event.EventMessage;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.eggwood.dialog.PlayDownLoadPop;
import com.ixvera.eggwood.dialog.SharePop;
import com.ixvera.eggwood.drama.RankingActivity;
import com.ixvera.eggwood.drama.dialog.RewardPayDialog;
import com.ixvera.eggwood.logo.LoginsActivity;
import com.ixvera.eggwood.mine.dialog.PlayPayDialog;
import com.ixvera.eggwood.mine.member.MemberUpActivity;
import com.ixvera.eggwood.play.adapter.EpisodeListAdapter;
import com.ixvera.eggwood.play.adapter.PlayCvAdapter;
import com.ixvera.eggwood.play.adapter.PlayLabelsArrAdapter;
import com.ixvera.eggwood.play.bean.EpisodeBean;
import com.ixvera.eggwood.play.bean.EpisodeListBean;
import com.ixvera.eggwood.play.bean.MyMoney;
import com.ixvera.eggwood.play.bean.PlayCvDataBean;
import com.ixvera.eggwood.play.bean.PlayerCollectionBean;
import com.ixvera.eggwood.play.bean.RewardPayBean;
import com.ixvera.eggwood.play.dialog.VipDiscountsDialog;
import com.ixvera.eggwood.play.dialog.VipOpenDialog;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Drama page (route /main/player, extra dramaId): cover, name, labels, counts, follow state,
 * price or unlock block by the drama's pay type, episodes, voice actors, rewards and the
 * introduction. Episodes play in EpisodeDetailActivity.
 */
public class PlayerActivity extends BaseActivity {

    ImageView ivRight;
    RadiusImageView ivPlayCover;
    ImageView ivPlayTag;
    TextView tvContentTag;
    TextView tvPlayName;
    TextView tvPlayStatus;
    RecyclerView rlvPlayType;
    TextView tvPlayNum;
    TextView tvPlayPeople;
    TextView tvPlayLike;
    TextView tvPlayDownload;
    TextView tvEpisodeAll;
    RecyclerView rcvPlayEpisode;
    RecyclerView rcvPlayCv;
    LinearLayout llPlayPay;
    TextView tvPlayPayTime;
    TextView tvPlayPayPriceTime;
    TextView tvPlayPayPriceComment;
    TextView tvPlayRewardNum;
    ImageView btnPlayReward;
    TextView tvPlayRewardSevenDay;
    TextView tvCheckRewardRank;
    TextView tvPlayIntroduce;
    TextView tvTeamMore;
    ImageView ivTeamMore;
    RelativeLayout rlCreateTeam;
    RelativeLayout rlIntroduceMore;
    CircleImageView circleImageView;
    CircleImageView circleImageView2;
    CircleImageView circleImageView3;
    CircleImageView circleImageView4;
    LinearLayout llTeamMore;
    LinearLayout llPlayRewardView;
    TextView tvPlayStatusNum;
    ImageView ivBgView;
    TextView tvVipDiscount;
    LinearLayout llActivateNow;
    RelativeLayout rlEggUnlock;
    TextView tvEggNum;
    TextView tvVipDiscountBt;
    LinearLayout llCountdownPriceView;
    LinearLayout llCountdownPrice;
    TextView tvPresentPriceTime;
    TextView tvOriginalPriceTime;
    TextView tvOriginalPriceComment;
    TextView tvCountdownTime;
    YcCardView yvReward;
    TextView tvTeamTitle;

    /**
     * Read only from the extras in getBundleData. It is the key for every request and for the
     * collection-event check.
     */
    private String dramaId;
    /**
     * null until the first detail reply arrives, and replaced on every reload, so handlers always
     * see the latest pay state.
     */
    private PlayerBean bean;
    /**
     * Starts empty, so opening the download popup before the list loads passes an empty list.
     */
    private List<EpisodeBean> episodeList = new ArrayList<>();
    /**
     * Rebuilt on each episode-list reply because it takes the pay state in its constructor.
     */
    private EpisodeListAdapter mAdapter;
    private PlayCvAdapter mCvAdapter;
    private PlayLabelsArrAdapter mLabelsAdapter;
    /**
     * At most one timer runs: setPayView cancels the old one before starting another, and
     * onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_player;
    }

    /**
     * Turns on EventBus for this screen; onGetMessage and onPlayerCollectionBean depend on it.
     */
    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        dramaId = bundle.getString("dramaId");
    }

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        rlvPlayType.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mLabelsAdapter = new PlayLabelsArrAdapter();
        rlvPlayType.setAdapter(mLabelsAdapter);
        // The episode list gets its layout manager here but its adapter only in getDramaList's
        // reply.
        rcvPlayEpisode.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rcvPlayCv.setLayoutManager(new GridLayoutManager(this, 4));
        mCvAdapter = new PlayCvAdapter();
        rcvPlayCv.setAdapter(mCvAdapter);
        // The first row of voice actors shows at once; "more" loads all of them.
        getWorkDetails(dramaId);
        // Four entries fill exactly one row of the four-column grid set up above.
        getVCList(dramaId, 4);
    }

    public void onViewClicked(View view) {
        // Handled before the bean check so that back still works while the details are loading or
        // after they failed.
        if (view.getId() == R.id.rl_back) {
            onBackPressed();
            return;
        }
        // Everything else needs the drama.
        if (bean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_right://分享
                new SharePop(mActivity, bean.getDrama_name(), bean.getShare_url(), bean.getThumb(), bean.getDescription()).show();
                break;
            case R.id.iv_play_cover://封面
                bundle.putString("Cover_Img", bean.getThumb());
                openActivity(CoverActivity.class, bundle);
                break;
            case R.id.rl_introduce_more://简介
                bundle.putString("thumbBg", bean.getThumb());
                bundle.putString("thumb", bean.getThumb());
                bundle.putString("title", bean.getDrama_name());
                // The play count is stored as a string extra.
                bundle.putString("playNum", bean.getInvent_play_count() + "");
                bundle.putString("comment", bean.getDescription());
                openActivity(IntroduceInfoActivity.class, bundle);
                break;
            case R.id.tv_play_like://追剧
                if (AccountManger.getInstance().isLogin()) {
                    getCollection(dramaId);
                } else {
                    openActivity(LoginsActivity.class);
                }
                break;
            case R.id.tv_play_download://下载
                // Passes the current episodeList and whether the user has bought the drama, as a
                // boolean made from is_user_pay == 1.
                new PlayDownLoadPop(mActivity, dramaId, bean.getDrama_name(), bean.getThumb(), bean.getAuthor(),
                        bean.getIs_user_pay() == 1, episodeList, bean).show();
                break;
            case R.id.tv_episode_all://全部剧集
                bundle.putString("dramaId", dramaId);
                bundle.putInt("isPay", bean.getIs_pay());
                bundle.putString("dramaName", bean.getDrama_name());
                bundle.putBoolean("isUserPay", bean.getIs_user_pay() == 1);
                bundle.putBoolean("isEpisodeDetail", false);
                openActivity(AllEpisodeActivity.class, bundle);
                break;
            case R.id.btn_play_reward://打赏
                if (AccountManger.getInstance().isLogin()) {
                    getRewardPay();
                } else {
                    openActivity(LoginsActivity.class);
                }
                break;
            case R.id.tv_check_reward_rank://打赏排行榜
                bundle.putString("dramaId", dramaId);
                openActivity(RankingActivity.class, bundle);
                break;
            case R.id.tv_team_more://全部主创
                // Hides the "more" row, then asks again for up to 9999 voice actors so that the
                // full team is listed.
                llTeamMore.setVisibility(View.GONE);
                getVCList(dramaId, 9999);
                break;
            case R.id.ll_activate_now://开通会员
                if (AccountManger.getInstance().isLogin()) {
                    openActivity(MemberUpActivity.class);
                } else {
                    openActivity(LoginsActivity.class);
                }
                break;
            // Every purchase entry point leads to the same unlock path, with login required first.
            case R.id.ll_play_pay:
            case R.id.ll_egg_unlock:
            case R.id.ll_egg_unlock_free:
            case R.id.ll_countdown_price_view:
            case R.id.ll_countdown_price://解锁
                if (AccountManger.getInstance().isLogin()) {
                    unlock();
                } else {
                    openActivity(LoginsActivity.class);
                }
                break;
        }
    }

    /**
     * The purchase path of the player for the drama's is_pay: 1 and 3 buy with eggs, 2 offers
     * membership, 4 lets members pay the member price.
     */
    private void unlock() {
        // The level is read from the stored user info and used only for is_pay 4. For example,
        // is_pay 4 with level 0 gets the same VipDiscountsDialog as is_pay 1, while level 2
        // fetches the balance and pays the member price. Any other is_pay value does nothing.
        int userLevel = AccountManger.getInstance().getSpUserInfo().getUser_level();
        if (bean.getIs_pay() == 1) {
            new VipDiscountsDialog(mActivity, dramaId, bean.getDrama_name(), bean.getEggs() + "").show();
        } else if (bean.getIs_pay() == 2) {
            new VipOpenDialog(mActivity, new VipOpenDialog.Onclick() {
                @Override
                public void setOnclick() {
                    openActivity(MemberUpActivity.class);
                }
            }).show();
        } else if (bean.getIs_pay() == 3) {
            getMyMoney();
        } else if (bean.getIs_pay() == 4) {
            if (userLevel > 0) {
                getMyMoney();
            } else {
                new VipDiscountsDialog(mActivity, dramaId, bean.getDrama_name(), bean.getEggs() + "").show();
            }
        }
    }

    /**
     * After a purchase (type 0) the drama is reloaded, so the lock marks and the price block
     * follow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage message) {
        // Other message types are ignored.
        if (message.getType() == 0) {
            getWorkDetails(dramaId);
        }
    }

    /**
     * No thread mode is given, so EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    public void onPlayerCollectionBean(PlayerCollectionBean playerCollectionBean) {
        // The event is global, so only a change for this screen's drama updates the button.
        if (playerCollectionBean != null && TextUtils.equals(playerCollectionBean.getDramaId(), dramaId)) {
            setLikeStatus(playerCollectionBean.getIs_collection());
        }
    }

    private void setLikeStatus(int isCollection) {
        // 0 means not followed; any other value shows the followed style.
        if (isCollection == 0) {
            tvPlayLike.setText("追剧");
            tvPlayLike.setTextColor(Color.parseColor("#ffffff"));
            tvPlayLike.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_play_like), null, null, null);
            tvPlayLike.setBackgroundResource(R.drawable.shape_ff9090_ef4646_4);
        } else {
            tvPlayLike.setText("已追");
            tvPlayLike.setTextColor(Color.parseColor("#5F5F5F"));
            tvPlayLike.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_play_like_off), null, null, null);
            tvPlayLike.setBackgroundResource(R.drawable.shape_white_stroke_gray_4);
        }
    }

    /**
     * Free or bought dramas show no price. Otherwise: membership row when there is a member
     * discount, and for a price in eggs the countdown price while edate (seconds) lies ahead, the
     * member price block for is_pay 4, or the plain price.
     */
    private void setPayView() {
        // Example: is_pay 3 with is_user_pay 1 counts as free, so the membership row and all three
        // price blocks are hidden.
        boolean isFree = bean.getIs_pay() == 0 || bean.getIs_user_pay() == 1;
        // edate is in seconds and is scaled to milliseconds to compare with the clock.
        boolean isCountdown = bean.getEdate() * 1000 > System.currentTimeMillis();
        llActivateNow.setVisibility(!isFree && !TextUtils.isEmpty(bean.getMember_discount()) ? View.VISIBLE : View.GONE);
        tvVipDiscount.setText(bean.getMember_discount());
        // is_pay 2 is membership only and has no egg price, so only the membership row can show
        // for it.
        boolean isEggs = !isFree && bean.getIs_pay() != 2;
        // For an egg price exactly one of these three blocks shows. An active countdown shows the
        // countdown block, otherwise is_pay 4 shows rlEggUnlock, otherwise llPlayPay shows.
        // Example: is_pay 3 with edate already past shows llPlayPay.
        llCountdownPriceView.setVisibility(isEggs && isCountdown ? View.VISIBLE : View.GONE);
        rlEggUnlock.setVisibility(isEggs && !isCountdown && bean.getIs_pay() == 4 ? View.VISIBLE : View.GONE);
        llPlayPay.setVisibility(isEggs && !isCountdown && bean.getIs_pay() != 4 ? View.VISIBLE : View.GONE);
        // Every text is set whatever the visibility, so whichever block becomes visible already
        // holds current values.
        tvPlayPayPriceTime.setText(bean.getEggs() + "蛋");
        tvPlayPayTime.setText("购买全集");
        tvPlayPayPriceComment.setText("共" + bean.getSeries_number() + "集，永久收听");
        tvEggNum.setText(bean.getEggs() + "蛋解锁");
        tvVipDiscountBt.setText("会员" + bean.getMember_eggs() + "蛋");
        tvPresentPriceTime.setText(bean.getEggs() + "蛋");
        tvOriginalPriceTime.setText(bean.getOriginal_eggs() + "蛋");
        tvOriginalPriceTime.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOriginalPriceComment.setText("原价");
        // Without this cancel, a reload after a purchase or a finishing timer would leave an
        // earlier timer ticking alongside the new one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (isEggs && isCountdown) {
            // Runs from now until edate and ticks once a second.
            countDownTimer = new CountDownTimer(bean.getEdate() * 1000 - System.currentTimeMillis(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: s = 90061 gives 90061/86400 = 1 day, 90061/3600 = 25 % 24 = 1 hour,
                    // 1501 % 60 = 1 minute and 1 second, shown as 1天01:01:01.
                    long s = millisUntilFinished / 1000;
                    tvCountdownTime.setText(String.format("限时 %d天%02d:%02d:%02d", s / 86400, s / 3600 % 24, s / 60 % 60, s % 60));
                }

                @Override
                public void onFinish() {
                    // By now edate has passed, so the rebuild shows the regular price block and
                    // starts no new timer.
                    setPayView();
                }
            }.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops ticks that would otherwise keep updating views after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 获取作品详情
     */
    private void getWorkDetails(String dramaId) {
        ProRequest.RequestBuilder requestBuilder = ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/6135e3e7b13f0"));
        requestBuilder.addParam("drama_id", dramaId);
        requestBuilder.build().postAsync(true, new ICallback<MyBaseResponse<PlayerBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<PlayerBean> data) {
                // A reply that arrives while the activity is finishing, or one without data,
                // changes nothing.
                if (isFinishing() || data == null || data.data == null) {
                    return;
                }
                // Every handler and later reply reads this new bean from here on.
                bean = data.data;
                ImageLoader.loadNetImage(mActivity, bean.getThumb(), R.mipmap.ic_default_base, ivBgView);
                ImageLoader.loadNetImage(mActivity, bean.getThumb(), R.mipmap.ic_default_base, ivPlayCover);
                ivPlayTag.setVisibility(bean.getIs_tag() == 1 ? View.VISIBLE : View.GONE);
                tvContentTag.setText(bean.getTag());
                tvPlayName.setText(bean.getDrama_name());
                // is_over 1 shows the finished text and any other value shows the still-updating
                // text; the next line picks its prefix the same way.
                tvPlayStatus.setText(bean.getCat_name() + "·" + (bean.getIs_over() == 1 ? "已完结" : "连载中"));
                tvPlayStatusNum.setText((bean.getIs_over() == 1 ? "全" : "更新至") + bean.getSeries_number() + "集");
                mLabelsAdapter.addNewData(bean.getLabels_arr());
                tvPlayNum.setText(StringUtils.getChWanStr(bean.getInvent_play_count()) + "次播放");
                tvPlayPeople.setText(StringUtils.getChWanStr(bean.getInvent_collection_count()) + "人追剧");
                setLikeStatus(bean.getIs_collection());
                tvPlayIntroduce.setText(bean.getDescription());
                // Runs after bean is set, because setPayView reads only bean.
                setPayView();

                //打赏
                yvReward.setVisibility(bean.getIs_reward() == 1 ? View.VISIBLE : View.GONE);
                tvPlayRewardNum.setText("已有" + bean.getReward_count() + "人打赏本剧");
                // When the seven-day count is 0 or negative, an invitation to be the first to
                // reward is shown instead.
                if (bean.getEven_reward_count() > 0) {
                    tvPlayRewardSevenDay.setText("等" + bean.getEven_reward_count() + "人七日内打赏");
                } else {
                    tvPlayRewardSevenDay.setText("成为7日内首个打赏的小主吧~");
                }
                // Shows one avatar per picture for up to four. Extra pictures are ignored, missing
                // ones hide their views, and a null list hides all four.
                CircleImageView[] heads = {circleImageView, circleImageView2, circleImageView3, circleImageView4};
                for (int i = 0; i < heads.length; i++) {
                    if (bean.getEven_reward_pics() != null && i < bean.getEven_reward_pics().size()) {
                        ImageLoader.loadNetImage(mActivity, bean.getEven_reward_pics().get(i), R.mipmap.ic_default_base, heads[i]);
                        heads[i].setVisibility(View.VISIBLE);
                    } else {
                        heads[i].setVisibility(View.GONE);
                    }
                }
                // The episode list is requested only after the details because its adapter needs
                // bean's pay state. The field is named explicitly because the parameter hides it.
                getDramaList(PlayerActivity.this.dramaId);
            }

            @Override
            public void onFail(int code, String error) {
            }
        });
    }

    /**
     * 剧集列表: a playable episode opens the player, a locked one the purchase path.
     */
    private void getDramaList(String dramaId) {
        // Asks for page 1 with 5000 rows, which loads the whole episode list in one reply.
        ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/6136d4b475a08"))
                .addParam("drama_id", dramaId)
                .addParam("page", 1)
                .addParam("list_rows", 5000)
                .build()
                .postAsync(new ICallback<MyBaseResponse<EpisodeListBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<EpisodeListBean> data) {
                        if (isFinishing() || data == null || data.data == null) {
                            return;
                        }
                        episodeList = data.data.getData();
                        tvEpisodeAll.setText("全部" + data.data.getTotal() + "集");
                        // A new adapter on every reply, so the lock marks follow a reload after a
                        // purchase.
                        mAdapter = new EpisodeListAdapter(bean.getIs_pay(), bean.getIs_user_pay() == 1);
                        rcvPlayEpisode.setAdapter(mAdapter);
                        mAdapter.addNewData(episodeList);
                        mAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                EpisodeBean episode = mAdapter.getData().get(position);
                                // An episode plays when the drama is free, when that episode is
                                // free, or when the drama has been bought. Otherwise the purchase
                                // path opens, or login for a guest.
                                if (bean.getIs_pay() == 0 || episode.getIs_pay() == 0 || bean.getIs_user_pay() == 1) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("dramaId", dramaId);
                                    bundle.putString("seriesNo", episode.getSeries_no());
                                    openActivity(EpisodeDetailActivity.class, bundle);
                                } else if (AccountManger.getInstance().isLogin()) {
                                    unlock();
                                } else {
                                    openActivity(LoginsActivity.class);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFail(int code, String error) {
                    }
                });
    }

    /**
     * 获取剧目的CV列表
     */
    private void getVCList(String dramaId, int length) {
        ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/6136d01fea920"))
                .addParam("drama_id", dramaId)
                .addParam("page", 1)
                .addParam("list_rows", length)
                .build()
                .postAsync(new ICallback<MyBaseResponse<PlayCvDataBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<PlayCvDataBean> data) {
                        if (isFinishing() || data == null || data.data == null) {
                            return;
                        }
                        // The team section is hidden when the reply lists nobody.
                        rlCreateTeam.setVisibility(data.data.getData().isEmpty() ? View.GONE : View.VISIBLE);
                        tvTeamTitle.setText("主创团队（" + data.data.getTotal() + "）");
                        // The "more" row hides once every entry has arrived. For example, total 3
                        // with 3 returned hides it, while total 10 with 4 returned keeps it.
                        if (data.data.getTotal() <= data.data.getData().size()) {
                            llTeamMore.setVisibility(View.GONE);
                        }
                        mCvAdapter.addNewData(data.data.getData());
                    }

                    @Override
                    public void onFail(int code, String error) {
                    }
                });
    }

    /**
     * 收藏 取消 收藏
     */
    private void getCollection(String collectId) {
        ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/5d89f462c9c21"))
                .addParam("collect_id", collectId)
                .addParam("type", 4)
                .addParam("sku_id", 0)
                .build()
                .postAsync(new ICallback<MyBaseResponse<PlayerCollectionBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<PlayerCollectionBean> data) {
                        if (data == null || data.data == null) {
                            return;
                        }
                        // Stamps the drama id on the reply so that the check in
                        // onPlayerCollectionBean matches it.
                        data.data.setDramaId(collectId);
                        // The button is not changed here; it updates when this event comes back
                        // through onPlayerCollectionBean.
                        EventBus.getDefault().post(data.data);
                    }

                    @Override
                    public void onFail(int code, String error) {
                    }
                });
    }

    /**
     * 获取打赏数据并弹出打赏框
     */
    private void getRewardPay() {
        ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/61396f26cb778"))
                .addParam("group", 0)
                .build()
                .postAsync(new ICallback<MyBaseResponse<RewardPayBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<RewardPayBean> data) {
                        if (isFinishing() || data == null || data.data == null) {
                            return;
                        }
                        // Opens only with reward data present and the activity not finishing.
                        new RewardPayDialog(mActivity, dramaId, data.data).show();
                    }

                    @Override
                    public void onFail(int code, String error) {
                    }
                });
    }

    /**
     * 获取用户金额信息
     */
    private void getMyMoney() {
        ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/5cc45274d6be9")).build().getAsync(new ICallback<MyBaseResponse<MyMoney>>() {
            @Override
            public void onSuccess(MyBaseResponse<MyMoney> data) {
                // The dialog needs the user's balance, so it opens only after this reply arrives
                // with data.
                if (isFinishing() || data == null || data.data == null) {
                    return;
                }
                // The level is read again when the reply arrives, from getUserInfo rather than the
                // stored info that unlock used.
                int userLevel = AccountManger.getInstance().getUserInfo().getUser_level();
                // Only is_pay 4 with a level above 0 pays the member price; every other case,
                // is_pay 3 included, pays the full egg price.
                if (bean.getIs_pay() == 4 && userLevel > 0) {
                    new PlayPayDialog(mActivity, dramaId, bean.getDrama_name(), bean.getMember_eggs() + "", data.data.getUser_money()).show();
                } else {
                    new PlayPayDialog(mActivity, dramaId, bean.getDrama_name(), bean.getEggs() + "", data.data.getUser_money()).show();
                }
            }

            @Override
            public void onFail(int code, String error) {
            }
        });
    }
}
