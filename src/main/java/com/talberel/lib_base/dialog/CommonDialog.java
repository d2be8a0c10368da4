/*
 * Notice dialog assembled through the static Builder(context) factory and build(); shown() shows
 * and returns the same instance. A part never set on the builder stays null and MessageDialog
 * hides it, so leaving out setOnConfirmClickListener gives a dialog with no button.
 */
package com.talberel.lib_base.dialog;

import android.content.Context;

/**
 * Notice dialog: title, message and one confirm button.
 */
public class CommonDialog extends MessageDialog {

    public interface OnConfirmClickListener {
        void onClick(android.view.View view);
    }

    private CommonDialog(Context context, String title, String message, String confirmText, OnConfirmClickListener listener) {
        // The method reference adapts this class's listener to View.OnClickListener; a null
        // listener stays null, so a confirm tap then runs no callback.
        super(context, title, message, confirmText, listener == null ? null : listener::onClick);
    }

    /**
     * Named like the class so callers write CommonDialog.Builder(context); the Builder constructor
     * is private, so this is the only way to get one.
     */
    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    /**
     * Shows the dialog and returns it, to keep for a later dismiss.
     */
    public CommonDialog shown() {
        show();
        return this;
    }

    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private String mMessage;
        private String mConfirmText;
        private OnConfirmClickListener mListener;

        private Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        /**
         * Button text and listener are set together; a second call replaces both.
         */
        public Builder setOnConfirmClickListener(String confirmText, OnConfirmClickListener listener) {
            mConfirmText = confirmText;
            mListener = listener;
            return this;
        }

        public CommonDialog build() {
            return new CommonDialog(mContext, mTitle, mMessage, mConfirmText, mListener);
        }
    }
}
