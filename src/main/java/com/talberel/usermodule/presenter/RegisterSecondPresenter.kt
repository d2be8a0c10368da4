/*
 * Finishes registration. disPatch reads a RegisterBySmsModel from the Intent, and register merges
 * its fields with the two passwords into one request to RegisterModel. On code 200 the response's
 * result.token goes to the view; otherwise the server message is shown. disPatch must run before
 * register, because registerBySmsModel is lateinit and reading it earlier throws
 * UninitializedPropertyAccessException.
 */
package com.talberel.usermodule.presenter

import android.content.Intent
import com.talberel.lib_base.basenew.BasePresenter
import com.talberel.lib_base.net.exception.ExceptionHandle
import com.talberel.lib_base.userbean.RegisterBySmsModel
import com.talberel.lib_base.utlis.RequestBodyUtils
import com.talberel.usermodule.R
import com.talberel.usermodule.contract.RegisterConstract
import com.talberel.usermodule.model.RegisterModel
import io.reactivex.functions.Consumer
import org.litepal.LitePalApplication

class RegisterSecondPresenter : BasePresenter<RegisterConstract.SecondView>(), RegisterConstract.SecondPresenter {
    /**
     * Set only by disPatch.
     */
    lateinit var registerBySmsModel: RegisterBySmsModel
    val modelLazy = lazy { RegisterModel() }
    val model by modelLazy
    override fun disPatch(intent: Intent) {
        // The cast throws if the extra "RegisterBySmsModel" is missing or holds another type.
        registerBySmsModel = intent.getSerializableExtra("RegisterBySmsModel") as RegisterBySmsModel

    }

    override fun register(phone: String, pwd: String) {
        val params = hashMapOf<String, Any>()
        // username, token, account and validCode are carried over unchanged from the earlier step.
        params.put("username", registerBySmsModel.username)
        params.put("token", registerBySmsModel.token)
        params.put("account", registerBySmsModel.account)
        params.put("validCode", registerBySmsModel.validCode)
        // the first argument is sent as the password, the second as its confirmation
        params.put("password", phone)
        params.put("confirmPassword", pwd)
        params.put("clientType", "Android")
        mRootView?.showLoading(LitePalApplication.getContext().getString(R.string.setting_password))
        // No safe call is used on model.register, so its result is treated as non-null here.
        model.register(RequestBodyUtils.toRequestBody(params)).subscribe(Consumer {
            if (it.code == 200) {
                mRootView?.dealResult(it.result.token)
            } else {
                mRootView?.showToastMsg(it.message)
            }
        }, Consumer {
            // Failures take the same ExceptionHandle path as in RegisterPresenter.
            mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)

        })?.apply {
            addSubscription(this)
        }
    }
}
