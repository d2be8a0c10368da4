package com.lc.stl.log;

import com.lc.stl.log.impl.SimpleLogControl;

/**
 * Decides whether the framework's own logs are written; off until a log control turns them on.
 */
public class LogScheduler {
    private static SimpleLogControl logControl = new SimpleLogControl(false);

    public static void setDefaultLogControl(SimpleLogControl control) {
        logControl = control;
    }

    public static boolean isLogEnable() {
        return logControl.enable;
    }
}
