/*
 * Handles rn/syncBundleJs. RNHelper.syncBundle chooses the module's bundle, downloading it when
 * needed, and the caller receives the resulting path as the reply's data. Null params fail with an
 * argument error.
 */
package com.lc.lib.rn.dispatch.protocol.rn;

import android.app.Activity;

import com.lc.annotation.Protocol;
import com.lc.lib.dispatch.callback.Callback;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;
import com.lc.lib.rn.react.RNHelper;
import com.mm.android.lc.dispatch.protocol.param.PushRNContainerParams;

/** Brings the module's bundle up to the server's and answers its path. */
@Protocol(method = "syncBundleJs", module = "rn")
public class SyncBundleJsExecute extends BaseProtocolInstance<PushRNContainerParams> {
    @Override
    public void doExecute(Activity activity, ICallBack callBack, PushRNContainerParams params) {
        if (params == null) {
            fail_arg_error(callBack);
            return;
        }
        // These callbacks run on a pool thread. When the server lookup fails, syncBundle still
        // calls onSuccess, passing the last download, the built-in bundle, or "" when neither
        // exists.
        RNHelper.syncBundle(activity, params, new Callback<String>() {
            @Override
            public void onSuccess(String bundlePath) {
                success(callBack, bundlePath);
            }

            @Override
            public void onFail(String code, String msg) {
                fail(callBack, code, msg);
            }
        });
    }
}
