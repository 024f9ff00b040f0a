/*
 * Shows a drama's full episode list in a two-column grid and sends a tapped episode either to
 * playback or to a purchase or membership dialog. initViewsAndEvents ends by starting two
 * independent requests. One fills the list and the range data for a four-column range picker kept
 * in a ViewStub. The other loads the drama details into playerBean, which every access decision
 * reads. Playable taps post a type-2 EventMessage and then open EpisodeDetailActivity or close
 * this screen, while incoming messages for the drama Mp3Service currently holds move the highlight
 * or mark episodes listened. A range pick scrolls the list through scollToPosition, which may
 * finish the move later in the scroll listener through index and move.
 */
package com.ixvera.eggwood.play;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.adapter.GridDividerItemDecoration;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.eggwood.Mp3Service;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.bean.PlayerBean;
import com.ixvera.eggwood.base.event.EventMessage;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.eggwood.mine.member.MemberUpActivity;
import com.ixvera.eggwood.play.adapter.EpisodeListAdapter;
import com.ixvera.eggwood.play.adapter.EpisodeStubAdapter;
import com.ixvera.eggwood.play.bean.EpisodeBean;
import com.ixvera.eggwood.play.bean.EpisodeListBean;
import com.ixvera.eggwood.play.bean.EpisodeSelectBean;
import com.ixvera.eggwood.play.dialog.VipDiscountsDialog;
import com.ixvera.eggwood.play.dialog.VipOpenDialog;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllEpisodeActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.tv_episode_all)
    TextView tvEpisodeAll;
    @BindView(R.id.iv_episode_more)
    ImageView ivEpisodeMore;
    @BindView(R.id.rcv_episode)
    RecyclerView rcvEpisode;
    @BindView(R.id.ll_episode_all)
    LinearLayout llEpisodeAll;
    @BindView(R.id.episode_all_stub)
    ViewStub episodeAllStub;
    /**
     * Parsed with StringUtils.toInt in onGetMessage to compare with the playing drama's id, and
     * sent as drama_id in both requests and to the dialogs.
     */
    private String dramaId = "0";
    /**
     * Drama-level flag from the extras, used only to build the list adapter; the access checks on
     * tap read playerBean instead.
     */
    private int isPay = 0;
    private boolean isUserPay;
    private String dramaName;


    private EpisodeListAdapter mAdapter;


    /**
     * True while the range picker overlay is shown; flipped on each tap of the total label or the
     * overlay.
     */
    private boolean isStubPull;

    /**
     * After getDramaList succeeds it holds one range from 1 to the total count; it is null before
     * that, which keeps setTabStubData from filling the picker.
     */
    private List<EpisodeSelectBean> episodeRanges;
    private EpisodeStubAdapter mStubAdapter;
    private RecyclerView rcvStubEpisode;

    /**
     * Set after the picker's first fill so that every later fill also restores the picked range.
     */
    private boolean isTabStub;

    /**
     * Index of the range last picked, re-applied to the stub adapter on each refill.
     */
    private int curPos;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_all_episode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * When true, a playable tap posts the event and finishes this screen; when false it posts the
     * event and also opens EpisodeDetailActivity.
     */
    private boolean isEpisodeDetail;

    @Override
    protected void getBundleData(Bundle extras) {
        super.getBundleData(extras);
        // Assumes extras is non-null; a missing key leaves dramaId null, which onGetMessage checks
        // before parsing.
        dramaId = extras.getString("dramaId");
        isPay = extras.getInt("isPay");
        isUserPay = extras.getBoolean("isUserPay");
        dramaName = extras.getString("dramaName");
        isEpisodeDetail = extras.getBoolean("isEpisodeDetail");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(dramaName);
        rcvEpisode.setLayoutManager(new GridLayoutManager(this, 2));
        // Two episodes per row; the adapter also receives the drama pay flags from the extras.
        mAdapter = new EpisodeListAdapter(true, isPay, isUserPay);
        rcvEpisode.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only episodes whose own is_pay is 0 get the highlight, and they get it even
                // before playerBean has loaded.
                if (mAdapter.getData().get(position).getIs_pay() == 0) {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        mAdapter.getData().get(i).setSelect(false);
                    }
                    mAdapter.getData().get(position).setSelect(true);
                    mAdapter.notifyDataSetChanged();
                }
                // Until getWorkDetails succeeds, a tap causes no navigation and no dialog; at most
                // it moves the highlight.
                if (playerBean == null) {
                    return;
                }
                // Read before branching, but only the is_pay 4 case uses it, choosing member_eggs
                // for any level above 0.
                int user_level = AccountManger.getInstance().getSpUserInfo().getUser_level();
                if (playerBean.getIs_pay() == 0) {

                    // The message carries the adapter position, which onGetMessage reads back
                    // through getPage, plus the series number.
                    if (isEpisodeDetail) {
                        finish();
                        EventBus.getDefault().post(new EventMessage<>(2, position, mAdapter.getData().get(position).getSeries_no()));
                    } else {
                        EventBus.getDefault().post(new EventMessage<>(2, position, mAdapter.getData().get(position).getSeries_no()));
                        Bundle bundle = new Bundle();
                        bundle.putString("dramaId", "" + mAdapter.getData().get(position).getDrama_id());
                        bundle.putString("seriesNo", "" + mAdapter.getData().get(position).getSeries_no());
                        openActivity(EpisodeDetailActivity.class, bundle);
                    }
                } else {
                    // A paid drama still plays if the user has bought it or this episode's own
                    // flag is 0; for example drama is_pay 2 with episode is_pay 0 plays without
                    // any dialog.
                    if (playerBean.getIs_user_pay() == 1 || mAdapter.getData().get(position).getIs_pay() == 0) {

                        if (isEpisodeDetail) {
                            finish();
                            EventBus.getDefault().post(new EventMessage<>(2, position, mAdapter.getData().get(position).getSeries_no()));
                        } else {
                            EventBus.getDefault().post(new EventMessage<>(2, position, mAdapter.getData().get(position).getSeries_no()));
                            Bundle bundle = new Bundle();
                            bundle.putString("dramaId", "" + mAdapter.getData().get(position).getDrama_id());
                            bundle.putString("seriesNo", "" + mAdapter.getData().get(position).getSeries_no());
                            openActivity(EpisodeDetailActivity.class, bundle);
                        }
                    } else {
                        // Locked episodes get a dialog chosen by the drama's is_pay; for values 1
                        // to 3 nothing appears when logged out, and a value outside 1 to 4 shows
                        // nothing.
                        if (playerBean.getIs_pay() == 1) {
                            //仅支付
                            if (AccountManger.getInstance().isLogin()) {
                                new VipDiscountsDialog(mActivity, dramaId, playerBean.getDrama_name(), "" + playerBean.getEggs()).show();
                            }
                        } else if (playerBean.getIs_pay() == 2) {
                            //仅限vip
                            if (AccountManger.getInstance().isLogin()) {
                                new VipOpenDialog(mActivity, new VipOpenDialog.Onclick() {
                                    @Override
                                    public void setOnclick() {

                                        //弹窗点击走 会员开通界面
                                        openActivity(MemberUpActivity.class);
                                    }
                                }).show();
                            }
                        } else if (playerBean.getIs_pay() == 3) {
                            //仅支付+vip
                            if (AccountManger.getInstance().isLogin()) {
                                new VipDiscountsDialog(mActivity, dramaId, playerBean.getDrama_name(), "" + playerBean.getEggs()).show();
                            }
                        } else if (playerBean.getIs_pay() == 4) {
                            //蛋会员+vip
                            if (user_level > 0) {
                                // Levels above 0 see the member_eggs price and all others the
                                // regular eggs price; unlike the other cases, this one does not
                                // check login.
                                new VipDiscountsDialog(mActivity, dramaId, playerBean.getDrama_name(), "" + playerBean.getMember_eggs()).show();
                            } else {
                                new VipDiscountsDialog(mActivity, dramaId, playerBean.getDrama_name(), "" + playerBean.getEggs()).show();
                            }
                        }

                    }
                }
            }
        });


        // Runs on the first inflate, which happens when the picker is first made visible. It
        // builds a four-column range grid and fills it at once if episodeRanges has already loaded.
        episodeAllStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                rcvStubEpisode = inflated.findViewById(R.id.rcv_episode_stub);
                rcvStubEpisode.setLayoutManager(new GridLayoutManager(AllEpisodeActivity.this, 4));
                GridDividerItemDecoration gridDividerItemDecoration = new GridDividerItemDecoration(AllEpisodeActivity.this);
                rcvStubEpisode.addItemDecoration(gridDividerItemDecoration);
                mStubAdapter = new EpisodeStubAdapter();
                rcvStubEpisode.setAdapter(mStubAdapter);
                mStubAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View itemView, int position) {
                        // Saves the picked range index and refills the picker so setSelected marks
                        // it, then hides the picker and its overlay together.
                        changeEpisode(position);
                        stub.setVisibility(View.GONE);
                        llEpisodeAll.setVisibility(View.GONE);
                        int min = mStubAdapter.getData().get(position).min;
                        int max = mStubAdapter.getData().get(position).max;
                        if (tvEpisodeAll != null) {
                            // Replaces the total label with the picked range, for example 1-120,
                            // in the highlight colour.
                            tvEpisodeAll.setText(min + "-" + max);
                            tvEpisodeAll.setTextColor(Color.parseColor("#F78129"));
                        }
                        if (ivEpisodeMore != null) {
                            ivEpisodeMore.setImageResource(R.mipmap.icon_stub_more_off);
                        }
                        // Moves the episode list to the range start through scollToPosition.
                        scollToPosition(min);
                    }
                });
                setTabStubData();
            }
        });

        rcvEpisode.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only scollToPosition sets move, when the target lay past the last visible item;
                // the first scroll event after that finishes the move.
                if (move) {
                    move = false;
                    //获取要置顶的项在当前屏幕的位置，index是记录的要置顶项在RecyclerView中的位置
                    int n = index - ((GridLayoutManager) rcvEpisode.getLayoutManager()).findFirstVisibleItemPosition();
                    // For example, index 30 with first visible item 24 gives n = 6; if child 6
                    // exists, the list scrolls by its top so item 30 reaches the top edge.
                    if (0 <= n && n < recyclerView.getChildCount()) {
                        //获取要置顶的项顶部离RecyclerView顶部的距离
                        int top = recyclerView.getChildAt(n).getTop();
                        //最后的移动
                        recyclerView.smoothScrollBy(0, top);
                    }
                }
            }
        });


        // The two requests run in parallel and can complete in either order, so the list may show
        // before playerBean is ready.
        getDramaList(dramaId);
        getWorkDetails(dramaId);
    }

    /**
     * Drama details from getWorkDetails; null until that request succeeds, and left null if it
     * fails.
     */
    private PlayerBean playerBean;


    @OnClick({R.id.rl_back, R.id.tv_episode_all, R.id.ll_episode_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            // Falls through, so tapping the total label toggles the picker in the same way as
            // tapping the overlay.
            case R.id.tv_episode_all:

            case R.id.ll_episode_all:
                if (isStubPull) {
                    llEpisodeAll.setVisibility(View.GONE);
                    episodeAllStub.setVisibility(View.GONE);
                } else {
                    // The first VISIBLE on the ViewStub inflates it and fires the inflate
                    // listener; later calls pass the visibility on to the inflated view.
                    llEpisodeAll.setVisibility(View.VISIBLE);
                    episodeAllStub.setVisibility(View.VISIBLE);
                }
                isStubPull = !isStubPull;
                break;
        }
    }

    /**
     * Does nothing until both the stub has been inflated and episodeRanges has loaded, whichever comes
     * last. The saved curPos is applied only from the second fill on.
     */
    public void setTabStubData() {
        if (mStubAdapter != null) {
            if (episodeRanges != null) {
                mStubAdapter.addNewData(episodeRanges);
                if (isTabStub) {
                    mStubAdapter.setSelected(curPos);
                }
                isTabStub = true;
            }
        }
    }

    /**
     * Reached only from a picker tap, which needs a prior fill, so isTabStub is already true and
     * curPos is applied.
     */
    public void changeEpisode(int position) {
        curPos = position;
        setTabStubData();
    }

    private void getDramaList(String dramaId) {
        String url = RequestApi.getUrl("/api/v1/6136d4b475a08");
        // Asks for page 1 with up to 5000 rows so the whole episode list arrives in one response.
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity)
                .setUrl(url)
                .addParam("drama_id", dramaId)
                .addParam("page", 1)
                .addParam("list_rows", 5000);
        builder.build().postAsync(new ICallback<MyBaseResponse<EpisodeListBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<EpisodeListBean> data) {
                if (data != null && data.data != null) {
                    bean = data.data;
                    if (tvEpisodeAll != null) {
                        // Shows the total, for example 共120集 for 120 episodes, until a range is
                        // picked.
                        tvEpisodeAll.setText("共" + data.data.getTotal() + "集");
                    }
                    double total = data.data.getPer_page() / StringUtils.toInt(data.data.getPage_total());
                    double ceil = Math.ceil(total);
                    episodeRanges = new ArrayList<>();
                    // The picker gets a single range that covers 1 to total, for example 1-120.
                    EpisodeSelectBean episodeSelectBean = new EpisodeSelectBean(1, data.data.getTotal());
                    episodeRanges.add(episodeSelectBean);
                    mAdapter.addNewData(data.data.getData());
                }
            }

            // On failure nothing changes: the list stays empty and episodeRanges stays null.
            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    private EpisodeListBean bean;


    /**
     * Loads the drama details whose pay fields and prices decide what a tap does.
     */
    private void getWorkDetails(String dramaId) {
        String url = RequestApi.getUrl("/api/v1/6135e3e7b13f0");
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity)
                .setUrl(url);
        builder.addParam("drama_id", dramaId);
        builder.build().postAsync(new ICallback<MyBaseResponse<PlayerBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<PlayerBean> data) {
                if (data != null && data.data != null) {
                    playerBean = data.data;
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }


    /**
     * Target position kept for the deferred second step of scollToPosition.
     */
    private int index;
    private boolean move = false;

    /**
     * Puts position at the top of the list in one of three ways, depending on where it lies
     * against the visible items. With items 10 to 19 visible, 5 scrolls directly, 14 scrolls by
     * the top of child 4, and 40 scrolls until it is visible and sets move so the listener
     * finishes.
     */
    public void scollToPosition(int position) {
        index = position;
        int firstPosition = ((GridLayoutManager) rcvEpisode.getLayoutManager()).findFirstVisibleItemPosition();
        int lastPosition = ((GridLayoutManager) rcvEpisode.getLayoutManager()).findLastVisibleItemPosition();
        if (position <= firstPosition) {
            //如果跳转位置在第一个可见项之前，直接平滑滚动
            rcvEpisode.smoothScrollToPosition(position);

        } else if (position <= lastPosition) {
            //跳转位置在第一个可见项之后，最后一个可见项之前
            //用 smoothScrollBy 平滑滚动到该项顶部
            int top = rcvEpisode.getChildAt(position - firstPosition).getTop();
            rcvEpisode.smoothScrollBy(0, top);

        } else {
            //如果要跳转的位置在最后可见项之后，则先调用smoothScrollToPosition将要跳转的位置滚动到可见位置
            //再在onScrolled中把该项滚动到顶部
            rcvEpisode.smoothScrollToPosition(position);
            move = true;
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage event) {
        // Ignores the message unless dramaId, parsed as a number, equals the id of the bean
        // Mp3Service holds; nothing happens if either of them is missing.
        if (dramaId != null && Mp3Service.getInstance().getBean() != null) {
            if (StringUtils.toInt(dramaId) != Mp3Service.getInstance().getBean().getId()) {
                return;
            }
            switch (event.getType()) {
                case 2:
                case 3:
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        mAdapter.getData().get(i).setSelect(false);
                    }
                    // The page value is an adapter index; an index past the end clears every
                    // highlight without setting a new one.
                    if (event.getPage() < mAdapter.getData().size()) {
                        mAdapter.getData().get(event.getPage()).setSelect(true);
                    }
                    mAdapter.notifyDataSetChanged();
                    break;

                case 4:
                    // Type 4 sets both listen flags on every episode of the loaded list.
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        mAdapter.getData().get(i).setIs_listen(1);
                        mAdapter.getData().get(i).setIs_listeny(1);
                    }
                    break;
            }

        }
    }


}
