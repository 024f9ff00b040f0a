/*
 * Drives the detail and playback page of one episode in a serialized audio drama. It plays through
 * the BgMediaUtil player and keeps its state in the process-wide Mp3Service singleton.
 * initViewsAndEvents resets that shared state and decides whether to resume the playback already
 * running (type 99) or to stop it. It then requests the drama (getWorkDetails, which chains
 * getDramaDownloadList and initEpisode), the episode (getWorkSeriesDetails) and the CV list.
 * getWorkSeriesDetails either shows the unlock panel or starts the media, and its onComplete
 * callbacks pick the next episode from the repeat mode and the close-timer counters. MyHandler
 * ticks once a second, moving the seek bar and showing the barrages stored in barrageMap under
 * each whole second. EventBus messages from the notification and other screens pause, skip,
 * refresh or close this page.
 */
package com.ixvera.eggwood.play;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arialyy.aria.core.Aria;
import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.ScreenUtils;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.eggwood.AppApplication;
import com.ixvera.eggwood.Mp3Service;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.bean.PlayerBean;
import com.ixvera.eggwood.base.bean.UserInfo;
import com.ixvera.eggwood.base.event.EventMessage;
import com.ixvera.eggwood.base.floatingview.FloatingView;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.eggwood.base.utils.BgMediaUtil;
import com.ixvera.eggwood.base.utils.CommonConfig;
import com.ixvera.eggwood.base.utils.EpisodeConfig;
import com.ixvera.eggwood.dialog.ShareChangePop;
import com.ixvera.eggwood.dialog.SharePop;
import com.ixvera.eggwood.drama.EvaluationDetailsActivity;
import com.ixvera.eggwood.drama.RankingActivity;
import com.ixvera.eggwood.drama.dialog.AuthorDetailsDialog;
import com.ixvera.eggwood.drama.dialog.RewardPayDialog;
import com.ixvera.eggwood.drama.dialog.SpeedSettingDialog;
import com.ixvera.eggwood.drama.dialog.TimingCloseDialog;
import com.ixvera.eggwood.event.ExitEvent;
import com.ixvera.eggwood.event.LastEvent;
import com.ixvera.eggwood.event.NextEvent;
import com.ixvera.eggwood.event.PauseEvent;
import com.ixvera.eggwood.event.PlayEvent;
import com.ixvera.eggwood.event.PlayRootEvent;
import com.ixvera.eggwood.event.RefreshCommentEvent;
import com.ixvera.eggwood.logo.LoginsActivity;
import com.ixvera.eggwood.mine.dialog.PlayPayDialog;
import com.ixvera.eggwood.mine.downlaod.DownloadData;
import com.ixvera.eggwood.mine.downlaod.DownloadUtil;
import com.ixvera.eggwood.mine.downlaod.UtilsDownload;
import com.ixvera.eggwood.mine.member.MemberUpActivity;
import com.ixvera.eggwood.play.adapter.CommentListAdapter;
import com.ixvera.eggwood.play.adapter.EpisodeListAdapter;
import com.ixvera.eggwood.play.adapter.PlayCvAdapter;
import com.ixvera.eggwood.play.barrage.BarrageView;
import com.ixvera.eggwood.play.bean.BarrageListData;
import com.ixvera.eggwood.play.bean.ChatContent;
import com.ixvera.eggwood.play.bean.CommentBean;
import com.ixvera.eggwood.play.bean.CommentListData;
import com.ixvera.eggwood.play.bean.EpisodeListBean;
import com.ixvera.eggwood.play.bean.MyMoney;
import com.ixvera.eggwood.play.bean.PlayCvBean;
import com.ixvera.eggwood.play.bean.PlayCvDataBean;
import com.ixvera.eggwood.play.bean.PlayerCollectionBean;
import com.ixvera.eggwood.play.bean.PlayerEpisodeBean;
import com.ixvera.eggwood.play.bean.RewardPayBean;
import com.ixvera.eggwood.play.dialog.BarrageInputPop;
import com.ixvera.eggwood.play.dialog.VipDiscountsDialog;
import com.ixvera.eggwood.play.dialog.VipOpenDialog;
import com.ixvera.eggwood.utils.UniUtil;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are bound with ButterKnife in onCreate. Most playback state is not kept here but in
 * mp3Service, which outlives this activity, so every write to it is seen by the notification and
 * by the next instance of this page.
 */
public class EpisodeDetailActivity extends BaseActivity {

