package com.reactnativecommunity.viewpager;

import com.facebook.react.ReactPackage;

/** Stand-in for @react-native-community/viewpager's ReactPackage: no JavaScript engine runs on a JVM, so it is only a type. */
public class RNCViewPagerPackage implements ReactPackage {
}
