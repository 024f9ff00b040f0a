/*
 * Shows one category's list of items, paged and sortable, inside a tab page. The constructor puts
 * the type and category id into the fragment arguments, and initViewsAndEvents reads them back
 * before it sets up the list. initViewsAndEvents then wires refresh and load-more and starts the
 * first request. Pull-to-refresh, load-more and the four sort tabs all change the shared page and
 * sort fields and then call loadTabList, which sends them to the server. The callback reads page
 * again when the response arrives, to decide whether to replace or append the list and which
 * refresh gesture to end. Tapping a row opens the player route with that item's id.
 */
package com.ixvera.eggwood.home.broad;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.adapter.ListItemDecoration;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseFragment;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.home.bean.DiscountHorizonHomeBean;
import com.ixvera.eggwood.home.broad.adapter.ContentLinearAdapter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class BroadTabFragment extends BaseFragment {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_multiple)
    TextView tvMultiple;
    @BindView(R.id.tv_most_play)
    TextView tvMostPlay;
    @BindView(R.id.tv_most_comment)
    TextView tvMostComment;
    @BindView(R.id.tv_most_update)
    TextView tvMostUpdate;

    /**
     * Created in initViewsAndEvents, so the network callbacks check it for null.
     */
    private ContentLinearAdapter mAdapter;
    /**
     * Category id, sent as "cat_id" on every list request.
     */
    private String id;
    private int type;
    /**
     * One-based page number sent to the server. Load-more raises it, refresh and sort changes set
     * it back to 1, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Sort code sent as "sort". The tabs set it to 1 to 4, and loadTabList leaves the parameter
     * out only when it is -1.
     */
    private int sort = 1;

    /**
     * Saves type and id both in the fields and in the arguments, so a copy rebuilt through the
     * no-argument constructor can restore them.
     */
    public BroadTabFragment(int type, String id) {
        this.type = type;
        this.id = id;
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        arguments.putString("id", id);
        setArguments(arguments);
    }

    /**
     * The system uses this constructor when it recreates the fragment. The fields stay empty until
     * initViewsAndEvents reads the arguments.
     */
    public BroadTabFragment() {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_borad_tab;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // A page the system recreates has only its arguments: type and id come back from them.
        type = getArguments().getInt("type");
        id = getArguments().getString("id");
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ContentLinearAdapter();
        // Draws the recycle_divider drawable between the rows of the vertical list.
        ListItemDecoration build = new ListItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        build.setDrawable(getActivity().getDrawable(R.drawable.recycle_divider));
        rvContent.addItemDecoration(build);
        rvContent.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes the adapter's current data, and the id is turned into a
                // String by concatenation before it goes to the player route.
                bundle.putString("dramaId", mAdapter.getData().get(position).getId() + "");
                ARouter.getInstance().build("/main/player").with(bundle).navigation();
            }
        });
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page goes up before the request is sent. If the request fails, onFail moves
                // it back down.
                page++;
                loadTabList(type);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With page at 1, a successful response replaces the list instead of adding to it.
                page = 1;
                loadTabList(type);
            }
        });
        loadTabList(type);
    }

    /**
     * Requests 15 rows for the current page, sort and category. For example, the second load-more
     * after the first page sends page=3 and list_rows=15, and on success those rows are added to
     * the end.
     */
    private void loadTabList(int type) {
        ProRequest.RequestBuilder requestBuilder = ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/6135b15e6baa8"));
        requestBuilder.addParam("type", type);
        if (sort != -1) {
            requestBuilder.addParam("sort", sort);
        }
        requestBuilder.addParam("cat_id", id);
        requestBuilder.addParam("page", page);
        requestBuilder.addParam("list_rows", 15);
        // The callback reads the page field when it runs, not the value it had when the request
        // was sent.
        requestBuilder.build().postAsync(new ICallback<MyBaseResponse<DiscountHorizonHomeBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<DiscountHorizonHomeBean> result) {
                // The binding sets srlRefresh to null on unbind, so a response that arrives after
                // the view is gone skips the refresh calls.
                if (null != srlRefresh) {
                    if (null == result || null == result.data) {
                        // Page 1 means this request came from a refresh or a sort change, so the
                        // refresh animation is ended; any other page ends the load-more animation.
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
                }

                // Page 1 replaces the adapter data through addNewData; later pages are added after
                // the rows already shown.
                if (null != result && null != result.data) {
                    if (page == 1) {
                        if (null != mAdapter)
                            mAdapter.addNewData(result.data.getData());
                    } else {
                        if (null != mAdapter)
                            mAdapter.addData(result.data.getData());
                    }
                }

                // Set after every response. The adapter shows this layout only while its list is
                // empty.
                if (null != mAdapter)
                    mAdapter.setEmptyView(R.layout.layout_information_view_no_search_data);
            }

            // On failure both gestures are ended and marked as failed. A failed load-more takes
            // the page back, so from page 3 it returns to 2 and the next load-more asks for 3
            // again. setNoMoreData(false) keeps load-more usable.
            @Override
            public void onFail(int unique, String message) {
                if (null != srlRefresh) {
                    if (page == 1) {
                        srlRefresh.finishRefresh(false);
                    } else {
                        page--;
                        srlRefresh.finishLoadMore(false);
                    }
                    srlRefresh.setNoMoreData(false);
                }
                if (null != mAdapter)
                    mAdapter.setEmptyView(R.layout.layout_information_view_no_search_data);
            }
        });
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    /**
     * Each tab restarts at page 1 with its own sort code: 1, 2, 3 or 4. setTabBg must run before
     * the clicked tab is painted, or it would paint over the highlight.
     */
    @OnClick({R.id.tv_multiple, R.id.tv_most_play, R.id.tv_most_comment, R.id.tv_most_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_multiple:
                page = 1;
                sort = 1;
                loadTabList(type);
                setTabBg();
                tvMultiple.setTextColor(Color.parseColor("#ffffff"));
                tvMultiple.setBackgroundResource(R.drawable.shape_f6992a_4);
                break;
            case R.id.tv_most_play:
                page = 1;
                sort = 2;
                loadTabList(type);
                setTabBg();
                tvMostPlay.setTextColor(Color.parseColor("#ffffff"));
                tvMostPlay.setBackgroundResource(R.drawable.shape_f6992a_4);
                break;
            case R.id.tv_most_comment:
                page = 1;
                sort = 3;
                loadTabList(type);
                setTabBg();
                tvMostComment.setTextColor(Color.parseColor("#ffffff"));
                tvMostComment.setBackgroundResource(R.drawable.shape_f6992a_4);
                break;
            case R.id.tv_most_update:
                page = 1;
                sort = 4;
                loadTabList(type);
                setTabBg();
                tvMostUpdate.setTextColor(Color.parseColor("#ffffff"));
                tvMostUpdate.setBackgroundResource(R.drawable.shape_f6992a_4);
                break;
        }
    }

    /**
     * Gives all four sort tabs a white background and grey text. onClick then highlights the one
     * that was chosen.
     */
    private void setTabBg() {
        tvMultiple.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tvMostPlay.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tvMostComment.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tvMostUpdate.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tvMultiple.setTextColor(Color.parseColor("#ff666666"));
        tvMostPlay.setTextColor(Color.parseColor("#ff666666"));
        tvMostComment.setTextColor(Color.parseColor("#ff666666"));
        tvMostUpdate.setTextColor(Color.parseColor("#ff666666"));
    }
}
