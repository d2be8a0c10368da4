/*
 * Handles the common/startModule protocol by passing the pushed params to RNHelper.startApp. That
 * method looks the bundle up in the background and only then opens the page. Null params fail with
 * an argument error.
 */
package com.lc.lib.rn.dispatch.protocol.common;

import android.app.Activity;

import com.lc.annotation.Protocol;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;
import com.lc.lib.rn.react.RNHelper;
import com.mm.android.lc.dispatch.protocol.param.PushRNContainerParams;

/** Opens the RN page of a module (moduleKey, moduleName, unpack). */
@Protocol(method = "startModule", module = "common")
public class StartModuleExecute extends BaseProtocolInstance<PushRNContainerParams> {
    @Override
    public void doExecute(Activity activity, ICallBack callBack, PushRNContainerParams params) {
        if (params == null) {
            fail_arg_error(callBack);
            return;
        }
        // Success is reported as soon as the lookup is queued. The page opens later, and it does
        // not open at all when no bundle path is found.
        RNHelper.startApp(activity, params);
        success(callBack);
    }
}
