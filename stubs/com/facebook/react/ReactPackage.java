package com.facebook.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for React Native's ReactPackage (no JavaScript engine runs on a JVM): the engine asks
 * each package for its native modules when it makes a context; the views a package would give JS
 * are never asked for. The library packages here are types only and give no modules.
 */
public interface ReactPackage {
    default List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
