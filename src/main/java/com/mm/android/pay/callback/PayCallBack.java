package com.mm.android.pay.callback;

/**
 * Receives a payment's outcome: success, still pending, failure with a message, or cancellation.
 */
public interface PayCallBack {
    void onSuccess();
    void onPaying();
    void onFail(String msg);
    void onCancel();
}
