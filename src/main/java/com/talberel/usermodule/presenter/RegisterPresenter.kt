/*
 * Requests an SMS verification code for a phone number and then checks a code the user typed, both
 * through a lazily created RegisterModel. Each call puts its fields in a map, turns the map into a
 * request body and subscribes to the model's result. A response code of 200 sends the result to
 * the attached view, and any other code shows the server's message. Errors go through
 * ExceptionHandle, and each Disposable is handed to addSubscription.
 */
package com.talberel.usermodule.presenter

import android.annotation.SuppressLint
import com.talberel.lib_base.basenew.BasePresenter
import com.talberel.lib_base.net.exception.ExceptionHandle
import com.talberel.lib_base.utlis.RequestBodyUtils
import com.talberel.usermodule.R
import com.talberel.usermodule.contract.RegisterConstract
import com.talberel.usermodule.model.RegisterModel
import io.reactivex.functions.Consumer
import org.litepal.LitePalApplication

class RegisterPresenter : BasePresenter<RegisterConstract.View>(), RegisterConstract.Presenter {

    /**
     * Kept as the Lazy itself, so isInitialized() can be checked without creating the model; model
     * delegates to it, so one RegisterModel is built on first access.
     */
    val modelLazy = lazy { RegisterModel() }

    val model: RegisterModel by modelLazy

    @SuppressLint("CheckResult")
    override fun getSmsCode(phone: String) {
        val params = hashMapOf<String, Any>()
        params["account"] = phone
        // If the model returns null, the safe-call chain skips both subscribe and addSubscription.
        model.getSmsCode(RequestBodyUtils.toRequestBody(params))?.subscribe(Consumer {
            mRootView?.dismissLoading()
            if (it != null) {
                if (it.code == 200) {
                    mRootView?.dealGetCodeResult(it.result)
                } else {
                    mRootView?.showToastMsg(it.message)
                }
            }
        }, Consumer {
            // Kotlin evaluates arguments left to right, so errorCode is read after handleException
            // has processed the throwable.
            mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
        })?.apply {
            addSubscription(this)
        }
    }

    override fun verifyCode(phone: String, code: String) {
        val params = hashMapOf<String, Any>()
        params["account"] = phone
        // The same phone is sent again as account, together with the typed code.
        params["validCode"] = code

        mRootView?.showLoading(LitePalApplication.getContext().getString(R.string.getting_smscode))
        model.verifyCode(RequestBodyUtils.toRequestBody(params))?.subscribe(Consumer {
            mRootView?.dismissLoading()
            // Unlike getSmsCode, the response is not null-checked before code is read.
            if (it.code == 200) {
                mRootView?.showVerifySuccess(it.result)
            } else {
                mRootView?.showToastMsg(it.message)
            }
        }, Consumer {
            mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
        })?.apply {
            addSubscription(this)
        }
    }
}
