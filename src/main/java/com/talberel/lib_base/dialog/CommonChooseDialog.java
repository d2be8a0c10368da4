/*
 * Builds a modal dialog with an optional title, an optional message and up to two buttons, set up
 * through the nested Builder and displayed with shown. On first show, onCreate inflates the
 * layout, blocks dismissal by outside touch, sizes the window to wrap its content and calls
 * initView. initView hides each view whose text is null and wires each button to its listener. The
 * back key is swallowed and no click handler dismisses, so closing is left to the listeners or to
 * other callers.
 */
package com.talberel.lib_base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talberel.lib_base.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 通用弹窗
 * 功能：
 * 1.title的展示与隐藏，若无输入则隐藏处理
 * 2.message 输入与隐藏，若无输入则隐藏message控件
 * 3.confirm 与 cancel 文本显示与隐藏处理
 * 4.实现确认与取消的回调
 */
public class CommonChooseDialog extends Dialog {

    /**
     * These fields are filled once by the constructor and read only in initView. A null value
     * hides its view, and a null TITLE also changes the message text size.
     */
    private final String TITLE;

    private final String MESSAGE;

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
    private CommonChooseDialog(Context context, String title, String message,
                               String confirmText, String cancelText,
                               OnConfirmClickListener onConfirmClickListener,
                               onCancelClickListener onCancelClickListener) {
        super(context, R.style.custom_dialog_style);
        this.TITLE = title;
        this.MESSAGE = message;
        this.CONFIRMTEXT = confirmText;
        this.CANCELTEXT = cancelText;
        this.ONCONFIRMCLICKLISTENER = onConfirmClickListener;
        this.ONCANCELCLICKLISTENER = onCancelClickListener;
    }

    /**
     * Static factory named like the nested class; it is the only way to reach the private Builder
     * constructor.
     */
    public static Builder Builder(Context context) {
        return new Builder(context);
    }


    private void initView() {
        // These lookups only succeed after setContentView, which is why onCreate calls initView
        // after setting the layout.
        Button confirmButton =findViewById(R.id.btn_confirm);
        Button cancelButton = findViewById(R.id.btn_cancel);
        TextView titleTextView = findViewById(R.id.tv_title);
        TextView messageTextView = findViewById(R.id.tv_message);

        // Without a title the message size is set to 15, which TextView.setTextSize reads as
        // scaled pixels; with a title the layout's size is kept. If TITLE and MESSAGE are both
        // null, both views are gone and only the buttons remain.
        if (TITLE != null) {
            //说明外部设置了属性，可以展示
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(TITLE);
        }else {
            //如果标题没有，说明只有body 放大字体
            messageTextView.setTextSize(15);
            titleTextView.setVisibility(View.GONE);
        }
        if (MESSAGE != null) {
          messageTextView.setText(MESSAGE);
        }else {
            messageTextView.setVisibility(View.GONE);
        }
        // Each button is shown only when its text is non-null. A visible button whose listener is
        // null throws when clicked.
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
        // If the listener is null, the click is reported to the analytics helper and then the
        // exception is thrown. Otherwise the listener runs first and tracking follows.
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
        setContentView(R.layout.common_choose_dialog);
        setCanceledOnTouchOutside(false);
        // Runs after setContentView so that the window's width and height both wrap the dialog
        // content.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
        // Writes a fixed info-level log line each time the dialog is created.
        Log.i("ssssssss","+++++++++");
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Returning false without calling super skips Dialog's own back handling, so the back key
        // cannot cancel the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false; //不开启返回键关闭
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the dialog and returns the same instance for use at the end of a builder chain.
     */
    public CommonChooseDialog shown() {
        this.show();
        return this;
    }

    public static class Builder {
        //title 标题
        private String mTitle;

        //MESSAGE 内容
        private String mMessage;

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


        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }


        public Builder setMessage(String message) {
            this.mMessage = message;
            return this;
        }


        /**
         * Text and listener are set together; non-null text with a null listener gives a visible
         * button that throws on click.
         */
        public Builder setOnConfirmClickListener(String confirmText,
                                                 OnConfirmClickListener confirmListener) {
            this.mConfirmText = confirmText;
            this.mOnConfirmClickListener = confirmListener;
            return this;
        }
        /**
         * 同{@link #setMessage(String)}
         */
        public Builder setText(String message) {
            // Writes the same field as setMessage, so whichever of the two is called last decides
            // the message.
            this.mMessage = message;
            return this;
        }

        public Builder setOnCancelClickListener(String cancelText,
                                                onCancelClickListener cancelListener) {
            this.mCancelText = cancelText;
            this.mOnCancelClickListener = cancelListener;
            return this;
        }



        /**
         * Only constructs the dialog; views are inflated and filled when it is first shown.
         */
        public CommonChooseDialog build() {
            return new CommonChooseDialog(mContext,
                    mTitle,mMessage,mConfirmText,mCancelText,
                    mOnConfirmClickListener,mOnCancelClickListener);
        }

    }
}
