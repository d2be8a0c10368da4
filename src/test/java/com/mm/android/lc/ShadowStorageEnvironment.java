package com.mm.android.lc;

import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The host's answer to "may the app manage all files" (Android 11+), which Robolectric's storage
 * has no volume for: the user grants it on the settings screen by setting {@link #allFilesAccess}.
 */
@Implements(Environment.class)
public class ShadowStorageEnvironment extends ShadowEnvironment {
    public static boolean allFilesAccess;

    @Implementation
    protected static boolean isExternalStorageManager() {
        return allFilesAccess;
    }
}
