/*
 * Wraps the platform AlertDialog.Builder behind a chained API. builder() must be called first,
 * because every setter and show() use the builder it creates. Button clicks go through onButton,
 * which looks up the view of the clicked button and passes it to a View.OnClickListener.
 */
package com.talberel.lib_base.utlis;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Two-button message dialog: new AlertDialog(ctx).builder().setMsg(..).setNegativeButton(..)
 * .setPositiveButton(..).show(). Each button closes the dialog and then calls its listener with
 * the button's view.
 */
public class AlertDialog {

    private final Context context;

    private android.app.AlertDialog.Builder builder;

    public AlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call starts a fresh builder and drops any settings made earlier.
     */
    public AlertDialog builder() {
        builder = new android.app.AlertDialog.Builder(context);
        return this;
    }

    public AlertDialog setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        builder.setMessage(msg);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        builder.setNegativeButton(text, (dialog, which) -> onButton(dialog, which, listener));
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        builder.setPositiveButton(text, (dialog, which) -> onButton(dialog, which, listener));
        return this;
    }

    /**
     * A null listener still closes the dialog, because the platform dismisses it on any button
     * click.
     */
    private static void onButton(DialogInterface dialog, int which, View.OnClickListener listener) {
        if (listener != null) {
            listener.onClick(((android.app.AlertDialog) dialog).getButton(which));
        }
    }

    public void show() {
        builder.show();
    }
}
