/*
 * Answers common/dismissLoading. Because it extends the raw base, ActionHelper hands it Object
 * params (a map or null), which it ignores. It hides the loading only for an IReactPage and
 * replies success either way.
 */
package com.lc.lib.rn.dispatch.protocol.common;

import android.app.Activity;

import com.lc.annotation.Protocol;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;
import com.lc.lib.rn.react.IReactPage;

/** Hides the RN page's loading. */
@Protocol(method = "dismissLoading", module = "common")
public class DismissLoadingExecute extends BaseProtocolInstance {
    @Override
    public void doExecute(Activity activity, ICallBack callBack, Object o) {
        if (activity instanceof IReactPage) {
            ((IReactPage) activity).dismissLoading();
        }
        success(callBack);
    }
}
