/*
 * Changes the login password from the old password plus a new one typed twice; tv_forget instead
 * passes the ModifyType and isModify extras on to ModifyPwdActivity and closes this screen.
 * onViewClicked checks the input locally, and only input that passes reaches changePassword.
 * changePassword posts it and closes the screen when the response code is 1.
 */
package com.ixvera.eggwood.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.eggwood.SettingsRequestApi;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

/**
 * 修改登录密码：原密码 + 新密码。忘记原密码时改走短信验证（ModifyPwdActivity，同一 ModifyType）。
 */
public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.edt_old_password)
    EditText edtOldPassword;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_confirm_password)
    EditText edtConfirmPassword;

    /**
     * Both come from the launching intent's extras and are only passed on unchanged; they stay 0
     * when the intent has no extras.
     */
    private int mType;
    private int isModify;

    @Override
    protected void getIntentData(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            this.mType = bundle.getInt("ModifyType");
            this.isModify = bundle.getInt("isModify");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("修改密码");
    }

    @OnClick({R.id.rl_back, R.id.tv_forget, R.id.tv_confirm})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.rl_back) {
            finish();
        } else if (viewId == R.id.tv_forget) {
            Bundle bundle = new Bundle();
            bundle.putInt("ModifyType", mType);
            bundle.putInt("isModify", isModify);
            openActivity(ModifyPwdActivity.class, bundle);
            // Finishing here means that leaving ModifyPwdActivity goes past this screen rather
            // than back to it.
            finish();
        } else if (viewId == R.id.tv_confirm) {
            String oldPassword = edtOldPassword.getText().toString().trim();
            String password = edtPassword.getText().toString().trim();
            // Checks run in order and stop at the first failure: an empty old password, then a new
            // length outside 6 to 12 after trimming, then a mismatch with the confirmation field.
            // For example, "abc12" has 5 characters, so it is refused and the field's own hint is
            // shown as the message.
            if (TextUtils.isEmpty(oldPassword)) {
                toast("请输入原密码");
            } else if (password.length() < 6 || password.length() > 12) {
                toast(edtPassword.getHint().toString());
            } else if (!password.equals(edtConfirmPassword.getText().toString().trim())) {
                toast("两次输入的密码不一致");
            } else {
                changePassword(oldPassword, password);
            }
        }
    }

    private void changePassword(String oldPassword, String password) {
        // repassword repeats password because the two fields were already compared in
        // onViewClicked. A reply with code 1 counts as success; any other code shows the server's
        // msg.
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_CHANGE_PASSWORD))
                .addParam("old_password", oldPassword)
                .addParam("password", password)
                .addParam("repassword", password)
                .build()
                .postAsync(true, new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response.code == 1) {
                            toast("密码修改成功");
                            finish();
                        } else {
                            toast(response.msg);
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
        // Fills the @BindView fields through ChangePasswordActivity_ViewBinding; they stay null
        // until this call returns.
        ButterKnife.bind(this);
    }
}
