/*
 * A menu of account settings. Each row opens another screen with the extras that screen expects,
 * and the back row finishes. Screens are opened either by class or by route path.
 */
package com.ixvera.eggwood.settings;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.eggwood.base.BaseActivity;

/**
 * 账号安全：修改绑定手机号、登录密码、支付密码。
 */
public class AccountSafeActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_safe;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("账号安全");
    }

    @OnClick({R.id.rl_back, R.id.tv_modify_phone, R.id.tv_change_password, R.id.tv_pay_pwd})
    public void onViewClicked(View view) {
        // An if/else chain on the id works whether or not the R ids are compile-time constants,
        // which a switch would require.
        int viewId = view.getId();
        if (viewId == R.id.rl_back) {
            finish();
        } else if (viewId == R.id.tv_modify_phone) {
            Bundle bundle = new Bundle();
            // The phone row opens ModifyPwdActivity directly with ModifyType 3. The password row
            // routes to "/settings/modify" with ModifyType 1 plus isModify 1, and the pay-password
            // row sends no extras.
            bundle.putInt("ModifyType", 3);
            openActivity(ModifyPwdActivity.class, bundle);
        } else if (viewId == R.id.tv_change_password) {
            Bundle bundle = new Bundle();
            bundle.putInt("ModifyType", 1);
            bundle.putInt("isModify", 1);
            routeActivity("/settings/modify", bundle);
        } else if (viewId == R.id.tv_pay_pwd) {
            routeActivity("/settings/feedback_modify_pwd_pay");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
