/*
 * Finds the name of the current process, first from the running processes, then from the platform.
 */
package com.lc.stl.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

public class ThreadUtil {
    /**
     * The name of the process this code runs in.
     */
    public static String getProgressName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Either the service or its process list can be null, and then the lookup falls through to
        // the platform call.
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        // Reached when no running process has this pid; Application.getProcessName exists only
        // from API level 28.
        return Application.getProcessName();
    }
}
