package com.mm.android.lc.dispatch.protocol.param;

/**
 * The package id of the app to look for.
 */
public class CheckThirdAppIsInstallParams {
    public String id;

    public String getId() {
        return id;
    }
}
