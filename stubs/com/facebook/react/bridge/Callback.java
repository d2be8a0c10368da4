package com.facebook.react.bridge;

/**
 * Stand-in for React Native's Callback (no JavaScript engine runs on a JVM): a JS function that a
 * native method answers; whoever plays the script implements it.
 */
public interface Callback {
    void invoke(Object... args);
}
