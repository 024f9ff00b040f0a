/*
 * Screen for resetting a forgotten password: the user enters a phone number, asks the code
 * presenter for an SMS code, then submits that code and a new password through the password
 * presenter. The area-code prefix is read from shared preferences at start and sent with each code
 * request. It changes when the user picks from a bottom list that is fetched from the server once
 * and then cached in two parallel fields. A successful reset opens LoginsActivity and closes this
 * screen. The code presenter calls back into getCodeResponse, which starts the resend countdown.
 */
package com.ixvera.eggwood.logo;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.utils.TimerUtil;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.settings.bean.AreaCodeBean;
import com.ixvera.eggwood.settings.bean.CodeResponse;
import com.ixvera.eggwood.settings.interfaces.CommonBack;
import com.ixvera.eggwood.settings.presenter.CodePresenter;
import com.ixvera.eggwood.settings.presenter.ICodeView;
import com.ixvera.eggwood.settings.presenter.ModifyPasswordPresenter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ForgotPasswordActivity extends BaseActivity implements ICodeView {
    @BindView(R.id.edt_phone)
    EditText edtForgetPasswordPhone;
    @BindView(R.id.tv_forget_password_code)
    TextView tvForgetPasswordCode;
    @BindView(R.id.edt_forget_password_code)
    EditText edtForgetPasswordCode;
    @BindView(R.id.edt_password)
    EditText edtForgetPasswordPassword;
    @BindView(R.id.tv_login)
    TextView tvForgetPasswordSubmit;
    @BindView(R.id.iv_see)
    ImageView ivForgetPasswordEye;
    @BindView(R.id.tv_areaCode)
    TextView tv_areaCode;
    private ModifyPasswordPresenter mPresenter;

    private CodePresenter mCodePresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forgot_pass;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("忘记密码");
        mPresenter = new ModifyPasswordPresenter(this);
        mCodePresenter = new CodePresenter(this);
        // With no saved prefix this falls back to 86, shown as "+86". The plus is stripped again
        // before the value goes out with a code request.
        tv_areaCode.setText("+" +  SPUtils.getInstance().getString("prefix","86"));
    }

    @OnClick({R.id.tv_forget_password_code, R.id.iv_see, R.id.tv_login,R.id.rl_back,R.id.tv_areaCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_forget_password_code:
                if (TextUtils.isEmpty(edtForgetPasswordPhone.getText().toString().trim())) {
                    showToast("手机号不能为空");
                    return;
                }
                // The third argument "2" is passed as given; LoginCodeActivity passes "3" for its
                // own requests.
                mCodePresenter.codeRequest(edtForgetPasswordPhone.getText().toString().trim(),tv_areaCode.getText().toString().replace("+",""), "2");
                break;
            case R.id.iv_see:
                // The eye icon's selected state doubles as the visibility flag: selected shows the
                // password as plain text, unselected masks it.
                ivForgetPasswordEye.setSelected(!ivForgetPasswordEye.isSelected());
                if (ivForgetPasswordEye.isSelected()) {
                    edtForgetPasswordPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    edtForgetPasswordPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Swapping the transformation method moves the cursor, so it is put back at the
                // end of the text, where typing continues.
                edtForgetPasswordPassword.setSelection(edtForgetPasswordPassword.getText().length());
                break;
            case R.id.tv_login:
                String password = edtForgetPasswordPassword.getText().toString().trim();

                // Checks run in a fixed order: code empty, password empty, password length. Only
                // the first failure is shown, and the request is not sent.
                if (TextUtils.isEmpty(edtForgetPasswordCode.getText().toString().trim())) {
                    showToast("验证码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    showToast("密码不能为空");
                    return;
                }
                // The trimmed length must be 6 to 12 inclusive: "12345" (5) is rejected with the
                // field's hint text as the toast, "123456" passes, and a 13-character entry is
                // rejected.
                if (password.length() < 6 || password.length() > 12) {
                    toast(edtForgetPasswordPassword.getHint().toString());
                    return;
                }
                // The same trimmed new password fills both password parameters of
                // submitForgetPassword.
                mPresenter.submitForgetPassword(edtForgetPasswordPhone.getText().toString().trim(),
                        edtForgetPasswordCode.getText().toString().trim(),
                        edtForgetPasswordPassword.getText().toString().trim(),
                        edtForgetPasswordPassword.getText().toString().trim(), new CommonBack<BaseResponse>() {
                            @Override
                            public void getSucc(BaseResponse data) {
                                toast("密码修改成功");
                                openActivity(LoginsActivity.class);
                                finish();
                            }

                            @Override
                            public void getError(int code, String error) {
                                toast(error);
                            }
                        });
                break;
            case R.id.tv_areaCode:
                getAreaCode();
                break;
            default:
                break;
        }
    }

    /**
     * areaCodeBeans and countryNames are parallel: index i of countryNames is the country of bean
     * i. Both stay null until the first fetch succeeds.
     */
    private List<AreaCodeBean> areaCodeBeans;
    private String[] countryNames;
    /**
     * Fetches only while countryNames is null; later taps reuse the cache. A failed request shows
     * nothing and leaves both fields null, so the next tap tries again.
     */
    private void getAreaCode() {

        if (countryNames == null ) {
            ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/60a8addfd0872")).build().postAsync(new ICallback<MyBaseResponse<Map<String, List<AreaCodeBean>>>>() {
                @Override
                public void onSuccess(MyBaseResponse<Map<String, List<AreaCodeBean>>> data) {
                    // A null reply or payload leaves the cache unset and opens no list.
                    if(data!=null&&data.data!=null) {
                        areaCodeBeans = new ArrayList<>();
                        // All groups are flattened into one list in the map's key order. countryNames
                        // mirrors that list index for index, so a picked position maps straight
                        // back to its bean.
                        for (String name : data.data.keySet()) {
                            areaCodeBeans.addAll(data.data.get(name));
                        }
                        countryNames = new String[areaCodeBeans.size()];
                        for (int i = 0; i < countryNames.length; i++) {
                            countryNames[i] = areaCodeBeans.get(i).getCountry();
                        }
                        // countryNames is set by now, so showAreaCode opens the list instead of
                        // calling back here.
                        showAreaCode();
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                }
            });
        }else{
            showAreaCode();
        }
    }

    /**
     * Falls back to fetching when nothing is cached. A successful fetch calls back here with the
     * cache filled, so the two methods do not loop.
     */
    private void showAreaCode() {
        if (countryNames == null) {
            getAreaCode();
            return;
        }
        // The list is capped at 70% of screen height, for example 1344 px on a 1920 px screen;
        // taller lists scroll.
        new XPopup.Builder(this).maxHeight((int) (ScreenUtils.getScreenHeight() * 0.7)).asBottomList("", countryNames,
                new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // The picked prefix updates the label and is stored under "prefix", so the
                        // next initViewsAndEvents shows it again.
                        tv_areaCode.setText("+" + areaCodeBeans.get(position).getPrefix());
                        SPUtils.getInstance().put("prefix",areaCodeBeans.get(position).getPrefix());
                    }
                }).show();
    }

    /**
     * For a non-null reply it shows the server message, restyles the button and hands it to
     * TimerUtil with the resend label. When the countdown ends, the button's text colour and
     * background are restored. The null checks cover views that unbind has already cleared.
     */
    @Override
    public void getCodeResponse(CodeResponse codeResponse) {
        if (codeResponse != null) {
            showToast(codeResponse.msg);
            if (tvForgetPasswordCode != null) {
                tvForgetPasswordCode.setTextColor(Color.parseColor("#FFFFFF"));
                tvForgetPasswordCode.setBackgroundResource(R.drawable.shape_bfbfbf_22radius);
            }
            TimerUtil timerUtil = new TimerUtil(tvForgetPasswordCode, "重发验证码");
            timerUtil.setOnTimeFinishCallback(new TimerUtil.OnTimeFinishCallback() {
                @Override
                public void onFinish() {
                    if (tvForgetPasswordCode != null) {
                        tvForgetPasswordCode.setTextColor(Color.parseColor("#333333"));
                        tvForgetPasswordCode.setBackgroundResource(R.drawable.shape_f7c12c_28radius);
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
