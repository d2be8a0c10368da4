package com.talberel.lib_base.helper.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide preferences. PreferencesUtil, lib_base's PreferencesHelper and
 * com.mm.android.lc.PreferencesHelper all read and write the one file FILE_NAME, so a value set
 * through one is read through the others.
 */
public class PreferencesUtil {

    public static final String FILE_NAME = "lcd_preferences";

    private static PreferencesUtil instance;

    private final SharedPreferences sp;

    private PreferencesUtil(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Called once from the Application before any other use.
     */
    public static void init(Context context) {
        instance = new PreferencesUtil(context);
    }

    public static PreferencesUtil getInstance() {
        return instance;
    }

    /**
     * App status flags, such as "ipc_is_test" (test servers).
     */
    public boolean getAppStatusBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putAppStatusBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * Account codes and tokens ("token", "user_key", "user_password", "client_ua" ...).
     */
    public String getCodeString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putCodeString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * Gives "" when the key is not set.
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void setString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
