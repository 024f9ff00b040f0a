/*
 * One tab of audio content in a two-column grid, filtered by a type and a category id and loaded
 * 15 items per page with pull-to-refresh and load-more. The constructor stores both values as
 * fragment arguments, and initViewsAndEvents reads them back from there. The first request is made
 * from lazyInit, not during view setup. Later requests come from the refresh listeners, which move
 * the page counter before calling getRecommend. Its callback uses that counter to choose between
 * replacing and appending items.
 */
package com.ixvera.eggwood.drama;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseFragment;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.drama.adapter.SoundTabAdapter;
import com.ixvera.eggwood.home.bean.DiscountHorizonHomeBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SoundTabFragment extends BaseFragment {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * One-based page number shared by the listeners and the callback: 1 replaces the list, higher
     * values append to it.
     */
    private int page = 1;
    private SoundTabAdapter mAdapter;
    private int type;
    private String id;

    /**
     * Both values go into the fields and into the arguments bundle; initViewsAndEvents then
     * overwrites the fields with the bundle's copies.
     */
    public SoundTabFragment(int type, String id) {
        this.type = type;
        this.id = id;
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        arguments.putString("id", id);
        setArguments(arguments);
    }

    /**
     * The public empty constructor lets the system re-create the fragment; type and id then come
     * only from the restored arguments.
     */
    public SoundTabFragment() {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sound_tab;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // A page the system recreates has only its arguments: type and id come back from them.
        type = getArguments().getInt("type");
        id = getArguments().getString("id");
        mAdapter = new SoundTabAdapter();
        rvContent.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rvContent.setAdapter(mAdapter);
        //播放
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/main/player").navigation();
            }
        });
        // Loading placeholder for the empty list until the first reply replaces it with the
        // no-data layout.
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data_loading);
        //播放
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putString("dramaId", mAdapter.getData().get(position).getId() + "");
                ARouter.getInstance().build("/main/player").with(bundle).navigation();
            }
        });
        //刷新
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Ask for the next page; if it fails, onFail steps page back so the same page is
                // asked for again.
                page++;
                getRecommend();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A reset to page 1 makes the reply replace the list rather than append to it.
                page = 1;
                getRecommend();
            }
        });
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {
        // Initial load with page 1, so the reply is treated as a refresh.
        getRecommend();
    }

    /**
     * 获取推荐列表
     */
    private void getRecommend() {
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/6135b15e6baa8"));
        builder.addParam("type", type);
        // The tab's category id goes out as cat_id, next to the type, the page and a fixed page
        // size of 15.
        builder.addParam("cat_id", id);
        builder.addParam("page", page);
        builder.addParam("list_rows", 15);
        builder.build().postAsync(new ICallback<MyBaseResponse<DiscountHorizonHomeBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<DiscountHorizonHomeBean> result) {
                // The matching spinner is stopped whether or not data arrived: refresh for page 1,
                // load-more for any later page.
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

                // Page 1 replaces the items and later pages append; a missing result leaves the
                // list unchanged.
                if (result != null && result.data != null) {
                    if (page == 1) {
                        mAdapter.addNewData(result.data.getData());
                    } else {
                        mAdapter.addData(result.data.getData());
                    }
                }

                // After any reply, an empty list shows the no-data layout instead of the loading
                // one.
                if (mAdapter != null) {
                    mAdapter.setEmptyView(R.layout.layout_information_view_no_search_data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // A failed load-more steps page back, so a request for page 3 that fails leaves
                // page at 2 and the next pull-up asks for 3 again.
                if (page == 1) {
                    srlRefresh.finishRefresh(false);
                } else {
                    page--;
                    srlRefresh.finishLoadMore(false);
                }
                // Keeps load-more enabled after a failure so the user can retry.
                srlRefresh.setNoMoreData(false);
                if (mAdapter != null) {
                    mAdapter.setEmptyView(R.layout.layout_information_view_no_search_data);
                }
            }
        });
    }
}
