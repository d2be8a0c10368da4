package com.cmcewen.blurview;

import com.facebook.react.ReactPackage;

/** Stand-in for @react-native-community/blur's ReactPackage: no JavaScript engine runs on a JVM, so it is only a type. */
public class BlurViewPackage implements ReactPackage {
}
