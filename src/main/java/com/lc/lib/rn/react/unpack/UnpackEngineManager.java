package com.lc.lib.rn.react.unpack;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.JSBundleLoaderDelegate;
import com.lc.lib.rn.dispatch.IRnApp;

/** Knows the shared engine the unpacked apps run in. */
public class UnpackEngineManager {
    private static final UnpackEngineManager manager = new UnpackEngineManager();
    private ILCReactEngine mainEngine;

    public static UnpackEngineManager getManager() {
        return manager;
    }

    public void setMainEngine(ILCReactEngine engine) {
        mainEngine = engine;
    }

    /** The engine for the app: the shared one (null before it is set up). */
    public ILCReactEngine getRNEngine(IRnApp app) {
        return mainEngine;
    }

    /** What loads scripts into the host's running context. */
    public static JSBundleLoaderDelegate getCatalystInstance(ReactNativeHost host) {
        return host.getReactInstanceManager().getCurrentReactContext().getCatalystInstance();
    }
}
