package com.talberel.huacheng.utils.x5WebView.view.x5WithJsBridge.tools;

import com.talberel.huacheng.utils.x5WebView.view.CommonX5WebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * WebViewClient of a CommonX5WebView: readies the JS bridge on each loaded page, then calls
 * onCustomPageFinished; takes the page's bridge URLs.
 */
public class X5BridgeWebViewClient extends WebViewClient {
    private final CommonX5WebView webView;

    public X5BridgeWebViewClient(CommonX5WebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return webView.bridge.shouldOverrideUrlLoading(url) || super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.setLoading(false);
        webView.bridge.onPageFinished();
        onCustomPageFinished(view, url);
    }

    /** Called once the loaded page has the bridge. */
    public void onCustomPageFinished(WebView view, String url) {
    }
}
