/*
 * Builds a modal dialog that loads a URL into a web view and offers a single read button, set up
 * through the nested Builder and displayed with shown. On first show, onCreate inflates the
 * layout, blocks dismissal by outside touch and calls initView. initView loads the URL when it is
 * non-null and wires the read view to its listener. The back key is swallowed and the click
 * handler does not dismiss, so closing is left to the listener or to other callers.
 */
package com.talberel.lib_base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talberel.lib_base.R;
import com.talberel.lib_base.webview.CommonWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 通用弹窗
 * 功能：
 * 实现了带有web 的弹窗处理
 */
public class CommonNewsDialog extends Dialog {

    private final OnReadClickListener onReadClickListener ;

    private final String webUrl;

    public interface OnReadClickListener {
        void onClick(View view);
    }



    // 私有构造方法
    private CommonNewsDialog(Context context, String webUrl,
                             OnReadClickListener onReadClickListener) {
        super(context, R.style.custom_dialog_style);
        this.webUrl = webUrl;
        this.onReadClickListener = onReadClickListener;
    }

    public static Builder Builder(Context context) {
        return new Builder(context);
    }


    private void initView() {
       // The cast requires the web_news_read view in the layout to be a CommonWebView; any other
       // type throws ClassCastException here.
       WebView webView = (CommonWebView) findViewById(R.id.web_news_read);
       TextView readTextView =findViewById(R.id.tv_has_readed);
        // A null URL leaves the web view blank. Otherwise the same view and URL are also passed to
        // the analytics helper after the load starts.
        if (webUrl != null) {
            //说明外部设置了属性，可以展示
            webView.loadUrl(webUrl);
            SensorsDataAutoTrackHelper.loadUrl2(webView, webUrl);
        }

        // A null listener still has its click recorded before the exception is thrown. Otherwise
        // the listener runs and the click is tracked afterwards.
        readTextView.setOnClickListener(view -> {
            //已阅读按钮点击
            if (onReadClickListener == null) {
                NullPointerException exception = new NullPointerException("clicklistener is not null");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                throw exception;
            }
            onReadClickListener.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_news_read);
        setCanceledOnTouchOutside(false);
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super keeps the back key from cancelling the dialog.
            return false; //不开启返回键关闭
        }
        return super.onKeyDown(keyCode, event);
    }

    public CommonNewsDialog shown() {
        this.show();
        return this;
    }

    public static class Builder {

        //WEBURL 地址
        private String mWebUrl;

        //onReadClickListener 已阅读消息
        private OnReadClickListener mOnReadClickListener;


        private Context mContext;

        private Builder(Context context) {
            this.mContext = context;
        }


        public Builder setWebUrl(String webUrl) {
            this.mWebUrl = webUrl;
            return this;
        }

        /**
         * Only the listener is set here; this class never changes the read view's text.
         */
        public Builder setOnReadClickListener(OnReadClickListener confirmListener) {
            this.mOnReadClickListener = confirmListener;
            return this;
        }


        /**
         * Only constructs the dialog; the URL is loaded when the dialog is first shown.
         */
        public CommonNewsDialog build() {
            return new CommonNewsDialog(mContext,
                    mWebUrl,mOnReadClickListener);
        }

    }
}
