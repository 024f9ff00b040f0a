/*
 * Confirmation screen after an audition is submitted. initViewsAndEvents sets a fixed title, then
 * getConfig asks the server for a text under the code drama.cv_sub_prompt and shows it in tvTitle.
 * The on-screen back image and the hardware back key both close AuditionActivity through
 * AppManager and then finish this activity.
 */
package com.ixvera.eggwood.mine.audition;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.baseapp.AppManager;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class SubmitAuditionsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_submit_audition_success;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("提交成功");
        getConfig();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView field and the @OnClick method once super.onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        AppManager.getAppManager().finishActivity(AuditionActivity.class);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back only on key down and returns true, so the default back handling does not
        // also finish the activity. Other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            AppManager.getAppManager().finishActivity(AuditionActivity.class);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getConfig() {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5f802beb5cb06"))
                .addParam("code", "drama.cv_sub_prompt")
                .build()
                .postAsync(new ICallback<MyBaseResponse<String>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<String> data) {
                        // The tvTitle check covers a response that arrives after the bindings were
                        // cleared, when the field is null.
                        if (null != data) {
                            if (tvTitle != null){
                                tvTitle.setText(data.data);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }
}
