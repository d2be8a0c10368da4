package com.ta.utdid2.storage;

import java.util.Map;

/**
 * A stored map of values kept in one file (see SharedPreferencesManager): read it, or change it
 * through an Editor whose commit writes the file.
 */
public interface Preferences {
    boolean exists();

    Map<String, ?> getAll();

    String getString(String key, String defaultValue);

    long getLong(String key, long defaultValue);

    Editor edit();

    interface Editor {
        Editor putString(String key, String value);

        Editor putLong(String key, long value);

        Editor putFloat(String key, float value);

        Editor putInt(String key, int value);

        Editor putBoolean(String key, boolean value);

        Editor clear();

        Editor remove(String key);

        boolean commit();
    }

    interface OnChangeListener {
        void onChanged(Preferences preferences, String key);
    }
}
