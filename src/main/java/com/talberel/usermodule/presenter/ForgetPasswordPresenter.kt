/*
 * Drives the phone-based password reset for a ForgetPasswordConstract.View. Each public call
 * checks that the view is attached and packs its fields into a map for RequestBodyUtils. It then
 * subscribes to the ForgetPasswordModel Observable and hands the disposable to addSubscription.
 * Code 200 moves the view on, either to the timer or to login. Other codes toast the server
 * message and go to ExceptionHandle.handleCode, while thrown errors become showError.
 */
package com.talberel.usermodule.presenter

import android.annotation.SuppressLint

import com.talberel.lib_base.basenew.BasePresenter
import com.talberel.lib_base.net.BaseResponse
import com.talberel.lib_base.net.exception.ExceptionHandle
import com.talberel.lib_base.utlis.RequestBodyUtils
import com.talberel.lib_base.utlis.ToastUtils
import com.talberel.usermodule.R
import com.talberel.usermodule.contract.ForgetPasswordConstract
import com.talberel.usermodule.model.ForgetPasswordModel

import org.json.JSONObject

class ForgetPasswordPresenter : BasePresenter<ForgetPasswordConstract.View>(),ForgetPasswordConstract.Presenter{
    @SuppressLint("CheckResult")
    override fun getPhoneCode(phone: String,geeTest: JSONObject) {
        checkViewAttached()
        val map = HashMap<String, Any?>()
        map["account"] = phone
        // clientType here is "APP", while LoginPresenter sends "Android".
        map["clientType"] = "APP"
        // The captcha result is put in as the JSONObject itself, nested inside the map.
        map["validateGCaptcha"] = geeTest
        forgetModel().getSmsCode(RequestBodyUtils.toRequestBody(map))
                .subscribe({
                    onPhoneCodeResponse(it)
                },{
                    onPhoneCodeError(it)
                })?.apply {
                    addSubscription(this)
                }

    }
    private fun onPhoneCodeResponse(response: BaseResponse<Any?>) {
        mRootView?.dismissLoading()
        // Only 200 counts as success; any other code leaves the timer unstarted and shows
        // response.message instead.
        if (response.code == 200) {
            mRootView?.startToTimer()
        } else {
            ToastUtils.getInstance()?.show(response.message)
            ExceptionHandle.handleCode(response.code)
        }
    }
    private fun onPhoneCodeError(e: Throwable) {
        mRootView?.run {
            showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
            dismissLoading()
        }
    }
    /**
     * Created on the first forgetModel() call and reused afterwards; Kotlin's lazy synchronizes
     * that first creation by default.
     */
    private val modelLazy = lazy {
        ForgetPasswordModel()
    }
    fun forgetModel(): ForgetPasswordModel {
        return modelLazy.value
    }

    override fun forget( phone: String?, vCode: String?,pwd:String) {
        checkViewAttached()
        val map = HashMap<String, Any?>()
        map["account"] = phone
        map["password"] = pwd
        // The parameter order is phone, code, password, unlike ForgetPasswordSecondConstract's
        // email, password, code.
        map["validCode"] = vCode
        forgetModel().toForget(RequestBodyUtils.toRequestBody(map))
                .subscribe({
                    onForgetResponse(it)
                },{
                    onForgetError(it)
                })?.apply {
                    addSubscription(this)
                }
    }
    private fun onForgetResponse(response: BaseResponse<Any?>) {
        mRootView?.dismissLoading()
        if (response.code == 200) {
            // On success a fixed string resource is toasted instead of the server message, and
            // then the view goes to login.
            ToastUtils.getInstance()?.show(R.string.common_new_pwd_set_success)
            mRootView?.togoLogin()
        } else {
            ToastUtils.getInstance()?.show(response.message)
            ExceptionHandle.handleCode(response.code)
        }
    }
    private fun onForgetError(e: Throwable) {
        mRootView?.run {
            showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
            dismissLoading()
        }
    }
}
