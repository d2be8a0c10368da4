package com.talberel.huacheng.utils.x5WebView.view.x5WithJsBridge.interfacePackage;

/** What the owner of a CommonX5WebView does while a page loads. */
public interface X5DoAction {
    void updateProgress(int newProgress);

    void showStatusPage(String pageType);
}
