/*
 * Lists agreements fetched from the server and opens the one the user taps. initViewsAndEvents
 * builds the adapter, attaches it to the RecyclerView and then starts the request. The list stays
 * empty until onSuccess fills it. A tap routes on with that item's id under the key category_id.
 */
package com.ixvera.eggwood.settings;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.eggwood.SettingsRequestApi;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.settings.bean.TreatyBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

/**
 * 服务协议：协议汇总列表，点一项打开该协议（/settings/agreement）。
 */
public class ServiceActivity extends BaseActivity {

    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    private CommonQuickAdapter<TreatyBean> adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_settings_list;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("服务协议");
        // Each row shows the item's name alone.
        adapter = new CommonQuickAdapter<TreatyBean>(R.layout.item_settings_agreement) {
            @Override
            protected void convert(BaseViewHolder helper, TreatyBean item) {
                helper.setText(R.id.tv_name, item.name);
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The item is read from the adapter's current data at the clicked position, and
                // its id is passed under category_id.
                bundle.putInt("category_id", adapter.getItem(position).id);
                routeActivity("/settings/agreement", bundle);
            }
        });
        // Without a layout manager the RecyclerView shows nothing; a LinearLayoutManager gives one
        // vertical row per agreement.
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        rvContent.setAdapter(adapter);
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_GET_BASE))
                .build()
                .postAsync(new ICallback<MyBaseResponse<List<TreatyBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<TreatyBean>> data) {
                        // A null answer or a null list leaves the list as it was and shows no
                        // message, while an empty list shows no rows.
                        if (data != null && data.data != null) {
                            adapter.setList(data.data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A transport failure shows its message and leaves the list empty.
                        toast(msg);
                    }
                });
    }

    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        // Only rl_back is bound to this method, so no id check is needed before closing.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
