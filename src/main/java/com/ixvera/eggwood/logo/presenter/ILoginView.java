/*
 * Receives login replies; the social variant also gets back the info map it sent.
 */
package com.ixvera.eggwood.logo.presenter;

import com.ixvera.eggwood.settings.bean.LoginResponse;

import java.util.Map;

public interface ILoginView {
    void getLoginResponse(LoginResponse response);
    void getWXLoginResponse(LoginResponse response,Map<String, String> wechatInfo);
}
