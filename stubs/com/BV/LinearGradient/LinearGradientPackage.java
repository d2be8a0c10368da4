package com.BV.LinearGradient;

import com.facebook.react.ReactPackage;

/** Stand-in for react-native-linear-gradient's ReactPackage: no JavaScript engine runs on a JVM, so it is only a type. */
public class LinearGradientPackage implements ReactPackage {
}
