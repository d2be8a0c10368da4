package com.reactnativecommunity.cameraroll;

import com.facebook.react.ReactPackage;

/** Stand-in for @react-native-community/cameraroll's ReactPackage: no JavaScript engine runs on a JVM, so it is only a type. */
public class CameraRollPackage implements ReactPackage {
}
