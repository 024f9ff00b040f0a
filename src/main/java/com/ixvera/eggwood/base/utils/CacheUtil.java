/*
 * Stores and reads a single integer user status in a private SharedPreferences file named by
 * PRENAME. Preferences and editor are obtained when an instance is constructed, from
 * BaseApplication.mContext, so that context must already be set.
 */
package com.ixvera.eggwood.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvera.eggwood.base.app.BaseApplication;

public class CacheUtil {
    private static final String PRENAME = "HS_DETECTION";
    private Context mContext = BaseApplication.mContext;
    private SharedPreferences userInfoPref = mContext.getSharedPreferences(PRENAME, Context.MODE_PRIVATE);
    private SharedPreferences.Editor editor = userInfoPref.edit();

    public int getUserStatus() {
        // -1 is the default when no status was saved, so callers can treat -1 as unset.
        int userStatus = userInfoPref.getInt("UserStatus", -1);
        if (userStatus == -1) {
            return -1;
        } else {
            return userStatus;
        }
    }

    public void saveUserStatus(int userStatus) {
        editor.putInt("UserStatus", userStatus);
        // commit writes synchronously, so the value is persisted when this returns.
        editor.commit();
    }
}
