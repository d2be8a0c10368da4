/*
 * Forwards to String.format, so the output follows the default locale.
 */
package com.lc.lib.dispatch.util;

/**
 * String helpers.
 */
public class Strings {
    public static String format(String format, Object... args) {
        return String.format(format, args);
    }
}
