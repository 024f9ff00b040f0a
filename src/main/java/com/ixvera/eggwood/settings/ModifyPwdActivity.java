/*
 * First step for changing the login password, the payment password or the bound phone number. It
 * sends a code to the signed-in user's number and checks it before moving on. mType from the
 * intent picks the title, the code type ("2", "6", or "4" for anything else) and the next route.
 * Requests go through CodePresenter, which reports back through the ICodeView methods
 * getCodeResponse and checkCodeResponse. A cached user is required; without one the screen
 * finishes at startup.
 */
package com.ixvera.eggwood.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.utils.TimerUtil;
import com.ixvera.base.widget.PasswordView;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.eggwood.settings.bean.CodeResponse;
import com.ixvera.eggwood.settings.presenter.CodePresenter;
import com.ixvera.eggwood.settings.presenter.ICodeView;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.blankj.utilcode.util.SPUtils;

/**
 * 修改密码
 */
public class ModifyPwdActivity extends BaseActivity implements ICodeView {

    @BindView(R.id.et_text)
    PasswordView etText;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_change_password_code)
    TextView tvPhangePasswordCode;

    /**
     * mType 1 is treated as the login password and 2 as the payment password. Any other value,
     * including the default 0 when the extra is absent, means the phone-number flow.
     */
    private int mType;
    private String mobile;
    private int isModify;
    private CodePresenter codePresenter;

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
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initViewsAndEvents() {
        if (mType == 1) {
            initTitle("修改密码");
        } else if (mType == 2) {
            initTitle("修改支付密码");
        } else {
            initTitle("修改绑定手机号");
        }
        // Without a cached user it shows a toast and finishes. The return leaves codePresenter
        // unset, so nothing below runs.
        if (AccountManger.getInstance().getUserInfo()!=null){
            this.tvPhone.setText("" + AccountManger.getInstance().getUserInfo()._mobile);
        }else{
            toast("请先登录");
            finish();
            return;
        }

        codePresenter = new CodePresenter(this);
        // The number sent with requests comes from get_mobile(), while the label above shows the
        // _mobile field.
        mobile = AccountManger.getInstance().getUserInfo().get_mobile();
    }

    @OnClick({R.id.rl_back, R.id.tv_change_password_code, R.id.btn_next})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.rl_back) {
            this.finish();
        } else if (viewId == R.id.tv_change_password_code) {
            // Both the send and check requests use the same mType-to-type mapping, e.g. mType 2
            // sends "6" in each.
            if (mType == 1) {
                codePresenter.codeRequest(mobile, SPUtils.getInstance().getString("prefix", "86"), "2");
            } else if (mType == 2) {
                codePresenter.codeRequest(mobile,SPUtils.getInstance().getString("prefix", "86"), "6");
            } else {
                codePresenter.codeRequest(mobile, SPUtils.getInstance().getString("prefix", "86"), "4");
            }
        } else if (viewId == R.id.btn_next) {
            // An empty code and a code shorter than four characters get different toasts. Only
            // codes of four or more characters reach checkCode.
            String code = this.etText.getPassword().trim();
            if (TextUtils.isEmpty(code)) {
                toast("请先获取验证码");
            }else if (code != null && code.length() < 4) {
                toast("验证码不正确");
            } else {
                if (mType == 1) {
                    codePresenter.checkCode(mobile,code, "2");
                } else if(mType == 2) {
                    codePresenter.checkCode(mobile,code, "6");
                } else {
                    codePresenter.checkCode(mobile,code, "4");
                }
            }
        }
    }


    @Override
    public void getCodeResponse(CodeResponse codeResponse) {
        if (codeResponse != null) {
            showToast(codeResponse.msg);//调用接口成功提示
            new TimerUtil(tvPhangePasswordCode).timers();
        }
    }

    @Override
    public void checkCodeResponse(BaseResponse baseResponse) {
        // Only code 0 counts as failure; any other code, such as 1, moves to the next screen.
        if (baseResponse.code == 0) {
            toast(baseResponse.msg);
        } else {
            // The code is read again from the input when the response arrives, then passed with
            // the phone and mType so the password screen can reuse the verified code.
            String code = etText.getPassword().trim();
            if (mType == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", mType);
                bundle.putString("phone", mobile);
                bundle.putString("code", code);
                routeActivity("/settings/modify_password", bundle);
            }else if(mType == 2) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", mType);
                bundle.putString("phone", mobile);
                bundle.putString("code", code);
                routeActivity("/settings/modify_password", bundle);
            } else {
                // The phone flow opens the change-number route with no extras and passes on
                // neither the phone nor the code.
                routeActivity("/settings/modifyPhone");
            }
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The annotated views are bound against this activity once super.onCreate has returned.
        ButterKnife.bind(this);

    }
}
