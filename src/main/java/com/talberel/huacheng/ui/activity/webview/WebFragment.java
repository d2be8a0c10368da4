/*
 * Shows a pushed web page in an X5 WebView fragment. When the view is created, it reads the page
 * URL and token from the fragment arguments, installs a bridge WebView client and loads the URL,
 * also handing the load to the Sensors Data tracking helper. The client sends any link containing
 * "mobileApp=1" to the common web activity instead of loading it in place.
 */
package com.talberel.huacheng.ui.activity.webview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.talberel.huacheng.ui.activity.h5.BaseX5Fragment;
import com.talberel.huacheng.utils.x5WebView.view.x5WithJsBridge.tools.X5BridgeWebViewClient;
import com.orhanobut.logger.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.smtt.sdk.WebView;

public class WebFragment extends BaseX5Fragment {
    public static final int TRANSFER_DEVICE_RESULT = 121;

    public String pushUrl = "";
    public String token = "";

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments() must be non-null and hold a "push_url" entry. The client is bound before
        // loadUrl, so the first page load already passes through it.
        Bundle bundle = getArguments();
        pushUrl = bundle.getString("push_url");
        token = bundle.getString("token");
        bindWebViewClient();

        String url = pushUrl;
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
    }

    public final void bindWebViewClient() {
        webView.setWebViewClient(new X5BridgeWebViewClient(webView) {

            @Override
            public void onCustomPageFinished(WebView webView, String url) {
                super.onCustomPageFinished(webView, url);

            }

            @Override
            public void onPageStarted(final WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The check is a plain substring match, so a query such as id=3&mobileApp=1 is
                // redirected. Returning true stops this WebView from loading the link itself;
                // every other URL, including an empty one, falls through to the bridge client's
                // default handling.
                if (!TextUtils.isEmpty(url)) {
                    if (url.contains("mobileApp=1")) {
                        Logger.i(url);


                        ARouter.getInstance().build("/activity/CommonBarWebActivity").withString("url", url)
                                .withString("title","课程详情")
                                .navigation();

                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

}
