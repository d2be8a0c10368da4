/*
 * The Builder writes straight into a single dialog instance, and create() returns that same
 * instance. When the fragment is shown, onCreateDialog copies the fields into a platform
 * AlertDialog. Only buttons with a non-zero text id are added. Both buttons route through click,
 * which dismisses the dialog before calling the listener.
 */
package com.mm.android.lc.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * An alert with a title, a message, a cancel and a confirm button. A button click closes the
 * dialog and then tells its listener.
 */
public class LCAlertDialog extends DialogFragment {
    /**
     * A resource id, where 0 means no title; the same rule holds for cancelId and confirmId.
     */
    private int titleId;
    private String message;
    private int cancelId;
    private int confirmId;
    private OnClickListener cancelListener;
    private OnClickListener confirmListener;
    /**
     * Defaults to true, so a tap outside closes the dialog unless the caller turns this off.
     */
    private boolean canceledOnTouchOutside = true;

    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setMessage(message);
        if (titleId != 0) {
            builder.setTitle(titleId);
        }
        // With a zero text id the button is left out, so a listener set alongside it never fires.
        if (cancelId != 0) {
            builder.setNegativeButton(cancelId, (d, which) -> click(cancelListener, which));
        }
        if (confirmId != 0) {
            builder.setPositiveButton(confirmId, (d, which) -> click(confirmListener, which));
        }
        Dialog dialog = builder.create();
        // This applies to the AlertDialog, while Builder.setCancelable sets the DialogFragment's
        // own flag; the two are separate settings.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }

    private void click(OnClickListener listener, int which) {
        // dismissAllowingStateLoss does not throw if the click lands after the activity saved its
        // state. Dismissing first means a listener that opens another dialog finds this one
        // already closing.
        dismissAllowingStateLoss();
        if (listener != null) {
            // isCheck is always false from this dialog, and which is the platform button constant.
            listener.onClick(this, which, false);
        }
    }

    public interface OnClickListener {
        void onClick(LCAlertDialog dialog, int which, boolean isCheck);
    }

    public static class Builder {
        /**
         * Each Builder makes exactly one dialog; calling create() twice returns the same object.
         */
        private final LCAlertDialog dialog = new LCAlertDialog();

        public Builder(FragmentActivity activity) {
        }

        public Builder setTitle(int titleId) {
            dialog.titleId = titleId;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            // Sets the DialogFragment's cancelable flag directly, unlike the other setters, which
            // only store a field.
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setMessage(String message) {
            dialog.message = message;
            return this;
        }

        public Builder setCancelButton(int textId, OnClickListener listener) {
            dialog.cancelId = textId;
            dialog.cancelListener = listener;
            return this;
        }

        public Builder setConfirmButton(int textId, OnClickListener listener) {
            dialog.confirmId = textId;
            dialog.confirmListener = listener;
            return this;
        }

        public LCAlertDialog create() {
            return dialog;
        }
    }
}
