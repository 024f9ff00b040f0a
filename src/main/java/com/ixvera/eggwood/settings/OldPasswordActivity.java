/*
 * Changes the pay password by checking the typed values locally and posting the old and new
 * password to the server. onViewClicked tells back, forget and confirm apart by view id. Confirm
 * runs three checks in order and calls modifyPayPassword only when all of them pass. The server's
 * answer either closes the screen with a success toast or shows the server's message and leaves
 * the form open for another try.
 */
package com.ixvera.eggwood.settings;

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
 * 修改支付密码：原支付密码 + 新支付密码（6位数字）。忘记原支付密码时改走短信验证（ModifyPwdActivity，ModifyType 2）。
 */
public class OldPasswordActivity extends BaseActivity {

    @BindView(R.id.edt_old_password)
    EditText edtOldPassword;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_confirm_password)
    EditText edtConfirmPassword;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_old_password;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("修改支付密码");
    }

    @OnClick({R.id.rl_back, R.id.tv_forget, R.id.tv_confirm})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.rl_back) {
            finish();
        } else if (viewId == R.id.tv_forget) {
            Bundle bundle = new Bundle();
            bundle.putInt("ModifyType", 2);
            openActivity(ModifyPwdActivity.class, bundle);
            // Closing this screen means that backing out of the code-verification flow skips the
            // old-password form.
            finish();
        } else if (viewId == R.id.tv_confirm) {
            // Values are trimmed, so spaces at either end never count. An old password made only
            // of spaces is treated as empty.
            String oldPassword = edtOldPassword.getText().toString().trim();
            String password = edtPassword.getText().toString().trim();
            if (TextUtils.isEmpty(oldPassword)) {
                toast("请输入原支付密码");
            } else if (password.length() != 6) {
                toast(edtPassword.getHint().toString());
            } else if (!password.equals(edtConfirmPassword.getText().toString().trim())) {
                toast("两次输入的密码不一致");
            } else {
                modifyPayPassword(oldPassword, password);
            }
        }
    }

    /**
     * The new password is sent twice, as pay_password and as repassword, since the two inputs were
     * already found equal before this call.
     */
    private void modifyPayPassword(String oldPassword, String password) {
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_MODIFY_PWD_PAY))
                .addParam("old_pay_password", oldPassword)
                .addParam("pay_password", password)
                .addParam("repassword", password)
                .build()
                .postAsync(true, new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response.code == 1) {
                            toast("支付密码修改成功");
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
