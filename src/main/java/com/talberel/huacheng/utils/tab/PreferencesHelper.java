package com.talberel.huacheng.utils.tab;

import android.content.Context;

/**
 * The tab models' name for lib_base's PreferencesHelper: the same preferences file.
 */
public class PreferencesHelper extends com.talberel.lib_base.helper.PreferencesHelper {

    private PreferencesHelper(Context context) {
        super(context);
    }

    public static PreferencesHelper getInstance(Context context) {
        return new PreferencesHelper(context);
    }
}
