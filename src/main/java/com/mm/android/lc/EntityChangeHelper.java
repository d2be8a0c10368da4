/*
 * Gson-based helpers that convert objects between types and parse a string of '0' and '1'
 * characters into a boolean array.
 */
package com.mm.android.lc;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class EntityChangeHelper {
    public static final String TAG = "LC_busiesss_SaasModule_" + EntityChangeHelper.class.getSimpleName();


    public static Gson gson = new Gson();

    public EntityChangeHelper() {
    }

    /**
     * Converts by serializing to JSON and parsing it back as the target type, so only fields that
     * Gson writes are carried over.
     */
    public static <T> T convertEntity(Object entitySource, Type type) {
        String jsonString = gson.toJson(entitySource);
        return gson.fromJson(jsonString, type);
    }

    public static <T> T convertEntity(String jsonString, Class<T> classOfT) {
        return gson.fromJson(jsonString, classOfT);
    }

    /**
     * A null or empty string returns null; any character other than '1' becomes false, so
     * "1010010" gives true, false, true, false, false, true, false.
     */
    public static boolean[] bitmap2Boolean(String bitmapStr) {
        if (bitmapStr == null || "".equals(bitmapStr)) {
            return null;
        }
        boolean[] weekArray = new boolean[bitmapStr.length()];

        for (int i = 0; i < bitmapStr.length(); i++) {
            if (bitmapStr.charAt(i) == '1') {
                weekArray[i] = true;
            }
        }
        return weekArray;
    }


}
