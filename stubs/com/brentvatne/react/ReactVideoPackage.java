package com.brentvatne.react;

import com.facebook.react.ReactPackage;

/** Stand-in for react-native-video's ReactPackage: no JavaScript engine runs on a JVM, so it is only a type. */
public class ReactVideoPackage implements ReactPackage {
}
