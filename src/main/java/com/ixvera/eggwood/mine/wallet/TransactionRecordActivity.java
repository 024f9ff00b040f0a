/*
 * Shows the wallet's transaction history under two tabs, consumption and recharge, in a vertical
 * list of groups. On start it attaches a RecordListAdapter with a loading placeholder and requests
 * consumption records. A tab tap restyles both tab headers, passes the adapter its display type
 * and requests that tab's change type from the server. The response map is turned into one
 * RecordBean per key, with the key as the group's time label and the value as its rows. After any
 * successful response the placeholder switches to the no-data layout.
 */
package com.ixvera.eggwood.mine.wallet;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.mine.wallet.adapter.RecordListAdapter;
import com.ixvera.eggwood.mine.wallet.bean.RecordBean;
import com.ixvera.eggwood.mine.wallet.bean.RecordDetailBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TransactionRecordActivity extends BaseActivity {

    @BindView(R.id.consume_view_selected)
    View consumeViewSelected;
    @BindView(R.id.tv_tab_consume)
    TextView tvTabConsume;
    @BindView(R.id.recharge_view_selected)
    View rechargeViewSelected;
    @BindView(R.id.tv_name_recharge)
    TextView tvNameRecharge;
    @BindView(R.id.rcv_record)
    RecyclerView rcvRecord;
    private RecordListAdapter mAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_transaction_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through the generated binding
        // class; the fields stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("交易记录");
        rcvRecord.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecordListAdapter();
        rcvRecord.setAdapter(mAdapter);
        // This loading layout shows while the first request is pending and is replaced once a
        // successful response arrives.
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data_loading);
        // The screen opens on the consumption tab: server change type 2, with the adapter left at
        // its default type 0.
        getMoneyDetail(2);
    }

    /**
     * Tab mapping: consumption uses adapter type 0 and change_type 2; recharge uses adapter type 1
     * and change_type 1. The type is set before the request, so rows already shown are relabelled
     * before the new list arrives.
     */
    @OnClick({R.id.rl_back, R.id.rl_consume_record, R.id.rl_recharge_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.rl_consume_record:
                changeTab(0);
                mAdapter.setType(0);
                getMoneyDetail(2);
                break;
            case R.id.rl_recharge_record:
                changeTab(1);
                mAdapter.setType(1);
                getMoneyDetail(1);
                break;
        }
    }

    /**
     * Position 0 selects consumption and 1 selects recharge; any other value leaves the headers
     * unchanged. The selected label turns dark and bold with its indicator shown, the other turns
     * grey and normal. INVISIBLE rather than GONE keeps the indicator's space, so the layout does
     * not shift.
     */
    public void changeTab(int position) {
        switch (position) {
            case 0:
                tvTabConsume.setTextColor(Color.parseColor("#333333"));
                tvNameRecharge.setTextColor(Color.parseColor("#999999"));
                tvTabConsume.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//设置字体
                tvNameRecharge.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//设置字体

                consumeViewSelected.setVisibility(View.VISIBLE);
                rechargeViewSelected.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tvTabConsume.setTextColor(Color.parseColor("#999999"));
                tvNameRecharge.setTextColor(Color.parseColor("#333333"));
                tvTabConsume.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//设置字体
                tvNameRecharge.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//设置字体

                consumeViewSelected.setVisibility(View.INVISIBLE);
                rechargeViewSelected.setVisibility(View.VISIBLE);
                break;
        }
    }

    //获取金额明细 changeType 1 充值记录 2消费记录
    private void getMoneyDetail(int changeType) {
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5cc45422e5c87"));
        builder.addParam("change_type", changeType);
        builder.addParam("page", 1);
        // Page 1 with 9999 rows asks for the whole history in one response; no further pages are
        // ever requested.
        builder.addParam("list_rows", 9999);

        builder.build().postAsync(new ICallback<MyBaseResponse<RecordBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<RecordBean> data) {
                if (data != null && data.data != null) {
                    List<RecordBean> list = new ArrayList<>();
                    // Each map entry becomes one display group, and groups follow the map's
                    // iteration order.
                    Map<String, List<RecordDetailBean>> map = data.data.data;
                    for (Map.Entry<String, List<RecordDetailBean>> entry : map.entrySet()) {
                        RecordBean t = new RecordBean();
                        t.time = entry.getKey();
                        t.list = entry.getValue();
                        list.add(t);
                    }
                    mAdapter.addNewData(list);
                }
                // This runs whether or not the payload was usable, so after any successful
                // callback an empty list shows the no-data layout instead of the loading one.
                if (mAdapter != null) {
                    mAdapter.setEmptyView(R.layout.layout_information_view_no_search_data);
                }
            }

            @Override
            public void onFail(int errorCode, String err) {

            }
        });
    }
}
