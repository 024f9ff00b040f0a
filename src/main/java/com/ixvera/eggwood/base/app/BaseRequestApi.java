/*
 * Builds request and image URLs. Values starting with "http" pass through unchanged; others are
 * appended to URL_HOST, read from the system property eggwood.host or a default. For example,
 * "user/info" becomes URL_HOST + "user/info". A null or empty image path gives "".
 */
package com.ixvera.eggwood.base.app;

import android.text.TextUtils;

public class BaseRequestApi {
    public static final String URL_HOST = System.getProperty("eggwood.host", "https://api-host.example/");

    public static String getUrl(String url) {
        // A null url throws NullPointerException here, because startsWith is called on it.
        if (url.startsWith("http")) {
            return url;
        }
        return URL_HOST + url;
    }


    public static String getUrl(String host, String url) {
        return host + url;
    }

    public static String getImageUrl(String imgPath) {
        if (TextUtils.isEmpty(imgPath)) {
            return "";
        }
        if (imgPath.startsWith("http")) {
            return imgPath;
        }
        return URL_HOST + imgPath;
    }
}
