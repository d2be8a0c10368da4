package com.reactnativecommunity.art;

import com.facebook.react.ReactPackage;

/** Stand-in for @react-native-community/art's ReactPackage: no JavaScript engine runs on a JVM, so it is only a type. */
public class ARTPackage implements ReactPackage {
}
