/*
 * Gives every engine that includes this package one native module, LCDispatch, so JS can run
 * dispatch protocol URLs. doAction moves to the UI thread of the current activity and hands the
 * URL to ActionHelper.doAction. It then turns the ICallBack outcome into one invocation of the JS
 * callback.
 */
package com.lc.lib.rn.react;

import android.app.Activity;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;
import com.lc.lib.dispatch.util.ActionHelper;

import java.util.Collections;
import java.util.List;

/** The library's own package: the native modules through which JS reaches the app. */
public class NativePackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each react context gets its own module, because the module is bound to the context it
        // was built with.
        return Collections.singletonList(new DispatchModule(reactContext));
    }

    /**
     * JS: {@code NativeModules.LCDispatch.doAction(url, callback)} runs the protocol url on the
     * current activity's main thread; the callback gets the reply's data, or a failure's code and
     * message.
     */
    public static class DispatchModule extends ReactContextBaseJavaModule {
        public static final String NAME = "LCDispatch";

        public DispatchModule(ReactApplicationContext reactContext) {
            super(reactContext);
        }

        @Override
        public String getName() {
            return NAME;
        }

        @ReactMethod
        public void doAction(String url, Callback callback) {
            Activity activity = getCurrentActivity();
            // When the context has no current activity, the protocol has no activity to run on.
            // The callback then gets CODE_OTHER_ERROR and a fixed message.
            if (activity == null) {
                callback.invoke(BaseProtocolInstance.CODE_OTHER_ERROR, "其他错误");
                return;
            }
            // Success passes the data alone, while failure passes code and message. JS can tell
            // the two apart by how many arguments arrive.
            activity.runOnUiThread(() -> ActionHelper.doAction(activity, url, new ICallBack() {
                @Override
                public void onSuccess(Object data) {
                    callback.invoke(data);
                }

                @Override
                public void onFail(String code, String msg) {
                    callback.invoke(code, msg);
                }
            }));
        }
    }
}
