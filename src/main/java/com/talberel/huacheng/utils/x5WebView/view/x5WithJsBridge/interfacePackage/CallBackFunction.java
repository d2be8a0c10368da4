package com.talberel.huacheng.utils.x5WebView.view.x5WithJsBridge.interfacePackage;

/** Receives the reply of the other side of the bridge. */
public interface CallBackFunction {
    void onCallBack(String data);
}
