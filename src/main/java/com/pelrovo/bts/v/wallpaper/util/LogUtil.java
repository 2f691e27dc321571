package com.pelrovo.bts.v.wallpaper.util;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log for the app's messages.
 */
public class LogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
