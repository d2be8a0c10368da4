package com.lc.lib.rn.react.unpack;

import android.os.Bundle;

import com.facebook.react.ReactRootView;
import com.lc.lib.rn.dispatch.IRnApp;
import com.lc.lib.rn.react.IReactPage;
import com.lc.lib.rn.react.IRunnerRnApp;
import com.lc.lib.rn.react.bean.RnRunningApp;
import com.lc.lib.rn.react.listener.IRnInitListener;
import com.lc.stl.helper.ContextHelper;

/** Runs apps in the shared engine. */
public class UnpackScriptLoadHelper {

    /** The bundle the shared engine has loaded for the app; "" when none. */
    public static String getLoadBundlePath(IRnApp app) {
        IRunnerRnApp running = UnpackReactApp.isInit() ? UnpackReactApp.getReactApplication().getRunningApp(app) : null;
        return running == null ? "" : running.getBundlePath();
    }

    /**
     * Once the shared engine is up, loads the bundle for the module key into it and starts
     * moduleName in the page's root view; a bundle that fails to load leaves the view empty.
     */
    public static void loadApp(IReactPage page, ReactRootView rootView, String moduleKey, String moduleName, String bundlePath, Bundle props) {
        ILCReactEngine engine = UnpackReactApp.getReactApplication();
        IRunnerRnApp app = new RnRunningApp.Builder(moduleKey, moduleName, bundlePath).unpack(true).builder();
        page.showLoading("");
        IRnInitListener start = () -> {
            engine.loadScript(ContextHelper.getAppContext(), app, true);
            if (engine.isAppRunning(app)) {
                rootView.startReactApplication(engine.getReactNativeHost().getReactInstanceManager(), moduleName, props);
            }
            page.dismissLoading();
        };
        if (engine.hasReactContextInit()) {
            start.onUnpackReactInit();
        } else {
            engine.registerInitListener(start);
        }
    }
}
