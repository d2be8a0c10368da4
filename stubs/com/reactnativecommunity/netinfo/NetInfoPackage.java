package com.reactnativecommunity.netinfo;

import com.facebook.react.ReactPackage;

/** Stand-in for @react-native-community/netinfo's ReactPackage: no JavaScript engine runs on a JVM, so it is only a type. */
public class NetInfoPackage implements ReactPackage {
}
