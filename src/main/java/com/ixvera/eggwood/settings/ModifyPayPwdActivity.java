/*
 * Shows one row whose label and action depend on whether the cached user has a pay password. The
 * flag is read fresh from AccountManger both when onStart sets the label and when the row is
 * tapped. This keeps the label and the action in step with the stored user.
 */
package com.ixvera.eggwood.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.manager.AccountManger;

/**
 * 支付密码：未设置时经短信验证设置（ModifyPwdActivity，ModifyType 2），已设置时用原支付密码修改（/settings/modify_old）。
 */
public class ModifyPayPwdActivity extends BaseActivity {

    @BindView(R.id.tv_pay_pwd)
    TextView tvPayPwd;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_pay_pwd;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("支付密码");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Read on every start, so a password set on the next screens shows on return.
        if (tvPayPwd != null) {
            tvPayPwd.setText(isSetPayPwd() ? "修改支付密码" : "设置支付密码");
        }
    }

    private boolean isSetPayPwd() {
        // Only is_set_paypwd equal to 1 counts as set. No user info, as after logout, counts as
        // not set, so the row offers to set one.
        return AccountManger.getInstance().getUserInfo() != null && AccountManger.getInstance().getUserInfo().is_set_paypwd == 1;
    }

    @OnClick({R.id.rl_back, R.id.tv_pay_pwd})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.rl_back) {
            finish();
        } else if (viewId == R.id.tv_pay_pwd) {
            if (isSetPayPwd()) {
                routeActivity("/settings/modify_old");
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("ModifyType", 2);
                openActivity(ModifyPwdActivity.class, bundle);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up in the window, so the layout must be in place by the time
        // super.onCreate returns.
        ButterKnife.bind(this);
    }
}
