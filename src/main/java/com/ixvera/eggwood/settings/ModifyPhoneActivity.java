/*
 * Changes the signed-in user's mobile number, or links a social-login profile to a phone number,
 * after the user enters an SMS verification code. getIntentData reads the mode flags and the
 * profile map first. initViewsAndEvents then sets the title, hint, button text and area-code
 * label, and onViewClicked sends each tap to the code request, the submit request or the area-code
 * picker. The area-code prefix is shared through the SPUtils key "prefix": it is read at startup,
 * written when a code is picked, and written again after a successful change. Area codes are
 * fetched once and kept in two index-aligned fields that the picker depends on.
 */
package com.ixvera.eggwood.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.eggwood.SettingsRequestApi;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.event.LoginSuccessEvent;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.eggwood.base.utils.CommonConfig;
import com.ixvera.eggwood.settings.bean.AreaCodeBean;
import com.ixvera.eggwood.settings.bean.CodeResponse;
import com.ixvera.eggwood.settings.bean.LoginResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改手机号
 */
public class ModifyPhoneActivity extends BaseActivity {

    @BindView(R.id.edt_modify_code)
    EditText edtModifyCode;
    @BindView(R.id.tv_modify_code)
    TextView tvModifyCode;
    @BindView(R.id.edt_modify_new_phone)
    EditText edtModifyNewPhone;
    @BindView(R.id.tv_modify_confirm)
    TextView tvModifyConfirm;
    @BindView(R.id.tv_areaCode)
    TextView tv_areaCode;
    /**
     * isBindNew selects the social-binding flow, which sends code type "7" and submits through
     * socialLoginRequest. isBind only changes the title and hint, and decides whether a successful
     * bind goes on to the login follow-up routes.
     */
    private boolean isBindNew = false;//是否绑定手机号
    private boolean isBind = false;
    private String mobile;
    /**
     * Social-profile fields keyed by "unionid", "openid", "name", "gender", "country", "city" and
     * "profile_image_url". They are read by the code request and by socialLoginRequest when
     * isBindNew is set.
     */
    private Map<String, String> mMap;
    private String userId;
    /**
     * areaCode holds the country names shown in the picker, and areaCodeBeans holds the matching
     * beans in the same order, so index i refers to the same entry in both.
     */
    private String[] areaCode;
    private List<AreaCodeBean> areaCodeBeans;

