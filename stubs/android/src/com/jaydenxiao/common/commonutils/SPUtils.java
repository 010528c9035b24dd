// Stand-in for com.jaydenxiao.common (a library no registry serves): strings and ints in the app's
// shared preferences; a missing string reads "", a missing int 0.
package com.jaydenxiao.common.commonutils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String getSharedStringData(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void setSharedStringData(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getSharedIntData(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void setSharedIntData(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
