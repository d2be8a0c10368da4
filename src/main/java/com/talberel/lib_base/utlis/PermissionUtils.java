package com.talberel.lib_base.utlis;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.talberel.lib_base.common.AppConstants;

public class PermissionUtils {

    /**
     * The location permissions the web pages ask about.
     */
    public static String[] mPermissions = new String[]{AppConstants.LOCATION, AppConstants.LOCATION_COARSE};

    /**
     * True when any of the permissions is not granted.
     */
    public static boolean lacksPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                return true;
            }
        }
        return false;
    }
}
