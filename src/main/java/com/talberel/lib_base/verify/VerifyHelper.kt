/*
 * A facade that builds and initializes its verifier at construction and then forwards checks,
 * destroy and configuration changes to it. The listener receives either the raw response string or
 * a failure.
 */
package com.talberel.lib_base.verify

import android.content.Context
import android.content.res.Configuration

class VerifyHelper(context: Context, language: String, id: String) {
    var verify: IVerify? = null
    interface OnVerifyListener {
        fun validateSuccess(response: String)

        fun validateFailed()
    }

    init {
        // The implementation is fixed here, so every VerifyHelper uses the Geetest v4 client.
        verify = GT4Geetest()
        verify?.initVerifyClient(context, language, id)
    }

    fun verifyWithCaptcha(verifyListener: OnVerifyListener) {
        verify?.verify(verifyListener)
    }

    fun destroy() {
        verify?.destroy()
    }

    fun configurationChanged(newConfig: Configuration) {
        verify?.configurationChanged(newConfig)
    }

}
