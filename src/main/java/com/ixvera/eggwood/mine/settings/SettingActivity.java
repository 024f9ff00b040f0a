/*
 * Settings screen. It shows the logout button only for a logged-in account, and it displays the
 * cache size, the app version and whether the account is bound to the WEIXIN platform. One click
 * handler sends each settings row to another screen, a confirm dialog or a server request. Binding
 * goes through Umeng authorization, whose result comes back through onActivityResult to
 * authListener. Logout, the agreement pages and account cancellation each post to a server
 * endpoint through ProRequest.
 */
package com.ixvera.eggwood.mine.settings;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.utils.CacheUtils;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.SettingsRequestApi;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.WebViewActivity;
import com.ixvera.eggwood.base.dialog.DelAllDialog;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.eggwood.base.utils.BgMediaUtil;
import com.ixvera.eggwood.settings.AboutUsActivity;
import com.ixvera.eggwood.settings.ClearAccountActivity;
import com.ixvera.eggwood.settings.ContactUsActivity;
import com.ixvera.eggwood.settings.FeedBackActivity;
import com.ixvera.eggwood.settings.ModifyPhoneActivity;
import com.ixvera.eggwood.settings.ModifyPwdActivity;
import com.ixvera.eggwood.settings.ServiceActivity;
import com.ixvera.eggwood.settings.SubmitAccountActivity;
import com.ixvera.eggwood.settings.bean.TreatyBean;
import com.ixvera.eggwood.utils.UMShareUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.Map;

public class SettingActivity extends BaseActivity {


    /**
     * ButterKnife.bind in onCreate fills these fields through SettingActivity_ViewBinding, which
     * also wires the rows to onViewClicked.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_bind_wx)
    TextView tvBindWx;
    @BindView(R.id.tv_clear_cache)
    TextView tvClearCache;
    @BindView(R.id.tv_to_update)
    TextView tvToUpdate;
    @BindView(R.id.bt_out_login)
    TextView btOutLogin;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("设置");
        // Only a logged-in user sees the logout button, and onViewClicked checks login again
        // before it opens the dialog.
        if (AccountManger.getInstance().isLogin()) {
            btOutLogin.setVisibility(View.VISIBLE);
        } else {
            btOutLogin.setVisibility(View.GONE);
        }
        // Cache size and version are read in separate try blocks, so a failure in one still fills
        // the other label. A failed read leaves its label unchanged.
        try {
            tvClearCache.setText(CacheUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            tvToUpdate.setText("v" + getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind on an activity searches the window's decor view, so the content view
        // must already be in place when this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The bind state is refreshed each time the screen becomes visible, so returning from the
        // bind flow shows the stored user info again. The null check skips the update while the
        // view is not bound.
        if (tvBindWx != null) {
            // An is_bind_wx value of 0 is shown as not bound, and any other value as bound.
            if (AccountManger.getInstance().getUserInfo().getIs_bind_wx() == 0) {
                tvBindWx.setText("未绑定");
            } else {
                tvBindWx.setText("已绑定");
            }
        }
    }

    /**
     * Nothing happens until the user confirms. On confirm it signs off analytics, sends the logout
     * request, drops the Umeng WEIXIN authorization, clears the local account, stops background
     * music and closes the screen. The logout post is asynchronous, and nothing waits for its
     * result.
     */
    private void outLogin() {
        new DelAllDialog(mActivity, "确定退出当前账号？", new DelAllDialog.OnDelDownloadDataClick() {
                    @Override
                    public void delAll() {
                        MobclickAgent.onProfileSignOff();
                        logOut();
                        showToast("退出成功");
                        UMShareAPI.get(SettingActivity.this).deleteOauth(SettingActivity.this, SHARE_MEDIA.WEIXIN, null);
                        AccountManger.getInstance().logout();
                        //暂停音乐
                        BgMediaUtil.getInstance().stopMedia();
                        finish();
                    }
                }
        ).show();
    }

