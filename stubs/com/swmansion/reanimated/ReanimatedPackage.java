package com.swmansion.reanimated;

import com.facebook.react.ReactPackage;

/** Stand-in for react-native-reanimated's ReactPackage: no JavaScript engine runs on a JVM, so it is only a type. */
public class ReanimatedPackage implements ReactPackage {
}
