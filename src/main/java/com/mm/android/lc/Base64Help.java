/*
 * Static wrappers around android.util.Base64 with flag 0, the DEFAULT mode, whose encoded output
 * includes line breaks.
 */
package com.mm.android.lc;

import android.util.Base64;

public class Base64Help {
    public Base64Help() {
    }

    public static byte[] decode(String input) {
        return Base64.decode(input, 0);
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, 0);
    }
}
