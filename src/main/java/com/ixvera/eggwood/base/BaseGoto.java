/*
 * Static launch helpers that need only a Context: one opens the dialer with a number, and the
 * others open WebViewActivity with a title, a link and header options.
 */
package com.ixvera.eggwood.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class BaseGoto {

    /**
     * 拨打手机号码
     *
     * @param mobile
     */
    public static void toDialMobile(Context context, String mobile) {
        // A null or empty number returns without starting anything.
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        // ACTION_DIAL shows the number in the dialer without placing the call.
        Intent callPhoneIntent = new Intent(Intent.ACTION_DIAL);
        callPhoneIntent.setData(Uri.parse("tel:" + mobile));
        context.startActivity(callPhoneIntent);
    }

    /**
     * 打开链接
     *
     * @param context
     * @param title
     * @param url
     * @param title_bg
     * @param back_res
     * @param status_bar
     */
    public static void toWebView(Context context, String title, String url, int title_bg, int back_res, boolean status_bar) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("link", url);
        intent.putExtra("title_bg", title_bg);
        intent.putExtra("back_res", back_res);
        intent.putExtra("status_bar", status_bar);
        context.startActivity(intent);
    }

    public static void toWebView(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("link", url);
        // The short overload fills the optional extras with 0, 0 and false, the same as calling
        // the long overload with those values.
        intent.putExtra("title_bg", 0);
        intent.putExtra("back_res", 0);
        intent.putExtra("status_bar", false);
        context.startActivity(intent);
    }


}
