/*
 * Shows an account-cancellation agreement fetched as HTML, lets the user pick a cancellation
 * reason from a server list, and submits the chosen reason id. The reason list is loaded on the
 * first tap of tv_reason and kept in reasons. Each pick writes reasonId, which tv_submit requires
 * to be non-zero. When the response code is 1, the server's string is handed to
 * SubmitAccountActivity and this screen closes.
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
import com.ixvera.eggwood.settings.bean.TypeBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.List;

/**
 * 注销账号：显示注销协议，选注销原因，提交后清空数据并注销账号。
 */
public class ClearAccountActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_reason)
    TextView tvReason;

    /**
     * Null until the first successful load; once set it is reused, so later taps open the popup
     * without another request.
     */
    private List<TypeBean> reasons;
    /**
     * 0 is the unset default, and submit is blocked while it stays 0.
     */
    private int reasonId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_clear_account;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("注销账号");
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_AGREEMENT_REGISTER_ART))
                .build()
                .postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> data) {
                        // These checks skip the update when the reply carries no data or when
                        // unbind has already cleared tvContent.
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

    @OnClick({R.id.rl_back, R.id.tv_reason, R.id.tv_submit})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.rl_back) {
            finish();
        } else if (viewId == R.id.tv_reason) {
            // Only this branch triggers the reason request, so nothing is fetched until the user
            // opens the list.
            getReasons();
        } else if (viewId == R.id.tv_submit) {
            if (reasonId == 0) {
                toast("请选择注销原因");
            } else {
                submit();
            }
        }
    }

    private void getReasons() {
        if (reasons != null) {
            showReasons();
            return;
        }
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_AGREEMENT_REASON))
                .build()
                .postAsync(new ICallback<MyBaseResponse<List<TypeBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<TypeBean>> data) {
                        // A reply without data leaves reasons null and shows nothing, so the next
                        // tap sends the request again.
                        if (data != null && data.data != null) {
                            reasons = data.data;
                            showReasons();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    private void showReasons() {
        // names follows the order of reasons, so the popup's position indexes straight back into
        // reasons. With reason ids 3 and 7 in that order, picking the second row sets reasonId to
        // 7 and shows that reason's name in tvReason.
        String[] names = new String[reasons.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = reasons.get(i).name;
        }
        new XPopup.Builder(this).asBottomList("", names, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                reasonId = reasons.get(position).id;
                tvReason.setText(text);
            }
        }).show();
    }

    private void submit() {
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_CLEAR_ACCOUNT_SUBMIT))
                .addParam("reason_id", reasonId)
                .build()
                .postAsync(true, new ICallback<MyBaseResponse<String>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<String> data) {
                        // On success, data.data goes to SubmitAccountActivity as describe together
                        // with type 2, and this screen then finishes so that back does not return
                        // here; any other code shows the server's msg.
                        if (data.code == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("describe", data.data);
                            bundle.putInt("type", 2);
                            openActivity(SubmitAccountActivity.class, bundle);
                            finish();
                        } else {
                            toast(data.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills tvContent and tvReason through ClearAccountActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
