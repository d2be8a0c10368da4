package com.talberel.lib_base.net;

import android.provider.Settings;

import com.talberel.lib_base.common.AppConstants;
import com.talberel.lib_base.helper.preference.PreferencesUtil;

import java.util.UUID;

import org.litepal.LitePalApplication;

public class RequestUtils {

    /**
     * The terminal id the requests carry: this device's Android id (a random id where the device
     * gives none), kept under AppConstants.ANDROID_ID so it stays the same.
     */
    public static String getAndroidID() {
        String id = PreferencesUtil.getInstance().getCodeString(AppConstants.ANDROID_ID, null);
        if (id == null) {
            id = Settings.Secure.getString(LitePalApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
            }
            PreferencesUtil.getInstance().putCodeString(AppConstants.ANDROID_ID, id);
        }
        return id;
    }
}
