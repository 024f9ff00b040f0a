package com.ixvera.eggwood.settings.bean;

import com.ixvera.eggwood.base.bean.UserInfo;
import com.ixvera.network.noHttp.bean.BaseResponse;

/**
 * Answer of the login, social login and edit-profile endpoints: the user comes as data.userinfo.
 */
public class LoginResponse extends BaseResponse {

    public LoginData data;

    public static class LoginData {
        public UserInfo userinfo;
    }
}
