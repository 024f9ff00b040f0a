// Stand-in for the Tencent video player (com.tencent.liteav): its log, written to the Android log.
package com.tencent.liteav.basic.log;

import android.util.Log;

public class TXCLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
