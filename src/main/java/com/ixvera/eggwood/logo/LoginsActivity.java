/*
 * Phone-number sign-in screen that also offers WeChat sign-in, a calling-code picker and links to
 * the agreement texts. Clicks arrive in onClick, and both sign-in routes require isTreaty, which
 * the agreement checkbox and its label toggle. Phone sign-in passes the number and prefix on to
 * LoginCodeActivity. WeChat sign-in goes through UMShareUtils to authListener and then to
 * LoginPresenter, and the ILoginView callbacks getLoginResponse and getWXLoginResponse handle
 * login replies. Calling codes are fetched once into two index-aligned fields, and the chosen
 * prefix is saved under the "prefix" preference that initViewsAndEvents shows on the next launch.
 */
package com.ixvera.eggwood.logo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.BaseGoto;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.event.LoginSuccessEvent;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.eggwood.base.utils.CommonConfig;
import com.ixvera.eggwood.bean.TreatyBean;
import com.ixvera.eggwood.logo.presenter.ILoginView;
import com.ixvera.eggwood.logo.presenter.LoginPresenter;
import com.ixvera.eggwood.mine.downlaod.DownloadUtil;
import com.ixvera.eggwood.settings.ModifyPhoneActivity;
import com.ixvera.eggwood.settings.bean.AreaCodeBean;
import com.ixvera.eggwood.settings.bean.LoginResponse;
import com.ixvera.eggwood.utils.UMShareUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 系统登录界面
 */

public class LoginsActivity extends BaseActivity implements ILoginView {

    @BindView(R.id.edt_phone)
    EditText edtPhone;

    @BindView(R.id.cb_treaty)
    ImageView cbTreaty;
    @BindView(R.id.tv_areaCode)
    TextView tv_areaCode;

    private LoginPresenter mPresenter;
    /**
     * Starts false, so both sign-in buttons only show a prompt until the user ticks the agreement.
     */
    private boolean isTreaty = false;

    @Override
    protected void initPUserInfo() {
        super.initPUserInfo();
    }

    @Override
    protected void initViewsAndEvents() {
        mPresenter = new LoginPresenter(this);
        // Shows the saved calling code with a leading plus and falls back to 86 when none has been
        // saved; a saved "44" shows as "+44".
        tv_areaCode.setText("+" + SPUtils.getInstance().getString("prefix", "86"));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields and click handlers through LoginsActivity_ViewBinding, which searches
        // the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @OnClick({R.id.tv_login, R.id.img_login_by_wchat, R.id.cb_treaty, R.id.tv_login_agree, R.id.tv_registration_protocol, R.id.tv_rivacy_protocol, R.id.tv_areaCode, R.id.tv_passLogin})
    public void onClick(View view) {
        switch (view.getId()) {
            // The icon is chosen from the current state before isTreaty flips, so the image and
            // the flag stay in step on every tap.
            case R.id.cb_treaty:
            case R.id.tv_login_agree:
                if (!isTreaty) {
                    cbTreaty.setImageResource(R.mipmap.icon_address_checkbox_checked2);
                } else {
                    cbTreaty.setImageResource(R.mipmap.icon_address_checkbox_normal);
                }
                isTreaty = !isTreaty;
                break;
            case R.id.tv_login://登录
                if (isTreaty) {
                    // The number is trimmed, so input made only of spaces counts as empty and
                    // stops here.
                    String phone = edtPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.showCustom(this, "请输入手机号");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", phone);
                    // The prefix is read back from the label rather than the preference, with the
                    // plus stripped, so "+86" is sent as "86".
                    bundle.putString("prefix", tv_areaCode.getText().toString().replace("+", ""));
                    openActivity(LoginCodeActivity.class, bundle);
                } else {
                    ToastUtils.show(mActivity, "请阅读并勾选页面协议");
                }
                break;
            case R.id.img_login_by_wchat://微信登录
                if (isTreaty) {
                    // Authorization only starts when WeChat is installed, and its result comes
                    // back to authListener.
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                        UMShareUtils.getInstance().authWx(this, authListener);
                    } else {
                        toast("请先安装微信");
                    }
                } else {
                    ToastUtils.show(mActivity, "请阅读并勾选页面协议");
                }
                break;
            case R.id.tv_registration_protocol://注册协议
                getConfig(9);
                break;
            case R.id.tv_rivacy_protocol://隐私协议
                getConfig(10);
                break;
            case R.id.tv_passLogin://密码登录
                openActivity(LoginsPassActivity.class);
                break;
            case R.id.tv_areaCode:
                getAreaCode();
                break;
        }
    }

    /**
     * 登录状态改变
     */

    @Override
    public void getLoginResponse(LoginResponse result) {
        // This callback only shows the reply's message and does not navigate.
        if (result == null) {
            return;
        }
        ToastUtils.show(mActivity, result.msg);
    }

