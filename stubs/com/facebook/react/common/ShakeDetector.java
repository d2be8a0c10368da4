package com.facebook.react.common;

/** Stand-in for React Native's ShakeDetector: there is no developer support here, so never started. */
public class ShakeDetector {
    public void stop() {
    }
}
