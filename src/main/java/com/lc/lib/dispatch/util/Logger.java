package com.lc.lib.dispatch.util;

import android.util.Log;

import com.lc.stl.log.LogScheduler;

/**
 * A tagged logger; it writes only while LogScheduler's log control allows it.
 */
public class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger instance(String tag) {
        return new Logger(tag);
    }

    public void d(String msg) {
        if (LogScheduler.isLogEnable()) {
            Log.d(tag, msg);
        }
    }
}
