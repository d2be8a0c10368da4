package com.mm.android.lc.fastimage;

import com.facebook.react.ReactPackage;

/**
 * The app's package for the fast image view (a react-native-fast-image fork). Its native modules
 * serve JS only, and no JS runs in this build, so it is registered with the engine as a package
 * and nothing more.
 */
public class FastImageViewPackage implements ReactPackage {
}
