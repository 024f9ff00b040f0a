/*
 * Sets a new password after the phone number has been verified, sending the phone and code from
 * the intent along with the new value. mType decides everything that differs: 2 means a
 * 6-character pay password with its own endpoint, parameter name and title, and any other value
 * means a login password of 6 to 12 characters. A response code of 1 closes the screen and, for
 * type 2, marks the cached user info as having a pay password.
 */
package com.ixvera.eggwood.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.eggwood.SettingsRequestApi;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

/**
 * 设置新密码：在 ModifyPwdActivity 验证手机号之后，用手机号和验证码设置新的登录密码（type 1）或支付密码（type 2）。
 */
public class ModifyPasswordActivity extends BaseActivity {

    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_confirm_password)
    EditText edtConfirmPassword;

    /**
     * Read from the type, phone and code extras. With no extras they stay 0 and null, and an mType
     * of 0 follows the login-password path.
     */
    private int mType;
    private String phone;
    private String code;

    @Override
    protected void getIntentData(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            this.mType = bundle.getInt("type");
            this.phone = bundle.getString("phone");
            this.code = bundle.getString("code");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initViewsAndEvents() {
        if (mType == 2) {
            initTitle("设置支付密码");
            // Only the hint changes for type 2, and onViewClicked shows the hint as its length
            // error, so the message matches the rule in force.
            edtPassword.setHint("请输入6位数字支付密码");
        } else {
            initTitle("设置新密码");
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.rl_back) {
            finish();
        } else if (viewId == R.id.tv_confirm) {
            String password = edtPassword.getText().toString().trim();
            // The ternary binds more loosely than ||, so type 2 demands exactly 6 characters while
            // other types accept 6 to 12. For example, "12345" fails for every type, and "1234567"
            // passes only when mType is not 2.
            if (mType == 2 ? password.length() != 6 : password.length() < 6 || password.length() > 12) {
                toast(edtPassword.getHint().toString());
            } else if (!password.equals(edtConfirmPassword.getText().toString().trim())) {
                toast("两次输入的密码不一致");
            } else {
                submit(password);
            }
        }
    }

    private void submit(String password) {
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl(mType == 2 ? SettingsRequestApi.URL_SET_MODIFY_PWD_PAY : SettingsRequestApi.URL_MODIFY_PWD))
                .addParam("mobile", phone)
                .addParam("code", code)
                .addParam(mType == 2 ? "pay_password" : "password", password)
                .addParam("repassword", password)
                .build()
                .postAsync(true, new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response.code == 1) {
                            toast(mType == 2 ? "支付密码设置成功" : "密码设置成功");
                            // is_set_paypwd is updated on the cached user object, so code that
                            // reads that object sees the pay password as set without a reload;
                            // nothing happens if no user info is held.
                            if (mType == 2 && AccountManger.getInstance().getUserInfo() != null) {
                                AccountManger.getInstance().getUserInfo().is_set_paypwd = 1;
                            }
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
        ButterKnife.bind(this);
    }
}
