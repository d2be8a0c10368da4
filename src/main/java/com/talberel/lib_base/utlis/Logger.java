/*
 * The flag is one static field shared by every caller, so a single setEnabled call turns d and e
 * output on or off everywhere. Messages given no tag are logged under TAG.
 */
package com.talberel.lib_base.utlis;

import android.util.Log;

/**
 * App log switch over android.util.Log: nothing is written until setEnabled(true).
 */
public class Logger {

    private static final String TAG = "lcd";

    private static boolean enabled = false;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static boolean getEnabled() {
        return enabled;
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void e(String msg, Throwable tr) {
        if (enabled) {
            Log.e(TAG, msg, tr);
        }
    }
}
