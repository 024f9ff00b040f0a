/*
 * Wraps the forget-password request for an Activity and reports its result through a CommonBack. A
 * server answer with code 1 goes to getSucc. Any other code, and any transport failure, goes to
 * getError with its code and message, so the caller handles every error in one place.
 */
package com.ixvera.eggwood.settings.presenter;

import android.app.Activity;

import com.ixvera.eggwood.SettingsRequestApi;
import com.ixvera.eggwood.settings.interfaces.CommonBack;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

/**
 * Sets a new login password for a phone whose verification code the user typed.
 */
public class ModifyPasswordPresenter {
    private Activity mActivity;

    public ModifyPasswordPresenter(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * No check is made here that pwd equals pwdAgain; both go to the server as given.
     */
    public void submitForgetPassword(String phone, String code, String pwd, String pwdAgain, final CommonBack<BaseResponse> back) {
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_FORGET_PWD))
                .addParam("mobile", phone)
                .addParam("code", code)
                .addParam("password", pwd)
                .addParam("repassword", pwdAgain)
                .build()
                .postAsync(true, new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Code 1 is success; for example, an answer with code 0 and a msg becomes
                        // getError(0, msg).
                        if (response.code == 1) {
                            back.getSucc(response);
                        } else {
                            back.getError(response.code, response.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        back.getError(code, msg);
                    }
                });
    }
}
