package com.ixvera.base.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * String helpers: number parsing that yields 0 for bad input, play-count and duration texts, URL
 * query values, clipboard.
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static int toInt(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return (int) toDouble(str);
        }
    }

    public static long toLong(String str) {
        try {
            return Long.parseLong(str.trim());
        } catch (Exception e) {
            return (long) toDouble(str);
        }
    }

    public static float toFloat(String str) {
        return (float) toDouble(str);
    }

    public static double toDouble(String str) {
        try {
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** A count as shown: below 10000 as is, else in 万 with one decimal, e.g. 12345 → "1.2万". */
    public static String getChWanStr(double num) {
        if (num < 10000) {
            return String.valueOf((long) num);
        }
        return new BigDecimal(num / 10000).setScale(1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "万";
    }

    public static String getChWanStr(long num) {
        return getChWanStr((double) num);
    }

    public static String getChWanStr(int num) {
        return getChWanStr((double) num);
    }

    public static String getChWanStr(String num) {
        return getChWanStr(toDouble(num));
    }

    /** Formats a span of milliseconds with the pattern, e.g. 75000 and "mm:ss" → "01:15". */
    public static String getTime(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(millis));
    }

    /** Seconds as a clock text: "mm:ss", or "HH:mm:ss" from one hour on. */
    public static String transfom(long seconds) {
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** Seconds as a request value (whole seconds). */
    public static String transfoms(long seconds) {
        return String.valueOf(seconds);
    }

    /**
     * The value of a query parameter, e.g. ("/pages/drama/index?id=7&t=1", "id") → "7"; null when
     * the URL has no such parameter.
     */
    public static String readValueFromUrlStrByParamName(String url, String name) {
        if (isEmpty(url) || url.indexOf('?') < 0) {
            return null;
        }
        String query = url.substring(url.indexOf('?') + 1);
        if (query.indexOf('#') >= 0) {
            query = query.substring(0, query.indexOf('#'));
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return pair.substring(eq + 1);
            }
        }
        return null;
    }

    public static void copyToClipBoard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
