package com.talberel.huacheng.utils.x5WebView.view.x5WithJsBridge.interfacePackage;

/** A page → app handler: gets the page's data and the function that replies to the page. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
