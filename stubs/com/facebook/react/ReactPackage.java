package com.facebook.react;

/**
 * Stand-in for React Native's ReactPackage (no JavaScript engine runs on a JVM): the native
 * modules and views a package would give JS are never asked for, so it is only a type.
 */
public interface ReactPackage {
}
