/*
 * Shows the account-cancelled message passed in by the caller, and logs the user out as soon as
 * the screen is built. The text comes from the extras under the key describe. The back and confirm
 * views both only close this screen.
 */
package com.ixvera.eggwood.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.baseapp.AppManager;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.eggwood.mine.settings.SettingActivity;

/**
 * 账号已注销：显示服务端的说明（type 1 直接注销，type 2 清空数据后注销），退出登录并关闭设置页。
 */
public class SubmitAccountActivity extends BaseActivity {

    @BindView(R.id.tv_describe)
    TextView tvDescribe;

    private String describe;

    @Override
    protected void getIntentData(Intent intent) {
        // With no extras, describe stays null, and TextView.setText(null) shows empty text.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            this.describe = bundle.getString("describe");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_submit_account;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("注销账号");
        tvDescribe.setText(describe);
        // The account no longer exists on the server, so the local user goes too, and the
        // settings screen of that user is closed.
        AccountManger.getInstance().logout();
        AppManager.getAppManager().finishActivity(SettingActivity.class);
    }

    @OnClick({R.id.rl_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Back and confirm both just close this screen, because the logout already happened when
        // it opened.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
