/*
 * Package-private body shared by the three dialogs, which only pass up title, message, button text
 * and listener. The values are final and first read in onCreate, which Dialog runs on first show,
 * so they are fixed at construction. Each null value hides its view.
 */
package com.talberel.lib_base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.talberel.lib_base.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * The common dialog body (layout common_choose_dialog) with an optional title, message and
 * confirm button: what is null is hidden, and there is no cancel button. The confirm listener
 * decides whether the dialog closes.
 */
class MessageDialog extends Dialog {

    private final String title;

    private final String message;

    private final String confirmText;

    private final View.OnClickListener onConfirm;

    MessageDialog(Context context, String title, String message, String confirmText, View.OnClickListener onConfirm) {
        // Every dialog built on this class uses the custom_dialog_style theme.
        super(context, R.style.custom_dialog_style);
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.onConfirm = onConfirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_choose_dialog);
        // Taps outside do not close it; setCancelable is not called, so the back key still can.
        setCanceledOnTouchOutside(false);
        // Set after setContentView so the window takes the layout's size instead of the theme's.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView titleView = findViewById(R.id.tv_title);
        TextView messageView = findViewById(R.id.tv_message);
        Button confirmButton = findViewById(R.id.btn_confirm);
        // The layout's cancel button is hidden for every dialog built on this class.
        findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        // setText with null is harmless here, since a null title has just been hidden.
        titleView.setText(title);
        messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
        messageView.setText(message);
        confirmButton.setVisibility(confirmText == null ? View.GONE : View.VISIBLE);
        confirmButton.setText(confirmText);
        // The click handler is set even when the button is hidden, so a null onConfirm must be
        // guarded.
        confirmButton.setOnClickListener(view -> {
            if (onConfirm != null) {
                onConfirm.onClick(view);
            }
            // The analytics call comes after the listener, so it runs whether or not onConfirm is
            // set, but not if the listener throws.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
