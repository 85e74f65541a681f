package com.brirorel.sdk.code;

import android.util.Log;

/**
 * The SDK's log, tag "BriroRel". Info and debug lines show only in debug mode (BriroRel.debug);
 * warnings and errors always do.
 */
public class SdkLog {

    private static final String TAG = "BriroRel";

    public static void log(String msg) {
        debug(msg);
    }

    public static void debug(String msg) {
        if (AppContextHolder.Singleton.isDebug()) {
            Log.d(TAG, msg);
        }
    }

    public static void info(String msg) {
        if (AppContextHolder.Singleton.isDebug()) {
            Log.i(TAG, msg);
        }
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
