/*
 * Shows a three-column grid filled from one paged list request, keyed by the type from the extras
 * and the current page. Pull-to-refresh resets page to 1 and replaces the list, load-more advances
 * page and appends, and the answer's handler reads page to tell which of the two it was. A failed
 * load-more steps page back so the next attempt asks for the same page again. A tap opens the
 * player route with the same type and the tapped drama's id.
 */
package com.ixvera.eggwood.drama;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.drama.adapter.PayBoutiqueAdapter;
import com.ixvera.eggwood.home.broad.bean.RecommendBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * @name 付费精品: the whole paid boutique list of one type, paged.
 */
public class PayBoutiqueActivity extends BaseActivity {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * Defaults to 1, but getBundleData overwrites it, and getInt gives 0 when the extras have no
     * "type" key.
     */
    private int type = 1;
    /**
     * The page to request next; 1 means the first page, whose answer replaces the list rather than
     * extending it.
     */
    private int page = 1;
    private PayBoutiqueAdapter mAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pay_boutique;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        super.getBundleData(extras);
        type = extras.getInt("type");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("付费精品");
        mAdapter = new PayBoutiqueAdapter();
        rvContent.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rvContent.setAdapter(mAdapter);
        // The loading layout shows until the first answer; both callbacks then swap in the no-data
        // layout, which appears only while the list is empty.
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data_loading);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                // The id is read from the adapter's current data at the tapped position and sent
                // as a string.
                bundle.putString("dramaId", mAdapter.getData().get(position).getDrama_id() + "");
                ARouter.getInstance().build("/main/player").with(bundle).navigation();
            }
        });
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request, so a failure has to step it back, which onFail
                // does.
                page++;
                getRecommend();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getRecommend();
            }
        });
        getRecommend();
    }

    /**
     * 获取付费精品列表
     */
    private void getRecommend() {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/6137029a51c98"))
                .addParam("type", type)
                .addParam("page", page)
                .addParam("list_rows", 15)
                .build()
                .postAsync(new ICallback<MyBaseResponse<RecommendBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<RecommendBean> result) {
                        // The request's page picks the spinner to stop: page 1 came from refresh
                        // or the first load, any other page from load-more.
                        if (page == 1) {
                            srlRefresh.finishRefresh();
                        } else {
                            srlRefresh.finishLoadMore();
                        }
                        // A null envelope, data or list leaves the shown rows as they were.
                        if (result != null && result.data != null && result.data.getData() != null) {
                            if (page == 1) {
                                mAdapter.addNewData(result.data.getData());
                            } else {
                                mAdapter.addData(result.data.getData());
                            }
                        }
                        mAdapter.setEmptyView(R.layout.layout_information_view_no_search_data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (page == 1) {
                            srlRefresh.finishRefresh(false);
                        } else {
                            // Keeps the next load-more asking for the page that failed: page 3
                            // fails, page drops to 2, and the next pull asks for 3 again.
                            page--;
                            srlRefresh.finishLoadMore(false);
                        }
                        // Clears any no-more-data state after a failure so load-more stays
                        // available for a retry.
                        srlRefresh.setNoMoreData(false);
                        mAdapter.setEmptyView(R.layout.layout_information_view_no_search_data);
                    }
                });
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
