/*
 * Lists the feedback records returned by the record endpoint in a vertical RecyclerView.
 * initViewsAndEvents sets up the adapter and the layout manager, then posts the request and hands
 * the returned list to the adapter. A failed request only shows a toast.
 */
package com.ixvera.eggwood.settings;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.eggwood.SettingsRequestApi;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.settings.bean.FeedbackBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

/**
 * 反馈记录：当前用户发过的意见反馈。
 */
public class FeedbackRecordActicity extends BaseActivity {

    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    /**
     * Assigned in initViewsAndEvents before the request is sent, so the callback finds it set.
     */
    private CommonQuickAdapter<FeedbackBean> adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_settings_list;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("反馈记录");
        // Each row shows the item's type_name, content and create_time strings in the matching
        // TextViews of item_feedback_record.
        adapter = new CommonQuickAdapter<FeedbackBean>(R.layout.item_feedback_record) {
            @Override
            protected void convert(BaseViewHolder helper, FeedbackBean item) {
                helper.setText(R.id.tv_type, item.type_name);
                helper.setText(R.id.tv_content, item.content);
                helper.setText(R.id.tv_time, item.create_time);
            }
        };
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        rvContent.setAdapter(adapter);
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_FEEDBACK_RECORD))
                .build()
                .postAsync(new ICallback<MyBaseResponse<List<FeedbackBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<FeedbackBean>> data) {
                        // setList replaces the rows with the reply's list; a reply without data
                        // leaves the list as it was, which is empty on the first load.
                        if (data != null && data.data != null) {
                            adapter.setList(data.data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills rvContent through FeedbackRecordActicity_ViewBinding.
        ButterKnife.bind(this);
    }
}
