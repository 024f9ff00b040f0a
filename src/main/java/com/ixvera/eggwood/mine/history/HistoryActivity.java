/*
 * Read-only history list: it shows a HistoryListAdapter with selection mode off and a divider
 * between rows. It fills the list with one request made when the views are set up. There is no
 * paging listener, so that single response is all the screen shows.
 */
package com.ixvera.eggwood.mine.history;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.base.adapter.ListItemDecoration;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.home.bean.HomeContentDataBean;
import com.ixvera.eggwood.mine.history.adapter.HistoryListAdapter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class HistoryActivity extends BaseActivity {


    @BindView(R.id.rcv_mine_history)
    RecyclerView rcvHistory;

    private HistoryListAdapter mAdapter;


    @Override
    protected void initViewsAndEvents() {
        initTitle("历史记录");
        mAdapter = new HistoryListAdapter();
        mAdapter.setSelectMode(false);
        rcvHistory.setLayoutManager(new LinearLayoutManager(this));
        ListItemDecoration decoration = new ListItemDecoration(this, LinearLayoutManager.VERTICAL);
        decoration.setDrawable(getDrawable(R.drawable.recycle_divider));
        rcvHistory.addItemDecoration(decoration);
        rcvHistory.setAdapter(mAdapter);
        getHistoryList();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_history;
    }


    /**
     * 获取浏览历史
     */
    private void getHistoryList() {
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/61388a3bdee68"));
        // Always page 1 with 9999 rows, so one request covers any history of up to 9999 entries.
        builder.addParam("page", 1);
        builder.addParam("list_rows",9999);
        builder.build().postAsync(new ICallback<MyBaseResponse<HomeContentDataBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<HomeContentDataBean> data) {
                // A null body or null body data leaves the list unchanged; otherwise addNewData
                // receives the returned rows.
                if (data != null && data.data != null) {
                    mAdapter.addNewData(data.data.getData());
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
