package com.lc.lib.rn.dispatch.protocol.rn;

import android.app.Activity;

import com.lc.annotation.Protocol;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;
import com.lc.lib.rn.react.IReactPage;
import com.lc.lib.rn.react.helper.RnEventManager;

/** Hands the RN page's result (its params) to the caller that opened the page. */
@Protocol(method = "setResult", module = "rn")
public class SetResultExecute extends BaseProtocolInstance {
    @Override
    public void doExecute(Activity activity, ICallBack callBack, Object o) {
        if (activity instanceof IReactPage) {
            RnEventManager.sendData(activity.getIntent().getStringExtra("componentId"), o);
        }
        success(callBack);
    }
}
