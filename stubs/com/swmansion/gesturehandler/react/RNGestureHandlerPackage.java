package com.swmansion.gesturehandler.react;

import com.facebook.react.ReactPackage;

/** Stand-in for react-native-gesture-handler's ReactPackage: no JavaScript engine runs on a JVM, so it is only a type. */
public class RNGestureHandlerPackage implements ReactPackage {
}
