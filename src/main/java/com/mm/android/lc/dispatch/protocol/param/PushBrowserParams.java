package com.mm.android.lc.dispatch.protocol.param;

/**
 * The address to open in the system browser.
 */
public class PushBrowserParams {
    public String url;

    public String getUrl() {
        return url;
    }
}
