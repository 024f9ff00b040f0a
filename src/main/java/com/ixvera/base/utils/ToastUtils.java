package com.ixvera.base.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short messages: {@code show} at the system's place, {@code showCustom} in the middle of the
 * screen.
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showCustom(Context context, String msg) {
        showCustom(context, msg, Toast.LENGTH_SHORT);
    }

    /** duration: {@link Toast#LENGTH_SHORT} (0) or {@link Toast#LENGTH_LONG} (1). */
    public static void showCustom(Context context, String msg, int duration) {
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
