package com.facebook.react.bridge;

/** Stand-in for React Native's ReactMethod (no JavaScript engine runs on a JVM): a method JS may call. */
public @interface ReactMethod {
}
