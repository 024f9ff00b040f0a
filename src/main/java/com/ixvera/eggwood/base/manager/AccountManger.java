package com.ixvera.eggwood.base.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixvera.eggwood.base.app.BaseApplication;
import com.ixvera.eggwood.base.bean.UserInfo;

import java.util.Locale;

/**
 * The logged-in account: user info, token and the chosen language, kept in SharedPreferences so
 * that they survive a restart. Logged in means a token is stored.
 */
public class AccountManger {
    private static final String PRENAME = "account";
    private static final String KEY_USER = "userInfo";
    private static final String KEY_TOKEN = "userToken";
    private static final String KEY_LANGUAGE = "language";

    private static AccountManger instance;
    private UserInfo userInfo;

    public static synchronized AccountManger getInstance() {
        if (instance == null) {
            instance = new AccountManger();
        }
        return instance;
    }

    private SharedPreferences sp() {
        return BaseApplication.mContext.getSharedPreferences(PRENAME, Context.MODE_PRIVATE);
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getUserToken());
    }

    /**
     * The user in memory (read from storage once); an empty user when none is stored.
     */
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = getSpUserInfo();
        }
        return userInfo;
    }

    /**
     * The user as stored; an empty user (level 0, id 0) when none is stored, as the episode lists,
     * the player and the download store read them logged out too.
     */
    public UserInfo getSpUserInfo() {
        String json = sp().getString(KEY_USER, "");
        return TextUtils.isEmpty(json) ? new UserInfo() : JSON.parseObject(json, UserInfo.class);
    }

    public void setUserInfo(UserInfo info) {
        userInfo = info;
        sp().edit().putString(KEY_USER, info == null ? "" : JSON.toJSONString(info)).commit();
    }

    /**
     * Stores fresh user info from the server; a null answer keeps the stored user.
     */
    public void updateUserInfo(UserInfo info) {
        if (info != null) {
            setUserInfo(info);
        }
    }

    public void setUserToken(String token) {
        sp().edit().putString(KEY_TOKEN, token).commit();
    }

    public String getUserToken() {
        return sp().getString(KEY_TOKEN, "");
    }

    public int getUserId() {
        UserInfo info = getUserInfo();
        return info == null ? 0 : info.getUser_id();
    }

    public void logout() {
        userInfo = null;
        sp().edit().remove(KEY_USER).remove(KEY_TOKEN).commit();
    }

    /**
     * The language the screens are shown in: the stored one, else the device's.
     */
    public Locale getLanguageLike() {
        String tag = sp().getString(KEY_LANGUAGE, "");
        return TextUtils.isEmpty(tag) ? Locale.getDefault() : Locale.forLanguageTag(tag);
    }
}
