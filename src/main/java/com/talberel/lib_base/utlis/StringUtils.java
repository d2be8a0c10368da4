/*
 * Holds an emptiness check through TextUtils, which treats null and "" alike, and a clipboard
 * copy.
 */
package com.talberel.lib_base.utlis;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class StringUtils {

    public static boolean isNotEmpty(String str) {
        return !TextUtils.isEmpty(str);
    }

    /**
     * Puts the text on the clipboard; false when there is no clipboard.
     */
    public static boolean copyStr(Activity activity, String text) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return false;
        }
        // The clip is plain text with the label "text", and it replaces whatever the clipboard
        // held.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }
}
