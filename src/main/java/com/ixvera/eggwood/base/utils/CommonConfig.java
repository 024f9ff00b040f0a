/*
 * Builds the request headers for the network layer: the current user token under user-token, only
 * when it is non-empty, and the app's channel name under channel. getHeaders returns them as a map
 * for the caller, while setHeaders installs the same pair into the NetSetting instance.
 */
package com.ixvera.eggwood.base.utils;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.eggwood.base.app.BaseApplication;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.network.noHttp.core.NetSetting;

import java.util.HashMap;

public class CommonConfig {
    public static HashMap getHeaders() {
        HashMap map = new HashMap();
        map.clear();
        String userToken = AccountManger.getInstance().getUserToken();
        if (!StringUtils.isEmpty(userToken)) {
            map.put("user-token", userToken);
        }
        map.put("channel", ChannelUtils.getChannelName(BaseApplication.instance));
        return map;
    }

    public static void setHeaders() {

        HashMap<String, Object> headParams = new HashMap<>();
        headParams.clear();
        String userToken = AccountManger.getInstance().getUserToken();
        if (!StringUtils.isEmpty(userToken)) {
            headParams.put("user-token", userToken);
        }
        headParams.put("channel", ChannelUtils.getChannelName(BaseApplication.instance));
        NetSetting.getInstance().setHeaders(headParams);
    }
}
