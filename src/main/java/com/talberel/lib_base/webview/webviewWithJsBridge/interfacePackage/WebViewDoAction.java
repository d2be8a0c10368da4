package com.talberel.lib_base.webview.webviewWithJsBridge.interfacePackage;

/**
 * What a web view's owner does while a page loads: the progress (0..100) and the status page
 * ("LOADING", "NORMAL" or "ERROR").
 */
public interface WebViewDoAction {
    void updateProgress(int newProgress);

    void showStatusPage(String pageType);
}
