/*
 * Small view helpers for recursive enabling, dp-to-pixel conversion and margin changes.
 */
package com.talberel.huacheng.utils.tab;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class UIUtils {

    /**
     * Enables or disables each group and every view inside it, so their enabled-state colours follow.
     */
    public static void setEnabledSub(boolean enabled, ViewGroup... groups) {
        for (ViewGroup group : groups) {
            group.setEnabled(enabled);
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof ViewGroup) {
                    // Nested groups recurse, so the group itself and all of its descendants change
                    // too.
                    setEnabledSub(enabled, (ViewGroup) child);
                } else {
                    child.setEnabled(enabled);
                }
            }
        }
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * getScreenDensity(context) + 0.5f);
    }

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // The cast throws if the view's layout params do not support margins. requestLayout makes
        // the new margins take effect.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        view.requestLayout();
    }
}
