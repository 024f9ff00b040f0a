/*
 * Reads one meta-data value from the app's own package info and returns it as a string; a missing
 * package or key gives an empty string instead of an exception.
 */
package com.ixvera.eggwood.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The distribution channel: the manifest's meta-data UMENG_CHANNEL, "" when there is none.
 */
public class ChannelUtils {

    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Both checks are needed: metaData is null when the manifest declares none, and
            // String.valueOf on a missing key's null would return "null".
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
