package org.reactnative.maskedview;

import com.facebook.react.ReactPackage;

/** Stand-in for @react-native-community/masked-view's ReactPackage: no JavaScript engine runs on a JVM, so it is only a type. */
public class RNCMaskedViewPackage implements ReactPackage {
}
