/*
 * Checks each raw response body passed to the network layer. When the parsed code is -201, -202 or
 * -203, it shows a long toast, logs the stored account out and opens the "/main/login" route.
 */
package com.ixvera.eggwood.intercept;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.utils.JSONUtils;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.NetworkInterceptor;
import com.blankj.utilcode.util.ToastUtils;

public class TokenInterceptor implements NetworkInterceptor {
    @Override
    public void interceptor(String responseBody) {

        BaseResponse baseResponse = JSONUtils.parseObject(responseBody,BaseResponse.class);
        // A null parse result is skipped, so such bodies cause no action.
        if (baseResponse != null) {
            // Every other code, success included, falls through the switch with no effect.
            switch (baseResponse.code) {
                case -201:
                case -202:
                case -203:
                    ToastUtils.showLong("登录信息失效，请重新登录");
                    AccountManger.getInstance().logout();
                    ARouter.getInstance().build("/main/login").navigation();
                    break;
            }
        }
    }
}
