/*
 * Writes to the Android log under a fixed tag, and formats the message only when arguments are
 * given.
 */
package com.lc.lib.rn;

import android.util.Log;

/** The library's log: messages with arguments are String.format patterns. */
public class Logs {
    public static final Logs rn = new Logs("lib-rn");
    private final String tag;

    public Logs(String tag) {
        this.tag = tag;
    }

    /**
     * With no arguments the message is logged verbatim, so a stray '%' is harmless. With
     * arguments, a bad pattern throws from String.format.
     */
    public void d(String msg, Object... args) {
        Log.d(tag, args.length == 0 ? msg : String.format(msg, args));
    }

    public void i(String msg, Object... args) {
        Log.i(tag, args.length == 0 ? msg : String.format(msg, args));
    }

    public void e(String msg) {
        Log.e(tag, msg);
    }
}
