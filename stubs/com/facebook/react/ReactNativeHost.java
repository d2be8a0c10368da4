package com.facebook.react;

import android.app.Application;

import java.util.List;

/**
 * Stand-in for React Native's ReactNativeHost (no JavaScript engine runs on a JVM): it makes one
 * ReactInstanceManager, on first use, for the bundle getJSBundleFile() names.
 */
public abstract class ReactNativeHost {
    private final Application application;
    private ReactInstanceManager manager;

    protected ReactNativeHost(Application application) {
        this.application = application;
    }

    public ReactInstanceManager getReactInstanceManager() {
        if (manager == null) {
            manager = new ReactInstanceManager(application, getJSBundleFile(), getPackages());
        }
        return manager;
    }

    public boolean hasInstance() {
        return manager != null;
    }

    public abstract boolean getUseDeveloperSupport();

    protected abstract String getJSBundleFile();

    protected abstract List<ReactPackage> getPackages();
}
