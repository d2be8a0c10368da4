package com.lc.lib.rn.react.listener.impl;

import com.lc.lib.dispatch.callback.ICallBack;

/** Passes the results an RN page sets (rn/setResult) to the caller that opened it. */
public class OnDataReceiverImpl {
    private final ICallBack callBack;

    public OnDataReceiverImpl(String componentId, ICallBack callBack) {
        this.callBack = callBack;
    }

    public void onReceive(Object data) {
        if (callBack != null) {
            callBack.onSuccess(data);
        }
    }
}
