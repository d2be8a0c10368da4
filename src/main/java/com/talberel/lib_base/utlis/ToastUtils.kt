/*
 * A lazily created singleton. Its show methods make short toasts on LitePal's application context,
 * so callers need no Context of their own.
 */
package com.talberel.lib_base.utlis

import android.widget.Toast
import androidx.annotation.StringRes
import org.litepal.LitePalApplication

/**
 * Short toasts on the application context.
 */
class ToastUtils private constructor() {

    fun show(msg: String?) {
        Toast.makeText(LitePalApplication.getContext(), msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * resId must name a string resource.
     */
    fun show(@StringRes resId: Int) {
        Toast.makeText(LitePalApplication.getContext(), resId, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private var instance: ToastUtils? = null

        fun getInstance(): ToastUtils? {
            // The first call creates the instance, and later calls return that same one.
            if (instance == null) {
                instance = ToastUtils()
            }
            return instance
        }
    }
}
