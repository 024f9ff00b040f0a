package com.ixvera.eggwood.utils;

import android.app.Activity;

import uni.host.UniHost;

/**
 * Opens a page of the uni mini-program (a path such as "/pages/goods/goodslist/hot/index?id=1")
 * in the mini-program host.
 */
public class UniUtil {
    private static UniUtil instance;

    public static UniUtil getInstance() {
        if (instance == null) {
            instance = new UniUtil();
        }
        return instance;
    }

    public void intentActivity(Activity activity, String path) {
        UniHost.open(activity, path);
    }
}
