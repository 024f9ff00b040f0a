package com.ixvera.base.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.util.UUID;

/**
 * An id for this device, sent with logins and orders: the system's ANDROID_ID, else a random id
 * made once and kept.
 */
public class DeviceIDUtil {
    private static final String KEY = "base_device_id";

    public static String getDeviceId() {
        Context context = Utils.getApp();
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = (String) SPUtils.getInstance().get(context, KEY, "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            SPUtils.getInstance().put(context, KEY, id);
        }
        return id;
    }
}
