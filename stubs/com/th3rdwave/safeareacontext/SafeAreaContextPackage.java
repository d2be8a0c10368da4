package com.th3rdwave.safeareacontext;

import com.facebook.react.ReactPackage;

/** Stand-in for react-native-safe-area-context's ReactPackage: no JavaScript engine runs on a JVM, so it is only a type. */
public class SafeAreaContextPackage implements ReactPackage {
}
