/*
 * Password login screen. The user enters a phone number and password and must tick the agreement
 * toggle (isTreaty) before either password login or WeChat authorization can go ahead. Both paths
 * go through LoginPresenter, whose results arrive in getLoginResponse and getWXLoginResponse. A
 * successful response stores user info and token, refreshes headers, starts the download fetch,
 * closes LoginsActivity and this screen, and posts a LoginSuccessEvent. The area-code label reads
 * and writes the "prefix" preference, and the country list is fetched once and then cached in
 * countryNames and areaCodeBeans.
 */
package com.ixvera.eggwood.logo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.baseapp.AppManager;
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
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginsPassActivity extends BaseActivity implements ILoginView {
    @BindView(R.id.edt_phone)
    EditText edtPhone;

    @BindView(R.id.cb_treaty)
    ImageView cbTreaty;
    @BindView(R.id.tv_areaCode)
    TextView tv_areaCode;
    @BindView(R.id.edt_password)
    EditText edt_password;
    @BindView(R.id.iv_see)
    ImageView iv_see;


    /**
     * Agreement consent state, false on every new instance. It is toggled by tv_login_agree and
     * cb_treaty and checked before password or WeChat login is allowed.
     */
    private boolean isTreaty = false;

    /**
     * Created in initViewsAndEvents with this activity as its ILoginView, so it stays null until
     * then; authListener checks for that.
     */
    private LoginPresenter mPresenter;


    @Override
    protected void initPUserInfo() {
        super.initPUserInfo();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login_pass;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        mPresenter = new LoginPresenter(this);
        // Shows the saved dialling prefix with a leading plus, so no saved value gives "+86".
        // showAreaCode overwrites the same preference when a country is chosen.
        tv_areaCode.setText("+" + SPUtils.getInstance().getString("prefix", "86"));
    }

    /**
     * One handler serves all ten bound views; the binding class routes each click here through a
     * debouncing listener.
     */
    @OnClick({R.id.tv_login, R.id.img_login_by_wchat, R.id.tv_login_agree
            , R.id.tv_registration_protocol, R.id.tv_rivacy_protocol, R.id.cb_treaty
            , R.id.iv_see, R.id.tv_areaCode, R.id.tv_codeLogin, R.id.tv_pass})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_agree:
            // The agreement text and the checkbox flip the same flag, so the icon is set from the
            // old value before it is inverted: false shows the checked icon and becomes true.
            case R.id.cb_treaty:
                //登录协议
                if (!isTreaty) {
                    cbTreaty.setImageResource(R.mipmap.icon_address_checkbox_checked2);
                } else {
                    cbTreaty.setImageResource(R.mipmap.icon_address_checkbox_normal);
                }
                isTreaty = !isTreaty;
                break;
            case R.id.img_login_by_wchat:
                //第三方登录
                if (isTreaty) {
                    // Authorization starts only when the WeChat app is installed, and its result
                    // comes back through authListener rather than here.
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                        UMShareUtils.getInstance().authWx(this, authListener);
                    } else {
                        toast("请先安装微信");
                    }
                } else {
                    ToastUtils.show(mActivity, "请阅读并勾选页面协议");
                }
                break;
            case R.id.tv_registration_protocol:
                // The two protocol links differ only in category_id, 9 for registration and 10 for
                // privacy, which getConfig sends before opening the returned page.
                getConfig(9);
                break;
            case R.id.tv_rivacy_protocol:
                getConfig(10);
                break;

            case R.id.iv_see:
                // The selection state of iv_see doubles as the visibility flag: selected shows
                // plain text and unselected masks it.
                iv_see.setSelected(!iv_see.isSelected());
                if (iv_see.isSelected()) {
                    edt_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    edt_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the transformation is swapped.
                edt_password.setSelection(edt_password.getText().length());
                break;
            case R.id.tv_areaCode:
                getAreaCode();
                break;
            case R.id.tv_codeLogin:
                // Code login is treated as the previous screen, so this just goes back.
                onBackPressed();
                break;
            case R.id.tv_login:
                if (isTreaty) {
                    // Both fields are trimmed, so input of only spaces counts as empty and is
                    // rejected with a toast; the early return skips the request.
                    String phone = edtPhone.getText().toString().trim();
                    String password = edt_password.getText().toString().trim();

                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.showCustom(this, "请输入手机号");
                        return;
                    }

                    if (TextUtils.isEmpty(password)) {
                        ToastUtils.showCustom(this, "请输入密码");
                        return;
                    }

                    mPresenter.loginRequest(phone, password);

                } else {
                    ToastUtils.show(mActivity, "请阅读并勾选页面协议");
                }
                break;
            case R.id.tv_pass:
                openActivity(ForgotPasswordActivity.class);
                break;
        }
    }

    @Override
    public void getLoginResponse(LoginResponse response) {
        // A response without data or userinfo is treated as a failure: only its msg is shown and
        // nothing is stored.
        if (response.data == null || response.data.userinfo == null) {
            toast(response.msg);
        } else {
            // User info and token are stored before CommonConfig.setHeaders() and the download
            // fetch run. Then LoginsActivity is closed, LoginSexActivity is opened when is_login
            // is 0, this screen finishes, and the event carries is_login to subscribers.
            AccountManger.getInstance().updateUserInfo(response.data.userinfo);
            AccountManger.getInstance().setUserToken(response.data.userinfo.user_token);
            CommonConfig.setHeaders();
            DownloadUtil.getInstance().getDownload();
            AppManager.getAppManager().finishActivity(LoginsActivity.class);
            if (response.data.userinfo.is_login == 0) {
                openActivity(LoginSexActivity.class);
            }
            finish();
            EventBus.getDefault().post(new LoginSuccessEvent(response.data.userinfo.is_login));

        }

    }

    @Override
    public void getWXLoginResponse(LoginResponse response, Map<String, String> qqwxmap) {
        if (response != null) {
            // Code -999 opens ModifyPhoneActivity with the authorization map and both bind flags
            // set to true, but only when the map is non-empty; otherwise nothing happens. The cast
            // needs the map's runtime class to implement Serializable.
            if (response.code == -999) {
                if (qqwxmap != null && qqwxmap.size() > 0) {
                    Intent intent = new Intent(mActivity, ModifyPhoneActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("qqwxmap", (Serializable) qqwxmap);
                    bundle.putBoolean("isBindNew", true);
                    bundle.putBoolean("isBind", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } else {
                if (response.data == null || response.data.userinfo == null) {
                    showToast(response.msg);
                } else {
                    AccountManger.getInstance().updateUserInfo(response.data.userinfo);
                    AccountManger.getInstance().setUserToken(response.data.userinfo.user_token);
                    CommonConfig.setHeaders();
                    DownloadUtil.getInstance().getDownload();
                    if (response.data.userinfo.is_login == 0) {
                        openActivity(LoginSexActivity.class);
                    }

                    ActivityUtils.finishActivity(LoginsActivity.class);
                    finish();
                    EventBus.getDefault().post(new LoginSuccessEvent(response.data.userinfo.is_login));
                }
            }
        }
    }

    /**
     * Filled together: countryNames[i] is the country shown for areaCodeBeans.get(i), so a list
     * position selects the matching bean.
     */
    private String[] countryNames;
    private List<AreaCodeBean> areaCodeBeans;


    /**
     * Requests the country list only while countryNames is null, so after one success later taps
     * reuse the cache. A failure leaves it null, and the next tap requests again.
     */
    private void getAreaCode() {
        if (countryNames == null) {
            ProRequest.get(mActivity)
                    .setUrl(RequestApi.getUrl("/api/v1/60a8addfd0872"))
                    .build().postAsync(new ICallback<MyBaseResponse<Map<String, List<AreaCodeBean>>>>() {
                @Override
                public void onSuccess(MyBaseResponse<Map<String, List<AreaCodeBean>>> response) {
                    if (response != null && response.data != null) {
                        areaCodeBeans = new ArrayList<>();
                        // Flattens every group's list in the map's iteration order. For example,
                        // groups [A, B] and [C] give beans A, B, C and names at indices 0 to 2 in
                        // that same order.
                        for (String key : response.data.keySet()) {
                            areaCodeBeans.addAll(response.data.get(key));
                        }
                        countryNames = new String[areaCodeBeans.size()];
                        for (int i = 0; i < countryNames.length; i++) {
                            countryNames[i] = areaCodeBeans.get(i).getCountry();
                        }
                        showAreaCode();
                    }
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
        // Normally reached with countryNames already set; the null branch falls back to fetching,
        // which calls back here on success.
        if (countryNames == null) {
            getAreaCode();
        } else {
            new XPopup.Builder(this)
                    .maxHeight((int) (ScreenUtils.getScreenHeight() * .7))
                    .asBottomList("", countryNames, new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            // position indexes areaCodeBeans directly because countryNames was
                            // built from it in the same order. The prefix is also saved, so the
                            // next start of the screen shows it.
                            tv_areaCode.setText("+" + areaCodeBeans.get(position).getPrefix());
                            SPUtils.getInstance().put("prefix", areaCodeBeans.get(position).getPrefix());
                        }
                    }).show();
        }
    }

    private final UMAuthListener authListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // QQ and WeChat results both go to socialLoginRequest with 1 and the returned map, and
            // other platforms are ignored. The presenter check covers callbacks that arrive before
            // initViewsAndEvents.
            switch (share_media) {
                case QQ:
                case WEIXIN:
                    if (mPresenter != null) {
                        mPresenter.socialLoginRequest(1, map);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(mActivity, "取消了", Toast.LENGTH_LONG).show();

        }
    };

    private void getConfig(int categoryId) {
        // Fetches the agreement for categoryId and opens its name and content in a web view with a
        // white bar and a black back icon. A null response or a failure does nothing.
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5d63befcb25d9"))
                .addParam("category_id", categoryId)
                .build().postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<TreatyBean> response) {
                if (response != null && response.data != null) {
                    BaseGoto.toWebView(mActivity, response.data.getName(), response.data.getContent(),
                            R.color.white, R.mipmap.ic_back_black, true);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI so the authorization started by authWx can
        // complete and reach authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
