/*
 * Implements IVerify with the Geetest GTCaptcha4Client. initVerifyClient gets the client and keeps
 * the captcha id. verify then configures, initializes and shows the captcha with that id, and maps
 * the client's callbacks onto OnVerifyListener. A fresh config is built on every call.
 */
package com.talberel.lib_base.verify

import android.content.Context
import android.content.res.Configuration
import com.talberel.lib_base.utlis.Logger
import com.geetest.captcha.GTCaptcha4Client
import com.geetest.captcha.GTCaptcha4Config

class GT4Geetest : IVerify {
    val TAG = "GT4Geetest"
    var client: GTCaptcha4Client? = null
    var id: String = ""

    override fun initVerifyClient(context: Context, language: String, id: String) {
        client = GTCaptcha4Client.getClient(context)
        this.id = id
    }

    override fun verify(verifyListener: VerifyHelper.OnVerifyListener) {
        // The timeout is 10000 ms, which is 10 seconds. A touch outside the dialog does not cancel
        // it.
        var config = GTCaptcha4Config.Builder()
            .setTimeOut(10000)
            .setCanceledOnTouchOutside(false)
            .build()
        client?.init(id, config)
            ?.addOnSuccessListener { status, response ->
                Logger.d(TAG, "addOnSuccessListener  status: $status  ---  response:$response")
                // When status is false, the listener gets neither validateSuccess nor
                // validateFailed.
                if (status) {
                    verifyListener.validateSuccess(response)
                }
            }
            ?.addOnFailureListener {
                verifyListener.validateFailed()
            }
            ?.verifyWithCaptcha()
    }

    override fun destroy() {
        client?.destroy()
    }

    override fun configurationChanged(newConfig: Configuration) {
        client?.configurationChanged(newConfig)
    }

}
