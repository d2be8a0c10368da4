package com.zyu;

import com.facebook.react.ReactPackage;

/** Stand-in for react-native-wheel-picker's ReactPackage: no JavaScript engine runs on a JVM, so it is only a type. */
public class ReactNativeWheelPickerPackage implements ReactPackage {
}
