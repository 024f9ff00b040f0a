/*
 * Sends phone-and-password, phone-and-code and social login requests as asynchronous POSTs and
 * hands each successful LoginResponse to the view. Every request carries the source "Android" and
 * the device id from DeviceIDUtil, and failures are toasted on the activity. The social path also
 * passes the caller's info map back with the reply, so the view has both together.
 */
package com.ixvera.eggwood.logo.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.ixvera.base.utils.DeviceIDUtil;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.settings.bean.LoginResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.Map;

public class LoginPresenter implements ILoginImpl {
    private ILoginView mView;
    private Activity mActivity;

    /**
     * The view doubles as the Activity used for requests and toasts, so it must be an Activity;
     * any other ILoginView fails the cast with ClassCastException.
     */
    public LoginPresenter(ILoginView view) {
        this.mView = view;
        mActivity = (Activity) view;
    }


    @Override
    public void loginRequest(String phone, String pwd) {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5c78dbfd977cf"))
                .addParam("mobile", phone)
                .addParam("password", pwd)
                .addParam("user_source", "Android")
                .addParam("equipment", DeviceIDUtil.getDeviceId())
                .build()
                .postAsync(true, new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse response) {
                        // The response is forwarded without any check here.
                        mView.getLoginResponse(response);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        // Shows the failure to the user; code and social login do the same on
                        // failure.
                        Log.e("TAG", "账号密码登录失败========：" + msg+":"+msg);
                        ToastUtils.show(mActivity, msg);

                    }
                });
    }

    @Override
    public void codeLoginRequest(String phone, String yzm) {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5c78dca45ebc1"))
                .addParam("mobile", phone)
                .addParam("code", yzm)
                .addParam("user_source", "Android")
                .addParam("equipment", DeviceIDUtil.getDeviceId())
                .build()
                .postAsync(true, new ICallback<LoginResponse>() {


                    @Override
                    public void onSuccess(LoginResponse response) {
                        // Code login reports through the same view method as password login.
                        mView.getLoginResponse(response);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    @Override
    public void socialLoginRequest(int loginType, final Map<String, String> wechatInfo) {
        String uniID;
        // The union id is preferred. TextUtils.isEmpty treats a missing key (null) and an empty
        // string alike, so either one falls back to openid. Example: {openid=a, unionid=""} sends
        // a. The map itself must not be null.
        if (TextUtils.isEmpty(wechatInfo.get("unionid"))){
            uniID = wechatInfo.get("openid");
        }else {
            uniID = wechatInfo.get("unionid");
        }
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5d7660a421e69"))
                .addParam("wx_unionid", uniID)
                .addParam("type", loginType)
                .addParam("user_source", "Android")
                .addParam("equipment", DeviceIDUtil.getDeviceId())
                .build()
                .postAsync(true, new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse response) {
                        // wechatInfo is final so this callback can hand the same map back to the
                        // view together with the reply.
                        mView.getWXLoginResponse(response,wechatInfo);

                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }


}
