/*
 * Loads one page of server text and shows it as HTML under a fixed title. The title and endpoint
 * come from two protected methods, so a subclass can change both and keep the same request,
 * rendering and back handling. Views are bound in onCreate after the base class has run.
 */
package com.ixvera.eggwood.settings;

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
 * 关于我们：显示服务端返回的内容。
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_settings_content;
    }

    @Override
    protected void initViewsAndEvents() {
        // The title is set before the request, so it shows even when loading fails. A failure
        // shows msg as a toast.
        initTitle(getPageTitle());
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl(getPageUrl()))
                .build()
                .postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> data) {
                        // tvContent is checked because the reply may arrive while the view is
                        // unbound. Html.fromHtml turns the tags in content into styled text.
                        if (data != null && data.data != null && tvContent != null) {
                            tvContent.setText(Html.fromHtml(data.data.content));
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    protected String getPageTitle() {
        return "关于我们";
    }

    protected String getPageUrl() {
        return SettingsRequestApi.URL_ABOUT_US;
    }

    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate, so any code the base class runs inside its onCreate
        // still sees tvContent as null.
        ButterKnife.bind(this);
    }
}
