package com.horcrux.svg;

import com.facebook.react.ReactPackage;

/** Stand-in for react-native-svg's ReactPackage: no JavaScript engine runs on a JVM, so it is only a type. */
public class SvgPackage implements ReactPackage {
}
