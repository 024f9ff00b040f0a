/*
 * A lazily made single instance whose dip2px, like the static getScreenWidth, passes straight
 * through to ScreenUtils.
 */
package com.ixvera.base.utils;

import android.content.Context;

/**
 * dp to pixels and the screen width.
 */
public class DensityUtil {
    private static DensityUtil instance;

    public static DensityUtil getInstance() {
        if (instance == null) {
            instance = new DensityUtil();
        }
        return instance;
    }

    public int dip2px(Context context, float dp) {
        return ScreenUtils.dip2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }
}
