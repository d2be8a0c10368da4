/*
 * Handles the common/showLoading protocol: when the activity is an IReactPage, it shows that
 * page's loading with an empty message, and in every case the caller is told the call succeeded.
 */
package com.lc.lib.rn.dispatch.protocol.common;

import android.app.Activity;

import com.lc.annotation.Protocol;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;
import com.lc.lib.rn.react.IReactPage;

/** Shows the RN page's loading. */
@Protocol(method = "showLoading", module = "common")
public class ShowLoadingExecute extends BaseProtocolInstance {
    @Override
    public void doExecute(Activity activity, ICallBack callBack, Object o) {
        if (activity instanceof IReactPage) {
            ((IReactPage) activity).showLoading("");
        }
        success(callBack);
    }
}
