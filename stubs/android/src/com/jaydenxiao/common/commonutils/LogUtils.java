// Stand-in for com.jaydenxiao.common (a library no registry serves): debug logging.
package com.jaydenxiao.common.commonutils;

import android.util.Log;

public class LogUtils {
    public static void logd(String message) {
        Log.d("dailypaper", message);
    }
}
