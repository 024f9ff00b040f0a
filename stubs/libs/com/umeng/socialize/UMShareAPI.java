// Stand-in for Umeng Share (com.umeng.socialize): no platform app is installed here, so every sign-in fails.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    /** Sign-in with the platform: answers onError, the platform's app is not installed. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onStart(platform);
            listener.onError(platform, 0, new Throwable(platform + " 未安装"));
        }
    }

    /** Drops a platform sign-in: there is none to drop, so it answers onError. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onError(platform, 1, new Throwable(platform + " 未安装"));
        }
    }

    /** No platform screen ever returns here, so there is no result to deliver. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
