/*
 * Sends debug and error lines to Logcat under one fixed tag, so the app's output can be filtered
 * together.
 */
package com.dtk.lib_base.log;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class LogUtil {

    private static final String TAG = "ShoppingGuide";

    /**
     * Logged at debug priority; error uses error priority.
     */
    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
