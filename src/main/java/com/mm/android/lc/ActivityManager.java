/*
 * Hands out one shared instance that reports the activity on top of the stack through
 * ActivityUtils; it is unrelated to the platform ActivityManager.
 */
package com.mm.android.lc;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Which activity is on screen.
 */
public class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();

    public static ActivityManager getScreenManager() {
        return INSTANCE;
    }

    public Activity currentActivity() {
        return ActivityUtils.getTopActivity();
    }
}
