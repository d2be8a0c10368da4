package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for React Native's ReactContext (no JavaScript engine runs on a JVM): it holds the
 * CatalystInstance its bundles are loaded into, the native modules the engine made for it (by
 * name) and the activity last resumed on it; its only JS module is the device event emitter,
 * which records each event in DeviceEventManagerModule.EVENTS.
 */
public class ReactContext extends ContextWrapper {
    private final CatalystInstance catalystInstance = new CatalystInstance();
    public final Map<String, NativeModule> nativeModules = new HashMap<>();
    private Activity currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public CatalystInstance getCatalystInstance() {
        return catalystInstance;
    }

    /** The activity becomes the current one; no script runs, so there is no JS lifecycle to resume. */
    public void onHostResume(Activity activity) {
        currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public NativeModule getNativeModule(String moduleName) {
        return nativeModules.get(moduleName);
    }

    public <T> T getJSModule(Class<T> jsInterface) {
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = (eventName, data) ->
                DeviceEventManagerModule.EVENTS.add(new DeviceEventManagerModule.Event(this, eventName, data));
        return jsInterface.cast(emitter);
    }
}
