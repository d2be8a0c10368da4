package com.talberel.lib_base.webview.webviewWithJsBridge.tools;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talberel.lib_base.webview.webviewWithJsBridge.BridgeWebView;

/**
 * WebViewClient of a BridgeWebView: readies the JS bridge on each loaded page and takes the page's
 * bridge URLs.
 */
public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return webView.bridge.shouldOverrideUrlLoading(url) || super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.bridge.onPageFinished();
    }
}
