package com.facebook.react.shell;

import com.facebook.react.ReactPackage;

/** Stand-in for React Native's core package (no JavaScript engine runs on a JVM). */
public class MainReactPackage implements ReactPackage {
}
