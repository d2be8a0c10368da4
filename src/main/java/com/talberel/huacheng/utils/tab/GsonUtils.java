/*
 * One shared Gson converts objects to and from JSON. fromJson takes a Type, so generic targets
 * such as lists can be read.
 */
package com.talberel.huacheng.utils.tab;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
