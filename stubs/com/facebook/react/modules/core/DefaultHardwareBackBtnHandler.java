package com.facebook.react.modules.core;

/** Stand-in for React Native's DefaultHardwareBackBtnHandler (no JavaScript engine runs on a JVM). */
public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
