/*
 * Callers check hasReactContextInit and otherwise register an init listener before calling
 * loadScript, as UnpackScriptLoadHelper does; isAppRunning then tells whether the load succeeded.
 */
package com.lc.lib.rn.react.unpack;

import android.content.Context;

import com.facebook.react.ReactNativeHost;
import com.lc.lib.rn.cache.IBundleCache;
import com.lc.lib.rn.dispatch.IRnApp;
import com.lc.lib.rn.react.IRunnerRnApp;
import com.lc.lib.rn.react.listener.IRnInitListener;

/** An engine that runs a base bundle and loads the apps' bundles into it. */
public interface ILCReactEngine {
    boolean hasReactContextInit();

    void addRunnerApp(IRunnerRnApp runningApp);

    boolean canLoadApp(IRnApp appInfo);

    boolean containsBundle(IBundleCache bundle);

    String getBaseBundlePath();

    ReactNativeHost getReactNativeHost();

    IRunnerRnApp getRunningApp(IRnApp rnApp);

    boolean isAppRunning(IRnApp rnApp);

    void loadCoverBundles();

    void loadScript(Context context, IRunnerRnApp rnRunningApp, boolean sync);

    /**
     * UnpackScriptLoadHelper registers one listener per page whose load arrives before the context
     * is up.
     */
    void registerInitListener(IRnInitListener initListener);

    void unRegisterInitListener(IRnInitListener initListener);
}
