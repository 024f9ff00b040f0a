/*
 * Login actions a presenter offers: phone with password, phone with code, or social login.
 */
package com.ixvera.eggwood.logo.presenter;

import java.util.Map;

public interface ILoginImpl {

    void loginRequest(String phone, String pwd);

    void codeLoginRequest(String phone, String yzm);

    void socialLoginRequest(int loginType, Map<String, String> wechatInfo);

}
