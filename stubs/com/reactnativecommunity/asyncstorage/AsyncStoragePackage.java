package com.reactnativecommunity.asyncstorage;

import com.facebook.react.ReactPackage;

/** Stand-in for @react-native-community/async-storage's ReactPackage: no JavaScript engine runs on a JVM, so it is only a type. */
public class AsyncStoragePackage implements ReactPackage {
}
