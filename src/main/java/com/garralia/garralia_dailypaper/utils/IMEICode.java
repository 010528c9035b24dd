package com.garralia.garralia_dailypaper.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * The device id sent with the sign-in.
 */
public class IMEICode {
    public static String getUniqueId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
