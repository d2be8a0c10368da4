package com.lc.lib.rn.react;

import com.lc.lib.dispatch.callback.Callback;
import com.lc.lib.dispatch.util.DefaultPoolExecutor;
import com.lc.lib.rn.RNSdk;
import com.lc.lib.rn.dispatch.IRnApp;
import com.mm.android.lc.download.RNConstants;

public class BundleJsHelper {
    /** Asks the server (through the resolver given to RNSdk.init) for the app's bundle, in the background; null when it lists none. */
    public static void getBundleJsInfo(IRnApp app, Callback<IBundleJsInfo> callback) {
        DefaultPoolExecutor.getInstance().execute(() -> {
            IBundleJsInfo info;
            try {
                info = RNSdk.getResolver().resolve(app);
            } catch (Exception e) {
                callback.onFail(RNConstants.downLoadFailCode, e.getMessage());
                return;
            }
            callback.onSuccess(info);
        });
    }
}
