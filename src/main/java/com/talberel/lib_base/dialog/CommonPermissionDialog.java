package com.talberel.lib_base.dialog;

import android.content.Context;

/**
 * Says why a permission is asked for (title and message, no buttons) while the system asks; the
 * caller dismisses it when the answer comes.
 */
public class CommonPermissionDialog extends MessageDialog {

    private CommonPermissionDialog(Context context, String title, String message) {
        super(context, title, message, null, null);
    }

    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    /**
     * Shows the dialog and returns it, to keep for a later dismiss.
     */
    public CommonPermissionDialog shown() {
        show();
        return this;
    }

    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private String mMessage;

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

        public CommonPermissionDialog build() {
            return new CommonPermissionDialog(mContext, mTitle, mMessage);
        }
    }
}
