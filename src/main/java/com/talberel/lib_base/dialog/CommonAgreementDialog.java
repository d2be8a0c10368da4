/*
 * Builds a modal dialog with up to two buttons. The nested Builder collects a text and a listener
 * for each button, build hands them to the private constructor, and shown displays the dialog. On
 * first show, onCreate inflates the layout, turns off dismissal by outside touch and calls
 * initView. initView shows a button only when its text is non-null and wires the button to its
 * listener. The back key is swallowed and neither click handler dismisses the dialog, so closing
 * is left to the listeners or to other callers.
 */
package com.talberel.lib_base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.talberel.lib_base.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 通用弹窗
 * 功能：
 * 实现了带有简单业务的弹窗工具类
 */
public class CommonAgreementDialog extends Dialog {

   private String url;

    /**
     * A null text hides the matching button in initView, so its listener is never reached by a
     * click.
     */
    private final String CONFIRMTEXT;

    private final String CANCELTEXT;

    private final OnConfirmClickListener ONCONFIRMCLICKLISTENER;

    private final onCancelClickListener ONCANCELCLICKLISTENER;

    public interface OnConfirmClickListener {
        void onClick(View view);
    }

    public interface onCancelClickListener {
        void onClick(View view);
    }

    // 私有构造方法
    private CommonAgreementDialog(Context context, String confirmText, String cancelText,
                                  OnConfirmClickListener onConfirmClickListener,
                                  onCancelClickListener onCancelClickListener) {
        super(context, R.style.custom_dialog_style);
        this.CONFIRMTEXT = confirmText;
        this.CANCELTEXT = cancelText;
        this.ONCONFIRMCLICKLISTENER = onConfirmClickListener;
        this.ONCANCELCLICKLISTENER = onCancelClickListener;
    }

    /**
     * Static factory named like the nested class, so calls read
     * CommonAgreementDialog.Builder(context)...build(). It is the only way to reach the private
     * Builder constructor.
     */
    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    private void initView() {
        // findViewById only finds these buttons once setContentView has run, which is why onCreate
        // calls initView last.
        Button confirmButton =findViewById(R.id.btn_confirm);
        Button cancelButton = findViewById(R.id.btn_cancel);
        if (CONFIRMTEXT != null) {
            //说明外部设置了属性，可以展示
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setText(CONFIRMTEXT);
        }else {
            confirmButton.setVisibility(View.GONE);
        }
        if (CANCELTEXT != null) {
            //说明外部设置了属性，可以展示
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(CANCELTEXT);
        }else {
            cancelButton.setVisibility(View.GONE);
        }
        // If the listener is null, the click is still reported to the analytics helper before the
        // exception is thrown. Otherwise the listener runs first and the click is tracked after it
        // returns.
        confirmButton.setOnClickListener(view -> {
            //确定按钮点击
            if (ONCONFIRMCLICKLISTENER == null) {
                NullPointerException exception = new NullPointerException("clicklistener is not null");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                throw exception;
            }
            ONCONFIRMCLICKLISTENER.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        cancelButton.setOnClickListener(view -> {
            //取消按钮点击
            if (ONCANCELCLICKLISTENER == null) {
                NullPointerException exception = new NullPointerException("clicklistener is not null");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                throw exception;
            }
            ONCANCELCLICKLISTENER.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_agreement_dialog);
        // Outside touches no longer cancel the dialog. Together with onKeyDown, this keeps the
        // dialog open until a listener or caller dismisses it.
        setCanceledOnTouchOutside(false);
        initView();

    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Returning false without calling super skips Dialog's own back-key handling, which would
        // otherwise cancel the dialog. All other keys go through unchanged.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false; //不开启返回键关闭
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the dialog and returns the same instance, so the call can end a builder chain and
     * still leave a reference for dismissing later.
     */
    public CommonAgreementDialog shown() {
        this.show();
        return this;
    }

    public static class Builder {

        //confirmText 确认text
        private String mConfirmText;

        //cancelText 取消text
        private String mCancelText;

        //confirmListener 确认按钮监听
        private OnConfirmClickListener mOnConfirmClickListener;

        //cancelListener 取消按钮监听
        private onCancelClickListener mOnCancelClickListener;


        private Context mContext;

        private Builder(Context context) {
            this.mContext = context;
        }

        /**
         * Non-null text with a null listener produces a visible button whose click throws; pass
         * both or neither.
         */
        public Builder setOnConfirmClickListener(String confirmText,
                                                 OnConfirmClickListener confirmListener) {
            this.mConfirmText = confirmText;
            this.mOnConfirmClickListener = confirmListener;
            return this;
        }

        public Builder setOnCancelClickListener(String cancelText,
                                                 onCancelClickListener cancelListener) {
            this.mCancelText = cancelText;
            this.mOnCancelClickListener = cancelListener;
            return this;
        }






        /**
         * Only constructs the dialog; nothing is inflated until it is shown. Unset pairs stay null
         * and hide their buttons.
         */
        public CommonAgreementDialog build() {
            return new CommonAgreementDialog(mContext,
                    mConfirmText,mCancelText,
                    mOnConfirmClickListener,mOnCancelClickListener);
        }

    }
}
