/*
 * Routes all JSON conversion through one shared Gson instance, which Gson allows to be used from
 * many threads.
 */
package com.lc.lib.dispatch.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON text to object and back, through Gson.
 */
public class JsonHelper {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    /**
     * For types known only at runtime, such as the params type ActionHelper reads from a handler's
     * generic superclass.
     */
    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String toJSONString(Object object) {
        return GSON.toJson(object);
    }
}
