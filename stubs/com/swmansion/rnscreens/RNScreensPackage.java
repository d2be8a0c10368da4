package com.swmansion.rnscreens;

import com.facebook.react.ReactPackage;

/** Stand-in for react-native-screens's ReactPackage: no JavaScript engine runs on a JVM, so it is only a type. */
public class RNScreensPackage implements ReactPackage {
}
