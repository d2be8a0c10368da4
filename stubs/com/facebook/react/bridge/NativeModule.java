package com.facebook.react.bridge;

/** Stand-in for React Native's NativeModule (no JavaScript engine runs on a JVM): JS finds it by its name. */
public interface NativeModule {
    String getName();
}
