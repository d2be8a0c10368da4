package com.facebook.react.bridge;

import java.util.LinkedHashMap;

/** Stand-in for React Native's WritableMap (no JavaScript engine runs on a JVM): a plain map. */
public class WritableMap extends LinkedHashMap<String, Object> {
    public void putString(String key, String value) {
        put(key, value);
    }
}
