/*
 * Connects CommonGT4GeetestHelper to a GeetestCallback that receives the account together with the
 * parsed JSON result. The constructor builds the helper with a fixed captcha id and registers the
 * listener. customVerity stores the account before it starts the check. The success path reads
 * that account back, so onSuccess can only fire after customVerity has set it.
 */
package com.mm.android.usermodule.verify

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils

import com.talberel.usermodule.verify.AccountInfo
import com.talberel.usermodule.verify.CommonGT4GeetestHelper

import org.json.JSONObject

class CommonGT4GeetestManager(context: Context, callback: GeetestCallback) {

    var mCommonGT4GeetestHelper: CommonGT4GeetestHelper? = null
    var account: AccountInfo? = null

    /**
     * If this is cleared, both outcomes reach no one.
     */
    var geetestCallback: GeetestCallback? = callback

    val userAccount: AccountInfo?
        get() = account

    init {
        mCommonGT4GeetestHelper = CommonGT4GeetestHelper.newInstance(context, "YOUR_GEETEST_CAPTCHA_ID")
        setupValidListener()
    }

    fun setupValidListener() {
        if(null == mCommonGT4GeetestHelper) return

        mCommonGT4GeetestHelper?.setGeeTestValidListener(object : CommonGT4GeetestHelper.GeeTestValidListener {
            override fun validateFailed() {
                geetestCallback?.onFailure()
            }

            // An empty result, unparsable JSON or a missing account leaves the callback uncalled,
            // and onFailure is not called either.
            override fun validateSuccess(result: String) {
                var jsonObject: JSONObject? = null
                if (!TextUtils.isEmpty(result)) {
                    try {
                        jsonObject = JSONObject(result)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                jsonObject?.let { json ->
                    userAccount?.let { userAccount ->
                        geetestCallback?.onSuccess(userAccount, json)
                    }
                }
            }
        })
    }

    fun configurationChanged(newConfig: Configuration) {
        mCommonGT4GeetestHelper?.configurationChanged(newConfig)
    }

    fun customVerity(account: AccountInfo) {
        // If the helper is null, the account is not stored and no check starts.
        mCommonGT4GeetestHelper?.let {
            this.account = account
            it.customVerity()
        }
    }

    fun destroy() {
        mCommonGT4GeetestHelper?.destroy()
    }

    interface GeetestCallback {
        fun onSuccess(account: AccountInfo, jsonObject: JSONObject)

        fun onFailure()
    }
}
