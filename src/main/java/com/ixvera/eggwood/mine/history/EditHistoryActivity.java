/*
 * Screen for editing browsing history: it loads history pages of 15 rows into an
 * EditHistoryAdapter, lets the user tick rows one by one or all at once, and sends the ticked ids
 * for deletion. The fields page, isEdit and isSelect are shared by the click handlers and the
 * network callbacks. The page number decides which request runs and how its result is merged. The
 * header checkbox's tag, set only by selectAll, decides the is_all flag sent with a delete. The
 * screen opens already in edit mode with the delete bar visible.
 */
package com.ixvera.eggwood.mine.history;

import android.graphics.Color;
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

import com.ixvera.base.utils.StringUtils;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.home.bean.HomeContentDataBean;
import com.ixvera.eggwood.mine.history.adapter.EditHistoryAdapter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class EditHistoryActivity extends BaseActivity {


    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.iv_all_check)
    ImageView ivAllCheck;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.ll_del)
    LinearLayout llDel;

    private EditHistoryAdapter mAdapter;
    /**
     * 1-based number of the page to request; load-more raises it before requesting, and a failed
     * load-more lowers it again.
     */
    private int page = 1;
    /**
     * Starts true because initViewsAndEvents opens the screen in edit mode; the right title flips
     * it.
     */
    private boolean isEdit = true;
    /**
     * Whether every row is currently ticked; it mirrors the header checkbox icon.
     */
    private boolean isSelect = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_history;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("历史记录");
        initRightTextTitle("取消");
        rightTitle.setTextColor(Color.parseColor("#333333"));
        mAdapter = new EditHistoryAdapter();
        mAdapter.setEdit(true);
        llDel.setVisibility(View.VISIBLE);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Flip this row's flag and redraw only that row, then recompute the all-ticked
                // state, so unticking one row clears the header checkbox and ticking the last one
                // sets it.
                if (!mAdapter.getData().get(position).isSelect()) {
                    mAdapter.getData().get(position).setSelect(true);
                } else {
                    mAdapter.getData().get(position).setSelect(false);
                }
                mAdapter.notifyItemChanged(position);
                isSelect = mAdapter.isItemAllSelect();
                selectAll(isSelect);
            }
        });
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data_loading);
        // Pull-to-refresh is turned off, so after the first request new pages arrive only through
        // load-more.
        srlRefresh.setEnableRefresh(false);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getHistoryList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getHistoryList();
            }
        });
        //请求接口，获取历史记录 并处理分页
        getHistoryList();
    }


    @OnClick({R.id.img_back, R.id.ll_all_check,  R.id.tv_del,R.id.right_title})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_all_check: //全选
                // With an empty list, isSelect and the header icon stay unchanged. Otherwise every
                // row gets the opposite of the current all-ticked state; e.g. with isSelect false,
                // all rows become ticked and isSelect becomes true.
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

            case R.id.tv_del: //删除
                // Build a comma-separated id list from the ticked rows in list order; for ticked
                // ids 3 and 7 the result is "3,7". An empty result means nothing is ticked.
                String ids = "";
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).isSelect()) {
                        if (StringUtils.isEmpty(ids)) {
                            ids = ids + mAdapter.getData().get(i).getHistory_id();
                        } else {
                            ids = ids + "," + mAdapter.getData().get(i).getHistory_id();
                        }
                    }
                }
                if (StringUtils.isEmpty(ids)) {
                    toast("请选择");
                    return;
                }
                //删除方法
                getDelHistory(ids);
                break;
            case R.id.right_title: //编辑/取消
                // Entering edit mode also clears the header checkbox icon and tag; leaving it
                // hides the delete bar. The full notify makes every visible row bind again with
                // the new edit flag.
                if (!isEdit){
                    mAdapter.setEdit(true);
                    llDel.setVisibility(View.VISIBLE);
                    rightTitle.setText("取消");
                    selectAll(false);
                }else{
                    mAdapter.setEdit(false);
                    llDel.setVisibility(View.GONE);
                    rightTitle.setText("编辑");
                }
                mAdapter.notifyDataSetChanged();
                isEdit=!isEdit;
                break;
        }
    }


    //全选
    public void selectAll(boolean isAll) {
        // The tag doubles as the select-all marker: true when all rows are ticked, null otherwise.
        // getDelHistory sends is_all as 1 or 0 from it.
        if (isAll) {
            ivAllCheck.setTag(true);
            ivAllCheck.setImageResource(R.mipmap.icon_address_checkbox_checked);
        } else {
            ivAllCheck.setTag(null);
            ivAllCheck.setImageResource(R.mipmap.icon_address_checkbox_normal);
        }
    }


    /**
     * 获取浏览历史
     */
    private void getHistoryList() {
        // Requests the current page with 15 rows. The callback reads page again to choose which
        // indicator to stop and whether to replace or append rows.
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/61388a3bdee68"));
        builder.addParam("page", page);
        builder.addParam("list_rows", 15);
        builder.build().postAsync(new ICallback<MyBaseResponse<HomeContentDataBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<HomeContentDataBean> data) {
                // Both branches stop the same indicator, so the spinner ends whether or not a body
                // came back.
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
                }

                if (data != null && data.data != null) {
                    // Page 1 goes through addNewData, while later pages are appended with addData.
                    if (page == 1) {
                        mAdapter.addNewData(data.data.getData());
                    } else {
                        mAdapter.addData(data.data.getData());
                    }
                }
                // After the first answer, the loading placeholder is swapped for the no-data
                // layout, which shows while the list is empty.
                if (mAdapter != null)
                    mAdapter.setEmptyView(R.layout.layout_information_view_no_search_data);
            }

            @Override
            public void onFail(int code, String msg) {
                if (page == 1) {
                    srlRefresh.finishRefresh(false);
                } else {
                    // Undo the increment made in onLoadMore, so the next load-more asks for the
                    // same page again; e.g. a failed request for page 3 leaves page at 2.
                    page--;
                    srlRefresh.finishLoadMore(false);
                }
                // Keeps load-more enabled so the user can try again.
                srlRefresh.setNoMoreData(false);
                if (mAdapter != null)
                    mAdapter.setEmptyView(R.layout.layout_information_view_no_search_data);
            }
        });
    }

    /**
     * 删除浏览历史
     */
    private void getDelHistory(String ids) {
        // Sends the comma-separated ids plus is_all, which is 1 only while selectAll(true) has set
        // the header checkbox tag.
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/61388e4ed36d0"))
                .addParam("history_id", ids)
                .addParam("is_all", ivAllCheck.getTag() == null ? 0 : 1)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        if (data != null) {
                            // Only a code of 1 reloads from page 1. Any non-null response still
                            // leaves edit mode, clears the header checkbox and shows the server
                            // message.
                            if (data.code == 1) {
                                page = 1;
                                getHistoryList();
                            }
                            selectAll(false);
                            mAdapter.setEdit(false);
                            llDel.setVisibility(View.GONE);
                            rightTitle.setText("编辑");
                            isEdit = false;
                            toast(data.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

}
