/*
 * A bridge web view that, once initWebView runs, applies fixed settings, builds a page client and
 * a chrome client, and installs them. It reports page state to an optional WebViewDoAction as
 * "LOADING", "NORMAL" or "ERROR" and passes load progress on. The isLoading flag is set true only
 * through setLoading and is cleared by the finish and error callbacks. Downloads of http or https
 * links are handed to an external viewer activity.
 */
package com.talberel.lib_base.webview;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.talberel.lib_base.utlis.StringUtils;
import com.talberel.lib_base.webview.webviewWithJsBridge.BridgeWebView;
import com.talberel.lib_base.webview.webviewWithJsBridge.interfacePackage.WebViewDoAction;
import com.talberel.lib_base.webview.webviewWithJsBridge.tools.BridgeWebViewClient;

import java.util.Map;

public class CommonWebView extends BridgeWebView {
    private WebViewDoAction doAction;
    /**
     * Used to build the location dialog and to start download activities, so it must be able to
     * show a dialog.
     */
    private Context context;
    private BridgeWebViewClient client;
    private WebChromeClient chromeClient;
    /**
     * Set true only through setLoading; cleared on page finish, on load errors and on non-image
     * HTTP errors.
     */
    private boolean isLoading;

    public CommonWebView(Context context) {
        super(context);
        this.context = context;
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CommonWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void initWebView() {
        // initData must run before the two setters, because client and chromeClient are null until
        // it creates them.
        initWebViewSettings();
        initData();
        setWebViewClient(client);
        setWebChromeClient(chromeClient);
    }

    private void initData() {
        client = new BridgeWebViewClient(this) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Status is reported only at full progress, so a finish that arrives while loading
                // continues reports nothing. isLoading is still cleared either way.
                if (view.getProgress() == 100) {
                    // The reload URL or the cannot-open page title counts as an error page; any
                    // other finished page counts as normal.
                    if ("browser://reload_webview".equals(url) || "网页无法打开".equals(view.getTitle())) {
                        if (doAction != null)
                            doAction.showStatusPage("ERROR");
                    } else {
                        if (doAction != null)
                            doAction.showStatusPage("NORMAL");
                    }
                }
                isLoading = false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Every page start, redirects included, reports LOADING.
                super.onPageStarted(view, url, favicon);
                if (doAction != null)
                    doAction.showStatusPage("LOADING");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The error page is shown only when progress is already 100; otherwise only the
                // loading flag is cleared.
                if (view.getProgress() == 100) {
                    if (doAction != null)
                        doAction.showStatusPage("ERROR");
                }
                isLoading = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (view.getProgress() == 100) {
                    if (doAction != null)
                        doAction.showStatusPage("ERROR");
                }
                isLoading = false;
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (Build.VERSION.SDK_INT >= 21) {
                    Map<String, String> header = request.getRequestHeaders();
                    if (header.size() > 0 && header.containsKey("Accept")) {
                        String accept = header.get("Accept");
                        if (StringUtils.isNotEmpty(accept) && accept.contains("image/")) {
                            return;
                        }
                    }
                }
                isLoading = false;
            }

            // 证书错误时使用默认处理，取消加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        };

        chromeClient = new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // The dialog cannot be cancelled by back or an outside tap, so one of the two
                // buttons always answers the callback.
                new AlertDialog.Builder(context)
                        .setTitle(origin)
                        .setMessage("请求获取您的位置信息")
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A false third argument means the grant is not retained, so the
                                // page asks again on a later request.
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                if (doAction != null)
                    doAction.updateProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // The checks are case-sensitive substring tests. A title "Error 502" is not
                // matched, because "error" is lower case and 502 is not listed. A title "Top 500
                // tips" is matched and shows the error page.
                if (title.contains("403") || title.contains("404") || title.contains("405") || title.contains("500") || title.contains("error") || title.contains("Forbidden") || title.contains("网页无法打开")) {
                    if (doAction != null)
                        doAction.showStatusPage("ERROR");
                }
            }
        };

        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                // Links with other schemes, such as blob: or data:, are dropped without any
                // notice.
                if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // If no app can open the link, the exception is only logged and nothing is shown.
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initWebViewSettings() {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);// 支持js
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSupportZoom(false);// 不支持缩放
        webSettings.setAllowContentAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);
        webSettings.setNeedInitialFocus(false);
        // Fixing text zoom at 100 keeps page text size independent of the system font scale.
        webSettings.setTextZoom(100);
        /**
         * 用户可以通过手势伸缩和缩放。如果是false，不能用手势伸缩和缩放，默认false
         */
        webSettings.setBuiltInZoomControls(false);
        /**
         *设置布局，会引起WebView的重新布局
         */
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setGeolocationEnabled(true);//地理位置
        if (Build.VERSION.SDK_INT >= 21) {
            // The current mixed content mode is written back, so the platform default stays in
            // effect.
            webSettings.setMixedContentMode(webSettings.getMixedContentMode());
        }
        webSettings.setLoadsImagesAutomatically(true);
        // The app suffix is appended with no separating space, so pages must look for it as a raw
        // substring of the agent string.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "com.talberel.huacheng");
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setDoAction(WebViewDoAction doAction) {
        this.doAction = doAction;
    }

    /**
     * This is the only place the flag becomes true; the clients above only clear it.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
    }
}
