package com.facebook.react.bridge;

import android.content.res.AssetManager;

/** Stand-in for React Native's JSBundleLoaderDelegate (no JavaScript engine runs on a JVM). */
public interface JSBundleLoaderDelegate {
    void loadScriptFromAssets(AssetManager assetManager, String assetURL, boolean loadSynchronously);

    void loadScriptFromFile(String fileName, String sourceURL, boolean loadSynchronously);
}
