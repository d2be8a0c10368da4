package com.lc.stl.helper;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the Application for code that has no Context of its own; null until init.
 */
public class ContextHelper {
    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }

    public static Context getAppContext() {
        return app;
    }
}
