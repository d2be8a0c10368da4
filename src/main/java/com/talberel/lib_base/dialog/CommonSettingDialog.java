/*
 * Builder-made dialog with no title: the title passed up is always null, so MessageDialog hides it
 * and only the message and confirm button show. shown() shows and returns the instance so the
 * caller can dismiss it later.
 */
package com.talberel.lib_base.dialog;

import android.content.Context;

/**
 * "Go to settings" dialog after a permission was refused: a message and one confirm button.
 */
public class CommonSettingDialog extends MessageDialog {

    public interface OnConfirmClickListener {
        void onClick(android.view.View view);
    }

    private CommonSettingDialog(Context context, String message, String confirmText, OnConfirmClickListener listener) {
        // A null listener stays null, so the confirm tap then only records the click.
        super(context, null, message, confirmText, listener == null ? null : listener::onClick);
    }

    /**
     * Named like the class so callers write CommonSettingDialog.Builder(context); the private
     * Builder constructor makes this the only way in.
     */
    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    /**
     * Shows the dialog and returns it, to keep for a later dismiss.
     */
    public CommonSettingDialog shown() {
        show();
        return this;
    }

    public static class Builder {
        private final Context mContext;
        private String mMessage;
        private String mConfirmText;
        private OnConfirmClickListener mListener;

        private Builder(Context context) {
            mContext = context;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        /**
         * Without this call the button text stays null and the button is hidden.
         */
        public Builder setOnConfirmClickListener(String confirmText, OnConfirmClickListener listener) {
            mConfirmText = confirmText;
            mListener = listener;
            return this;
        }

        public CommonSettingDialog build() {
            return new CommonSettingDialog(mContext, mMessage, mConfirmText, mListener);
        }
    }
}
