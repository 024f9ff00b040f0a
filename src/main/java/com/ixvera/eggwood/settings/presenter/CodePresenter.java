/*
 * Runs the two verification-code requests for a screen that implements ICodeView and is also an
 * Activity. codeRequest asks the server to send a code and passes the answer on only when its code
 * is 1; otherwise it shows the server's message. checkCode sends a typed code back and passes
 * every answer to the view, which must judge success itself. Transport failures in both end in a
 * toast and never reach the view.
 */
package com.ixvera.eggwood.settings.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.eggwood.SettingsRequestApi;
import com.ixvera.eggwood.settings.bean.CodeResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

/**
 * Sends a verification code to a phone and checks a typed code. type: 2 login password, 3 code
 * login, 4 current phone, 5 new phone, 6 pay password.
 */
public class CodePresenter {
    private ICodeView mView;
    private Activity mActivity;

    public CodePresenter(ICodeView view) {
        this.mView = view;
        // The cast throws ClassCastException at construction if the view is not an Activity.
        mActivity = (Activity) view;
    }

    /**
     * type is the purpose code listed above, sent as a string such as "5" for a new phone.
     */
    public void codeRequest(String mobile, String prefix, String type) {
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_CODE))
                .addParam("mobile", mobile)
                .addParam("type", type)
                .addParam("prefix", prefix)
                .addParam("is_test", "0")
                .build()
                .postAsync(true, new ICallback<CodeResponse>() {
                    @Override
                    public void onSuccess(CodeResponse codeResponse) {
                        // The view starts its countdown only for a code that was sent.
                        if (codeResponse.code == 1) {
                            mView.getCodeResponse(codeResponse);
                        } else {
                            ToastUtils.show(mActivity, codeResponse.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    public void checkCode(String mobile, String code, String type) {
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_CHECK))
                .addParam("mobile", mobile)
                .addParam("code", code)
                .addParam("type", type)
                .build()
                .postAsync(true, new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Unlike codeRequest, response.code is not checked here, so the view
                        // receives rejections too.
                        mView.checkCodeResponse(response);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }
}
