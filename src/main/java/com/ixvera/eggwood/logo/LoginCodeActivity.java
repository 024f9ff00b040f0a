/*
 * Screen for signing in with an SMS code. It takes the phone and prefix from its extras, requests
 * a code as soon as it is set up, and submits the code once the PasswordView reports every digit
 * entered. A login reply with user info stores the user and token, refreshes the headers and
 * starts the download. It then closes LoginsActivity and itself, opens LoginSexActivity when
 * is_login is 0, and posts LoginSuccessEvent. The resend button repeats the code request and the
 * countdown styling.
 */
package com.ixvera.eggwood.logo;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.base.widget.PasswordView;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.event.LoginSuccessEvent;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.eggwood.base.utils.CommonConfig;
import com.ixvera.eggwood.logo.presenter.ILoginView;
import com.ixvera.eggwood.logo.presenter.LoginPresenter;
import com.ixvera.eggwood.mine.downlaod.DownloadUtil;
import com.ixvera.eggwood.settings.bean.CodeResponse;
import com.ixvera.eggwood.settings.bean.LoginResponse;
import com.ixvera.eggwood.settings.presenter.CodePresenter;
import com.ixvera.eggwood.settings.presenter.ICodeView;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginCodeActivity extends BaseActivity implements ILoginView, ICodeView {
    /**
     * Both defaults are replaced by whatever getBundleData reads; Bundle.getString returns null
     * for a missing key.
     */
    private String mPhone ="";
    private String prefix ="86";
    @BindView(R.id.tv_change_password_code)
    TextView tvChangePasswordCode;
    @BindView(R.id.ll_change_password)
    LinearLayout llChangePassword;
    @BindView(R.id.et_text)
    PasswordView etText;
    private LoginPresenter mPresenter;

    private CodePresenter mCodePresenter;
    @Override
    protected void getBundleData(Bundle extras) {
        super.getBundleData(extras);
        mPhone  = extras.getString("phone");
        prefix = extras.getString("prefix");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login_code;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the annotated fields and click handlers through
        // LoginCodeActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        mPresenter = new LoginPresenter(this);
        mCodePresenter = new CodePresenter(this);
        // Only passwordComplete acts; the other three callbacks are left empty.
        etText.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordChange(String password) {
            }

            @Override
            public void passwordComplete() {
                // Sends the stored phone and the trimmed code; an all-blank entry is stopped with
                // a toast instead.
                if (TextUtils.isEmpty(etText.getPassword().trim())) {
                    showToast("验证码不能为空");
                    return;
                }
                mPresenter.codeLoginRequest(mPhone, etText.getPassword().trim());
            }

            @Override
            public void passwordClear() {
            }

            @Override
            public void keyEnterPress(String password,boolean isDel) {
            }
        });
        // The first code is requested without a tap, with the same "3" argument the resend button
        // uses.
        mCodePresenter.codeRequest(mPhone,prefix, "3");
    }

    @OnClick({R.id.rl_back, R.id.tv_change_password_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.tv_change_password_code:
                // An empty phone from the extras blocks resending and shows a prompt instead.
                if (TextUtils.isEmpty(mPhone)) {
                    ToastUtils.showCustom(this,"请输入手机号");
                }else{
                    mCodePresenter.codeRequest(mPhone,prefix, "3");
                }
                break;
            default:
                break;
        }
    }

    //登录接口不同 微信登录接口添加一个用户信息集合
    @Override
    public void getLoginResponse(LoginResponse response) {
        // Without user info the screen stays open and shows the server's message (e.g. a wrong code).
        if (response.data!=null&&response.data.userinfo != null) {
            // 统计
            MobclickAgent.onProfileSignIn(String.valueOf(response.data.userinfo.getUser_id()));
            // setHeaders runs only after the user info and token have been stored.
            AccountManger.getInstance().updateUserInfo(response.data.userinfo);
            AccountManger.getInstance().setUserToken(response.data.userinfo.user_token);
            CommonConfig.setHeaders();
            DownloadUtil.getInstance().getDownload();
            // Closes LoginsActivity if it is still on the app's activity stack, so back does not
            // return there after login.
            AppManager.getAppManager().finishActivity(LoginsActivity.class);
            // A reply with is_login 0 opens LoginSexActivity before this screen finishes; any
            // other value, such as 1, just finishes.
            if(response.data.userinfo.is_login==0){
                openActivity(LoginSexActivity.class);
            }
            finish();
            // The event carries is_login, so subscribers can tell the two outcomes apart.
            EventBus.getDefault().post(new LoginSuccessEvent(response.data.userinfo.is_login));
        } else {
            showToast(response.msg);
        }
    }


    /**
     * Left empty; code login reports only through getLoginResponse.
     */
    @Override
    public void getWXLoginResponse(LoginResponse data, Map<String,String> uploadUserData) {

    }


    /**
     * Same countdown as the reset screen, plus the container's background switches on start and
     * again on finish. The null checks cover views that unbind has cleared.
     */
    @Override
    public void getCodeResponse(CodeResponse codeResponse) {
        if (codeResponse != null) {
            showToast(codeResponse.msg);
            if (llChangePassword != null) {
                llChangePassword.setBackgroundResource(R.drawable.shape_white_28radius);
            }
            if (tvChangePasswordCode != null) {
                tvChangePasswordCode.setTextColor(Color.parseColor("#FFFFFF"));
                tvChangePasswordCode.setBackgroundResource(R.drawable.shape_bfbfbf_22radius);
            }
            TimerUtil timerUtil = new TimerUtil(tvChangePasswordCode, "重发验证码");
            timerUtil.setOnTimeFinishCallback(new TimerUtil.OnTimeFinishCallback() {
                @Override
                public void onFinish() {
                    if (llChangePassword != null) {
                        llChangePassword.setBackgroundResource(R.drawable.shape_black_28radius);
                    }
                    if (tvChangePasswordCode != null) {
                        tvChangePasswordCode.setTextColor(Color.parseColor("#333333"));
                        tvChangePasswordCode.setBackgroundResource(R.drawable.shape_f7c12c_28radius);
                    }
                }
            });
            timerUtil.timers();
        }

    }

    /**
     * This screen takes no action on code checks.
     */
    @Override
    public void checkCodeResponse(BaseResponse response) {

    }

}