    @Override
    public void getWXLoginResponse(LoginResponse result, Map<String, String> map) {
        if (result == null) {
            return;
        }
        // For code -999 the map must implement Serializable at runtime for the cast to work. It
        // goes to ModifyPhoneActivity under "qqwxmap" with isBindNew and isBind both true, and a
        // null or empty map opens nothing. Either way this screen stays open.
        if (result.code == -999) {
            //未绑定手机号
            if (map != null) {
                if (map.size() > 0) {
                    Intent intent = new Intent(mActivity, ModifyPhoneActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("qqwxmap", (Serializable) map);
                    bundle.putBoolean("isBindNew", true);
                    bundle.putBoolean("isBind", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
            return;
        } else {

            LoginResponse.LoginData data = result.data;
            if (data != null && data.userinfo != null) {
                // On success the user is signed in to analytics under "WX" with the user id, then
                // the user info and token are stored before setHeaders runs and DownloadUtil
                // starts its download.
                MobclickAgent.onProfileSignIn("WX", String.valueOf(data.userinfo.getUser_id()));

                AccountManger.getInstance().updateUserInfo(result.data.userinfo);
                AccountManger.getInstance().setUserToken(result.data.userinfo.user_token);
                CommonConfig.setHeaders();
                DownloadUtil.getInstance().getDownload();
                // An is_login of 0 opens LoginSexActivity. This screen finishes in either case,
                // and the posted event carries is_login to its subscribers.
                if (result.data.userinfo.is_login == 0) {
                    openActivity(LoginSexActivity.class);
                }
                finish();
                EventBus.getDefault().post(new LoginSuccessEvent(result.data.userinfo.is_login));
            } else {
                showToast(result.msg);
            }
        }
    }

    /**
     * countryNames[i] holds the country of areaCodeBeans.get(i). Both are built together in one
     * fetch, so a popup position indexes both, and both stay null until a fetch succeeds.
     */
    private String[] countryNames;
    private List<AreaCodeBean> areaCodeBeans;

    /**
     * Fetches only when nothing is cached, and later taps reuse the lists. A failed or null reply
     * leaves countryNames null, so the next tap fetches again.
     */
    private void getAreaCode() {
        if (countryNames == null) {
            ProRequest.get(mActivity)
                    .setUrl(RequestApi.getUrl("/api/v1/60a8addfd0872"))
                    .build()
                    .postAsync(new ICallback<MyBaseResponse<Map<String, List<AreaCodeBean>>>>() {
                        @Override
                        public void onSuccess(MyBaseResponse<Map<String, List<AreaCodeBean>>> data) {
                            if (data == null || data.data == null) {
                                return;
                            }
                            areaCodeBeans = new ArrayList<>();
                            // Flattens every group's list into one in the map's key iteration
                            // order. For example, groups A=[x,y] and B=[z] give [x,y,z], with
                            // their country names at positions 0 to 2.
                            for (String s : data.data.keySet()) {
                                areaCodeBeans.addAll(data.data.get(s));
                            }
                            countryNames = new String[areaCodeBeans.size()];
                            for (int i = 0; i < countryNames.length; i++) {
                                countryNames[i] = areaCodeBeans.get(i).getCountry();
                            }
                            showAreaCode();
                        }

                        @Override
                        public void onFail(int code, String msg) {

                        }
                    });
        } else {
            showAreaCode();
        }
    }

    private void showAreaCode() {
        // Fetches first when nothing is cached. The fetch calls back here only after countryNames is
        // filled, so this does not loop.
        if (countryNames == null) {
            getAreaCode();
            return;
        }
        // The list height is capped at 70% of the screen height, for example 1400 px on a 2000 px
        // screen. The title is empty.
        new XPopup.Builder(this)
                .maxHeight((int) (ScreenUtils.getScreenHeight() * 0.7))
                .asBottomList("", countryNames, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Shows and saves the chosen prefix, and the saved value is what
                        // initViewsAndEvents displays on the next launch.
                        tv_areaCode.setText("+" + areaCodeBeans.get(position).getPrefix());
                        SPUtils.getInstance().put("prefix", areaCodeBeans.get(position).getPrefix());
                    }
                })
                .show();
    }

    //获取协议
    private void getConfig(int id) {
        // Fetches the agreement for the given category_id asynchronously and opens its name and
        // content in a web view with a white bar and a black back icon. A null reply or a failure
        // opens nothing.
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5d63befcb25d9"))
                .addParam("category_id", id)
                .build()
                .postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> data) {
                        if (data != null && data.data != null) {
                            BaseGoto.toWebView(mActivity, data.data.getName(), data.data.getContent(), R.color.white, R.mipmap.ic_back_black, true);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * Receives the share SDK's authorization result. Only WEIXIN and QQ completions reach the
     * presenter, with the returned profile map, and a cancel shows a toast.
     */
    private final UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            switch (platform) {
                case WEIXIN:
                case QQ:
                    // mPresenter is created in initViewsAndEvents, so a result arriving while it
                    // is still null is dropped.
                    if(mPresenter != null){
                        mPresenter.socialLoginRequest(1, data);
                    }
                    break;
            }
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(mActivity, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to the share SDK so it can finish the WeChat
        // authorization and call authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
