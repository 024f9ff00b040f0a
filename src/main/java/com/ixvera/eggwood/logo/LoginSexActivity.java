/*
 * Lets a signed-in user pick a sex and posts the choice to the server. Taps on the two option
 * images go through onClick to initSex, which stores the value in sex and shows the chosen
 * option's highlight view while hiding the other. The confirm button sends the stored value
 * through setSex. A successful reply replaces the stored account's user info, calls
 * CommonConfig.setHeaders and closes the screen, while the back button closes it without sending
 * anything.
 */
package com.ixvera.eggwood.logo;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.eggwood.base.utils.CommonConfig;
import com.ixvera.eggwood.settings.bean.LoginResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

/**
 * 性别选择
 */
public class LoginSexActivity extends BaseActivity {
    @BindView(R.id.v_bg_boy)
    View vBgBoy;
    @BindView(R.id.v_bg_girl)
    View vBgGirl;


    // 1 男，2 女
    private int sex = 1;

    @Override
    protected void initViewsAndEvents() {
        initTitle("完善资料");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up the highlight views and clickable views in the window, so it only
        // succeeds once the layout is in place.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login_sex;
    }

    @OnClick({R.id.rl_back, R.id.iv_bg_boy, R.id.iv_bg_girl, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.rl_back:
                finish();
                break;
            //男
            case R.id.iv_bg_boy:
                initSex(1);
                break;
            //女
            case R.id.iv_bg_girl:
                initSex(2);
                break;
            //确定
            case R.id.tv_login:
                setSex(sex);
                break;
        }
    }

    /**
     * A value other than 1 or 2 is still stored but changes neither highlight view, and the null
     * checks skip any highlight view that is not bound.
     */
    private void initSex(int sex) {
        this.sex = sex;
        switch (sex) {
            case 1:
                if (vBgBoy != null) {
                    vBgBoy.setVisibility(View.VISIBLE);
                }
                if (vBgGirl != null) {
                    vBgGirl.setVisibility(View.INVISIBLE);
                }
                break;
            case 2:
                if (vBgBoy != null) {
                    vBgBoy.setVisibility(View.INVISIBLE);
                }
                if (vBgGirl != null) {
                    vBgGirl.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    //设置用户性别
    private void setSex(int sex) {
        // The request is asynchronous and onFail does nothing, so the screen stays open unless a
        // reply with non-null data arrives.
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5cb54af125f1c"))
                .addParam("sex", sex)
                .build()
                .postAsync(new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse data) {
                        if (data != null && data.data != null && data.data != null) {
                            AccountManger.getInstance().setUserInfo(data.data.userinfo);
                            CommonConfig.setHeaders();

                            finish();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }
}
