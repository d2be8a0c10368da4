/*
 * Shows short custom toasts built from the item_toast layout through one lazily created instance.
 * Each show call inflates a fresh view with the application context, cancels any toast still
 * showing, and shows the new one centered and 200 pixels lower. The int overload takes a string
 * resource id, and the String overload takes text.
 */
package com.talberel.huacheng.utils;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talberel.huacheng.HuaChengApplication;
import com.talberel.huacheng.R;

public class ToastUtils {

    public  static ToastUtils instance;
    public String message = "";
    public android.widget.Toast toast = null;

    /**
     * Created on first call and kept in the static field for the rest of the process.
     */
    public static ToastUtils getInstance() {
        if (instance == null) {
            instance = new ToastUtils();
        }
        return instance;
    }

    public void show(final int messageId) {


        View viewie = LayoutInflater.from(HuaChengApplication.getContext()).inflate(R.layout.item_toast, null);
        TextView viewTextView = viewie.findViewById(R.id.tv_toast);
        viewTextView.setText(messageId);
        // Cancelling first replaces a message that is still visible at once, so toasts do not
        // queue up.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = new android.widget.Toast(HuaChengApplication.getContext());
        toast.setView(viewie);
        toast.setDuration(android.widget.Toast.LENGTH_SHORT);
        // Centered on screen, then moved 200 pixels down.
        toast.setGravity(Gravity.CENTER, 0, 200);
        toast.show();

    }

    public void show(String text) {
        View viewie = LayoutInflater.from(HuaChengApplication.getContext()).inflate(R.layout.item_toast, null);
        TextView viewTextView = viewie.findViewById(R.id.tv_toast);
        viewTextView.setText(text);
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = new android.widget.Toast(HuaChengApplication.getContext());
        toast.setView(viewie);
        toast.setDuration(android.widget.Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 200);
        toast.show();
    }


}
