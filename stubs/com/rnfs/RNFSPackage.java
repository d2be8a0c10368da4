package com.rnfs;

import com.facebook.react.ReactPackage;

/** Stand-in for react-native-fs's ReactPackage: no JavaScript engine runs on a JVM, so it is only a type. */
public class RNFSPackage implements ReactPackage {
}
