package com.reactnative.ivpusic.imagepicker;

import com.facebook.react.ReactPackage;

/** Stand-in for react-native-image-crop-picker's ReactPackage: no JavaScript engine runs on a JVM, so it is only a type. */
public class PickerPackage implements ReactPackage {
}
