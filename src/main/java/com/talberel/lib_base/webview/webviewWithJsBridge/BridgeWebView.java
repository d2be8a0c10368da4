package com.talberel.lib_base.webview.webviewWithJsBridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.talberel.lib_base.webview.webviewWithJsBridge.tools.BridgeWebViewClient;
import com.talberel.lib_base.webview.webviewWithJsBridge.tools.JsBridge;

/** System WebView carrying the JS bridge (handlers and app calls go through {@link #bridge}). */
public class BridgeWebView extends WebView {
    public final JsBridge bridge = new JsBridge((js, result) -> evaluateJavascript(js, result == null ? null : result::accept));

    public BridgeWebView(Context context) {
        super(context);
        initWebView();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWebView();
    }

    public void initWebView() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /** Takes a message as the page sends it over the bridge (see JsBridge.handleMessageFromPage). */
    public void handleMessageFromPage(String messageJson) {
        bridge.handleMessageFromPage(messageJson);
    }
}
