package com.reactnativecommunity.webview;

import com.facebook.react.ReactPackage;

/** Stand-in for react-native-webview's ReactPackage: no JavaScript engine runs on a JVM, so it is only a type. */
public class RNCWebViewPackage implements ReactPackage {
}