    @BindView(R.id.center_title)
    TextView center_title;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.episode_scroll)
    NestedScrollView episode_scroll;
    @BindView(R.id.episode_banner)
    Banner episodeBanner;
    @BindView(R.id.iv_bg_view)
    ImageView ivBgView;
    @BindView(R.id.iv_play_cover)
    RadiusImageView ivPlayCover;
    @BindView(R.id.tv_play_name)
    TextView tvPlayName;
    @BindView(R.id.tv_play_num)
    TextView tvPlayNum;
    @BindView(R.id.tv_play_reward_num)
    TextView tvPlayRewardNum;
    @BindView(R.id.tv_play_reward_seven_day)
    TextView tvPlayRewardSevenDay;
    @BindView(R.id.iv_play_repeat)
    ImageView ivPlayRepeat;
    @BindView(R.id.iv_play_play)
    ImageView ivPlayPause;
    @BindView(R.id.tv_play_play)
    TextView tvPlayPause;
    @BindView(R.id.iv_barrage_switch)
    ImageView ivBarrageSwitch;
    @BindView(R.id.barrage)
    BarrageView barrage;
    @BindView(R.id.time_max)
    TextView timeMax;
    @BindView(R.id.time_min)
    TextView timeMin;
    @BindView(R.id.seek_episode)
    SeekBar seekEpisode;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.tv_tab_play_introduce)
    TextView tvTabPlayIntroduce;
    @BindView(R.id.tab_play_introduce)
    LinearLayout tabPlayIntroduce;
    @BindView(R.id.line_tab_introduce)
    View lineTabIntroduce;
    @BindView(R.id.tv_tab_play_comment)
    TextView tvTabPlayComment;
    @BindView(R.id.tab_play_comment)
    LinearLayout tabPlayComment;
    @BindView(R.id.line_tab_comment)
    View lineTabComment;
    @BindView(R.id.yv_reward)
    YcCardView yvReward;
    @BindView(R.id.rl_introduce_more)
    RelativeLayout rlIntroduceMore;
    @BindView(R.id.rl_create_team)
    RelativeLayout rlCreateTeam;
    @BindView(R.id.cir_play_head1)
    CircleImageView cirPlayHead1;
    @BindView(R.id.cir_play_head2)
    CircleImageView cirPlayHead2;
    @BindView(R.id.cir_play_head3)
    CircleImageView cirPlayHead3;
    @BindView(R.id.cir_play_head4)
    CircleImageView cirPlayHead4;
    @BindView(R.id.tv_check_reward_rank)
    TextView tvCheckRewardRank;
    @BindView(R.id.iv_download_check)
    ImageView ivDownloadCheck;
    @BindView(R.id.tv_collection_title)
    TextView mTvCollectionTitle;
    @BindView(R.id.tv_collection_time)
    TextView mTvCollectionTime;
    @BindView(R.id.tv_collection_play)
    TextView mTvCollectionPlay;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.rcv_play_cv)
    RecyclerView rcvPlayCv;
    @BindView(R.id.tv_play_introduce)
    TextView tvPlayIntroduce;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.tv_send_comment)
    TextView tvSendComment;
    @BindView(R.id.rcv_play_comment)
    RecyclerView rcvComment;
    //课程集数
    @BindView(R.id.rcv_play_episode)
    RecyclerView rcvPlayEpisode;
    //连续剧全部集数
    @BindView(R.id.tv_episode_all)
    TextView tv_episode_all;

    /**
     * Optional target from the intent; when non-empty, onBackPressed hands it to UniUtil and
     * finishes instead of doing a normal back navigation.
     */
    private String uniUrl;

    /**
     * CV list filled by getVCList; the introduction-detail click does nothing until it is
     * non-null.
     */
    private List<PlayCvBean> dataList;
    @BindView(R.id.tv_pop_add)
    TextView tv_pop_add;

    /**
     * 1-based comment page. Load-more increments it before requesting, a failed or empty-bodied
     * response rolls it back, and refreshCommentData resets it to 1.
     */
    private int commentPage = 1;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_go_time)
    TextView tv_go_time;
    @BindView(R.id.ll_go_search)
    LinearLayout ll_go_search;
    @BindView(R.id.ll_comment_send)
    LinearLayout ll_comment_send;

    /**
     * Cached screen width in pixels; -1 means not measured yet, see getScreenWidth.
     */
    private int mScreenWidth = -1;
    /**
     * 99 means keep the playback that is already running for this series instead of restarting it.
     * getWorkSeriesDetails sets it back to 0 after resuming, so later episode loads restart the
     * media normally.
     */
    private int type = 0;
    private boolean isBarrageOpen = true;
    /**
     * Remembers which title style is applied, so setTitleBg runs only when the scroll crosses the
     * threshold rather than on every scroll event.
     */
    private boolean isTitleBlack;
    private String dramaId = "0";
    private String seriesNos;
    /**
     * Created in initEpisode once the episode list arrives; it is null until then.
     */
    private EpisodeListAdapter mAdapter;
    private PlayerBean bean;
    private CommentListAdapter mCommentAdapter;
    /**
     * Speed as the string the speed dialog offers; it is parsed to a float before it reaches the
     * player.
     */
    private String mCurSpeed = "1.0";
    /**
     * The service is a singleton, so its fields survive this activity; that is why
     * initViewsAndEvents resets several of them on entry.
     */
    private Mp3Service mp3Service = Mp3Service.getInstance();
    /**
     * True while an episode-details request or media preparation is pending. The next and previous
     * buttons ignore taps while it is set, which stops a second switch from racing the first.
     */
    private boolean isBockNet;
    private PlayCvAdapter mCvAdapter;
    @BindView(R.id.ll_pay_all)
    LinearLayout ll_pay_all;
    @BindView(R.id.ll_listen_now)
    LinearLayout ll_listen_now;
    @BindView(R.id.ll_introduce)
    LinearLayout ll_introduce;
    @BindView(R.id.rl_comment)
    RelativeLayout rl_comment;
    @BindView(R.id.tv_play_like)
    TextView mTvPlayLike;
    @BindView(R.id.btn_play_reward)
    ImageView mBtnPlayReward;
    @BindView(R.id.ll_play_reward_view)
    LinearLayout mLlPlayRewardView;

    /**
     * Barrages grouped by whole second of playback, as decimal strings. A time_slot of "12.7" is
     * stored under "12", which is the same form the ticker builds from getProgress().
     */
    private Map<String, List<ChatContent>> barrageMap = new HashMap<>();
    /**
     * One-second UI ticker; see MyHandler for when it stops and restarts.
     */
    private MyHandler mHandler = new MyHandler();

    /**
     * Delivered on the main thread. Type 0 follows a payment or reward, 1 opens the close timer, 2
     * selects an episode chosen elsewhere, 10 counts a new comment and 999 closes the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage message) {
        switch (message.getType()) {
            case 0:
                // isPayNew is set when auto-advance stopped at a locked next episode. After
                // payment, page 0 with that flag reloads the drama and jumps straight to the next
                // series; the other cases set isReward so the current episode is refreshed without
                // restarting playback.
                if (message.getPage() == 0) {
                    if (mp3Service.isPayNew) {
                        mp3Service.isPayNew = false;
                        getWorkDetails(dramaId);
                        getWorkSeriesDetails(mp3Service.episdeBean.getNext_series());
                        getBarrageList(mp3Service.episdeBean.getNext_series());
                    } else {
                        mp3Service.isReward = true;
                        getWorkDetails(dramaId);
                        getWorkSeriesDetails(mp3Service.seriesNo);
                    }
                } else {
                    mp3Service.isReward = true;
                    getWorkDetails(dramaId);
                    getWorkSeriesDetails(mp3Service.seriesNo);
                }
                break;
            case 1:
                showCloseTimer();
                break;
            case 2:
                // For type 2 the page is the episode's index in the adapter and the content is its
                // series number. The index must be within the adapter's data.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    mAdapter.getData().get(i).setSelect(false);
                }

                mp3Service.seriesNumber = message.getPage();
                mAdapter.getData().get(message.getPage()).setSelect(true);
                mAdapter.notifyDataSetChanged();
                rcvPlayEpisode.smoothScrollToPosition(message.getPage());

                mp3Service.seriesNo = (String) message.getContent();
                getWorkSeriesDetails(mp3Service.seriesNo);
                getBarrageList(mp3Service.seriesNo);
                break;
            case 10:
                // The count is only incremented when an episode is loaded, because the label and
                // the refresh both refer to it.
                if (mp3Service.episdeBean == null) {
                    break;
                }
                if (mp3Service.episdeBean != null) {
                    mp3Service.episdeBean.setComment_count(mp3Service.episdeBean.getComment_count() + 1);
                }
                if (tvTabPlayComment != null) {
                    tvTabPlayComment.setText("评论（" + mp3Service.episdeBean.getComment_count() + "）");
                }
                refreshCommentData();
                break;
            case 999:
                finish();
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_player_detail;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * Reads the drama id, starting series number, optional PlayerBean and optional uniUrl from the
     * launching bundle. A missing bean means the episode details wait until getWorkDetails
     * returns.
     */
    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        type = bundle.getInt("type");
        dramaId = bundle.getString("dramaId");
        seriesNos = bundle.getString("seriesNo");
        bean = (PlayerBean) bundle.get("bean");
        uniUrl = bundle.getString("uniUrl");
    }

    /**
     * Runs once per page open and does the setup in order: reset the shared playback state, decide
     * whether to resume, set up the lists and listeners, then start the network requests.
     */
    @Override
    protected void initViewsAndEvents() {
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.icon_share);
        initStatusBar(false);
        // These service fields belong to the previous session. Resetting them keeps a stale seek
        // drag, close timer, reward refresh, episode list or play counter from leaking into this
        // one.
        mp3Service.isDownload = false;
        Mp3Service.isChangeSeek = false;
        Mp3Service.isCloseTimer = false;
        mp3Service.mCurPlayCount = 0;
        mp3Service.isReward = false;
        mp3Service.episodeList = new ArrayList<>();
        mp3Service.isSelectAllBlock = false;

        // The saved config is written in onBackPressed and onCreate. It holds the series that was
        // playing when the user last left this page.
        EpisodeConfig playerConfig = BgMediaUtil.getInstance().getPlayerConfig();
        // With nothing saved, or no series in the service, any audio still playing belongs to
        // nothing shown here, so it is stopped and the pause and pay flags are cleared.
        if (playerConfig == null || TextUtils.isEmpty(mp3Service.seriesNo)) {
            BgMediaUtil.getInstance().stopMedia();
            Mp3Service.isMediaPause = false;
            mp3Service.isPayNew = false;
        } else {
            // Reopening the same series while the floating player is showing resumes it: type
            // becomes 99 so getWorkSeriesDetails later reattaches to the running media instead of
            // restarting it.
            if (seriesNos.equals(playerConfig.seriesNo) && BgMediaUtil.getInstance().isShowFloat()) {
                type = 99;
                BgMediaUtil.getInstance().resumeMedia();
            } else {
                BgMediaUtil.getInstance().stopMedia();
                type = 0;
                Mp3Service.isMediaPause = false;
                mp3Service.isPayNew = false;
            }
        }

        // Points the service at this page's series and bean; the config copies are what the
        // floating player and a later reopen compare against.
        mp3Service.seriesNo = seriesNos;
        mp3Service.bean = bean;
        if (mp3Service.bean != null) {
            mp3Service.mEpisodeConfig.dramaId = dramaId;
            mp3Service.mEpisodeConfig.seriesNo = mp3Service.seriesNo;
            mp3Service.mEpisodeConfig.imgUrl = bean.getThumb();
            mp3Service.mEpisodeConfig.playerBean = bean;
        }

        // A resumed session keeps the repeat mode: 0 loops the whole list, 1 plays in order, and 2
        // repeats one episode by making the player loop. A fresh session resets the mode to 0 and
        // clears isReset.
        if (type == 99) {
            if (AppApplication.mRepeatType == 0) {
                //循环
                BgMediaUtil.getInstance().setMediaPlayerLoop(false);
                ivPlayRepeat.setImageResource(R.mipmap.icon_play_repeat);
            } else if (AppApplication.mRepeatType == 1) {
                //顺序
                BgMediaUtil.getInstance().setMediaPlayerLoop(false);
                ivPlayRepeat.setImageResource(R.mipmap.icon_play_order);
            } else if (AppApplication.mRepeatType == 2) {
                //单曲
                BgMediaUtil.getInstance().setMediaPlayerLoop(true);
                ivPlayRepeat.setImageResource(R.mipmap.icon_play_single);
            }
        } else {
            AppApplication.isReset = false;
            AppApplication.mRepeatType = 0;
        }

        // The barrage switch state is kept in BgMediaUtil, so it carries over between openings of
        // this page.
        isBarrageOpen = BgMediaUtil.getInstance().isBarrageOpen();
        setBarrageOpenStatus();

        rcvComment.setLayoutManager(new LinearLayoutManager(this));
        mCommentAdapter = new CommentListAdapter();
        rcvComment.setAdapter(mCommentAdapter);
        // The details link opens the reply page for this comment in the current episode; the like
        // button toggles the like through likeComment.
        mCommentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                CommentBean bean = (CommentBean) baseQuickAdapter.getData().get(i);
                if (view.getId() == R.id.tv_evaluation_details) {//测评-回复详情页面
                    Bundle bundle = new Bundle();
                    bundle.putString("Comment_ID", bean.comment_id);
                    bundle.putString("seriesNo", mp3Service.episdeBean.getSeries_no());
                    openActivity(EvaluationDetailsActivity.class, bundle);
                } else if (view.getId() == R.id.ll_comment_like) {//点赞
                    likeComment(bean);
                }

            }
        });
        // Tapping a comment opens the input as a reply: the comment's id is passed as pid, and
        // addComment sends it back with the typed text.
        mCommentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CommentBean bean = mCommentAdapter.getData().get(position);
                BarrageInputPop barrageInputPop = new BarrageInputPop(EpisodeDetailActivity.this, 0, false);
                barrageInputPop.show(new BarrageInputPop.Back() {
                    @Override
                    public void onBack(String content, int type, String pid) {
                        addComment(content, pid, type);
                    }
                }, bean.comment_id);
            }
        });

        // Four-column grid for the CV avatars filled by getVCList.
        rcvPlayCv.setLayoutManager(new GridLayoutManager(this, 4));
        mCvAdapter = new PlayCvAdapter();
        rcvPlayCv.setAdapter(mCvAdapter);

        // Progress is in whole seconds, matching getProgress and the max set in onPrepare. The
        // label follows every change; for example, 90 shows "01:30".
        seekEpisode.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                timeMin.setText(getTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While this flag is set, MyHandler skips its progress update, so the thumb is not
                // pulled back under the user's finger.
                Mp3Service.isChangeSeek = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The player seeks in milliseconds, so a release at 90 seeks to 90000.
                BgMediaUtil.getInstance().setSeekTo(seekBar.getProgress() * 1000);
                Mp3Service.isChangeSeek = false;
            }
        });

        episode_scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The banner is square (its height is the screen width), so the title turns opaque
                // once the banner has scrolled to within 60dp of the top. For example, at 1080px
                // width and density 3 the threshold is 1080 - 180 = 900px.
                if (scrollY > (getScreenWidth() - ScreenUtils.dip2px(EpisodeDetailActivity.this, 60))) {
                    if (!isTitleBlack) {
                        setTitleBg(true);
                    }
                    isTitleBlack = true;
                } else {
                    if (isTitleBlack) {
                        setTitleBg(false);
                    }
                    isTitleBlack = false;
                }

            }
        });
        // The banner and the unlock panel share these params, so the panel is laid out at the same
        // width-by-width size with a 12dp bottom margin and covers the banner.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getScreenWidth());
        params.bottomMargin = ScreenUtils.dip2px(EpisodeDetailActivity.this, 12);
        episodeBanner.setLayoutParams(params);
        ll_pay_all.setLayoutParams(params);

        // When the intent carried a bean the episode loads at once; otherwise getWorkDetails
        // starts it after the bean arrives. The CV list is asked for as a single page of up to
        // 9999 rows.
        getWorkDetails(dramaId);
        if (mp3Service.bean != null) {
            getWorkSeriesDetails(mp3Service.seriesNo);
        }
        getVCList(dramaId, 9999);

        // The check mark shows when a download record already exists for the current series, see
        // isDownLoad.
        if (isDownLoad()) {
            ivDownloadCheck.setVisibility(View.VISIBLE);
        } else {
            ivDownloadCheck.setVisibility(View.GONE);
        }
        // The notification is built only when neither the remote view nor the manager exists; the
        // permission check below needs notificationManagerCompat set.
        if (mp3Service.contentView == null && mp3Service.notificationManagerCompat == null) {
            mp3Service.initNotificationBar(false);
        }

        // With notifications turned off the playback controls in the notification bar cannot
        // appear, so the user is offered a jump to the system settings. Choosing "no" does
        // nothing.
        if (!mp3Service.notificationManagerCompat.areNotificationsEnabled()) {
            showTwoBtnDialog("是否前往开启通知权限", "否", "是", new QuickActivity.IDialogListener() {
                @Override
                public void leftClick() {

                }

                @Override
                public void rightClick() {
                    Intent intent = new Intent();
                    try {
                        // Android 8.0 and up read the package from the documented extra; 5.0 to
                        // 7.x read the "app_package" and "app_uid" extras; older versions get the
                        // app details screen.
                        if (android.os.Build.VERSION.SDK_INT >= 26) {
                            // android 8.0引导
                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                        } else if (android.os.Build.VERSION.SDK_INT >= 21) {
                            // android 5.0-7.x
                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            intent.putExtra("app_package", getPackageName());
                            intent.putExtra("app_uid", getApplicationInfo().uid);
                        } else {
                            // 其他
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                        }
                        // NEW_TASK is set because the settings screen is another app's activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.getLocalizedMessage();
                        try {
                            intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        } catch (Exception e2) {
                            e2.getLocalizedMessage();
                        }
                    }
                }
            });
        }
        // Keeps the screen on and lets this page show over the lock screen while it plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // Load-more asks for the next page; getCommentList appends it, or rolls the page back if
        // the request fails.
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                commentPage += 1;
                getCommentList();
            }
        });
    }

    /**
     * Switches between an opaque white bar with dark text and icons, and the transparent bar with
     * white text used over the banner. The status bar icons switch to match.
     */
    public void setTitleBg(boolean isBlack) {
        if (isBlack) {//变成黑底标题
            center_title.setTextColor(Color.parseColor("#333333"));
            llytTitle.setBackgroundColor(Color.parseColor("#ffffff"));
            img_back.setImageResource(R.mipmap.ic_back_black);
            ivRight.setImageResource(R.mipmap.icon_share_black);
            StatusBarUtils.translucentStatusBar(this, true, true);
        } else {//恢复透明标题
            center_title.setTextColor(Color.parseColor("#ffffff"));
            llytTitle.setBackgroundColor(Color.parseColor("#00000000"));
            img_back.setImageResource(R.mipmap.ic_back_white);
            ivRight.setImageResource(R.mipmap.icon_share);
            StatusBarUtils.translucentStatusBar(this, true, false);
        }
    }

    /**
     * Measured once and cached, because the scroll listener calls this on every scroll event.
     */
    public int getScreenWidth() {
        if (mScreenWidth < 0) {
            mScreenWidth = ScreenUtils.getScreenWidth(EpisodeDetailActivity.this);
        }
        return mScreenWidth;
    }

    /**
     * After the base setup, registers the player config with BgMediaUtil. The service's config is
     * kept when this is a resumed session (type 99) or the floating player is showing, and it is
     * cleared otherwise.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(type == 99 || BgMediaUtil.getInstance().isShowFloat()){
            BgMediaUtil.getInstance().setPlayerConfig(mp3Service.mEpisodeConfig);
        }else{
            BgMediaUtil.getInstance().setPlayerConfig(null);
        }
        
        ButterKnife.bind(this);
    }

    /**
     * One handler for every clickable control on the page; the case comments name each control.
     */
    @OnClick({R.id.rl_back, R.id.ll_play_back, R.id.tv_send_barrage,
            R.id.ll_play_play, R.id.ll_play_forward, R.id.iv_barrage_switch, R.id.tv_speed_setting, R.id.ll_timing_close, R.id.ll_play_repeat, R.id.rl_play_setting_more, R.id.iv_send_comment, R.id.tab_play_comment, R.id.tab_play_introduce, R.id.ll_play_next, R.id.ll_play_previous, R.id.rl_play_download, R.id.tv_play_like, R.id.tv_go_search, R.id.rl_introduce_more, R.id.tv_check_reward_rank, R.id.tv_detail, R.id.tv_send_comment, R.id.iv_right, R.id.ll_member, R.id.ll_listen_now, R.id.btn_play_reward, R.id.tv_episode_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.iv_barrage_switch://弹幕开关
                isBarrageOpen = !isBarrageOpen;
                setBarrageOpenStatus();
                break;
            case R.id.tv_speed_setting://倍速设置
                // The dialog returns the chosen option as a string. It is kept for the next
                // opening of the dialog and parsed to a float for the player.
                new SpeedSettingDialog(this).show(mCurSpeed, option -> {
                    mCurSpeed = option;
                    BgMediaUtil.getInstance().setPlaySpeed(StringUtils.toFloat(mCurSpeed));
                });
                break;
            case R.id.ll_timing_close://定时关闭
                showCloseTimer();
                break;
            case R.id.tv_send_barrage://发送弹幕
                // A barrage needs a login and a loaded episode. It may be sent when the drama is
                // free, when the current adapter item is free or when the user has bought the
                // drama. Its time slot is the current playback second, for example "42".
                if (AccountManger.getInstance().isLogin()) {
                    if (mp3Service == null || mp3Service.episdeBean == null) {
                        break;
                    }
                    // mp3Service.seriesNumber is used as an index into the adapter, so it must
                    // match the list order set by episodeListRefresh.
                    if (mp3Service.bean.getIs_pay() == 0 || mAdapter.getData().get(mp3Service.seriesNumber).getIs_pay() == 0 || mp3Service.bean.getIs_user_pay() == 1) {
                        BarrageInputPop barrageInputPop = new BarrageInputPop(EpisodeDetailActivity.this, 1, false);
                        barrageInputPop.show(new BarrageInputPop.Back() {
                            @Override
                            public void onBack(String content, int type, String time) {
                                addBarrage(content, "" + BgMediaUtil.getInstance().getProgress(), type);
                            }
                        }, "0");
                    }
                } else {
                    openActivity(LoginsActivity.class);
                }
                break;
            // After rewinding, the barrages for the new second and the seek bar are updated at
            // once instead of waiting up to a second for the ticker.
            case R.id.ll_play_back://快退
                BgMediaUtil.getInstance().backMedia();
                int backProgress = BgMediaUtil.getInstance().getProgress();
                if (barrageMap != null && barrageMap.get("" + backProgress) != null) {
                    barrage.setBarrages(barrageMap.get("" + backProgress));
                }
                if (seekEpisode != null) {
                    seekEpisode.setProgress(backProgress);
                }
                break;
            case R.id.ll_play_forward://快进
                BgMediaUtil.getInstance().forwardMedia();
                int forwardProgress = BgMediaUtil.getInstance().getProgress();
                if (barrageMap != null && barrageMap.get("" + forwardProgress) != null) {
                    barrage.setBarrages(barrageMap.get("" + forwardProgress));
                }
                if (seekEpisode != null) {
                    seekEpisode.setProgress(forwardProgress);
                }
                break;
            case R.id.ll_play_next://下一集

                // Ignored while a switch is still pending or before the drama, episode and episode
                // list are loaded.
                if(isBockNet || mp3Service.episdeBean == null || mp3Service.bean == null || mp3Service.episodeList == null || mp3Service.episodeList.size() <= 0){
                    break;
                }
                // Progress must be recorded before switching, because goProgress reports under
                // mp3Service.seriesNo, which the next load overwrites.
                goProgress();
                // No next episode: loop-all mode (0) wraps to the first episode; the other modes
                // only show a toast.
                if (TextUtils.isEmpty(mp3Service.episdeBean.getNext_series())) {
                    if (AppApplication.mRepeatType == 0) {
                        goOneSeries();
                    } else {
                        showToast("已到最后一集");
                    }
                } else {
                    // The next episode can be played if its list entry's is_pay is not 1, if the
                    // user has bought the drama, or if the adapter item at the same index has
                    // is_pay 0. The adapter and the list are indexed alike because the adapter was
                    // filled from that list.
                    boolean isPay = false;
                    for (int i = 0; i < mp3Service.episodeList.size(); i++) {
                        if (mp3Service.episodeList.get(i).getSeries_no().equals(mp3Service.episdeBean.getNext_series())
                                && (mp3Service.episodeList.get(i).getIs_pay() != 1 || mp3Service.bean.getIs_user_pay() == 1 || mAdapter.getData().get(i).getIs_pay() == 0)) {
                            isPay = true;
                        }
                    }
                    if (isPay) {
                        getWorkSeriesDetails(mp3Service.episdeBean.getNext_series());
                        getBarrageList(mp3Service.episdeBean.getNext_series());
                    } else {
                        // Locked: playback pauses and the drama's is_pay chooses the prompt. Value
                        // 1 shows VipDiscountsDialog and 2 shows VipOpenDialog, which leads to
                        // MemberUpActivity; both need a login. Value 3 fetches the balance for the
                        // purchase dialog (login only). Value 4 fetches the balance when
                        // user_level is above 0 and shows VipDiscountsDialog otherwise.
                        pauseMedia();
                        int userLevel = AccountManger.getInstance().getSpUserInfo().getUser_level();
                        if (mp3Service.bean.getIs_pay() == 1) {
                            if (AccountManger.getInstance().isLogin()) {
                                new VipDiscountsDialog(mActivity, dramaId, mp3Service.bean.getDrama_name(), mp3Service.bean.getEggs() + "").show();
                            }
                        } else if (mp3Service.bean.getIs_pay() == 2) {
                            if (AccountManger.getInstance().isLogin()) {
                                new VipOpenDialog(mActivity, new VipOpenDialog.Onclick() {
                                    @Override
                                    public void setOnclick() {
                                        openActivity(MemberUpActivity.class);
                                    }
                                }).show();
                            }
                        } else if (mp3Service.bean.getIs_pay() == 3) {
                            if (AccountManger.getInstance().isLogin()) {
                                getMyMoney();
                            }
                        } else if (mp3Service.bean.getIs_pay() == 4) {
                            if (userLevel > 0) {
                                getMyMoney();
                            } else {
                                new VipDiscountsDialog(mActivity, dramaId, mp3Service.bean.getDrama_name(), mp3Service.bean.getEggs() + "").show();
                            }
                        }
                    }
                }

                break;
            case R.id.ll_play_previous://上一集
                if(isBockNet){
                    break;
                }
                // Same flow as next, without the wrap-around: an empty last_series only shows a
                // toast.
                goProgress();
                if (mp3Service.episdeBean == null) {
                    break;
                }
                if (TextUtils.isEmpty(mp3Service.episdeBean.getLast_series())) {
                    showToast("已到第一集");
                } else {
                    boolean isPay = false;
                    for (int i = 0; i < mp3Service.episodeList.size(); i++) {
                        if (mp3Service.episodeList.get(i).getSeries_no().equals(mp3Service.episdeBean.getLast_series())
                                && (mp3Service.episodeList.get(i).getIs_pay() != 1 || mp3Service.bean.getIs_user_pay() == 1 || mAdapter.getData().get(i).getIs_pay() == 0)) {
                            isPay = true;
                        }
                    }
                    if (isPay) {
                        getWorkSeriesDetails(mp3Service.episdeBean.getLast_series());
                        getBarrageList(mp3Service.episdeBean.getLast_series());
                    } else {
                        pauseMedia();
                        int userLevel = AccountManger.getInstance().getSpUserInfo().getUser_level();
                        if (mp3Service.bean.getIs_pay() == 1) {
                            if (AccountManger.getInstance().isLogin()) {
                                new VipDiscountsDialog(mActivity, dramaId, mp3Service.bean.getDrama_name(), mp3Service.bean.getEggs() + "").show();
                            }
                        } else if (mp3Service.bean.getIs_pay() == 2) {
                            if (AccountManger.getInstance().isLogin()) {
                                new VipOpenDialog(mActivity, new VipOpenDialog.Onclick() {
                                    @Override
                                    public void setOnclick() {
                                        openActivity(MemberUpActivity.class);
                                    }
                                }).show();
                            }
                        } else if (mp3Service.bean.getIs_pay() == 3) {
                            if (AccountManger.getInstance().isLogin()) {
                                getMyMoney();
                            }
                        } else if (mp3Service.bean.getIs_pay() == 4) {
                            if (userLevel > 0) {
                                getMyMoney();
                            } else {
                                new VipDiscountsDialog(mActivity, dramaId, mp3Service.bean.getDrama_name(), mp3Service.bean.getEggs() + "").show();
                            }
                        }
                    }
                }
                break;
            case R.id.ll_play_play://播放、暂停
                // The flag is flipped first, and isPause applies it. Message 0 tells the service's
                // handler to update, and restarts this page's ticker, which stops rescheduling
                // itself while paused.
                Mp3Service.isMediaPause = !Mp3Service.isMediaPause;

                isPause();
                Mp3Service.mHandler.sendEmptyMessage(0);
                mHandler.sendEmptyMessage(0);
                break;
            case R.id.ll_play_repeat://播放顺序
                // The mode cycles 0, 1, 2, 0. The player's looping is turned off first and turned
                // on again only for mode 2. isReset records that the user picked a mode on this
                // page.
                BgMediaUtil.getInstance().setMediaPlayerLoop(false);
                AppApplication.mRepeatType++;
                if (AppApplication.mRepeatType > 2) {
                    AppApplication.mRepeatType = 0;
                }

                if (AppApplication.mRepeatType == 0) {
                    //循环
                    BgMediaUtil.getInstance().setMediaPlayerLoop(false);
                    ivPlayRepeat.setImageResource(R.mipmap.icon_play_repeat);
                    toast("循环");
                } else if (AppApplication.mRepeatType == 1) {
                    //顺序
                    BgMediaUtil.getInstance().setMediaPlayerLoop(false);
                    ivPlayRepeat.setImageResource(R.mipmap.icon_play_order);
                    toast("顺序");
                } else if (AppApplication.mRepeatType == 2) {
                    //单曲
                    BgMediaUtil.getInstance().setMediaPlayerLoop(true);
                    ivPlayRepeat.setImageResource(R.mipmap.icon_play_single);
                    toast("单曲");
                }
                AppApplication.isReset = true;
                break;
            case R.id.rl_play_download://下载
                // A download needs the drama and the episode loaded, and the episode free (is_pay
                // 0) or the drama bought by the user; otherwise a toast is shown and nothing is
                // queued.
                if (mp3Service.bean == null || mp3Service.episdeBean == null) {
                    break;
                }
                if(mp3Service.episdeBean.getIs_pay() != 0 && mp3Service.bean.getIs_user_pay() != 1){
                    ToastUtils.show(mActivity, "剧集未解锁");
                    break;
                }
                // A download record for this series, or a false permission check, ends the attempt
                // here.
                if (isDownLoad() || !checkPermission()) {
                    ToastUtils.show(mActivity, "剧集已下载");
                    break;
                }
                // The record and the Aria task are built on a worker thread, so reading the media
                // duration from the URL does not block the click.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        DownloadData autoSaveDownloadData = new DownloadData();
                        autoSaveDownloadData.setSeriesNo(mp3Service.episdeBean.getSeries_no());
                        autoSaveDownloadData.setDramaId(mp3Service.episdeBean.getDrama_id() + "");
                        autoSaveDownloadData.setDramaName(mp3Service.bean.getDrama_name());
                        autoSaveDownloadData.setDramaPath(mp3Service.bean.getThumb());
                        autoSaveDownloadData.setSeriesid(mp3Service.seriesNumber);
                        autoSaveDownloadData.setUrl(mp3Service.episdeBean.getSeries_url());
                        autoSaveDownloadData.setPath(UtilsDownload.PATH_MP3);
                        autoSaveDownloadData.setName(mp3Service.episdeBean.getSeries_title() + "");
                        autoSaveDownloadData.setAuthor(mp3Service.bean.getAuthor());
                        autoSaveDownloadData.setUserId(AccountManger.getInstance().getSpUserInfo().getUser_id() + "");
                        autoSaveDownloadData.setDownload_time(UtilsDownload.getRingDuring(autoSaveDownloadData.getUrl()));

                        // Files go under the app's external files folder, in a subfolder named by
                        // the user id; the final name comes from UtilsDownload.getMp3Path using
                        // the URL and series number.
                        String directory = mActivity.getExternalFilesDir(null).toString();

                        Aria.download(this).load(mp3Service.episdeBean.getSeries_url())
                                .setFilePath(
                                        UtilsDownload.getMp3Path(
                                                mp3Service.episdeBean.getSeries_url(),
                                                mp3Service.episdeBean.getSeries_no(),
                                                directory + "/" + AccountManger.getInstance().getUserInfo().getUser_id()))
                                .ignoreCheckPermissions()
                                .create();
                        // The record is stored with DownloadUtil, which is what isDownLoad queries
                        // the next time this page opens.
                        DownloadUtil.getInstance().setDownloadInfo(autoSaveDownloadData);
                    }
                }).start();
                // The check mark is shown as soon as the task is handed to the worker, without
                // waiting for the record to be saved.
                ivDownloadCheck.setVisibility(View.VISIBLE);
                ToastUtils.show(mActivity, "已加入下载队列");
                break;
            case R.id.rl_play_setting_more://分享
                if (mp3Service.bean == null || mp3Service.episdeBean == null) {
                    break;
                }
                // Shares the current episode: its title, share URL and description, with the
                // drama's cover.
                new ShareChangePop(mActivity, dramaId, mp3Service.episdeBean.getSeries_title(),
                        mp3Service.episdeBean.getShare_url(), mp3Service.bean.getThumb(), mp3Service.episdeBean.getDescription()).show();


                break;
            // The introduction and comment tabs are exclusive: each one bolds its own label, shows
            // its underline and content, and hides the other's. The comment input bar is visible
            // only on the comment tab.
            case R.id.tab_play_introduce://简介
                tvTabPlayComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTabPlayIntroduce.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTabPlayIntroduce.setTextColor(Color.parseColor("#333333"));
                tvTabPlayComment.setTextColor(Color.parseColor("#999999"));
                lineTabComment.setVisibility(View.INVISIBLE);
                lineTabIntroduce.setVisibility(View.VISIBLE);
                ll_introduce.setVisibility(View.VISIBLE);
                rl_comment.setVisibility(View.GONE);
                ll_comment_send.setVisibility(View.GONE);
                break;
            case R.id.tab_play_comment://评论
                tvTabPlayComment.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTabPlayIntroduce.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTabPlayIntroduce.setTextColor(Color.parseColor("#999999"));
                tvTabPlayComment.setTextColor(Color.parseColor("#333333"));
                lineTabComment.setVisibility(View.VISIBLE);
                lineTabIntroduce.setVisibility(View.INVISIBLE);
                ll_introduce.setVisibility(View.GONE);
                rl_comment.setVisibility(View.VISIBLE);
                ll_comment_send.setVisibility(View.VISIBLE);
                // The comment list is reloaded from page 1 every time the tab is opened, so it
                // reflects comments posted elsewhere.
                refreshCommentData();
                break;
            case R.id.iv_send_comment://发送评论
                if (AccountManger.getInstance().isLogin()) {
                    // A top-level comment: pid "0" is passed to the input and comes back unchanged
                    // to addComment.
                    BarrageInputPop barrageInputComment = new BarrageInputPop(EpisodeDetailActivity.this, 0, true);
                    barrageInputComment.show(new BarrageInputPop.Back() {
                        @Override
                        public void onBack(String content, int type, String pid) {
                            addComment(content, pid, type);
                        }
                    }, "0");
                } else {
                    openActivity(LoginsActivity.class);
                }
                break;
            case R.id.rl_introduce_more://简介查看全部
            case R.id.tv_detail://简介查看全部
                // The detail dialog needs the episode, the drama and the CV list, and the tap is
                // ignored until all three have loaded.
                if (mp3Service.episdeBean == null || mp3Service.bean == null || dataList == null) {
                    break;
                }
                new AuthorDetailsDialog(mActivity, mp3Service.episdeBean, mp3Service.bean, dataList).show();
                break;
            case R.id.tv_check_reward_rank://查看打赏排行榜
                Bundle bundle = new Bundle();
                bundle.putString("dramaId", dramaId);
                openActivity(RankingActivity.class, bundle);
                break;
            case R.id.tv_send_comment://写评论
                if (AccountManger.getInstance().isLogin()) {
                    BarrageInputPop barrageInputCommentReply = new BarrageInputPop(EpisodeDetailActivity.this, 0, false);
                    barrageInputCommentReply.show(new BarrageInputPop.Back() {
                        @Override
                        public void onBack(String content, int type, String pid) {
                            addComment(content, pid, type);
                        }
                    }, "0");
                } else {
                    openActivity(LoginsActivity.class);
                }
                break;
            case R.id.tv_go_search:
                if (mp3Service.episdeBean == null) {
                    break;
                }
                if (ll_go_search != null) {
                    ll_go_search.setVisibility(View.GONE);
                }
                // Jumps back to the listening position saved on the server, but no later than 5
                // seconds before the end. With media of 300s, a listen_time of 120 seeks to
                // 120000ms, and a listen_time of 310 seeks to 295000ms.
                int mediaMax = BgMediaUtil.getInstance().getMediaMax() - 5;
                if (mediaMax > StringUtils.toInt(mp3Service.episdeBean.getListen_time())) {
                    BgMediaUtil.getInstance().setSeekTo(StringUtils.toInt(mp3Service.episdeBean.getListen_time()) * 1000);
                } else {
                    BgMediaUtil.getInstance().setSeekTo(mediaMax * 1000);
                }
                break;
            case R.id.tv_play_like:
                // The server toggles the collection state; the button is redrawn when
                // onPlayerCollectionBean receives the result.
                if (AccountManger.getInstance().isLogin()) {
                    getCollection(dramaId);
                } else {
                    openActivity(LoginsActivity.class);
                }
                break;
            case R.id.iv_right:
                if (mp3Service.bean != null) {
                    // Shares the whole drama, unlike rl_play_setting_more, which shares the
                    // current episode.
                    new SharePop(mActivity, mp3Service.bean.getDrama_name(), mp3Service.bean.getShare_url(), mp3Service.bean.getThumb(), mp3Service.bean.getDescription()).show();
                }
                break;
            case R.id.ll_member://成为会员
                if (AccountManger.getInstance().isLogin()) {
                    openActivity(MemberUpActivity.class);
                } else {
                    openActivity(LoginsActivity.class);
                }
                break;
            case R.id.ll_listen_now://立即播放
                // Opens the purchase dialog through getMyMoney, which needs the user's balance
                // first.
                if (AccountManger.getInstance().isLogin()) {
                    getMyMoney();
                } else {
                    openActivity(LoginsActivity.class);
                }
                break;
            case R.id.btn_play_reward://打赏
                if (AccountManger.getInstance().isLogin()) {
                    getRewardPay();
                } else {
                    openActivity(LoginsActivity.class);
                }
                break;
            case R.id.tv_episode_all://查看全部
                if (mp3Service.bean == null) {
                    break;
                }
                // AllEpisodeActivity receives the drama's pay type and whether the user has bought
                // it, so it can mark locked episodes the same way as the adapter here.
                bundle = new Bundle();
                bundle.putString("dramaId", dramaId);
                bundle.putInt("isPay", mp3Service.bean.getIs_pay());
                bundle.putString("dramaName", mp3Service.bean.getDrama_name());
                bundle.putBoolean("isUserPay", mp3Service.bean.getIs_user_pay() == 1);
                bundle.putBoolean("isEpisodeDetail", true);
                openActivity(AllEpisodeActivity.class, bundle);
                break;
        }
    }

    /**
     * Each return to the page reloads the barrages for the current series and removes the floating
     * player, since this page now shows the controls.
     */
    @Override
    protected void onResume() {
        super.onResume();

        getBarrageList(mp3Service.seriesNo);
        FloatingView.get().remove();
    }

    /**
     * Uses EventBus's default posting thread; refreshCommentData only starts a request, whose
     * callback updates the list.
     */
    @Subscribe
    public void onRefreshCommentEvent(RefreshCommentEvent refreshCmtEvent) {
        refreshCommentData();
    }

    /**
     * Pending ticks are dropped before the barrage view is destroyed, so the ticker never calls a
     * destroyed view.
     */
    @Override
    protected void onDestroy() {
        mHandler.removeMessages(0);
        barrage.destroy();
        super.onDestroy();
    }

    /**
     * Saves the config so that a reopen of the same series resumes instead of restarting, and
     * reports the progress. A non-empty uniUrl replaces the normal back with a jump to that target
     * and finishes this page.
     */
    @Override
    public void onBackPressed() {
        BgMediaUtil.getInstance().setPlayerConfig(mp3Service.mEpisodeConfig);
        goProgress();
        if (TextUtils.isEmpty(uniUrl)) {
            super.onBackPressed();
        } else {
            UniUtil.getInstance().intentActivity(EpisodeDetailActivity.this, uniUrl);
            finish();
        }
    }

    /**
     * Ticks once a second while playing. When paused it neither updates nor reschedules itself, so
     * the loop ends until someone sends message 0 again. During a seek drag it keeps ticking but
     * leaves the UI alone.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Mp3Service.isMediaPause) {
                if (!Mp3Service.isChangeSeek) {
                    // Progress is in whole seconds, so the same key form as barrageMap finds the
                    // barrages for this second.
                    int currentPosition = BgMediaUtil.getInstance().getProgress();
                    if (barrageMap != null && barrageMap.get("" + currentPosition) != null && barrage != null) {
                        barrage.setBarrages(barrageMap.get("" + currentPosition));
                    }
                    if (seekEpisode != null) {
                        seekEpisode.setProgress(currentPosition);
                    }
                    // Hides the resume hint every fifth tick. Starting from 0, the sixth tick sees
                    // 5, hides the hint and resets the counter. The counter runs independently of
                    // when the hint appeared, so the hint may go after 1 to 5 seconds.
                    if (timeNum >= 5) {
                        if (ll_go_search != null) {
                            ll_go_search.setVisibility(View.GONE);
                        }
                        timeNum = 0;
                    }
                    timeNum++;
                }
                sendEmptyMessageDelayed(0, 1000);
            }
        }
    }

    /**
     * Applies the already flipped Mp3Service.isMediaPause flag to the player and the controls.
     */
    private void isPause() {
        if (Mp3Service.isMediaPause) {
            pauseMedia();
        } else {
            resumeMedia();
        }
    }

    /**
     * Sets the pause flag itself, because the locked-episode paths call this directly without
     * flipping it. The icon, label and notification button all switch to their "play" state.
     */
    private void pauseMedia() {
        Mp3Service.isMediaPause = true;
        BgMediaUtil.getInstance().pauseMedia();
        if (ivPlayPause != null) {
            ivPlayPause.setImageResource(R.mipmap.icon_play_pause);
        }
        if (tvPlayPause != null) {
            tvPlayPause.setText("播放");
        }
        // contentView is the notification's remote view. Changing it has no effect until the
        // notification is posted again, which the thread below does.
        mp3Service.contentView.setImageViewResource(R.id.bt_notic_pause, R.mipmap.ic_notification_play);

        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mp3Service.notificationManagerCompat != null && mp3Service.notification != null) {
                    mp3Service.notificationManagerCompat.notify(mp3Service.TAG, mp3Service.notificationId, mp3Service.notification);
                }
            }
        }).start();
    }

    /**
     * Unlike pauseMedia this leaves the flag alone; its only caller, isPause, calls it once the
     * flag is already false.
     */
    private void resumeMedia() {
        BgMediaUtil.getInstance().resumeMedia();
        if (ivPlayPause != null) {
            ivPlayPause.setImageResource(R.mipmap.icon_play_play);
        }
        if (tvPlayPause != null) {
            tvPlayPause.setText("暂停");
        }
        mp3Service.contentView.setImageViewResource(R.id.bt_notic_pause, R.mipmap.ic_notification_paue);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mp3Service.notificationManagerCompat != null && mp3Service.notification != null) {
                    mp3Service.notificationManagerCompat.notify(mp3Service.TAG, mp3Service.notificationId, mp3Service.notification);
                }
            }
        }).start();
    }


    /**
     * Reports progress for mp3Service.seriesNo, so it must run before that field changes to
     * another episode. The listen position is sent only past 1 second; the play record is always
     * sent, with the day's play time, the progress and the total length.
     */
    private void goProgress() {
        if (mp3Service.episdeBean != null) {
            if (BgMediaUtil.getInstance().getProgress() > 1) {
                recordEpisodeTime("" + BgMediaUtil.getInstance().getProgress());
            }
            recordEpisode(mp3Service.episdeBean.getToday_play_time(), "" + BgMediaUtil.getInstance().getProgress(), "" + BgMediaUtil.getInstance().getMediaMax());
        }
    }
    
    /**
     * Starts again from page 1; getCommentList then replaces the list instead of appending to it.
     */
    public void refreshCommentData() {
        commentPage = 1;
        getCommentList();
    }

    /**
     * Saves the switch in BgMediaUtil so it lasts after this page closes, and shows or hides the
     * barrage layer with the matching icon.
     */
    public void setBarrageOpenStatus() {
        BgMediaUtil.getInstance().setBarrageOpen(isBarrageOpen);
        barrage.setShowMode(isBarrageOpen);
        if (isBarrageOpen) {
            barrage.setVisibility(View.VISIBLE);
            ivBarrageSwitch.setImageResource(R.mipmap.icon_barrage_open);
        } else {
            barrage.setVisibility(View.GONE);
            ivBarrageSwitch.setImageResource(R.mipmap.icon_barrage_close);
        }
    }

    /**
     * May be called after the page has started closing, because it runs from a network callback;
     * the isFinishing guard avoids touching the banner then.
     */
    private void setBannerData(List<String> imgUrls) {
        if (isFinishing()) return;
        // Pages turn every 3000ms. Auto-play stops on reaching the last image, so the banner does
        // not wrap back to the first one.
        episodeBanner.setLoopTime(3000);
        episodeBanner.isAutoLoop(true);
        episodeBanner.setAdapter(new BannerImageAdapter<String>(imgUrls) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                ImageView imageView = Glide.with(holder.itemView)
                        .load(data)
                        .into(holder.imageView).getView();
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }).addBannerLifecycleObserver(this);
        episodeBanner.setIndicator(new CircleIndicator(this));
        episodeBanner.getViewPager2().registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // 翻到最后一张后停止自动轮播
                if (position >= episodeBanner.getItemCount() - 1) {
                    episodeBanner.isAutoLoop(false);
                }
            }
        });
    }

    /**
     * The dialog gets the stored selection and returns an option from -1 to 7. Storing option + 1
     * maps "cancel" (-1) to 0.
     */
    public void showCloseTimer() {
        new TimingCloseDialog(this).show(mp3Service.mCurClose, option -> {
            mp3Service.mCurClose = option + 1;

            // Any real choice turns the timer on, and restarts the service's runnable from now by
            // removing it and posting it again.
            if (option != -1) {
                Mp3Service.isCloseTimer = true;
                if (Mp3Service.mHandler != null && Mp3Service.runnable != null) {
                    Mp3Service.mHandler.removeCallbacks(Mp3Service.runnable);
                    Mp3Service.mHandler.post(Mp3Service.runnable);
                }
            }

            switch (option) {
                // Cancel stops the runnable and zeroes every counter, so onComplete goes back to
                // plain auto-advance.
                case -1://取消
                    if (Mp3Service.mHandler != null && Mp3Service.runnable != null) {
                        Mp3Service.mHandler.removeCallbacks(Mp3Service.runnable);
                    }
                    Mp3Service.isCloseTimer = false;
                    Mp3Service.mPlayTime = 0;
                    Mp3Service.closeEpisodeMax = 0;
                    Mp3Service.closeEpisodeTime = 0;
                    break;
                // Options 0 to 2 count episodes: closeEpisodeMax 1, 2 or 3. onComplete decrements
                // it and stops once it reaches 0. For example, with 2 the first completion leaves
                // 1 and advances, and the second leaves 0 and stops.
                case 0://当前剧集
                    Mp3Service.closeEpisodeMax = 1;
                    break;
                case 1://二集后
                    Mp3Service.closeEpisodeMax = 2;
                    break;
                case 2://三集后
                    Mp3Service.closeEpisodeMax = 3;
                    break;
                // Options 3 to 7 set closeEpisodeTime to 10, 20, 30, 60 or 90 and restart
                // mPlayTime. closeEpisodeMax -1 makes onComplete always advance and leaves
                // stopping to the service's runnable.
                case 3://10
                    Mp3Service.mPlayTime = 0;
                    Mp3Service.closeEpisodeMax = -1;
                    Mp3Service.closeEpisodeTime = 10;
                    break;
                case 4://20
                    Mp3Service.mPlayTime = 0;
                    Mp3Service.closeEpisodeMax = -1;
                    Mp3Service.closeEpisodeTime = 20;
                    break;
                case 5://30
                    Mp3Service.mPlayTime = 0;
                    Mp3Service.closeEpisodeMax = -1;
                    Mp3Service.closeEpisodeTime = 30;
                    break;
                case 6://60
                    Mp3Service.mPlayTime = 0;
                    Mp3Service.closeEpisodeMax = -1;
                    Mp3Service.closeEpisodeTime = 60;
                    break;
                case 7://90
                    Mp3Service.mPlayTime = 0;
                    Mp3Service.closeEpisodeMax = -1;
                    Mp3Service.closeEpisodeTime = 90;
                    break;
            }
        });
    }

    /**
     * Used by the episode list: records progress for the old series first, then points the service
     * at the new one and loads its details and barrages.
     */
    public void goNextSeries(String seriesNo) {
        goProgress();
        mp3Service.seriesNo = seriesNo;
        getWorkSeriesDetails(mp3Service.seriesNo);
        getBarrageList(mp3Service.seriesNo);
    }

    /**
     * Wraps to the first entry of the episode list. Once the page is finishing the service does it
     * instead. mCurPlayCount is reset to 0 and also serves as the list index, so the first entry
     * is loaded, and only if the current episode is free or the drama has been bought.
     */
    public void goOneSeries() {
        if (isFinishing()) {
            mp3Service.goOneSeries();
        } else {
            goProgress();
            if (mp3Service.episdeBean == null) {
                return;
            }
            mp3Service.mCurPlayCount = 0;
            if (mp3Service.episodeList != null && mp3Service.episodeList.size() > 0 && (mp3Service.episdeBean.getIs_pay() == 0 || mp3Service.bean.getIs_user_pay() == 1)) {
                getWorkSeriesDetails(mp3Service.episodeList.get(mp3Service.mCurPlayCount).getSeries_no());
                getBarrageList(mp3Service.episodeList.get(mp3Service.mCurPlayCount).getSeries_no());
            }
        }
    }

    /**
     * Auto-advance after an episode completes. While the page is finishing, the service handles
     * it, because the callbacks below would touch views that are going away.
     */
    public void goNextSeries() {

        if (isFinishing()) {
            mp3Service.goNextSeries();
        } else {

            if (mp3Service.episdeBean == null) {
                return;
            }
            // At the last episode, loop-all mode wraps to the first; the other modes report
            // progress, show a toast and close the page.
            if (TextUtils.isEmpty(mp3Service.episdeBean.getNext_series())) {//当前集为最后一集
                if (AppApplication.mRepeatType == 0) {//全部循环
                    goOneSeries();
                } else {
                    goProgress();

                    showToast("已到最后一集");
                    finish();
                }

            } else {//有下一集
                goProgress();

                // Same unlock rule as the next button: the list entry's is_pay is not 1, the drama
                // has been bought, or the adapter item's is_pay is 0.
                boolean isPay = false;
                for (int i = 0; i < mp3Service.episodeList.size(); i++) {
                    if (mp3Service.episodeList.get(i).getSeries_no().equals(mp3Service.episdeBean.getNext_series())
                            && (mp3Service.episodeList.get(i).getIs_pay() != 1 || mp3Service.bean.getIs_user_pay() == 1 || mAdapter.getData().get(i).getIs_pay() == 0)) {
                        isPay = true;
                    }
                }

                if (isPay) {//下一集已解锁
                    getWorkSeriesDetails(mp3Service.episdeBean.getNext_series());
                    getBarrageList(mp3Service.episdeBean.getNext_series());
                } else {//下一集未解锁
                    pauseMedia();
                    // isPayNew tells onGetMessage that a successful payment should continue to the
                    // next episode instead of refreshing the current one.
                    mp3Service.isPayNew = true;
                    int userLevel = AccountManger.getInstance().getSpUserInfo().getUser_level();
                    if (mp3Service.bean.getIs_pay() == 1) {
                        if (AccountManger.getInstance().isLogin()) {
                            new VipDiscountsDialog(mActivity, dramaId, mp3Service.bean.getDrama_name(), mp3Service.bean.getEggs() + "").show();
                        }
                    } else if (mp3Service.bean.getIs_pay() == 2) {
                        if (AccountManger.getInstance().isLogin()) {
                            new VipOpenDialog(mActivity, new VipOpenDialog.Onclick() {
                                @Override
                                public void setOnclick() {
                                    openActivity(MemberUpActivity.class);
                                }
                            }).show();
                        }

                    } else if (mp3Service.bean.getIs_pay() == 3) {
                        if (AccountManger.getInstance().isLogin()) {
                            getMyMoney();
                        }
                    } else if (mp3Service.bean.getIs_pay() == 4) {

                        if (userLevel > 0) {
                            getMyMoney();
                        } else {
                            new VipDiscountsDialog(mActivity, dramaId, mp3Service.bean.getDrama_name(), mp3Service.bean.getEggs() + "").show();
                        }
                    }
                }
            }
        }
    }

    /**
     * 播放剧集列表
     *
     * @param playerBean 剧目信息
     */
    private void initEpisode(PlayerBean playerBean) {
        // The list scrolls horizontally and gets a new adapter on every call, because
        // getWorkDetails reruns this after payments, when the pay flags have changed.
        if (rcvPlayEpisode != null) {
            rcvPlayEpisode.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        }
        // The adapter gets the drama's pay type and whether the user has bought it, so it can mark
        // locked items.
        mAdapter = new EpisodeListAdapter(playerBean.getIs_pay(), playerBean.getIs_user_pay() == 1);
        if (rcvPlayEpisode != null) {
            rcvPlayEpisode.setAdapter(mAdapter);
        }
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                if (mp3Service.bean == null) {
                    return;
                }
                // The highlight moves only when the tapped episode can be played: the item itself
                // is free, or the user has bought the drama.
                if (mAdapter.getData().get(i).getIs_pay() == 0 || mp3Service.bean.getIs_user_pay() == 1) {//跳转
                    for (int j = 0; j < mAdapter.getData().size(); j++) {
                        mAdapter.getData().get(j).setSelect(false);
                    }

                    mp3Service.seriesNumber = i;
                    mAdapter.getData().get(i).setSelect(true);
                    mAdapter.notifyDataSetChanged();
                }

                if (playerBean == null) {
                    return;
                }
                // A free drama (is_pay 0) also plays the tapped episode; a locked one shows the
                // same pay prompts as the next button, using the bean passed in.
                if (mp3Service.bean.getIs_pay() == 0 || mAdapter.getData().get(i).getIs_pay() == 0 || mp3Service.bean.getIs_user_pay() == 1) {//跳转
                    goNextSeries(mAdapter.getData().get(i).getSeries_no());
                } else {//解锁
                    int userLevel = AccountManger.getInstance().getSpUserInfo().getUser_level();
                    if (playerBean.getIs_pay() == 1) {
                        if (AccountManger.getInstance().isLogin()) {
                            new VipDiscountsDialog(mActivity, dramaId, playerBean.getDrama_name(), playerBean.getEggs() + "").show();
                        }
                    } else if (playerBean.getIs_pay() == 2) {
                        if (AccountManger.getInstance().isLogin()) {
                            new VipOpenDialog(mActivity, new VipOpenDialog.Onclick() {
                                @Override
                                public void setOnclick() {
                                    openActivity(MemberUpActivity.class);
                                }
                            }).show();
                        }

                    } else if (playerBean.getIs_pay() == 3) {
                        if (AccountManger.getInstance().isLogin()) {
                            getMyMoney();
                        }
                    } else if (playerBean.getIs_pay() == 4) {

                        if (userLevel > 0) {
                            getMyMoney();
                        } else {
                            new VipDiscountsDialog(mActivity, dramaId, playerBean.getDrama_name(), playerBean.getEggs() + "").show();
                        }
                    }
                }
            }
        });

        // Marks the current series as selected and fills the new adapter.
        episodeListRefresh();
    }

    /**
     * Called when an episode finishes. It sets both listen flags on the current series' entry,
     * remembers its index, and posts EventMessage type 4 with the index and series number for
     * other screens.
     */
    private void markCurrentEpisodeListened() {
        for (int i = 0; i < mp3Service.episodeList.size(); i++) {
            if (TextUtils.equals(mp3Service.seriesNo, mp3Service.episodeList.get(i).getSeries_no())) {
                mp3Service.seriesNumber = i;
                mp3Service.episodeList.get(i).setIs_listen(1);
                mp3Service.episodeList.get(i).setIs_listeny(1);
                EventBus.getDefault().post(new EventMessage<>(4, mp3Service.seriesNumber, mp3Service.seriesNo));
            }
        }
    }

    /**
     * The selection is written into the service's list first, so it is right even before the
     * adapter exists. Type 3 announces the current index and series number. The adapter is filled
     * only when it exists and the list is not empty.
     */
    private void episodeListRefresh() {
        for (int i = 0; i < mp3Service.episodeList.size(); i++) {
            if (TextUtils.equals(mp3Service.seriesNo, mp3Service.episodeList.get(i).getSeries_no())) {
                mp3Service.seriesNumber = i;
                mp3Service.episodeList.get(i).setSelect(true);
                EventBus.getDefault().post(new EventMessage<>(3, mp3Service.seriesNumber, mp3Service.seriesNo));
            } else {
                mp3Service.episodeList.get(i).setSelect(false);
            }
        }
        if (mAdapter == null || mp3Service.episodeList == null || mp3Service.episodeList.size() <= 0) {
            return;
        }
        mAdapter.addNewData(mp3Service.episodeList);
    }

    /**
     * 刷新用户信息
     */
    private void goUserInfo(PlayerBean bean) {
        // The response replaces the stored account, and the request headers are rebuilt from it,
        // so later reads of the account use the server's copy.
        ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/5c78c4772da97"))
                .build().postAsync(new ICallback<MyBaseResponse<UserInfo>>() {
            @Override
            public void onSuccess(MyBaseResponse<UserInfo> data) {
                if (data == null || data.data == null) {
                    return;
                }
                AccountManger.getInstance().updateUserInfo(data.data);
                CommonConfig.setHeaders();
                data.data.getUser_level();
            }

            @Override
            public void onFail(int code, String error) {

            }
        });
    }

    /**
     * 作品剧集详情
     *
     * @param series_no 剧集编号
     */
    private void getWorkSeriesDetails(String series_no) {
        // Set before the request and cleared on failure, on an empty body, on the paths that do
        // not play, or when the media is ready. Until then the next and previous buttons ignore
        // taps.
        isBockNet = true;
        ProRequest.RequestBuilder requestBuilder = ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/6138301873ac8"));
        requestBuilder.addParam("series_no", series_no);

        requestBuilder.build().postAsync(true, new ICallback<MyBaseResponse<PlayerEpisodeBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<PlayerEpisodeBean> data) {
                if (isFinishing()) {
                    return;
                }
                // A response whose code is 0 means the episode is no longer offered: "已下架" is
                // shown and the page closes.
                if (data != null && data.code == 0) {
                    ToastUtils.show(AppApplication.mContext, "已下架");
                    finish();
                    return;
                }
                if (data == null || data.data == null) {
                    isBockNet = false;
                    return;
                }

                // The details are stored in the service before anything else, because the later
                // steps, the notification and other screens read them from there.
                mp3Service.episdeBean = data.data;
                mp3Service.mEpisodeConfig.seriesNo = series_no;
                // The resume hint appears only when the current position is behind the saved
                // listen_time. For example, at position 3 with listen_time "125" it offers the
                // jump that tv_go_search performs.
                if (ll_go_search != null) {
                    if (StringUtils.isEmpty(mp3Service.episdeBean.getListen_time())) {
                        ll_go_search.setVisibility(View.GONE);
                    } else {
                        long time = BgMediaUtil.getInstance().getProgress();
                        long duration = StringUtils.toLong(mp3Service.episdeBean.getListen_time());
                        if (time < duration) {//当前进度小于上次收听位置
                            if (tv_go_time != null) {
                                tv_go_time.setText("您上次听到了" + StringUtils.transfom(duration));
                            }
                            ll_go_search.setVisibility(View.VISIBLE);
                        }
                    }
                }

                if (mp3Service.bean != null) {
                    initTitle(mp3Service.bean.getDrama_name() + "  " + mp3Service.episdeBean.getSeries_title());
                } else {
                    initTitle(mp3Service.episdeBean.getSeries_title() + "");
                }
                // The episode's images become the banner; the same list goes to the notification
                // through mp3ContentView.
                setBannerData(mp3Service.episdeBean.getImages());
                if (mTvCollectionTitle != null) {
                    mTvCollectionTitle.setText(data.data.getDrama().getDrama_name() + "   " + mp3Service.episdeBean.getSeries_title());
                }
                if (mTvCollectionTime != null) {
                    mTvCollectionTime.setText("发布于" + data.data.getCreate_time());
                }
                if (tvPlayIntroduce != null) {
                    tvPlayIntroduce.setText(data.data.getDescription() + "");
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (tvTabPlayComment != null) {
                            tvTabPlayComment.setText("评论（" + mp3Service.episdeBean.getComment_count() + "）");
                        }
                    }
                });

                // isReward means this load follows a reward or payment. The episode is redrawn,
                // but the audio that is already playing is not restarted.
                if (mp3Service.isReward) {
                    // Still locked: the unlock panel covers the banner, and the length label is
                    // filled from the media file's duration. getRingDuring returns milliseconds,
                    // so 183000 becomes 183 and shows "03:03".
                    if (mp3Service.episdeBean.getIs_pay() == 1 && mp3Service.bean.getIs_user_pay() != 1) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (timeMax != null && mp3Service.episdeBean != null) {
                                    int ringDuring = UtilsDownload.getRingDuring(mp3Service.episdeBean.getSeries_url());
                                    ringDuring = ringDuring / 1000;
                                    timeMax.setText(getTime(ringDuring));
                                }
                            }
                        });
                        if (ll_pay_all != null) {
                            ll_pay_all.setVisibility(View.VISIBLE);
                        }
                        refreshCommentData();

                    } else {
                        if (ll_pay_all != null) {
                            ll_pay_all.setVisibility(View.GONE);
                        }
                        // Unlocked now: the service adopts this series, so further requests such
                        // as comments and progress use it.
                        mp3Service.seriesNo = series_no;
                    }
                    episodeListRefresh();
                    // The play or pause label follows the current pause flag, because this branch
                    // does not touch playback.
                    isMediaPause();
                    isBockNet = false;

                } else {
                    // A normal load always ends up playing, so the flag, the controls and the
                    // notification button are set to the playing state before playback starts.
                    if (tvPlayPause != null) {
                        if (tvPlayPause != null) {
                            Mp3Service.isMediaPause = false;
                            ivPlayPause.setImageResource(R.mipmap.icon_play_play);
                            tvPlayPause.setText("暂停");
                            mp3Service.contentView.setImageViewResource(R.id.bt_notic_pause, R.mipmap.ic_notification_paue);

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mp3Service.notificationManagerCompat != null && mp3Service.notification != null) {
                                        mp3Service.notificationManagerCompat.notify(mp3Service.TAG, mp3Service.notificationId, mp3Service.notification);
                                    }
                                }
                            }).start();

                        }
                    }
                    if (mp3Service.bean != null) {
                        // A resumed session attaches to the media that is already playing;
                        // resetting type to 0 makes every later load go through playMedia.
                        if (!Mp3Service.isMediaPause && type == 99) {
                            if (ll_pay_all != null) {
                                ll_pay_all.setVisibility(View.GONE);
                            }
                            type = 0;
                            BgMediaUtil.getInstance().resumePlayMedia(new BgMediaUtil.OnMediaPrepareListener() {
                                @Override
                                public void onPrepare(int mediaMax) {
                                    isBockNet = false;
                                    if (isFinishing()) {
                                        Mp3Service.mHandler.removeMessages(0);
                                        Mp3Service.mHandler.sendEmptyMessage(0);
                                    } else {
                                        seekEpisode.setMax(mediaMax);
                                        timeMax.setText(getTime(mediaMax));

                                        mHandler.removeMessages(0);
                                        mHandler.sendEmptyMessage(0);
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    if (AppApplication.mRepeatType == 2) {//单曲

                                    } else if (AppApplication.mRepeatType == 1) {//顺序
                                        markCurrentEpisodeListened();
                                        mp3Service.mCurPlayCount++;
                                        if (Mp3Service.isCloseTimer) {
                                            // closeEpisodeMax below 0 means a time-based timer,
                                            // which the service stops on its own, so the episode
                                            // just advances.
                                            if (Mp3Service.closeEpisodeMax < 0) {
                                                goNextSeries();
                                            } else {
                                                // A count timer decrements per finished episode. At
                                                // 0 the timer turns off, and the page either wraps
                                                // to the first episode (mode 0) or closes.
                                                if (Mp3Service.closeEpisodeMax >= 1) {
                                                    Mp3Service.closeEpisodeMax--;
                                                    if (Mp3Service.closeEpisodeMax == 0) {
                                                        Mp3Service.isCloseTimer = false;
                                                        if (AppApplication.mRepeatType == 0) {//全部循环
                                                            goOneSeries();
                                                        } else {
                                                            finish();
                                                        }
                                                    } else {
                                                        goNextSeries();
                                                    }
                                                } else {
                                                    // With closeEpisodeMax at 0 and mCurPlayCount just
                                                    // incremented to at least 1, the comparison fails,
                                                    // so this path wraps to the first episode in mode 0
                                                    // and finishes otherwise.
                                                    if (mp3Service.mCurPlayCount < Mp3Service.closeEpisodeMax) {
                                                        goNextSeries();
                                                    } else {
                                                        if (AppApplication.mRepeatType == 0) {
                                                            goOneSeries();
                                                        } else {
                                                            finish();
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            goNextSeries();
                                        }
                                    } else if (AppApplication.mRepeatType == 0) {//循环
                                        markCurrentEpisodeListened();
                                        mp3Service.mCurPlayCount++;
                                        if (Mp3Service.isCloseTimer) {
                                            if (Mp3Service.closeEpisodeMax < 0) {
                                                goNextSeries();
                                            } else {
                                                if (Mp3Service.closeEpisodeMax >= 1) {
                                                    Mp3Service.closeEpisodeMax--;
                                                    if (Mp3Service.closeEpisodeMax == 0) {
                                                        Mp3Service.isCloseTimer = false;
                                                        if (AppApplication.mRepeatType == 0) {//全部循环
                                                            goOneSeries();
                                                        } else {
                                                            finish();
                                                        }
                                                    } else {
                                                        goNextSeries();
                                                    }
                                                } else {
                                                    if (mp3Service.mCurPlayCount < Mp3Service.closeEpisodeMax) {
                                                        goNextSeries();
                                                    } else {
                                                        if (AppApplication.mRepeatType == 0) {
                                                            goOneSeries();
                                                        } else {
                                                            finish();
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            goNextSeries();
                                        }

                                    }
                                }
                            });
                            // Redraws the notification with this episode's images, "drama
                            // name-episode title", the author and the title.
                            mp3Service.mp3ContentView(mp3Service.episdeBean.getImages(), mp3Service.bean.getDrama_name() + "-" + mp3Service.episdeBean.getSeries_title(), mp3Service.bean.getAuthor(), mp3Service.episdeBean.getSeries_title());
                        } else {
                            // Locked, and the drama is not free (is_pay not 0): nothing plays. The
                            // unlock panel and length are shown, the comments are loaded, and the
                            // pending flag is cleared here, because no onPrepare will run.
                            if (mp3Service.episdeBean.getIs_pay() == 1 && mp3Service.bean.getIs_user_pay() != 1 && mp3Service.bean.getIs_pay() != 0) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (timeMax != null && mp3Service.episdeBean != null) {
                                            int ringDuring = UtilsDownload.getRingDuring(mp3Service.episdeBean.getSeries_url());
                                            ringDuring = ringDuring / 1000;
                                            timeMax.setText(getTime(ringDuring));
                                        }
                                    }
                                });
                                if (ll_pay_all != null) {
                                    ll_pay_all.setVisibility(View.VISIBLE);
                                }
                                refreshCommentData();
                                isBockNet = false;
                            } else {
                                if (ll_pay_all != null) {
                                    ll_pay_all.setVisibility(View.GONE);
                                }
                                mp3Service.seriesNo = series_no;

                                // The previous media is stopped before preparing the new URL. The
                                // repeat mode is passed in, so single mode starts out looping.
                                BgMediaUtil.getInstance().stopMedia();
                                BgMediaUtil.getInstance().playMedia(EpisodeDetailActivity.this, AppApplication.mRepeatType, data.data.getSeries_url(), new BgMediaUtil.OnMediaPrepareListener() {
                                    @Override
                                    public void onPrepare(int mediaMax) {
                                        isBockNet = false;
                                        // Both branches of each isReset check seek to 0, so a
                                        // newly prepared episode always starts at its beginning;
                                        // finishing pages hand the ticking to the service.
                                        if (isFinishing()) {
                                            if (AppApplication.isReset) {
                                                BgMediaUtil.getInstance().setSeekTo(0);
                                            } else {
                                                BgMediaUtil.getInstance().setSeekTo(0);
                                            }
                                            Mp3Service.mHandler.removeMessages(0);
                                            Mp3Service.mHandler.sendEmptyMessage(0);
                                        } else {
                                            seekEpisode.setMax(mediaMax);
                                            timeMax.setText(getTime(mediaMax));

                                            if (AppApplication.isReset) {
                                                BgMediaUtil.getInstance().setSeekTo(0);
                                            } else {
                                                BgMediaUtil.getInstance().setSeekTo(0);
                                            }
                                            mHandler.removeMessages(0);
                                            mHandler.sendEmptyMessage(0);
                                        }
                                    }

                                    @Override
                                    public void onComplete() {
                                        if (AppApplication.mRepeatType == 2) {//单曲

                                        } else if (AppApplication.mRepeatType == 1) {//顺序
                                            markCurrentEpisodeListened();
                                            mp3Service.mCurPlayCount++;
                                            if (Mp3Service.isCloseTimer) {
                                                if (Mp3Service.closeEpisodeMax < 0) {
                                                    goNextSeries();
                                                } else {
                                                    if (Mp3Service.closeEpisodeMax >= 1) {
                                                        Mp3Service.closeEpisodeMax--;
                                                        if (Mp3Service.closeEpisodeMax == 0) {
                                                            Mp3Service.isCloseTimer = false;
                                                            if (AppApplication.mRepeatType == 0) {//全部循环
                                                                goOneSeries();
                                                            } else {
                                                                finish();
                                                            }
                                                        } else {
                                                            goNextSeries();
                                                        }
                                                    } else {
                                                        if (mp3Service.mCurPlayCount < Mp3Service.closeEpisodeMax) {
                                                            goNextSeries();
                                                        } else {
                                                            if (AppApplication.mRepeatType == 0) {
                                                                goOneSeries();
                                                            } else {
                                                                finish();
                                                            }
                                                        }
                                                    }
                                                }
                                            } else {
                                                goNextSeries();
                                            }
                                        } else if (AppApplication.mRepeatType == 0) {//循环
                                            markCurrentEpisodeListened();
                                            mp3Service.mCurPlayCount++;
                                            if (Mp3Service.isCloseTimer) {
                                                if (Mp3Service.closeEpisodeMax < 0) {
                                                    goNextSeries();
                                                } else {
                                                    if (Mp3Service.closeEpisodeMax >= 1) {
                                                        Mp3Service.closeEpisodeMax--;
                                                        if (Mp3Service.closeEpisodeMax == 0) {
                                                            Mp3Service.isCloseTimer = false;
                                                            if (AppApplication.mRepeatType == 0) {//全部循环
                                                                goOneSeries();
                                                            } else {
                                                                finish();
                                                            }
                                                        } else {
                                                            goNextSeries();
                                                        }
                                                    } else {
                                                        if (mp3Service.mCurPlayCount < Mp3Service.closeEpisodeMax) {
                                                            goNextSeries();
                                                        } else {
                                                            if (AppApplication.mRepeatType == 0) {
                                                                goOneSeries();
                                                            } else {
                                                                finish();
                                                            }
                                                        }
                                                    }
                                                }
                                            } else {
                                                goNextSeries();
                                            }

                                        }
                                    }
                                });

                                mp3Service.mp3ContentView(mp3Service.episdeBean.getImages(), mp3Service.bean.getDrama_name() + "-" + mp3Service.episdeBean.getSeries_title(), mp3Service.bean.getAuthor(), mp3Service.episdeBean.getSeries_title());
                            }

                            // Selection and events are refreshed after either branch, so the
                            // highlighted episode follows the one just loaded.
                            episodeListRefresh();
                        }
                    }
                }

                // Cleared after each successful load, so only the load that directly follows a
                // reward or payment takes the refresh-only branch.
                mp3Service.isReward = false;
            }

            @Override
            public void onFail(int code, String error) {
                isBockNet = false;
            }
        });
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
                if (isFinishing()) {
                    return;
                }
                if (data == null || data.data == null) {
                    return;
                }
                // Replaces the bean passed in the intent with the server copy. Later pay checks
                // use this one. Without a bean in the intent, the episode loads only now.
                boolean isSeriesWaiting = mp3Service.bean == null;
                mp3Service.bean = data.data;
                if (isSeriesWaiting) {
                    getWorkSeriesDetails(mp3Service.seriesNo);
                }

                // The floating player and a later reopen read the drama id, cover and bean from
                // this config.
                mp3Service.mEpisodeConfig.dramaId = EpisodeDetailActivity.this.dramaId;
                mp3Service.mEpisodeConfig.imgUrl = mp3Service.bean.getThumb();
                mp3Service.mEpisodeConfig.playerBean = data.data;

                // Every drama load reloads the episode list and rebuilds the adapter, so lock
                // icons reflect purchases made since the last load.
                getDramaDownloadList(EpisodeDetailActivity.this.dramaId, mp3Service.bean);
                ImageLoader.loadNetImage(mActivity, mp3Service.bean.getThumb(), R.mipmap.ic_default_base, ivBgView);
                ImageLoader.loadNetImage(mActivity, mp3Service.bean.getThumb(), R.mipmap.ic_default_base, ivPlayCover);
                tvPlayName.setText(mp3Service.bean.getDrama_name());
                if (mTvCollectionPlay != null) {
                    mTvCollectionPlay.setText(StringUtils.getChWanStr(mp3Service.bean.getInvent_play_count()) + "");
                }

                goUserInfo(mp3Service.bean);
                // Category name, then "已完结" when is_over is 1 and "连载中" otherwise.
                tvPlayNum.setText(mp3Service.bean.getCat_name() + "·" + (mp3Service.bean.getIs_over() == 1 ? "已完结" : "连载中"));
                // Collection state 0 shows the red "追剧" button, and any other value the grey "已追"
                // one; onPlayerCollectionBean redraws it the same way after a toggle.
                if (mp3Service.bean.getIs_collection() == 0) {
                    mTvPlayLike.setText("追剧");
                    mTvPlayLike.setTextColor(Color.parseColor("#ffffff"));
                    mTvPlayLike.setCompoundDrawablesRelativeWithIntrinsicBounds(mActivity.getResources().getDrawable(R.mipmap.icon_play_like), null, null, null);
                    mTvPlayLike.setBackgroundResource(R.drawable.shape_ff9090_ef4646_4);
                } else {
                    mTvPlayLike.setText("已追");
                    mTvPlayLike.setTextColor(Color.parseColor("#5F5F5F"));
                    mTvPlayLike.setCompoundDrawablesRelativeWithIntrinsicBounds(mActivity.getResources().getDrawable(R.mipmap.icon_play_like_off), null, null, null);
                    mTvPlayLike.setBackgroundResource(R.drawable.shape_white_stroke_gray_4);
                }

                //打赏
                tvPlayRewardNum.setText("已有" + mp3Service.bean.getReward_count() + "人打赏本剧");
                // With a positive seven-day count the line reads "等N人七日内打赏"; with none it asks the
                // user to be the first.
                if (tvPlayRewardSevenDay != null) {
                    if (mp3Service.bean.getEven_reward_count() > 0) {
                        tvPlayRewardSevenDay.setText("等" + mp3Service.bean.getEven_reward_count() + "人七日内打赏");
                    } else {
                        tvPlayRewardSevenDay.setText("成为7日内首个打赏的小主吧~");
                    }
                }
                if (yvReward != null) {
                    if (mp3Service.bean.getIs_reward() == 1) {
                        yvReward.setVisibility(View.VISIBLE);
                    } else {
                        yvReward.setVisibility(View.GONE);
                    }
                }
                // Up to the first four avatars are shown in fixed slots, and later entries are
                // ignored. Slots past the list's size are left as they were.
                if (mp3Service.bean.getEven_reward_pics() != null) {
                    for (int i = 0; i < mp3Service.bean.getEven_reward_pics().size(); i++) {
                        if (i == 0) {
                            if (cirPlayHead1 != null) {
                                ImageLoader.loadNetImage(mActivity, mp3Service.bean.getEven_reward_pics().get(i), R.mipmap.ic_default_base, cirPlayHead1);
                                cirPlayHead1.setVisibility(View.VISIBLE);
                            }
                        } else if (i == 1) {
                            if (cirPlayHead2 != null) {
                                ImageLoader.loadNetImage(mActivity, mp3Service.bean.getEven_reward_pics().get(i), R.mipmap.ic_default_base, cirPlayHead2);
                                cirPlayHead2.setVisibility(View.VISIBLE);
                            }
                        } else if (i == 2) {
                            if (cirPlayHead3 != null) {
                                ImageLoader.loadNetImage(mActivity, mp3Service.bean.getEven_reward_pics().get(i), R.mipmap.ic_default_base, cirPlayHead3);
                                cirPlayHead3.setVisibility(View.VISIBLE);
                            }
                        } else if (i == 3) {
                            if (cirPlayHead4 != null) {
                                ImageLoader.loadNetImage(mActivity, mp3Service.bean.getEven_reward_pics().get(i), R.mipmap.ic_default_base, cirPlayHead4);
                                cirPlayHead4.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

            }

            @Override
            public void onFail(int code, String error) {

            }
        });
    }

    /**
     * 获取剧目的CV列表
     *
     * @param dramaId 剧目ID
     */
    private void getVCList(String dramaId, int length) {
        // Asks for page 1 with length rows, so 9999 from initViewsAndEvents returns the whole list
        // at once.
        ProRequest.RequestBuilder requestBuilder = ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/6136d01fea920"));
        requestBuilder.addParam("drama_id", dramaId);
        requestBuilder.addParam("page", 1);
        requestBuilder.addParam("list_rows", length);
        requestBuilder.build().postAsync(new ICallback<MyBaseResponse<PlayCvDataBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<PlayCvDataBean> data) {
                if (isFinishing()) {
                    return;
                }
                if (data == null || data.data == null) {
                    return;
                }
                if (rlCreateTeam != null) {
                    // The creator-team section is hidden when the list is empty.
                    rlCreateTeam.setVisibility(data.data.getData().isEmpty() ? View.GONE : View.VISIBLE);
                }
                // The list is kept for AuthorDetailsDialog; the adapter gets the same data just
                // below.
                if (mCvAdapter != null && tvCreate != null && mCvAdapter != null) {
                    dataList = data.data.getData();
                }
                mCvAdapter.addNewData(data.data.getData());
            }

            @Override
            public void onFail(int code, String error) {

            }
        });
    }

    /**
     * 获取作品下载列表
     */
    private void getDramaDownloadList(String dramaId, PlayerBean bean) {
        // "pagep" and "list_rowsp" are sent as written, asking for page 1 with up to 99999 rows so
        // the whole episode list comes in one response.
        ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/6136d4b475a08"))
                .addParam("drama_id", dramaId)
                .addParam("pagep", 1)
                .addParam("list_rowsp", 99999)
                .build()
                .postAsync(new ICallback<MyBaseResponse<EpisodeListBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<EpisodeListBean> data) {
                        if (data == null || data.data == null) {
                            return;
                        }

                        // Replaces the service's list, which the next and previous buttons,
                        // auto-advance and downloads all index. initEpisode then rebuilds the
                        // adapter from it.
                        mp3Service.episodeList = data.data.getData();

                        initEpisode(bean);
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
        // The purchase dialog needs the user's balance, so it opens only after this response. A
        // member (user_level above 0) buying a drama with is_pay 4 is shown member_eggs; everyone
        // else is shown eggs.
        ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/5cc45274d6be9")).build().getAsync(new ICallback<MyBaseResponse<MyMoney>>() {
            @Override
            public void onSuccess(MyBaseResponse<MyMoney> data) {
                if (isFinishing()) {
                    return;
                }
                if (data == null || data.data == null || mp3Service.bean == null) {
                    return;
                }

                int userLevel = AccountManger.getInstance().getUserInfo().getUser_level();
                if (mp3Service.bean.getIs_pay() == 4 && userLevel > 0) {
                    new PlayPayDialog(mActivity, dramaId, mp3Service.bean.getDrama_name(), mp3Service.bean.getMember_eggs() + "", data.data.getUser_money()).show();
                } else {
                    new PlayPayDialog(mActivity, dramaId, mp3Service.bean.getDrama_name(), mp3Service.bean.getEggs() + "", data.data.getUser_money()).show();
                }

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
        // Fetches the reward options with group 0 and opens the reward dialog for this drama with
        // them.
        ProRequest.RequestBuilder requestBuilder = ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/61396f26cb778"));
        requestBuilder.addParam("group", 0);

        requestBuilder.build().postAsync(new ICallback<MyBaseResponse<RewardPayBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<RewardPayBean> data) {
                if (isFinishing()) {
                    return;
                }
                if (data == null || data.data == null) {
                    return;
                }
                new RewardPayDialog(mActivity, dramaId, data.data).show();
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
        // Sent with type 4 and sku_id 0 for this drama's id. The server flips the state and
        // returns the new one.
        ProRequest.RequestBuilder requestBuilder = ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/5d89f462c9c21"));
        requestBuilder.addParam("collect_id", collectId);
        requestBuilder.addParam("type", 4);
        requestBuilder.addParam("sku_id", 0);

        requestBuilder.build().postAsync(new ICallback<MyBaseResponse<PlayerCollectionBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<PlayerCollectionBean> data) {
                if (isFinishing()) {
                    return;
                }
                if (data == null || data.data == null) {
                    return;
                }
                // The drama id is attached before broadcasting, so each listener can tell which
                // drama the result belongs to.
                data.data.setDramaId(collectId);
                EventBus.getDefault().post(data.data);
            }

            @Override
            public void onFail(int code, String error) {

            }
        });
    }

    /**
     * Any open screen for the same drama redraws its button; results for other dramas are ignored.
     */
    @Subscribe
    public void onPlayerCollectionBean(PlayerCollectionBean playerCollectionBean) {
        if (playerCollectionBean == null) {
            return;
        }
        if (TextUtils.equals(playerCollectionBean.getDramaId(), dramaId)) {
            if (playerCollectionBean.getIs_collection() == 0) {
                mTvPlayLike.setText("追剧");
                mTvPlayLike.setTextColor(Color.parseColor("#ffffff"));
                mTvPlayLike.setCompoundDrawablesRelativeWithIntrinsicBounds(mActivity.getResources().getDrawable(R.mipmap.icon_play_like), null, null, null);
                mTvPlayLike.setBackgroundResource(R.drawable.shape_ff9090_ef4646_4);
            } else {
                mTvPlayLike.setText("已追");
                mTvPlayLike.setTextColor(Color.parseColor("#5F5F5F"));
                mTvPlayLike.setCompoundDrawablesRelativeWithIntrinsicBounds(mActivity.getResources().getDrawable(R.mipmap.icon_play_like_off), null, null, null);
                mTvPlayLike.setBackgroundResource(R.drawable.shape_white_stroke_gray_4);
            }
        }
    }

    /**
     * Loads one page of comments for the current series. Page 1 replaces the list and later pages
     * append to it.
     */
    public void getCommentList() {
        ProRequest.get(this).setUrl(RequestApi.getUrl("/api/v1/6138761adea80"))
                .addParam("series_no", mp3Service.seriesNo)
                .addParam("page", commentPage)
                .build()
                .postAsync(new ICallback<MyBaseResponse<CommentListData>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<CommentListData> data) {
                        if (isFinishing()) {
                            return;
                        }
                        srlRefresh.finishLoadMore();
                        // An empty body counts as a failure: the page number goes back, so the
                        // next load-more asks for the same page again.
                        if (data == null || data.data == null) {
                            commentPage--;
                            srlRefresh.finishLoadMore(false);
                            return;
                        }

                        // An empty page ends paging. On page 1 it also clears the list, so an
                        // episode with no comments shows none of the previous episode's.
                        if (data.data.data == null || data.data.data.isEmpty()) {
                            if (commentPage == 1) {
                                mCommentAdapter.addNewData(data.data.data);
                            }
                            srlRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            srlRefresh.finishLoadMore(true);
                            if (commentPage == 1) {
                                mCommentAdapter.addNewData(data.data.data);
                            } else {
                                mCommentAdapter.addData(data.data.data);
                            }
                        }

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        // Same rollback as an empty body, so a retry repeats the failed page.
                        commentPage--;
                        srlRefresh.finishLoadMore(false);
                    }
                });

    }

    /**
     * pid "0" posts a top-level comment and a comment id posts a reply. The server message is
     * always shown, the tab count goes up only when code is 1, and the list reloads from page 1
     * either way.
     */
    public void addComment(String content, String pid, int type) {
        ProRequest.get(this).setUrl(RequestApi.getUrl("/api/v1/5f2a21192964a"))
                .addParam("series_no", mp3Service.seriesNo)
                .addParam("content", content)
                .addParam("pid", pid)
                .addParam("type", type)
                .build()
                .postAsync(true, new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        if (data != null) {
                            showToast(data.msg);
                            if (data.code == 1) {
                                mp3Service.episdeBean.setComment_count(mp3Service.episdeBean.getComment_count() + 1);
                                tvTabPlayComment.setText("评论（" + mp3Service.episdeBean.getComment_count() + "）");
                            }
                            refreshCommentData();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * The local like state changes only after the server reports code 1. For example, is_like 0
     * with like_count 4 becomes is_like 1 and like_count 5, and a second tap reverses it.
     */
    public void likeComment(CommentBean bean) {
        ProRequest.get(this).setUrl(RequestApi.getUrl("/api/v1/61387c9cdcb40"))
                .addParam("comment_id", bean.comment_id)
                .build()
                .postAsync(true, new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        if (data != null && data.code == 1) {
                            if (bean.is_like == 0) {
                                bean.is_like = 1;
                                bean.like_count += 1;
                            } else {
                                bean.is_like = 0;
                                bean.like_count -= 1;
                            }
                            mCommentAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * Loads the barrages of seriesNo, the episode being switched to: mp3Service.seriesNo changes
     * only once its details arrive. The visible barrages are cleared at once. The map is rebuilt
     * from the response's items, and emptied when it has none.
     */
    public void getBarrageList(String seriesNo) {
        // Clearing at once keeps the old episode's barrages off screen while the new list loads.
        if (barrage != null) {
            barrage.clear();
        }
        ProRequest.get(this).setUrl(RequestApi.getUrl("/api/v1/61382d4a82140"))
                .addParam("series_no", seriesNo)
                .build()
                .postAsync(new ICallback<MyBaseResponse<BarrageListData>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BarrageListData> data) {
                        if (data == null || data.data == null) {
                            return;
                        }
                        // An empty list also empties the map, so the ticker finds nothing for the
                        // new episode.
                        if (data.data.data == null || data.data.data.size() <= 0) {
                            barrageMap.clear();
                            return;
                        }
                        getBarrageMap(data.data.data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * time_slot is the whole-second progress as a string. That is the form getBarrageMap uses for
     * keys, so a sent barrage goes into the same second's list.
     */
    public void addBarrage(String content, String time_slot, int type) {
        ProRequest.get(this).setUrl(RequestApi.getUrl("/api/v1/613828c318da8"))
                .addParam("series_no", mp3Service.seriesNo)
                .addParam("content", content)
                .addParam("time_slot", time_slot)
                .addParam("type", type)
                .build()
                .postAsync(true, new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        if (data != null) {
                            showToast(data.msg);
                            if (data.code == 1) {
                                ChatContent bean = new ChatContent();
                                bean.content = content;
                                bean.type = type;
                                bean.time_slot = time_slot;
                                if (barrageMap.get(bean.time_slot) != null) {
                                    barrageMap.get(bean.time_slot).add(bean);
                                } else {
                                    List<ChatContent> chatContents = new ArrayList<>();
                                    chatContents.add(bean);
                                    barrageMap.put(bean.time_slot, chatContents);
                                }
                                // The barrage appears right away, without waiting for the ticker
                                // to reach its second.
                                barrage.addBarrage(bean);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * into_time is the larger of lastTime and progress when lastTime is positive, and 0 otherwise.
     * For example, "40" and "25" send 40, "10" and "25" send 25, and "0" sends 0 whatever the
     * progress is.
     */
    public void recordEpisode(String lastTime, String progress, String totalProgress) {
        ProRequest.RequestBuilder requestBuilder = ProRequest.get(this).setUrl(RequestApi.getUrl("/api/v1/617f51d05d8a0"));
        requestBuilder.addParam("series_no", mp3Service.seriesNo);
        requestBuilder.addParam("drama_id", dramaId);
        long lastLong = StringUtils.toLong(lastTime);
        long progLong = StringUtils.toLong(progress);
        if (lastLong > 0) {
            if (lastLong > progLong) {
                requestBuilder.addParam("into_time", StringUtils.transfoms(lastLong));
            } else {
                requestBuilder.addParam("into_time", StringUtils.transfoms(progLong));
            }
        } else {
            requestBuilder.addParam("into_time", StringUtils.transfoms(0L));
        }
        long totalLong = StringUtils.toLong(totalProgress);
        // The progress and the total length, both in seconds, go through the same formatter.
        requestBuilder.addParam("play_duration", StringUtils.transfoms(progLong));
        requestBuilder.addParam("total_duration", StringUtils.transfoms(totalLong));
        requestBuilder.build()
                .postAsync(true, new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * Saves the listen position for this series, which comes back as listen_time and feeds the
     * resume hint.
     */
    public void recordEpisodeTime(String progress) {
        ProRequest.get(this).setUrl(RequestApi.getUrl("/api/v1/6138537881268"))
                .addParam("series_no", mp3Service.seriesNo)
                .addParam("time", progress)
                .addParam("drama_id", dramaId)
                .build()
                .postAsync(true, new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * Rebuilds the map from a full list. Time slots are truncated to whole seconds, so "7.2" and
     * "7.9" both go under "7".
     */
    public void getBarrageMap(List<ChatContent> chatContentList) {
        barrageMap.clear();
        for (ChatContent bean : chatContentList) {
            int second = (int) StringUtils.toFloat(bean.time_slot);

            if (barrageMap.get("" + second) == null) {
                List<ChatContent> chatContents = new ArrayList<>();
                chatContents.add(bean);
                barrageMap.put("" + second, chatContents);
            } else {
                barrageMap.get("" + second).add(bean);
            }
        }
        // The ticker restarts, so barrages for the current second can show without waiting for the
        // next tick; a message still queued is removed first to avoid a second loop.
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessage(0);
    }

    /**
     * Tick counter used by MyHandler to hide the resume hint.
     */
    private int timeNum;

    /**
     * Draws the control for the pause flag: the "play" icon and label when paused, and "pause"
     * when playing. The updates go through runOnUiThread because the EventBus subscribers that
     * call this use the default posting thread, which may not be the main thread.
     */
    private void isMediaPause() {
        if (Mp3Service.isMediaPause) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (ivPlayPause != null) {
                        ivPlayPause.setImageResource(R.mipmap.icon_play_pause);
                    }
                    if (tvPlayPause != null) {
                        tvPlayPause.setText("播放");
                    }
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (ivPlayPause != null) {
                        ivPlayPause.setImageResource(R.mipmap.icon_play_play);
                    }
                    if (tvPlayPause != null) {
                        tvPlayPause.setText("暂停");
                    }
                }
            });
        }
    }

    /**
     * Closes every activity and ends the process.
     */
    @Subscribe
    public void exitEvent(ExitEvent exitEvent) {
        AppManager.getAppManager().finishAllActivity();
        System.exit(0);
        AppUtils.exitApp();
    }

    /**
     * Brings the app to the front and hides the notification bar.
     */
    @Subscribe
    public void playEvent(PlayRootEvent playRootEvent) {
        AppUtils.launchApp(AppUtils.getAppPackageName());
        NotificationUtils.setNotificationBarVisibility(false);
    }

    @Subscribe
    public void pauseEvent(PauseEvent pauseEvent) {
        isMediaPause();
    }

    @Subscribe
    public void playEvent(PlayEvent playEvent) {
        isMediaPause();
    }

    /**
     * Next from outside this page. It runs on the UI thread, needs the same data as the next
     * button and applies the same unlock rule, but reports no progress first. A locked episode
     * also sets isPayNew, so that paying continues to it.
     */
    @Subscribe
    public void nextEvent(NextEvent nextEvent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mp3Service.episdeBean == null || mp3Service.bean == null || mp3Service.episodeList == null || mp3Service.episodeList.size() <= 0) {
                    return;
                }

                if (TextUtils.isEmpty(mp3Service.episdeBean.getNext_series())) {
                    if (AppApplication.mRepeatType == 0) {
                        goOneSeries();
                    } else {
                        showToast("已到最后一集");
                    }
                } else {//有下一集
                    boolean isPay = false;
                    for (int i = 0; i < mp3Service.episodeList.size(); i++) {
                        if (mp3Service.episodeList.get(i).getSeries_no().equals(mp3Service.episdeBean.getNext_series())
                                && (mp3Service.episodeList.get(i).getIs_pay() != 1 || mp3Service.bean.getIs_user_pay() == 1 || mAdapter.getData().get(i).getIs_pay() == 0)) {
                            isPay = true;
                        }
                    }

                    if (isPay) {//下一集已解锁
                        getWorkSeriesDetails(mp3Service.episdeBean.getNext_series());
                        getBarrageList(mp3Service.episdeBean.getNext_series());
                    } else {//下一集未解锁
                        pauseMedia();
                        mp3Service.isPayNew = true;
                        int userLevel = AccountManger.getInstance().getSpUserInfo().getUser_level();
                        if (mp3Service.bean.getIs_pay() == 1) {
                            if (AccountManger.getInstance().isLogin()) {
                                new VipDiscountsDialog(mActivity, dramaId, mp3Service.bean.getDrama_name(), mp3Service.bean.getEggs() + "").show();
                            }
                        } else if (mp3Service.bean.getIs_pay() == 2) {
                            if (AccountManger.getInstance().isLogin()) {
                                new VipOpenDialog(mActivity, new VipOpenDialog.Onclick() {
                                    @Override
                                    public void setOnclick() {
                                        openActivity(MemberUpActivity.class);
                                    }
                                }).show();
                            }
                        } else if (mp3Service.bean.getIs_pay() == 3) {
                            if (AccountManger.getInstance().isLogin()) {
                                getMyMoney();
                            }
                        } else if (mp3Service.bean.getIs_pay() == 4) {
                            if (userLevel > 0) {
                                getMyMoney();
                            } else {
                                new VipDiscountsDialog(mActivity, dramaId, mp3Service.bean.getDrama_name(), mp3Service.bean.getEggs() + "").show();
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Previous from outside this page: loads last_series directly, with no unlock check, or shows
     * a toast on the first episode.
     */
    @Subscribe
    public void lastEvent(LastEvent lastEvent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mp3Service.episdeBean == null) {
                    return;
                }
                if (TextUtils.isEmpty(mp3Service.episdeBean.getLast_series())) {
                    showToast("已到第一集");
                } else {
                    getWorkSeriesDetails(mp3Service.episdeBean.getLast_series());
                    getBarrageList(mp3Service.episdeBean.getLast_series());
                }
            }
        });

    }

    /**
     * Formats seconds as mm:ss, or hh:mm:ss from one hour up. For example, 3725 gives 62 minutes,
     * so 1 hour, 2 minutes and 5 seconds, shown as "01:02:05". 75 gives "01:15", and 0 or a
     * negative value gives "00:00".
     */
    public String getTime(int seconds) {
        long houre;
        long minute;
        long second;

        if (seconds > 0) {
            int totalMinutes = seconds / 60;
            houre = totalMinutes / 60;
            minute = totalMinutes % 60;
            second = seconds % 60;

        } else {
            houre = 0;
            minute = 0;
            second = 0;
        }
        String mStringHoure;
        String mStringMinute;
        String mStringSecond;
        if (houre < 10) mStringHoure = "0" + houre;
        else mStringHoure = "" + houre;
        if (minute < 10) mStringMinute = "0" + minute;
        else mStringMinute = "" + minute;
        if (second < 10) mStringSecond = "0" + second;
        else mStringSecond = "" + second;
        if (houre > 0)
            return mStringHoure + ":" + mStringMinute + ":" + mStringSecond;
        return mStringMinute + ":" + mStringSecond;
    }


    /**
     * Looks through this drama's download records for one whose series number matches the current
     * series.
     */
    public boolean isDownLoad(){
        List<DownloadData> down = DownloadUtil.getInstance().getDownloadAll(dramaId, false);
        if (down != null) {
            for (int i = 0; i < down.size(); i++) {
                DownloadData downloadData = down.get(i);
                if (TextUtils.equals(downloadData.getSeriesNo(), mp3Service.seriesNo)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * True when the app's own files folder is there (it needs no permission). Otherwise returns
     * false while asking for storage permission with request code 102, so the caller abandons this
     * attempt; below API 23 it is always true.
     */
    public boolean checkPermission() {
        // the files go to the app's own folder, which needs no storage permission
        if (mActivity.getExternalFilesDir(null) != null) {
            return true;
        }
        boolean isGranted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isGranted = mActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            Log.i("cbs", "isGranted == " + isGranted);
            if (!isGranted) {
                mActivity.requestPermissions(
                        new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        102
                );
            }
        }

        return isGranted;
    }

    /**
     * Every activity result is also forwarded to UMShareAPI.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
