/*
 * Debug logging helpers; String.valueOf turns a null message into the text "null" before Log.d
 * sees it.
 */
package com.gh.assist;

import android.util.Log;

public final class Utils {
    public static final String TAG = "GHAssist";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
