package com.facebook.react.bridge;

/** Stand-in for React Native's Arguments (no JavaScript engine runs on a JVM). */
public class Arguments {
    public static WritableMap createMap() {
        return new WritableMap();
    }
}
