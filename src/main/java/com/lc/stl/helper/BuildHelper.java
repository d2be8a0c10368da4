package com.lc.stl.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class BuildHelper {
    /**
     * Whether the installed app is a debuggable build.
     */
    public static boolean isApkDebugable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
