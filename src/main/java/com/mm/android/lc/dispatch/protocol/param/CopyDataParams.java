package com.mm.android.lc.dispatch.protocol.param;

/**
 * The text to copy.
 */
public class CopyDataParams {
    public String data;

    public String getData() {
        return data;
    }
}
