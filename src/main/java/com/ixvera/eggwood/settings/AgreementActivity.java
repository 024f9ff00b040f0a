/*
 * Shows one agreement chosen by the category id passed in the launch extras. getIntentData stores
 * the id, initViewsAndEvents posts it to the agreement endpoint, and the reply supplies both the
 * page title and the HTML body. Back finishes the screen.
 */
package com.ixvera.eggwood.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.eggwood.SettingsRequestApi;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.settings.bean.TreatyBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

/**
 * 协议：按 category_id 取一份协议，显示其标题和内容。
 */
public class AgreementActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;

    private int categoryId;

    @Override
    protected void getIntentData(Intent intent) {
        // Without extras, or without the key, categoryId stays 0 and the request goes out with
        // category_id 0.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            this.categoryId = bundle.getInt("category_id");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_settings_content;
    }

    @Override
    protected void initViewsAndEvents() {
        // categoryId is read when the request is built, so it must be set before this method runs.
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_AGREEMENT_REGISTER))
                .addParam("category_id", categoryId)
                .build()
                .postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> data) {
                        if (data != null && data.data != null && tvContent != null) {
                            // The title comes only from the reply's name. A failed request leaves
                            // the page without a title and shows msg as a toast.
                            initTitle(data.data.name);
                            tvContent.setText(Html.fromHtml(data.data.content));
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
        // Views are bound after super.onCreate returns, and the reply handler checks tvContent for
        // null in case it is not yet bound.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