    /**
     * SettingActivity_ViewBinding attaches a debounced listener to every id listed here. Each id
     * reaches one case in the switch below.
     */
    @OnClick({R.id.rl_back, R.id.tv_account_security, R.id.ll_bind_wx, R.id.tv_feedback, R.id.tv_about, R.id.tv_registration, R.id.tv_privacy_policy, R.id.ll_clear_cache, R.id.ll_updates, R.id.tv_contact_us, R.id.tv_logout_account, R.id.bt_out_login, R.id.tv_service,R.id.tv_change_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_account_security:
                // ModifyType 3 is passed to ModifyPwdActivity for this row. The password row
                // further down passes ModifyType 1 plus isModify 1 through a route path instead.
                Bundle bundle = new Bundle();
                bundle.putInt("ModifyType", 3);
                openActivity(ModifyPwdActivity.class, bundle);
                break;
            case R.id.ll_bind_wx:
                // A tap when the account is already bound does nothing; authorization results
                // arrive in authListener.
                if (AccountManger.getInstance().getUserInfo().getIs_bind_wx() == 0) {//未绑定
                    UMShareUtils.getInstance().authWx(this, authListener);
                }
                break;
            case R.id.tv_feedback:
                openActivity(FeedBackActivity.class);
                break;
            case R.id.tv_about:
                openActivity(AboutUsActivity.class);
                break;
            case R.id.tv_registration://用户注册协议
                // Category ids 9 and 10 select the registration and privacy agreements, as
                // getConfig's doc states.
                getConfig(9);
                break;
            case R.id.tv_privacy_policy://隐私协议
                getConfig(10);
                break;
            case R.id.ll_clear_cache://清理缓存
                new DelAllDialog(mActivity, "确定清理缓存？", new DelAllDialog.OnDelDownloadDataClick() {
                    @Override
                    public void delAll() {
                        CacheUtils.clearAllCache(SettingActivity.this);
                        toast("清理成功");
                        // The label is set to 0KB directly rather than measured again after
                        // clearing.
                        tvClearCache.setText("0KB");
                    }
                }).show();
                break;
            case R.id.ll_updates://检查更新
                // This row only shows a toast; no request is made.
                toast("已是最新版本~");
                break;
            case R.id.tv_contact_us:
                openActivity(ContactUsActivity.class);
                break;
            case R.id.tv_logout_account:
                //注销账号
                clearAccount();
                break;
            case R.id.bt_out_login:
                if (AccountManger.getInstance().isLogin()) {
                    outLogin();
                }
                break;
            case R.id.tv_service:
                openActivity(ServiceActivity.class);
                break;
            case R.id.tv_change_password:
                Bundle mBundle = new Bundle();
                mBundle.putInt("ModifyType", 1);
                mBundle.putInt("isModify", 1);
                // This screen is opened by route path rather than by class, with ModifyType 1 and
                // isModify 1 as extras.
                routeActivity("/settings/modify", mBundle);
                break;
        }
    }

    /**
     * Reads versionName of this app's own package. getPackageInfo can throw NameNotFoundException,
     * which passes to the caller, and initViewsAndEvents catches it.
     */
    private String getVersionName() throws Exception {
        //获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        return packInfo.versionName;
    }

    /**
     * Umeng authorization callback for the bind flow. Only onComplete and onCancel do anything.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            switch (platform) {
                case WEIXIN:
                case QQ:
                    // For WEIXIN or QQ, non-empty auth data goes to ModifyPhoneActivity as a
                    // Serializable map under qqwxmap, with isBindNew set to true. Null or empty
                    // data opens nothing.
                    if (data != null && data.size() > 0) {
                        Intent intent = new Intent(mActivity, ModifyPhoneActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("qqwxmap", (Serializable) data);
                        bundle.putBoolean("isBindNew", true);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * @desc 授权失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        /**
         * @desc 授权取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(mActivity, "取消了", Toast.LENGTH_LONG).show();
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to UMShareAPI, which delivers the authorization outcome to
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    public void logOut() {
        // Posts the logout request with no parameters. Both callbacks are empty, so outLogin
        // carries on whatever the result.
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl("/api/v1/6285a2ab0e42d"))
                .build()
                .postAsync(new ICallback() {
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });

    }


    /**
     * @param categoryId 9:注册协议 10:隐私协议
     */
    public void getConfig(int categoryId) {
        // Posts category_id to the server. On a response with a body, it opens WebViewActivity
        // with the agreement name as title and its content as link. A null response or a failure
        // opens nothing.
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl("/api/v1/5d63befcb25d9"))
                .addParam("category_id", categoryId)
                .build()
                .postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> data) {
                        if (data != null && data.data != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", data.data.name);
                            bundle.putString("link", data.data.content);
                            openActivity(WebViewActivity.class, bundle);
                        }

                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });


    }


    private void clearAccount() {
        // Asks the server about cancelling the account. A successful response opens
        // SubmitAccountActivity with type 1 and the response data as text under describe; any
        // other response opens ClearAccountActivity. For example, String.valueOf turns a null data
        // field into the text null.
        ProRequest.get(this)
                .setUrl(SettingsRequestApi.getUrl("/api/v1/61e26fbce45f7"))
                .build()
                .postAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("describe", String.valueOf(data.data));
                            bundle.putInt("type", 1);
                            openActivity(SubmitAccountActivity.class, bundle);
                        } else {
                            openActivity(ClearAccountActivity.class);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }
}
