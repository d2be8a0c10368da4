package com.lc.lib.dispatch.callback;

/**
 * Carries a protocol's reply back to its caller (a web page's bridge, an RN callback): success
 * with its data, or failure with a code and a message.
 */
public interface ICallBack {
    void onSuccess(Object data);

    void onFail(String code, String msg);
}
