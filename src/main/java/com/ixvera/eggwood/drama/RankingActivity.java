/*
 * Shows a ranking screen for one drama. The first three entries fill fixed podium views, later
 * entries go into a RecyclerView, and a footer shows the current user's own standing.
 * getBundleData stores dramaId, and initViewsAndEvents sets up the adapter and refresh layout
 * before calling getRankingList. getRankingList requests a page chosen by the shared page counter.
 * A successful response updates the footer from its show object and then either fills the podium
 * and list (page 1) or appends to the list. A failed later page rolls the counter back. An
 * EventMessage of type 0 reloads with the current page value. The tv_reward_no and tv_ranking
 * clicks go to getRewardPay, which opens a RewardPayDialog.
 */
package com.ixvera.eggwood.drama;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.event.EventMessage;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.eggwood.drama.adapter.RankingAdapter;
import com.ixvera.eggwood.drama.bean.RankingBean;
import com.ixvera.eggwood.drama.bean.RankingDataBean;
import com.ixvera.eggwood.drama.dialog.RewardPayDialog;
import com.ixvera.eggwood.play.bean.RewardPayBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankingActivity extends BaseActivity {
    @BindView(R.id.cl_one)
    CircleImageView clOne;
    @BindView(R.id.cl_two)
    CircleImageView clTwo;
    @BindView(R.id.cl_three)
    CircleImageView clThree;
    @BindView(R.id.tv_name_two)
    TextView tvNameTwo;
    @BindView(R.id.tv_name_one)
    TextView tvNameOne;
    @BindView(R.id.tv_name_three)
    TextView tvNameThree;
    @BindView(R.id.tv_two_num)
    TextView tvTwoNum;
    @BindView(R.id.tv_noe_num)
    TextView tvNoeNum;
    @BindView(R.id.tv_three_num)
    TextView tvThreeNum;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.ci_user_head)
    CircleImageView ciUserHead;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.tv_too_num)
    TextView tvTooNum;
    @BindView(R.id.tv_lack_num)
    TextView tvLackNum;
    @BindView(R.id.ll_reward_off)
    LinearLayout llRewardOff;
    @BindView(R.id.tv_reward_no)
    TextView tvRewardNo;
    @BindView(R.id.ll_diff_egg_view)
    LinearLayout llDiffEggView;
    @BindView(R.id.iv_one_bg)
    ImageView ivOneBg;
    @BindView(R.id.iv_two_bg)
    ImageView ivTwoBg;
    @BindView(R.id.iv_three_bg)
    ImageView ivThreeBg;
    @BindView(R.id.iv_two_icon)
    ImageView ivTwoIcon;
    @BindView(R.id.iv_noe_icon)
    ImageView ivNoeIcon;
    @BindView(R.id.iv_three_icon)
    ImageView ivThreeIcon;
    /**
     * 0:未打赏
     * 1:已打赏
     */
    private int type = 1;
    /**
     * Drama id from the launching bundle; it is sent as drama_id in the ranking request and handed
     * to RewardPayDialog.
     */
    private String dramaId;

    private RankingAdapter mAdapter;
    /**
     * 1-based page number for the ranking request. Page 1 fills the podium and passes the rest to
     * addNewData, while higher pages go through addData.
     */
    private int page = 1;
    /**
     * Body of the last successful ranking response; its show object drives the footer.
     */
    private RankingDataBean bean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_ranking;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread because it touches views. Only type 0 triggers a reload, and
     * other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage msg) {
        if (msg.getType() == 0) {
            getRankingList();
        }
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        dramaId = bundle.getString("dramaId");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("真爱榜");
        initStatusBar(false);
        // Sets the footer's initial state before any response arrives; getRankingList overwrites
        // these same views once data comes back.
        if (type == 0) {
            tvCurrent.setText("-");
            tvRewardNo.setVisibility(View.VISIBLE);
            llRewardOff.setVisibility(View.GONE);
        } else {
            tvCurrent.setText("10");
            tvRewardNo.setVisibility(View.GONE);
            llRewardOff.setVisibility(View.VISIBLE);
        }

        mAdapter = new RankingAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });

        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(mAdapter);


        srlRefresh.setEnableRefresh(false);
        srlRefresh.setEnableLoadMore(false);

        // Load-more advances page before requesting and refresh resets it to 1. onFail undoes a
        // load-more advance when that request fails.
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getRankingList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getRankingList();
            }
        });
        // First load, using page 1.
        getRankingList();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // RankingActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back, R.id.tv_reward_no, R.id.tv_ranking})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_reward_no:
            // The no-reward label and the ranking button both open the reward dialog through
            // getRewardPay.
            case R.id.tv_ranking:
                getRewardPay();
                break;
        }
    }

    //排行榜
    private void getRankingList() {
        // Requests one page of up to 15 entries (list_rows) for dramaId; the callbacks below write
        // straight into the bound views.
        ProRequest.RequestBuilder builder = ProRequest
                .get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/6139812b1ab58"));
        builder.addParam("drama_id", dramaId);
        builder.addParam("page", this.page);
        builder.addParam("list_rows", 15);
        builder.build().postAsync(true, new ICallback<MyBaseResponse<RankingDataBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<RankingDataBean> data) {
                if (data != null) {
                    bean = data.data;
                    if (bean != null) {
                        // Skips the avatar load when the binding has already been cleared.
                        if (ciUserHead != null) {
                            ImageLoader.loadNetImage(mActivity, AccountManger.getInstance().getUserInfo().getHead_img(), R.mipmap.ava_default, ciUserHead);
                        }
                        // A non-null show fills the footer with the user's reward total and sort
                        // position, and shows the diff_egg row only when that value parses above
                        // zero. For example, "0" hides the row and "12.5" shows it. A null show
                        // falls back to the "-" placeholder state.
                        if (bean.getShow() != null) {
                            llRewardOff.setVisibility(View.VISIBLE);
                            tvRewardNo.setVisibility(View.GONE);
                            tvTooNum.setText(StringUtils.getChWanStr(bean.getShow().getReward_egg()) + "");
                            if (StringUtils.toDouble(bean.getShow().getDiff_egg()) > 0) {
                                llDiffEggView.setVisibility(View.VISIBLE);
                                tvLackNum.setText(StringUtils.getChWanStr(bean.getShow().getDiff_egg()) + "");
                            } else {
                                llDiffEggView.setVisibility(View.GONE);
                            }
                            tvCurrent.setText(bean.getShow().getSort() + "");
                            tvRanking.setText("继续打赏");
                        } else {
                            llRewardOff.setVisibility(View.GONE);
                            tvRewardNo.setVisibility(View.VISIBLE);
                            tvCurrent.setText("-");
                            tvRanking.setText("打赏");
                        }
                    }

                    // Ends whichever indicator matches the request: finishRefresh for page 1 and
                    // finishLoadMore for later pages.
                    if (data == null || data.data == null) {
                        if (page == 1) {
                            srlRefresh.finishRefresh();
                        } else {
                            srlRefresh.finishLoadMore();
                        }
                    } else {
                        if (page == 1) {
                            srlRefresh.finishRefresh();
                        } else {
                            srlRefresh.finishLoadMore();
                        }

                        // On page 1, indices 0 to 2 go to the podium and only index 3 onward
                        // reaches the adapter. For example, 15 results give 3 podium slots and 12
                        // list rows; 2 results give an empty list.
                        if (page == 1) {
                            List<RankingBean> list = new ArrayList<>();
                            for (int i = 0; data.data.getList() != null && i < data.data.getList().size(); i++) {
                                if (i > 2) {
                                    list.add(data.data.getList().get(i));
                                }
                            }
                            mAdapter.addNewData(list);

                            List<RankingBean> rankingList = data.data.getList();
                            if (rankingList != null) {
                                // Caps the loop at three, so a result with 1 or 2 entries fills
                                // only that many podium slots. Slots with no entry keep whatever
                                // visibility they had before.
                                for (int i = 0; i < (rankingList.size() > 3 ? 3 : rankingList.size()); i++) {
                                    if (i == 0) {
                                        ImageLoader.loadNetImage(mActivity, rankingList.get(i).getHead_img(), R.mipmap.ava_default, clOne);
                                        tvNameOne.setText(rankingList.get(i).getUser_nickname());
                                        tvNoeNum.setText(StringUtils.getChWanStr(rankingList.get(i).getReward_egg()) + "");
                                        ivOneBg.setVisibility(View.VISIBLE);
                                        clOne.setVisibility(View.VISIBLE);
                                        tvNameOne.setVisibility(View.VISIBLE);
                                        ivNoeIcon.setVisibility(View.VISIBLE);
                                        tvNoeNum.setVisibility(View.VISIBLE);
                                    } else if (i == 1) {
                                        ImageLoader.loadNetImage(mActivity, rankingList.get(i).getHead_img(), R.mipmap.ava_default, clTwo);
                                        tvNameTwo.setText(rankingList.get(i).getUser_nickname());
                                        tvTwoNum.setText(StringUtils.getChWanStr(rankingList.get(i).getReward_egg()) + "");
                                        ivTwoBg.setVisibility(View.VISIBLE);
                                        clTwo.setVisibility(View.VISIBLE);
                                        tvNameTwo.setVisibility(View.VISIBLE);
                                        ivTwoIcon.setVisibility(View.VISIBLE);
                                        tvTwoNum.setVisibility(View.VISIBLE);
                                    } else if (i == 2) {
                                        ImageLoader.loadNetImage(mActivity, rankingList.get(i).getHead_img(), R.mipmap.ava_default, clThree);
                                        tvNameThree.setText(rankingList.get(i).getUser_nickname());
                                        tvThreeNum.setText(StringUtils.getChWanStr(rankingList.get(i).getReward_egg()) + "");
                                        ivThreeBg.setVisibility(View.VISIBLE);
                                        clThree.setVisibility(View.VISIBLE);
                                        tvNameThree.setVisibility(View.VISIBLE);
                                        ivThreeIcon.setVisibility(View.VISIBLE);
                                        tvThreeNum.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } else {
                            // Later pages pass every entry to the adapter, including their first
                            // three.
                            List<RankingBean> list = new ArrayList<>();
                            for (int i = 0; data.data.getList() != null && i < data.data.getList().size(); i++) {
                                list.add(data.data.getList().get(i));
                            }
                            mAdapter.addData(list);
                        }
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // A failed page 1 ends the refresh. A failed later page steps page back, so the
                // next load-more asks for the same page again.
                if (page == 1) {
                    srlRefresh.finishRefresh(false);
                } else {
                    page--;
                    srlRefresh.finishLoadMore(false);
                }
                // Clears any no-more-data state so loading more stays possible after a failure.
                srlRefresh.setNoMoreData(false);
            }
        });
    }

    //打赏信息
    private void getRewardPay() {
        // Requests reward options with group 0. When the response has data, it opens
        // RewardPayDialog for this drama; failures are ignored.
        ProRequest.RequestBuilder builder = ProRequest
                .get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/61396f26cb778"));
        builder.addParam("group", 0);

        builder.build().postAsync(new ICallback<MyBaseResponse<RewardPayBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<RewardPayBean> data) {
                if (data != null && data.data != null) {
                    new RewardPayDialog(mActivity, dramaId, data.data).show();
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }
}
