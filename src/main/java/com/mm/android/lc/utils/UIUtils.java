/*
 * Screen density plus a single app-wide guard against double clicks.
 */
package com.mm.android.lc.utils;

import android.content.Context;
import android.os.SystemClock;

public class UIUtils {
    /**
     * Shared by every caller, so a click on one control followed quickly by a click on another
     * also counts as fast.
     */
    private static long lastClickTime;

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * True for a click within 500 ms of the previous one.
     */
    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < 500;
        // Updated even on a fast click. With clicks at 1000, 1400 and 1800 ms, each click after
        // the first returns true, since each gap is 400 ms.
        lastClickTime = now;
        return fast;
    }
}
