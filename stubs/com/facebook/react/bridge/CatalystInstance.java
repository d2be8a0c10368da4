package com.facebook.react.bridge;

import android.content.res.AssetManager;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for React Native's CatalystInstance (no JavaScript engine runs on a JVM). Loading a
 * script reads the whole bundle ("assets://" URLs from the app's assets) and runs none of it; a
 * bundle that is missing or unreadable throws, as the engine does. The URL of the script loaded
 * last is its source URL.
 */
public class CatalystInstance implements JSBundleLoaderDelegate {
    private String sourceURL;

    @Override
    public void loadScriptFromAssets(AssetManager assetManager, String assetURL, boolean loadSynchronously) {
        try {
            read(assetManager.open(assetURL.replaceFirst("^assets://", "")), assetURL);
        } catch (IOException e) {
            throw new RuntimeException("Unable to load script from asset " + assetURL, e);
        }
    }

    @Override
    public void loadScriptFromFile(String fileName, String sourceURL, boolean loadSynchronously) {
        try {
            read(new FileInputStream(fileName), sourceURL);
        } catch (IOException e) {
            throw new RuntimeException("Unable to load script from file " + fileName, e);
        }
    }

    private void read(InputStream in, String url) throws IOException {
        try (in) {
            in.readAllBytes();
        }
        sourceURL = url;
    }

    public String getSourceURL() {
        return sourceURL;
    }
}
