/*
 * Shows a paged viewing-history list with pull-to-refresh and load-more, and an edit mode in which
 * entries can be selected and deleted. A HistoryEvent of type 1 switches edit mode through
 * goHistoryEvent, which toggles the adapter's select mode and the delete bar. Refresh, load-more
 * and successful deletes all reload through getHistoryList, sharing the page counter. Selection
 * lives on each list item, while isSelect and the ivAllCheck tag mirror the "all selected" state
 * that getDelHistory sends as is_all.
 */
package com.ixvera.eggwood.mine.history;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.adapter.ListItemDecoration;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseFragment;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.event.HistoryEvent;
import com.ixvera.eggwood.home.bean.HomeContentBean;
import com.ixvera.eggwood.home.bean.HomeContentDataBean;
import com.ixvera.eggwood.mine.history.adapter.HistoryListAdapter;
import com.ixvera.eggwood.play.EpisodeDetailActivity;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HistoryFragment extends BaseFragment {

    @BindView(R.id.rcv_history)
    RecyclerView rcvHistory;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.iv_all_check)
    ImageView ivAllCheck;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.ll_del)
    LinearLayout llDel;

    private HistoryListAdapter mAdapter;
    /**
     * One-based page number for the next request. It is reset to 1 on refresh and after a delete,
     * and incremented on load-more.
     */
    private int page = 1;
    /**
     * True while the list is in select/delete mode. It decides whether an item tap toggles
     * selection or opens the episode.
     */
    private boolean isEdit = false;
    /**
     * True only when every loaded item is selected. It drives the all-check icon through
     * selectAll.
     */
    private boolean isSelect = false;

    @Subscribe
    public void historyEvent(HistoryEvent data) {
        // Only type 1 changes edit mode. Other types, including the type 0 that getDelHistory
        // posts, fall to default here and are ignored.
        switch (data.type) {
            case 1://历史记录
                isEdit = data.isEdit;
                goHistoryEvent();
                break;
            default:
                break;
        }
    }

    /**
     * Null checks let this run before the views and adapter exist; the flag is still stored in
     * isEdit for later use.
     */
    public void goHistoryEvent() {
        if (isEdit) {
            if (mAdapter != null) {
                mAdapter.setSelectMode(true);
            }
            if (llDel != null)
                llDel.setVisibility(View.VISIBLE);
        } else {
            if (mAdapter != null) {
                mAdapter.setSelectMode(false);
            }
            if (llDel != null)
                llDel.setVisibility(View.GONE);
        }
        // A full rebind is needed because select mode changes how every row is drawn, not just one
        // item.
        if (mAdapter!=null){
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * autoRefresh triggers the listener's onRefresh below, so this clears the selection and
     * reloads page 1.
     */
    public void onRefresh() {
        if (srlRefresh != null) {
            srlRefresh.autoRefresh();
        }
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        mAdapter = new HistoryListAdapter();
        rcvHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        ListItemDecoration divider = new ListItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        divider.setDrawable(getActivity().getDrawable(R.drawable.recycle_divider));
        rcvHistory.addItemDecoration(divider);
        rcvHistory.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data_loading);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (isEdit) {
                    // In edit mode a tap flips that item's flag. The all-check state is then
                    // recomputed, so deselecting one item in a fully selected list unticks the
                    // all-check icon.
                    if (!mAdapter.getData().get(position).isSelect()) {
                        mAdapter.getData().get(position).setSelect(true);
                    } else {
                        mAdapter.getData().get(position).setSelect(false);
                    }
                    mAdapter.notifyItemChanged(position);
                    isSelect = mAdapter.isItemAllSelect();
                    selectAll(isSelect);
                } else {
                    Bundle bundle = new Bundle();
                    // Ids are passed as strings by concatenating with an empty string.
                    bundle.putString("dramaId", "" + mAdapter.getData().get(position).getDrama_id());
                    bundle.putString("seriesNo", "" + mAdapter.getData().get(position).getSeries_no());
                    openActivity(EpisodeDetailActivity.class, bundle);
                }
            }
        });

        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. onFail in getHistoryList steps it back
                // so a failed page is requested again.
                page++;
                getHistoryList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh drops the all-selected state because the reloaded list replaces the
                // items that held the selection flags.
                isSelect = false;
                selectAll(isSelect);
                page = 1;
                getHistoryList();
            }
        });
        page = 1;
        getHistoryList();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_history;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @OnClick({R.id.ll_all_check, R.id.tv_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_all_check:
                // Does nothing on an empty list. Otherwise every item is set to the opposite of
                // isSelect, and then isSelect is flipped to match.
                if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                    if (!isSelect) {
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            mAdapter.getData().get(i).setSelect(true);
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            mAdapter.getData().get(i).setSelect(false);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                    isSelect = !isSelect;
                    selectAll(isSelect);
                }
                break;
            case R.id.tv_del:
                // Builds a comma-separated list of selected history ids. For example, selected
                // items with ids 4 and 9 give "4,9".
                String ids = "";
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).isSelect()) {
                        if (StringUtils.isEmpty(ids)) {
                            ids = ("" + mAdapter.getData().get(i).getHistory_id());
                        } else {
                            ids = (ids + "," + mAdapter.getData().get(i).getHistory_id());
                        }
                    }
                }
                // With nothing selected, a toast is shown and no request is sent.
                if (StringUtils.isEmpty(ids)) {
                    toast("请选择");
                    return;
                }
                getDelHistory(ids);
                break;
        }
    }

    public void selectAll(boolean isSelect) {
        if (ivAllCheck != null) {
            if (isSelect) {
                // The tag doubles as state: getDelHistory reads a non-null tag as "delete all".
                ivAllCheck.setTag(true);
                ivAllCheck.setImageResource(R.mipmap.icon_address_checkbox_checked);
            } else {
                ivAllCheck.setTag(null);
                ivAllCheck.setImageResource(R.mipmap.icon_address_checkbox_normal);
            }
        }
    }

    private void getDelHistory(String ids) {
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/61388e4ed36d0"));
        builder.addParam("history_id", ids);
        // For example, with all three loaded items selected the tag is true, so is_all is 1. After
        // deselecting one, the tag is null and is_all is 0.
        builder.addParam("is_all", ivAllCheck.getTag() == null ? 0 : 1);
        builder.build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (data != null) {
                    if (data.code == 1) {
                        // Only a success code reloads from page 1 and leaves select mode.
                        page = 1;
                        if (mAdapter != null) {
                            mAdapter.setSelectMode(false);
                            getHistoryList();
                        }
                    }
                    // Whatever the code, edit mode is closed locally and a HistoryEvent(0, false)
                    // is posted so other subscribers can leave edit mode too.
                    if (llDel != null) {
                        selectAll(false);
                        llDel.setVisibility(View.GONE);
                        isEdit = false;
                        EventBus.getDefault().post(new HistoryEvent(0, isEdit));
                    }
                    toast(data.msg);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    private void getHistoryList() {
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/61388a3bdee68"));
        builder.addParam("page", page);
        builder.addParam("list_rows", 15);
        builder.build().postAsync(new ICallback<MyBaseResponse<HomeContentDataBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<HomeContentDataBean> data) {
                // Both branches end the same way. Page 1 means the request came from a refresh, so
                // finishRefresh is used; otherwise it came from load-more.
                if (srlRefresh != null) {
                    if (data != null && data.data != null) {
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
                if (mAdapter != null && data != null && data.data != null) {
                    // Page 1 replaces the list, and later pages append to it.
                    if (page == 1) {
                        mAdapter.addNewData(data.data.getData());
                    } else {
                        mAdapter.addData(data.data.getData());
                    }
                    // After the first successful response, the loading empty view is swapped for
                    // the no-data view.
                    if (mAdapter != null)
                        mAdapter.setEmptyView(R.layout.layout_information_view_no_search_data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (srlRefresh != null) {
                    if (page == 1) {
                        srlRefresh.finishRefresh(false);
                    } else {
                        // A failed load-more steps page back, so the next load-more requests the
                        // same page. For example, page 2 fails, page returns to 1, and the next
                        // load-more asks for 2 again.
                        page--;
                        srlRefresh.finishLoadMore(false);
                    }
                    srlRefresh.setNoMoreData(false);
                }
            }
        });
    }
}
