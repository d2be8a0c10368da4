package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.devsupport.interfaces.DevSupportManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for React Native's ReactInstanceManager (no JavaScript engine runs on a JVM). Creating
 * the context gives it each package's native modules and loads the bundle file it was given into it
 * (reading it, so a missing bundle throws as the engine would), at once on the calling thread, then
 * tells the listeners. It runs no script and has no developer support.
 */
public class ReactInstanceManager {
    private final Context context;
    private final String jsBundleFile;
    public final List<ReactPackage> packages;
    private final List<ReactInstanceEventListener> listeners = new ArrayList<>();
    private ReactContext currentContext;

    public ReactInstanceManager(Context context, String jsBundleFile, List<ReactPackage> packages) {
        this.context = context;
        this.jsBundleFile = jsBundleFile;
        this.packages = packages;
    }

    public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
        listeners.add(listener);
    }

    public void createReactContextInBackground() {
        ReactApplicationContext reactContext = new ReactApplicationContext(context);
        for (ReactPackage reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                reactContext.nativeModules.put(module.getName(), module);
            }
        }
        CatalystInstance catalyst = reactContext.getCatalystInstance();
        if (String.valueOf(jsBundleFile).startsWith("assets://")) {
            catalyst.loadScriptFromAssets(context.getAssets(), jsBundleFile, false);
        } else {
            catalyst.loadScriptFromFile(jsBundleFile, jsBundleFile, false);
        }
        currentContext = reactContext;
        for (ReactInstanceEventListener listener : new ArrayList<>(listeners)) {
            listener.onReactContextInitialized(reactContext);
        }
    }

    public ReactContext getCurrentReactContext() {
        return currentContext;
    }

    public DevSupportManager getDevSupportManager() {
        return new DevSupportManager() {
            @Override
            public boolean getDevSupportEnabled() {
                return false;
            }

            @Override
            public void showDevOptionsDialog() {
            }
        };
    }

    /** Drops the context; the listeners hear no more. */
    public void destroy() {
        currentContext = null;
        listeners.clear();
    }

    /** No native module runs here to take the result. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public interface ReactInstanceEventListener {
        void onReactContextInitialized(ReactContext context);
    }
}
