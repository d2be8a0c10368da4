package fr.greweb.reactnativeviewshot;

import com.facebook.react.ReactPackage;

/** Stand-in for react-native-view-shot's ReactPackage: no JavaScript engine runs on a JVM, so it is only a type. */
public class RNViewShotPackage implements ReactPackage {
}
