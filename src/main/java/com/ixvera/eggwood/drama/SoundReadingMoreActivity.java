/*
 * Shows audio-reading recommendations in a two-column grid for a type taken from the launch
 * extras, loaded from the server 15 items per page with pull-to-refresh and load-more.
 * getRecommend is the single loader. The refresh and load-more listeners only move the shared page
 * counter before calling it. Its callback uses that same counter to decide whether the reply
 * replaces or extends the list, and which spinner to stop. The type is sent with every request and
 * passed on to the player screen when an item is tapped.
 */
package com.ixvera.eggwood.drama;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.drama.adapter.GuessLikeAdapter;
import com.ixvera.eggwood.home.broad.bean.RecommendBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * @name 有声读物更多
 */
public class SoundReadingMoreActivity extends BaseActivity {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * Starts at 1 and is overwritten from the "type" extra; it is sent both as a request parameter
     * and in the bundle for the player.
     */
    private int type = 1;
    /**
     * One-based page number: 1 means a refresh that replaces the list, anything higher means a
     * load-more that appends to it.
     */
    private int page = 1;
    private GuessLikeAdapter mAdapter;//“猜你喜欢”列表适配器

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sound_more;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        super.getBundleData(extras);
        // Bundle.getInt yields 0 when the "type" key is absent, so the default of 1 only holds
        // until this line runs.
        type = extras.getInt("type");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("有声读物");
        mAdapter = new GuessLikeAdapter();
        rvContent.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rvContent.setAdapter(mAdapter);
        //跳转播放页面
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/main/player").navigation();
            }
        });
        // Placeholder shown while the list is still empty before the first reply; both callbacks
        // later swap it for the no-data layout.
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data_loading);
        // A tap opens the player with the current type and the tapped row's drama id as a string;
        // the position indexes the adapter's data list directly.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putString("dramaId", mAdapter.getData().get(position).getDrama_id() + "");
                ARouter.getInstance().build("/main/player").with(bundle).navigation();
            }
        });
        //刷新
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advance before requesting: from page 1 a pull-up asks for page 2, and onFail
                // steps it back to 1 if that request fails.
                page++;
                getRecommend();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the callback call addNewData, so the reply replaces
                // the whole list instead of appending.
                page = 1;
                getRecommend();
            }
        });
        // The first load runs with page still at 1, so it is treated as a refresh.
        getRecommend();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 获取推荐列表
     */
    private void getRecommend() {
        // Sends type, page and a fixed page size of 15 and handles the reply asynchronously; both
        // callbacks read page to tell a refresh from a load-more.
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/6137029a51c98"))
                .addParam("type", type)
                .addParam("page", page)
                .addParam("list_rows", 15)
                .build()
                .postAsync(new ICallback<MyBaseResponse<RecommendBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<RecommendBean> result) {
                        // Whether or not data came back, the spinner that started this request is
                        // stopped: the refresh one for page 1, the load-more one otherwise.
                        if (result != null && result.data != null) {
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

                        }

                        // Page 1 replaces the list contents and later pages append; a null result
                        // or null data leaves the list as it was.
                        if (result != null && result.data != null) {
                            if (page == 1) {
                                mAdapter.addNewData(result.data.getData());
                            } else {
                                mAdapter.addData(result.data.getData());
                            }
                        }
                        // Once any reply has arrived, an empty list shows the no-data layout
                        // instead of the loading one.
                        if (mAdapter != null) {
                            mAdapter.setEmptyView(R.layout.layout_information_view_no_search_data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A failed refresh is only marked unsuccessful; a failed load-more also
                        // steps page back so the next pull-up asks for the same page again.
                        if (page == 1) {
                            srlRefresh.finishRefresh(false);
                        } else {
                            page--;
                            srlRefresh.finishLoadMore(false);
                        }
                        // Resets the no-more-data state so load-more stays available after an
                        // error.
                        srlRefresh.setNoMoreData(false);
                        if (mAdapter != null) {
                            mAdapter.setEmptyView(R.layout.layout_information_view_no_search_data);
                        }
                    }
                });
    }

    /**
     * Bound to the back button in the title area; it behaves like the system back key.
     */
    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
