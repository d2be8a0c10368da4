/*
 * Sets up an X5 web view for scripted pages and wires it to the JS bridge. Scripts run through
 * evaluateJavascript, and the bridge web client passes bridge URLs and page-finished events to the
 * bridge. A wrapping chrome client reports progress to the owner's X5DoAction. The local
 * BridgeHandler and CallBackFunction types are adapted onto the bridge's own callbacks.
 */
package com.talberel.huacheng.utils.x5WebView.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.talberel.huacheng.utils.x5WebView.view.x5WithJsBridge.interfacePackage.BridgeHandler;
import com.talberel.huacheng.utils.x5WebView.view.x5WithJsBridge.interfacePackage.CallBackFunction;
import com.talberel.huacheng.utils.x5WebView.view.x5WithJsBridge.interfacePackage.X5DoAction;
import com.talberel.huacheng.utils.x5WebView.view.x5WithJsBridge.tools.X5BridgeWebViewClient;
import com.talberel.lib_base.webview.webviewWithJsBridge.tools.JsBridge;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * X5 web view carrying the JS bridge (the X5 sibling of lib_base's CommonWebView): the page calls
 * the handlers registered here, the app calls the page's handlers through callHandler.
 */
public class CommonX5WebView extends WebView {
    /**
     * The bridge runs its script text through evaluateJavascript. When the bridge gives no result
     * callback, none is passed to the web view.
     */
    public final JsBridge bridge = new JsBridge((js, result) -> evaluateJavascript(js, result == null ? null : result::accept));
    private X5DoAction doAction;
    private boolean isLoading;

    public CommonX5WebView(Context context) {
        super(context);
        initWebView();
    }

    public CommonX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // The package name is appended to the stock user agent with no separator, which lets pages
        // detect this app from the user agent.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "com.talberel.huacheng");
        // Set in the constructor so every instance routes bridge URLs and page-finished events to
        // the bridge. Replacing the web view client later would cut that path.
        setWebViewClient(new X5BridgeWebViewClient(this));
        // Goes through the override below, so progress reaches doAction even when the owner never
        // sets a chrome client.
        setWebChromeClient(new WebChromeClient());
    }

    /** The page's progress reaches doAction whichever chrome client the owner sets. */
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // Only progress, title and the file chooser are forwarded to the given client; its other
        // overrides are never called. The client must not be null, since every forwarded event
        // calls it.
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                if (doAction != null)
                    doAction.updateProgress(newProgress);
                client.onProgressChanged(webView, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                client.onReceivedTitle(webView, title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
                return client.onShowFileChooser(webView, callback, params);
            }
        });
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        // Adapts the handler by passing the bridge's reply function on as a CallBackFunction.
        bridge.registerHandler(handlerName, (data, function) -> handler.handler(data, function::accept));
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        bridge.callHandler(handlerName, data, callBack == null ? null : callBack::onCallBack);
    }

    /** Takes a message as the page sends it over the bridge (see JsBridge.handleMessageFromPage). */
    public void handleMessageFromPage(String messageJson) {
        bridge.handleMessageFromPage(messageJson);
    }

    public void setDoAction(X5DoAction doAction) {
        this.doAction = doAction;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }
}
