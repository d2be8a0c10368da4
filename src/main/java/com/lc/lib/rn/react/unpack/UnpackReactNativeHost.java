/*
 * Supplies the ReactNativeHost settings for the shared engine. The JS comes from the base bundle
 * path given at construction, the native packages are the given list, and developer support
 * follows RNSdk.isDebug().
 */
package com.lc.lib.rn.react.unpack;

import android.app.Application;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.lc.lib.rn.RNSdk;

import java.util.List;

/** The shared engine's host: the base bundle with the app's packages. */
public class UnpackReactNativeHost extends ReactNativeHost {
    private final List<ReactPackage> packages;
    private final String baseBundlePath;

    public UnpackReactNativeHost(Application application, List<ReactPackage> packages, String baseBundlePath) {
        super(application);
        // The list is stored as given, not copied, so later changes by the caller show up in
        // getPackages.
        this.packages = packages;
        this.baseBundlePath = baseBundlePath;
    }

    @Override
    public boolean getUseDeveloperSupport() {
        return RNSdk.isDebug();
    }

    @Override
    protected String getJSBundleFile() {
        // A non-null path here makes ReactNativeHost load the bundle from this file rather than
        // from the app's assets.
        return baseBundlePath;
    }

    @Override
    protected List<ReactPackage> getPackages() {
        return packages;
    }
}
