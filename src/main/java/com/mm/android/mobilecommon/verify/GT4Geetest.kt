/*
 * Runs a captcha check through GTCaptcha4Client behind the IVerify contract. initVerifyClient must
 * run first: it creates the client and stores the id. Until then, verify, configurationChanged and
 * destroy do nothing, because the client is null. verify builds a config, starts the client with
 * the stored id and attaches listeners. Success with a true status passes the response string to
 * the caller's listener. A false status is only logged, and any failure is reported as
 * validateFailed.
 */
package com.mm.android.mobilecommon.verify

import android.content.Context
import android.content.res.Configuration

import com.talberel.lib_base.utlis.Logger
import com.geetest.captcha.GTCaptcha4Client
import com.geetest.captcha.GTCaptcha4Config

/**
 *Description:专门用于处理4.0验证
 */
class GT4Geetest : IVerify {

    val TAG = "GT4Geetest"
    var client: GTCaptcha4Client? = null
    var id: String = ""


    override fun initVerifyClient(context: Context, language: String, id: String) {
        client = GTCaptcha4Client.getClient(context)
        this.id = id
    }

    override fun verify(verifyListener: VerifyHelper.OnVerifyListener) {
        // The timeout is 10000 ms, and touching outside the captcha does not cancel it.
        val config = GTCaptcha4Config.Builder().setTimeOut(10000).setCanceledOnTouchOutside(false).build()
        client?.init(id, config)
                ?.addOnSuccessListener(
                    object :GTCaptcha4Client.OnSuccessListener{
                        override fun onSuccess(status: Boolean, response: String?) {
                            Logger.d(TAG,"addOnSuccessListener  status: $status  ---  response:$response")
                            // With a false status the listener gets no callback at all.
                            if (status) {
                                verifyListener.validateSuccess(response!!)
                            }
                        }
                    }
                )
                ?.addOnFailureListener(ValidateFailureListener(verifyListener))
                ?.verifyWithCaptcha()
    }

    override fun configurationChanged(newConfig: Configuration) {
            client?.let {
                if (newConfig != null) {
                    it.configurationChanged(newConfig)
                }
            }
    }

    override fun destroy() {
        client?.destroy()
    }

    /**
     * The error text is dropped, and only the fact of failure reaches the listener.
     */
    class ValidateFailureListener(private val listener: VerifyHelper.OnVerifyListener) : GTCaptcha4Client.OnFailureListener {
        override fun onFailure(error: String?) {
                    listener.validateFailed()
                }
    }
}
