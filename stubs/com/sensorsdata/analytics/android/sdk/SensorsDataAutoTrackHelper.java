// Stand-in for the Sensors Data analytics SDK (com.sensorsdata, no matching API served): the
// helpers woven into click handlers; each records an $AppClick event in SensorsDataAPI.
package com.sensorsdata.analytics.android.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
        if (view == null) return;
        String id = null;
        try {
            id = view.getId() == View.NO_ID ? null : view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            // an id made in code has no name
        }
        SensorsDataAPI.track(4, "$AppClick", screen(view.getContext()), "$element_id", id,
                "$element_type", view.getClass().getSimpleName(),
                "$element_content", view instanceof TextView ? ((TextView) view).getText().toString() : null);
    }

    public static void trackDialog(DialogInterface dialog, int which) {
        SensorsDataAPI.track(4, "$AppClick", dialog instanceof Dialog ? screen(((Dialog) dialog).getContext()) : null,
                "$element_type", "Dialog", "$element_position", which);
    }

    public static void trackTabLayoutSelected(Object page, Object tab) {
        CharSequence text = tab instanceof TabLayout.Tab ? ((TabLayout.Tab) tab).getText() : null;
        SensorsDataAPI.track(4, "$AppClick", page.getClass().getName(), "$element_type", "TabLayout",
                "$element_content", text == null ? null : text.toString());
    }

    /** Woven in after WebView.loadUrl to open the page's bridge to the SDK; the page has none here. */
    public static void loadUrl2(View webView, String url) {
    }

    private static String screen(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == null ? null : context.getClass().getName();
    }
}
