package com.mm.android.lc.utils;

import android.content.Context;
import android.util.Log;

import com.lc.stl.helper.BuildHelper;

/**
 * App logging: info logs while logging is enabled, debug logs while debug is on too (on from the
 * start in a debuggable build, switched by the IPC tool).
 */
public class LogUtil {
    private static boolean logEnable = true;
    private static boolean debug = false;

    public static void setContext(Context context) {
        debug = BuildHelper.isApkDebugable(context);
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void setLogEnable(boolean enable) {
        logEnable = enable;
    }

    public static void infoLog(String tag, String msg) {
        if (logEnable) {
            Log.i(tag, msg);
        }
    }

    public static void debugLog(String tag, String msg) {
        if (logEnable && debug) {
            Log.d(tag, msg);
        }
    }

    public static void printDebug(String tag, String msg) {
        debugLog(tag, msg);
    }
}
