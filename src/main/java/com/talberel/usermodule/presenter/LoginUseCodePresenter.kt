/*
 * Drives SMS-code login for the view. doGetSmsCode posts the phone number, the "login" template
 * and the captcha JSON, and tells the view to start its countdown on code 100000. toLogin sends
 * the phone and code in an encrypted body. On code 200 it replaces the locally stored user with
 * the new token, copies that token into preferences and routes the view by whether a token came
 * back. Both requests pass their Rx subscriptions to addSubscription and report failures through
 * ExceptionHandle.
 */
package com.talberel.usermodule.presenter

import com.talberel.lib_base.basenew.BasePresenter
import com.talberel.lib_base.common.AppConstants
import com.talberel.lib_base.database.UserDBModel
import com.talberel.lib_base.helper.PreferencesHelper
import com.talberel.lib_base.helper.preference.PreferencesUtil
import com.talberel.lib_base.net.exception.ExceptionHandle
import com.talberel.lib_base.utlis.RequestBodyUtils
import com.talberel.lib_base.utlis.ToastUtils
import com.talberel.usermodule.R
import com.talberel.usermodule.contract.LoginCodeContract
import com.talberel.usermodule.model.LoginModel
import org.json.JSONObject
import org.litepal.LitePal

class LoginUseCodePresenter : BasePresenter<LoginCodeContract.View>() ,LoginCodeContract.Presenter{
    /**
     * Creates LoginModel on first use; the model property only forwards to this lazy value.
     */
    private val modelLazy by lazy{LoginModel()}
    private val model:LoginModel get()=modelLazy
    override fun doGetSmsCode(phone: String, geeTestJson: JSONObject?){
        val jsonObject = JSONObject()
        jsonObject.put("account", phone)
        jsonObject.put("templateCode", "login")
        // A null geeTestJson fails this cast, so the captcha result must be present before a code
        // is requested.
        jsonObject.put("validateGCaptcha", geeTestJson as JSONObject)
        val param: MutableMap<String, Any> = HashMap()
        param["data"] = jsonObject
        val params = RequestBodyUtils.toRequestBody(param)
        model.getSmsCode(params)?.subscribe({
            // The SMS endpoint reports success as 100000, unlike the 200 checked in toLogin; any
            // other code shows desc as a toast.
            if (it.code==100000){
                mRootView?.startTimer()
            }else{
                ToastUtils.getInstance()?.show(it.desc)
            }
        },{
            // Arguments evaluate left to right, so errorCode is read after handleException(it) has
            // run.
            mRootView?.showError(ExceptionHandle.handleException(it),ExceptionHandle.errorCode)
        })?.let { addSubscription(it) }
    }

    override fun toLogin(phone: String, code: String) {
        checkViewAttached()
        val param: MutableMap<String, Any> = java.util.HashMap()
        param["account"] = phone
        param["validCode"] = code
        param["loginType"] = "SMS"
        param["clientType"] = "Android"
        param["loginVersion"] = 2
        // Unlike the SMS request, this body is built with the encrypting helper.
        val requestBody = RequestBodyUtils.toRequestBodyWithEncryption(param)
        model.toLogin(requestBody)?.subscribe({
            mRootView?.dismissLoading()//取消加载
            if (it?.code==200) {
                ToastUtils.getInstance()?.show(R.string.login_success)
                // Clearing the table first makes the newly saved row the only stored user.
                LitePal.deleteAll(UserDBModel::class.java)
                val userdbmodel = UserDBModel()
                userdbmodel.fToken = ((it.result.token))//获取到的token一定要写到数据里面，这个是保存token的参数，用于后续请求
                userdbmodel.save()

                PreferencesUtil.getInstance().putCodeString("token", userdbmodel.fToken)
                // The same token is also written under the user_password key.
                PreferencesUtil.getInstance().putCodeString("user_password", userdbmodel.fToken)
                PreferencesUtil.getInstance().putCodeString("user_key", it.result.custUserId.toString())
                PreferencesHelper.getInstance(mRootView?.getContext()).setObject("userInfo", it)
                if (it.result.token != null) {
                    // token存在 此时不可能是锁界面login跳转过来的（那边的话,token null）
                    mRootView?.goPrimTabHomeAcitivty(it)
                } else {
                    // Without a token, only a clientType of LOCK sends the view back to the
                    // previous page; any other value is shown as an error.
                    val isLoadFromLockLogin:Boolean=it.result.clientType=="LOCK"
                    if (isLoadFromLockLogin==true){
                        mRootView?.goBeforePage()
                    }else{
                        mRootView?.showError(it.message, 0)
                    }

                }
            }else if (AppConstants.TO_LECHENGYI==it.code){
                mRootView?.askForChangeApp()
            }
            else {
                mRootView?.showError(it.message, 0)
            }
        },{
            mRootView?.showError(ExceptionHandle.handleException(it),ExceptionHandle.errorCode)
        })?.let { addSubscription(it) }
    }


}
