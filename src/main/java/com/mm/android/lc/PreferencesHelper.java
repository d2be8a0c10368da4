package com.mm.android.lc;

import android.content.Context;

/**
 * The lc framework's name for lib_base's PreferencesHelper: same file, same keys and typing.
 */
public class PreferencesHelper extends com.talberel.lib_base.helper.PreferencesHelper {

    private PreferencesHelper(Context context) {
        super(context);
    }

    public static PreferencesHelper getInstance(Context context) {
        return new PreferencesHelper(context);
    }
}