    @Override
    protected void getIntentData(Intent intent) {
        Bundle bundle = getIntent().getExtras();
        // The cast is unchecked, so the sender must put a Map<String, String> under "qqwxmap" for
        // the later get calls to work.
        mMap = (Map<String, String>) bundle.get("qqwxmap");
        isBindNew = bundle.getBoolean("isBindNew");
        isBind = bundle.getBoolean("isBind");

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void initViewsAndEvents() {
        if (isBind) {
            initTitle("绑定手机");
            if (edtModifyNewPhone != null) {
                edtModifyNewPhone.setHint("请输入手机号");
            }
        } else {
            initTitle("修改新手机");
            if (edtModifyNewPhone != null) {
                edtModifyNewPhone.setHint("请输入新的手机号");
            }
        }
        // Binding prefills the number field with the cached user's mobile, when one is cached
        // (after a WeChat sign-in on the login screens nobody is logged in yet).
        if (isBindNew) {
            if (AccountManger.getInstance().getUserInfo() != null) {
                edtModifyNewPhone.setText(AccountManger.getInstance().getUserInfo()._mobile);
            }

            tvModifyConfirm.setText("绑定");
        }

        // Shows the saved prefix with a leading "+", or "+86" when none is saved. The click
        // handlers strip the "+" before sending, so "+86" goes out as "86".
        tv_areaCode.setText("+" + SPUtils.getInstance().getString("prefix", "86"));


    }

    @OnClick({R.id.rl_back, R.id.tv_modify_code, R.id.tv_modify_confirm, R.id.tv_areaCode})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.rl_back) {
            finish();
        } else if (viewId == R.id.tv_modify_code) {
            String phone = edtModifyNewPhone.getText().toString().trim();
            if (StringUtils.isEmpty(phone)) {
                showToast("请输入手机号码");
                return;
            }
            if (phone.length() < 1) {
                showToast("请输入正确的手机号码");
                return;
            }
            if (isBindNew) {
                // If the profile's "unionid" is empty or missing, "qq_unionid" is sent; otherwise
                // "wx_unionid" is sent.
                String authType = TextUtils.isEmpty(mMap.get("unionid")) ? "qq_unionid" : "wx_unionid";
                getCodeRequest(phone, tv_areaCode.getText().toString().replace("+", ""), "7", authType);
            } else {
                getCodeRequest(phone, tv_areaCode.getText().toString().replace("+", ""), "5", "");
            }
        } else if (viewId == R.id.tv_modify_confirm) {
            String code = edtModifyCode.getText().toString().trim();
            if (StringUtils.isEmpty(code)) {
                showToast("请输入验证码");
                return;
            }
            // Codes shorter than four characters are rejected here; longer codes are left for the
            // server to judge.
            if (code.length() < 4) {
                showToast("验证码长度不够");
                return;
            }
            String modifyPhone = edtModifyNewPhone.getText().toString().trim();
            if (StringUtils.isEmpty(modifyPhone)) {
                showToast("请输入手机号码");
                return;
            }
            // The same code and number go to different endpoints: socialLoginRequest for binding,
            // modifySubmit for a plain number change.
            if (isBindNew) {
                socialLoginRequest(modifyPhone, code, "7", mMap);
            } else {
                modifySubmit(code, modifyPhone);
            }
        } else if (viewId == R.id.tv_areaCode) {
            getAreaCode();
        }
    }


    private void getAreaCode(){
        // Only the first tap loads the list; later taps reuse the cached arrays. A failed load
        // leaves areaCode null, so the next tap tries again.
        if(areaCode == null){
            ProRequest.get(mActivity).setUrl(SettingsRequestApi.getUrl("/api/v1/60a8addfd0872"))
                    .build()
                    .postAsync(new ICallback<MyBaseResponse<Map<String, List<AreaCodeBean>>>>() {
                        @Override
                        public void onSuccess(MyBaseResponse<Map<String, List<AreaCodeBean>>> codeResponse) {
                            if (codeResponse!=null&&codeResponse.data!=null){
                                areaCodeBeans = new ArrayList<>();
                                // The response maps groups to lists, and all groups are flattened
                                // into one list in the map's iteration order. For example, groups
                                // of 3 and 5 entries give 8 picker rows.
                                for (String key : codeResponse.data.keySet()) {
                                    areaCodeBeans.addAll(codeResponse.data.get(key));
                                }
                                areaCode = new String[areaCodeBeans.size()];
                                for (int i = 0; i < areaCode.length; i++) {
                                    areaCode[i] = areaCodeBeans.get(i).getCountry();
                                }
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



    private void showAreaCode() {
        // If the list is not loaded yet, this starts the fetch, whose success callback calls back
        // into this method.
        if (areaCode == null){
            getAreaCode();
            return;
        }
        // The bottom list is capped at 70% of the screen height, e.g. 1344 px on a 1920 px screen.
        new XPopup.Builder(this)
                .maxHeight((int) (ScreenUtils.getScreenHeight() * 0.7))
                .asBottomList("", areaCode, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // The picked position indexes areaCodeBeans directly, which works because
                        // both arrays were filled in the same loop. The prefix is shown on the
                        // label and saved for the next launch.
                        tv_areaCode.setText("+" + areaCodeBeans.get(position).getPrefix());
                        SPUtils.getInstance().put("prefix", areaCodeBeans.get(position).getPrefix());
                    }
                }).show();
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    public void getCodeRequest(String phone, String prefix, String type, String auth_type) {
        ProRequest.RequestBuilder builder = ProRequest.get(this).setUrl(SettingsRequestApi.getUrl("/api/v1/5b5bdc44796e8"))
                .addParam("mobile", phone)
                .addParam("user_id", userId)
                .addParam("type", type)
                .addParam("prefix", prefix)
                .addParam("auth_type", auth_type);
        builder.addParam("is_test", "0");
        // The countdown on the code button starts only when the server returns code 1 with data.
        // Any other code shows the server's message instead.
        builder.build().postAsync(true, new ICallback<CodeResponse>() {
            @Override
            public void onSuccess(CodeResponse codeResponse) {
                if (codeResponse.code == 1) {
                    if (codeResponse != null && codeResponse.data != null) {
                        showToast(codeResponse.msg);
                        new TimerUtil(tvModifyCode).timers();
                    }
                } else {
                    toast(codeResponse.msg);
                }
            }


            @Override
            public void onFail(int i, String s) {
                showToast(s);
            }
        });
    }

    /**
     * 修改手机号
     */
    public void modifySubmit(String code, String newPhone) {
        ProRequest.get(this).setUrl(SettingsRequestApi.getUrl("/api/v1/5f6c915d69d1f"))
                .addParam("code", code)
                .addParam("mobile", newPhone)
                .addParam("type", "5")
                .build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseResponse.code == 1) {
                    // On success the label's prefix is saved without its "+". The in-memory user's
                    // mobile is also replaced, so screens that read AccountManger see the new
                    // number.
                    SPUtils.getInstance().put("prefix", tv_areaCode.getText().toString().replace("+", ""));
                    showToast("手机号修改成功");
                    AccountManger.getInstance().getUserInfo()._mobile = newPhone;
                    finish();
                } else {
                    showToast(baseResponse.msg);
                }

            }

            @Override
            public void onFail(int i, String s) {
                showToast(s);
            }
        });
    }

    public void socialLoginRequest(String mobile, String code, String type, Map<String, String> openInfo) {
        // Only the exact value "男" maps to 1; any other value, including a missing one, maps to 2.
        int gender = "男".equals(openInfo.get("gender")) ? 1 : 2;
        // Falls back to the openid when the profile has no unionid. Note that openid is also sent
        // on its own as "openId".
        String unionId = TextUtils.isEmpty(openInfo.get("unionid")) ? openInfo.get("openid") : openInfo.get("unionid");
        ProRequest.get(mActivity).setUrl(SettingsRequestApi.getUrl("/api/v1/5d7757d28d076"))
                .addParam("mobile", mobile)
                .addParam("code", code)
                .addParam("unionId", unionId)
                .addParam("nickName", openInfo.get("name"))
                .addParam("gender", gender)
                .addParam("province", openInfo.get("country"))
                .addParam("avatarUrl", openInfo.get("profile_image_url"))
                .addParam("city", openInfo.get("city"))
                .addParam("client_id", "android")
                .addParam("type", type)
                .addParam("openId", openInfo.get("openid"))
                .addParam("register_id", "")
                .build()
                .postAsync(true, new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse loginResponse) {
                        if (loginResponse != null) {
                            showToast(loginResponse.msg);
                        }
                        // A response without data leaves the screen open. With data, the user is
                        // stored with is_bind_wx forced to 1, and its token is stored before
                        // CommonConfig.setHeaders runs.
                        if (loginResponse.data != null) {
                            loginResponse.data.userinfo.is_bind_wx = 1;
                            AccountManger.getInstance().setUserInfo(loginResponse.data.userinfo);
                            AccountManger.getInstance().setUserToken(loginResponse.data.userinfo.user_token);
                            CommonConfig.setHeaders();
                            // In the bind-from-login case, it records the sign-in with
                            // MobclickAgent, finishes the login route, opens the follow-up route
                            // and posts LoginSuccessEvent with the user's is_login value. Both
                            // cases then finish this screen.
                            if (isBind) {
                                MobclickAgent.onProfileSignIn("WX", String.valueOf(loginResponse.data.userinfo.getUser_id()));

                                routeFinshActivity("/main/login");
                                routeActivity("/main/login_sex");
                                EventBus.getDefault().post(new LoginSuccessEvent(loginResponse.data.userinfo.is_login));
                            }
                            finish();
                        }

                    }

                    @Override
                    public void onFail(int i, String s) {


                    }
                });
    }
}
