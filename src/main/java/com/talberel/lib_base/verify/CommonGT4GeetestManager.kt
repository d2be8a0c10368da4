/*
 * Wraps a captcha helper that starts a check and turns its result into a success or failure
 * callback. The captcha id is chosen from a stored test flag when the helper is created. The init
 * block registers one listener. That listener renames the snake_case fields of the raw JSON result
 * to camelCase keys and passes them on with the account. customVerity stores the account just
 * before it starts a check, so the success callback can pair the result with that account.
 */
package com.talberel.lib_base.verify

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import com.talberel.lib_base.helper.preference.PreferencesUtil
import org.json.JSONObject

class CommonGT4GeetestManager(
    context: Context,
    callback: GeetestCallback
) {
    private val TAG = "CommonGT4GeetestManager"

    private val ENN_GT4_ID = "GT4_CAPTCHA_ID_PLACEHOLDER" // 正式环境
    private val TEST_GT4_ID = "GT4_TEST_CAPTCHA_ID_PLACEHOLDER" // 测试环境

    /**
     * The test id is used only when the stored "ipc_is_test" flag is true; the flag defaults to
     * false, so an unset flag selects the production id.
     */
    var mCommonGT4GeetestHelper: CommonGT4GeetestHelper? = CommonGT4GeetestHelper.newInstance(context, if(PreferencesUtil.getInstance().getAppStatusBoolean("ipc_is_test", false)) TEST_GT4_ID else ENN_GT4_ID)

    var account: AccountInfo? = null

    var geetestCallback: GeetestCallback? = null

    /**
     * This runs after the property initializers, so the helper already exists when the listener is
     * attached.
     */
    init {
        this.geetestCallback = callback
        initGeetestData()
    }

    interface GeetestCallback{
        fun onSuccess(account: AccountInfo, jsonObject: JSONObject?)
        fun onFailure()
    }


    /**
     *初始化geetest
     **/
    private fun initGeetestData() {

        mCommonGT4GeetestHelper?.setGeeTestValidListener(object :
            CommonGT4GeetestHelper.GeeTestValidListener {
            override fun validateSuccess(result: String) {
                val jsonObject = JSONObject()
                if (!TextUtils.isEmpty(result)) {
                    try {
                        // If a key is missing, getString throws, and the fields put before it stay
                        // in jsonObject.
                        val jsonData = JSONObject(result)
                        jsonObject.put("lotNumber", jsonData.getString("lot_number"))
                        jsonObject.put("captchaOutput", jsonData.getString("captcha_output"))
                        jsonObject.put("passToken", jsonData.getString("pass_token"))
                        jsonObject.put("genTime", jsonData.getString("gen_time"))
                        jsonObject.put("captchaId", jsonData.getString("captcha_id"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // captchaId is put last, so it is present only when all five keys parsed; for
                // example, a missing "gen_time" throws first and leads to onFailure.
                if(jsonObject.optString("captchaId").isNotEmpty()){
                    val account = getUserAccount()
                    if (account != null) {
                        geetestCallback?.onSuccess(account, jsonObject)
                    }
                }else{
                    geetestCallback?.onFailure()
                }
            }

            override fun validateFailed() {
                geetestCallback?.onFailure()
            }

        })
    }

    fun customVerity(account: AccountInfo){
        mCommonGT4GeetestHelper?.let {
            // The account is stored only when a helper exists; otherwise the call does nothing.
            this.account = account
            it.customVerity()
        }
    }

    fun getUserAccount(): AccountInfo? {
        return account
    }

    fun destroy() {
        mCommonGT4GeetestHelper?.destroy()
    }

    fun configurationChanged(newConfig: Configuration) {
        mCommonGT4GeetestHelper?.configurationChanged(newConfig)
    }
}
