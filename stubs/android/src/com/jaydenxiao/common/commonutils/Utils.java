// Stand-in for com.jaydenxiao.common (a library no registry serves): the application context, kept by
// BaseActivity when a screen starts.
package com.jaydenxiao.common.commonutils;

import android.content.Context;

public class Utils {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static Context getContext() {
        return context;
    }
}
