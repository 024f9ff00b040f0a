/*
 * Shows a paged list of collected items, filtered by one of four category tabs and ordered by one
 * of three sort modes, fetched from the server 15 rows per request. The fields change, sort and
 * page hold the current query. First setup, pull-to-refresh and every tab or sort click reset page
 * to 1 and call getCollection(change, sort), while load-more increments page first. The async
 * callback replaces the list when page is 1, appends otherwise, and rolls page back on a failed
 * load-more. The item menu sends a second request for one row's id, whose result is posted on the
 * EventBus; onPlayerCollectionBean reloads page 1 when the posted id matches a listed row.
 */
package com.ixvera.eggwood.mine.history;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.adapter.ListItemDecoration;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseFragment;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.home.bean.HomeContentBean;
import com.ixvera.eggwood.home.bean.HomeContentDataBean;
import com.ixvera.eggwood.mine.history.adapter.MineLikeListAdapter;
import com.ixvera.eggwood.mine.history.dialog.PlayControllerDialog;
import com.ixvera.eggwood.play.PlayerActivity;
import com.ixvera.eggwood.play.bean.PlayerCollectionBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LikePlayFragment extends BaseFragment {

    @BindView(R.id.rcv_like)
    RecyclerView rcvLike;

    @BindView(R.id.all_view_selected)
    View allViewSelected;
    @BindView(R.id.tv_tab_all)
    TextView tvTabAll;
    @BindView(R.id.rl_all)
    ConstraintLayout rlAll;
    @BindView(R.id.like_broad_view_selected)
    View likeBroadViewSelected;
    @BindView(R.id.tv_tab_like_broad)
    TextView tvTabLikeBroad;
    @BindView(R.id.rl_like_broad)
    ConstraintLayout rlLikeBroad;
    @BindView(R.id.like_mini_view_selected)
    View likeMiniViewSelected;
    @BindView(R.id.tv_tab_like_mini)
    TextView tvTabLikeMini;
    @BindView(R.id.rl_like_mini)
    ConstraintLayout rlLikeMini;
    @BindView(R.id.like_sound_view_selected)
    View likeSoundViewSelected;
    @BindView(R.id.tv_tab_like_sound)
    TextView tvTabLikeSound;
    @BindView(R.id.rl_like_sound)
    ConstraintLayout rlLikeSound;

    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_binge)
    TextView tvBinge;
    @BindView(R.id.tv_listen)
    TextView tvListen;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * Holds the rows shown; its getData() list is indexed by click position in the item listeners
     * and scanned by onPlayerCollectionBean.
     */
    private MineLikeListAdapter mAdapter;

    /**
     * 分类标签：-1 全部，0、1、2 依次为其余三个标签
     */
    private int change = -1;
    /**
     * 最新收藏 0
     * 追得最勤 1
     * 听得最多 2
     */
    private int sort = 0;

    /**
     * 1-based page index sent with each list request. Refresh and every filter change set it to 1,
     * load-more increments it before requesting, and a failed load-more decrements it, so page 3
     * failing returns to 2 and the next load-more asks for 3 again.
     */
    private int page = 1;

    /**
     * Starts on the given tab (-1 to 2); initViewsAndEvents applies it through changeTab before
     * the first request.
     */
    public LikePlayFragment(int change) {
        this.change = change;
    }

    /**
     * Keeps the default tab -1; the platform recreates fragments through a public no-argument
     * constructor.
     */
    public LikePlayFragment() {
    }

    /**
     * Lets a host trigger a reload: autoRefresh fires the listener's onRefresh, which resets page
     * to 1 and requests. The null check covers calls made before the views are bound or after
     * unbind has cleared them.
     */
    public void onRefresh() {
        if (null != srlRefresh) {
            srlRefresh.autoRefresh();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_like;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
    }

    /**
     * Wires the list, the click handlers and the refresh listener, then highlights the starting
     * tab and loads page 1 with the current sort.
     */
    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        mAdapter = new MineLikeListAdapter(true);
        rcvLike.setLayoutManager(new LinearLayoutManager(getActivity()));
        ListItemDecoration dividerItemDecoration = new ListItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(getActivity().getDrawable(R.drawable.recycle_divider));
        rcvLike.addItemDecoration(dividerItemDecoration);
        rcvLike.setAdapter(mAdapter);
        // The loading layout shows only until the first response; both callbacks in getCollection
        // replace it with the no-data layout.
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data_loading);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The player receives the row's drama id as a string under the key dramaId.
                Bundle bundle = new Bundle();
                bundle.putString("dramaId", "" + mAdapter.getData().get(position).getDrama_id());
                openActivity(PlayerActivity.class, bundle);
            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the child view with id iv_more_del opens the dialog; other child clicks do
                // nothing.
                if (view.getId() == R.id.iv_more_del) {
                    PlayControllerDialog dialog = new PlayControllerDialog(getActivity(), new PlayControllerDialog.OnClick() {
                        @Override
                        public void click() {
                            // Confirming the dialog sends the single-id request for this row; its
                            // result reaches onPlayerCollectionBean through the EventBus.
                            getCollection("" + mAdapter.getData().get(position).getDrama_id());
                        }
                    });
                    dialog.show();
                }
            }
        });
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so getCollection asks for the next page; onFail
                // undoes it if that request fails.
                page++;
                getCollection(change, sort);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getCollection(change, sort);
            }
        });

        // Starts from page 1 even if this instance kept a larger value from earlier use.
        page = 1;
        changeTab(change);
        getCollection(change, sort);
    }

    /**
     * Stores the tab and restyles all four: the chosen one gets dark #333333 bold text and a
     * visible indicator, the other three get #999999 normal text and INVISIBLE indicators, which
     * still keep their space in the layout. A value outside -1 to 2 updates the field but leaves
     * the styling unchanged. It sends no request; callers reset page and call getCollection
     * themselves.
     */
    public void changeTab(int change) {
        this.change = change;
        switch (this.change) {
            case -1:
                tvTabAll.setTextColor(Color.parseColor("#333333"));
                tvTabLikeBroad.setTextColor(Color.parseColor("#999999"));
                tvTabLikeMini.setTextColor(Color.parseColor("#999999"));
                tvTabLikeSound.setTextColor(Color.parseColor("#999999"));

                allViewSelected.setVisibility(View.VISIBLE);
                likeBroadViewSelected.setVisibility(View.INVISIBLE);
                likeMiniViewSelected.setVisibility(View.INVISIBLE);
                likeSoundViewSelected.setVisibility(View.INVISIBLE);

                tvTabAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTabLikeBroad.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTabLikeMini.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTabLikeSound.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 0:
                tvTabAll.setTextColor(Color.parseColor("#999999"));
                tvTabLikeBroad.setTextColor(Color.parseColor("#333333"));
                tvTabLikeMini.setTextColor(Color.parseColor("#999999"));
                tvTabLikeSound.setTextColor(Color.parseColor("#999999"));

                allViewSelected.setVisibility(View.INVISIBLE);
                likeBroadViewSelected.setVisibility(View.VISIBLE);
                likeMiniViewSelected.setVisibility(View.INVISIBLE);
                likeSoundViewSelected.setVisibility(View.INVISIBLE);

                tvTabAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTabLikeBroad.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTabLikeMini.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTabLikeSound.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 1:
                tvTabAll.setTextColor(Color.parseColor("#999999"));
                tvTabLikeBroad.setTextColor(Color.parseColor("#999999"));
                tvTabLikeMini.setTextColor(Color.parseColor("#333333"));
                tvTabLikeSound.setTextColor(Color.parseColor("#999999"));

                allViewSelected.setVisibility(View.INVISIBLE);
                likeBroadViewSelected.setVisibility(View.INVISIBLE);
                likeMiniViewSelected.setVisibility(View.VISIBLE);
                likeSoundViewSelected.setVisibility(View.INVISIBLE);

                tvTabAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTabLikeBroad.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTabLikeMini.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTabLikeSound.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 2:
                tvTabAll.setTextColor(Color.parseColor("#999999"));
                tvTabLikeBroad.setTextColor(Color.parseColor("#999999"));
                tvTabLikeMini.setTextColor(Color.parseColor("#999999"));
                tvTabLikeSound.setTextColor(Color.parseColor("#333333"));

                allViewSelected.setVisibility(View.INVISIBLE);
                likeBroadViewSelected.setVisibility(View.INVISIBLE);
                likeMiniViewSelected.setVisibility(View.INVISIBLE);
                likeSoundViewSelected.setVisibility(View.VISIBLE);

                tvTabAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTabLikeBroad.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTabLikeMini.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTabLikeSound.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
        }
    }

    /**
     * Stores the sort and gives the chosen button the shape_f6992a_4 background with white text,
     * the others shape_f6f7f9_4 with #999999 text. A value outside 0 to 2 only updates the field.
     */
    public void sortTab(int sort) {
        this.sort = sort;
        switch (this.sort) {
            case 0:
                tvSort.setBackgroundResource(R.drawable.shape_f6992a_4);
                tvBinge.setBackgroundResource(R.drawable.shape_f6f7f9_4);
                tvListen.setBackgroundResource(R.drawable.shape_f6f7f9_4);

                tvSort.setTextColor(Color.parseColor("#ffffff"));
                tvBinge.setTextColor(Color.parseColor("#999999"));
                tvListen.setTextColor(Color.parseColor("#999999"));
                break;
            case 1:
                tvSort.setBackgroundResource(R.drawable.shape_f6f7f9_4);
                tvBinge.setBackgroundResource(R.drawable.shape_f6992a_4);
                tvListen.setBackgroundResource(R.drawable.shape_f6f7f9_4);

                tvSort.setTextColor(Color.parseColor("#999999"));
                tvBinge.setTextColor(Color.parseColor("#ffffff"));
                tvListen.setTextColor(Color.parseColor("#999999"));
                break;
            case 2:
                tvSort.setBackgroundResource(R.drawable.shape_f6f7f9_4);
                tvBinge.setBackgroundResource(R.drawable.shape_f6f7f9_4);
                tvListen.setBackgroundResource(R.drawable.shape_f6992a_4);

                tvSort.setTextColor(Color.parseColor("#999999"));
                tvBinge.setTextColor(Color.parseColor("#999999"));
                tvListen.setTextColor(Color.parseColor("#ffffff"));
                break;
        }
    }

    /**
     * Every branch keeps the same order: write the field and styling, reset page to 1, then
     * request, so a new filter is always loaded from its first page with the values just stored in
     * change and sort.
     */
    @OnClick({R.id.rl_all, R.id.rl_like_broad, R.id.rl_like_mini, R.id.rl_like_sound, R.id.tv_sort, R.id.tv_binge, R.id.tv_listen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_all:
                changeTab(-1);
                page = 1;
                getCollection(change, sort);
                break;
            case R.id.rl_like_broad:
                changeTab(0);
                page = 1;
                getCollection(change, sort);
                break;
            case R.id.rl_like_mini:
                changeTab(1);
                page = 1;
                getCollection(change, sort);
                break;
            case R.id.rl_like_sound:
                changeTab(2);
                page = 1;
                getCollection(change, sort);
                break;
            case R.id.tv_sort:
                sortTab(0);
                page = 1;
                getCollection(change, sort);
                break;
            case R.id.tv_binge:
                sortTab(1);
                page = 1;
                getCollection(change, sort);
                break;
            case R.id.tv_listen:
                sortTab(2);
                page = 1;
                getCollection(change, sort);
                break;
        }
    }

    /**
     * type 为分类标签，sort 为排序方式，请求时均加 1
     */
    private void getCollection(int type, int sort) {
        // For example tab -1 with sort 0 sends type=0 and sort=1, and tab 2 with sort 2 sends
        // type=3 and sort=3. The page parameter is read from the field at the moment of this call.
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/6136fd92e4c28"));
        builder.addParam("type", type + 1);
        builder.addParam("sort", sort + 1);
        builder.addParam("page", page);
        builder.addParam("list_rows", 15);

        // Both callbacks read page when the response arrives, and use it to pick refresh versus
        // load-more and replace versus append.
        builder.build().postAsync(new ICallback<MyBaseResponse<HomeContentDataBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<HomeContentDataBean> data) {
                // Both branches end the matching indicator, so a response without data still stops
                // the refresh or load-more spinner.
                if (null != data && null != data.data) {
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

                if (null != data && null != data.data) {
                    if (page == 1) {
                        // Page 1 replaces the whole list through addNewData; later pages append
                        // their rows after the existing ones.
                        mAdapter.addNewData(data.data.getData());
                    } else {
                        mAdapter.addData(data.data.getData());
                    }
                }
                if (mAdapter != null) {
                    // From here on an empty list shows the no-data layout instead of the loading
                    // one.
                    mAdapter.setEmptyView(R.layout.layout_information_view_no_search_data);
                }
            }

            @Override
            public void onFail(int code, String error) {
                // A failed first page ends the refresh as unsuccessful; a failed later page steps
                // page back so the next load-more retries the same page number.
                if (page == 1) {
                    srlRefresh.finishRefresh(false);
                } else {
                    page--;
                    srlRefresh.finishLoadMore(false);
                }
                // Clears any no-more-data state so load-more stays available after a failure.
                srlRefresh.setNoMoreData(false);
                if (mAdapter != null) {
                    mAdapter.setEmptyView(R.layout.layout_information_view_no_search_data);
                }
            }
        });
    }

    private void getCollection(String collect_id) {
        // Sends the given id with a fixed type of 4 and sku_id of 0; this request does not change
        // the adapter's list by itself.
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5d89f462c9c21"));
        builder.addParam("collect_id", collect_id);
        builder.addParam("type", 4);
        builder.addParam("sku_id", 0);
        builder.build().postAsync(new ICallback<MyBaseResponse<PlayerCollectionBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<PlayerCollectionBean> data) {
                if (null != data && null != data.data) {
                    // Tags the result with the id that was sent so the EventBus subscriber can
                    // match it against listed rows. On failure nothing is posted, so no reload
                    // follows.
                    data.data.setDramaId(collect_id);
                    EventBus.getDefault().post(data.data);
                }
            }

            @Override
            public void onFail(int code, String error) {

            }
        });
    }

    /**
     * Ignores events without an id, then reloads page 1 of the current tab and sort if any listed
     * row has that drama id, compared as strings. The loop returns at the first match, so one
     * event triggers at most one request; ids not in the list trigger none.
     */
    @Subscribe()
    public void onPlayerCollectionBean(PlayerCollectionBean bean) {
        if (null == bean || TextUtils.isEmpty(bean.getDramaId())) {
            return;
        }
        if (null == mAdapter) {
            return;
        }
        for (HomeContentBean data : mAdapter.getData()) {
            if (TextUtils.equals(bean.getDramaId(), String.valueOf(data.getDrama_id()))) {
                page = 1;
                getCollection(change, sort);
                return;
            }
        }
    }
}
