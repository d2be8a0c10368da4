package com.facebook.react.devsupport.interfaces;

/** Stand-in for React Native's DevSupportManager (no JavaScript engine or packager here). */
public interface DevSupportManager {
    boolean getDevSupportEnabled();

    void showDevOptionsDialog();
}
