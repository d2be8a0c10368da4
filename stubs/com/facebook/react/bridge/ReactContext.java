package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 * Stand-in for React Native's ReactContext (no JavaScript engine runs on a JVM): it holds the
 * CatalystInstance its bundles are loaded into, and its only JS module is the device event
 * emitter, which records each event in DeviceEventManagerModule.EVENTS.
 */
public class ReactContext extends ContextWrapper {
    private final CatalystInstance catalystInstance = new CatalystInstance();

    public ReactContext(Context base) {
        super(base);
    }

    public CatalystInstance getCatalystInstance() {
        return catalystInstance;
    }

    /** No script runs, so there is no JS lifecycle to resume. */
    public void onHostResume(Activity activity) {
    }

    public <T> T getJSModule(Class<T> jsInterface) {
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = (eventName, data) ->
                DeviceEventManagerModule.EVENTS.add(new DeviceEventManagerModule.Event(this, eventName, data));
        return jsInterface.cast(emitter);
    }
}
