package me.hauvo.thumbnail;

import com.facebook.react.ReactPackage;

/** Stand-in for react-native-thumbnail's ReactPackage: no JavaScript engine runs on a JVM, so it is only a type. */
public class RNThumbnailPackage implements ReactPackage {
}
