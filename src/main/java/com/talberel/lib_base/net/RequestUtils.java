package com.talberel.lib_base.net;

import android.provider.Settings;

import org.litepal.LitePalApplication;

public class RequestUtils {

    /**
     * This device's Android id, the terminal id the requests carry.
     */
    public static String getAndroidID() {
        return Settings.Secure.getString(LitePalApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
