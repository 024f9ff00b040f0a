/*
 * Wraps one POST request in a success-or-error callback. getConfig sends the given id as
 * category_id, and each of the two reply paths ends in one call on back. Every request is issued
 * from the activity given at construction.
 */
package com.ixvera.eggwood.presenter;

import android.app.Activity;

import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.base.interfaces.CommonBack;
import com.ixvera.eggwood.bean.TreatyBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

/**
 * Fetches an agreement by its category (9 user agreement, 10 privacy policy) for the consent
 * dialogs.
 */
public class TreatyPresenter {
    private Activity mActivity;

    public TreatyPresenter(Activity activity) {
        this.mActivity = activity;
    }

    public void getConfig(int id, CommonBack<TreatyBean> back) {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5d63befcb25d9"))
                .addParam("category_id", id)
                .build()
                .postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> data) {
                        if (data != null && data.data != null) {
                            back.getSucc(data.data);
                        } else {
                            // A reply without a body is reported as code 0 with an empty message.
                            // A body without data keeps the server's own code and msg, for example
                            // code 500 with its text.
                            back.getError(data == null ? 0 : data.code, data == null ? "" : data.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // back is used without a null check, so callers must pass one.
                        back.getError(code, msg);
                    }
                });
    }
}
