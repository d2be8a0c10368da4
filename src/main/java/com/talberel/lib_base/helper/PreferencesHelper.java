package com.talberel.lib_base.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.talberel.lib_base.helper.preference.PreferencesUtil;

/**
 * Preferences by context, in the same file as PreferencesUtil. set stores booleans, numbers and
 * strings as such and any other value as JSON; setObject stores an object as JSON with its class
 * name, so getObject gives back an object of that class.
 */
public class PreferencesHelper {

    private static final Gson GSON = new Gson();

    protected final SharedPreferences sp;

    protected PreferencesHelper(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(PreferencesUtil.FILE_NAME, Context.MODE_PRIVATE);
    }

    public static PreferencesHelper getInstance(Context context) {
        return new PreferencesHelper(context);
    }

    public void set(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            editor.putString(key, GSON.toJson(value));
        }
        editor.apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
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

    /**
     * A null value removes the key.
     */
    public void setObject(String key, Object value) {
        if (value == null) {
            sp.edit().remove(key).apply();
        } else {
            sp.edit().putString(key, value.getClass().getName() + "|" + GSON.toJson(value)).apply();
        }
    }

    public Object getObject(String key, Object defValue) {
        String stored = sp.getString(key, null);
        if (stored == null) {
            return defValue;
        }
        int split = stored.indexOf('|');
        try {
            return GSON.fromJson(stored.substring(split + 1), Class.forName(stored.substring(0, split)));
        } catch (ClassNotFoundException e) {
            return defValue;
        }
    }
}
