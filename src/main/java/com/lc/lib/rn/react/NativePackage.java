package com.lc.lib.rn.react;

import com.facebook.react.ReactPackage;

/**
 * The library's own package: the native modules through which JS reaches the app. No JS runs in
 * this build, so it is registered with the engine as a package and nothing more.
 */
public class NativePackage implements ReactPackage {
}
