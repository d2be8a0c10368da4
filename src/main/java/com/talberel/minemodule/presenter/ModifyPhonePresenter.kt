/*
 * Drives a phone-number change for the attached ModifyPhoneView in steps: request a code for a
 * number, check the old number's code, then send the old and new numbers with both codes. Every
 * call reads the token from the last stored UserDBModel row, turns a map into a request body
 * through RequestBodyUtils and subscribes to a ModifyModel call. A 200 code moves the view on
 * (timer, next step or finish). Any other code shows the server message and goes to
 * ExceptionHandle.handleCode. A thrown error shows the handled text and dismisses loading.
 */
package com.talberel.minemodule.presenter

import android.annotation.SuppressLint
import com.talberel.lib_base.basenew.BasePresenter
import com.talberel.lib_base.bean.ChangePhoneOldResponseBean
import com.talberel.lib_base.database.UserDBModel
import com.talberel.lib_base.net.BaseResponse
import com.talberel.lib_base.net.exception.ExceptionHandle
import com.talberel.lib_base.utlis.RequestBodyUtils
import com.talberel.lib_base.utlis.ToastUtils
import com.talberel.minemodule.constract.ModifyUserInfoConatract
import com.talberel.minemodule.model.ModifyModel
import org.json.JSONObject
import org.litepal.LitePal

class ModifyPhonePresenter : BasePresenter<ModifyUserInfoConatract.ModifyPhoneView>(),
    ModifyUserInfoConatract.ModifyPhonePresenter {


    /**
     * Created on first use and then reused by every request of this presenter.
     */
    private val modifyModel by lazy { ModifyModel() }

    @SuppressLint("CheckResult")
    override fun getCodeOld(phone: String, geeTestJson: JSONObject) {
        checkViewAttached()
        // The token comes from the newest saved UserDBModel row, found with LitePal.findLast.
        val fToken: String = LitePal.findLast(UserDBModel::class.java).fToken
        val params = java.util.HashMap<String, Any>()
        params["account"] = phone
        // The captcha JSONObject goes in the same map as the number, so both are sent in one body.
        params["validateGCaptcha"] = geeTestJson
        modifyModel.getChangePhoneCode(fToken, RequestBodyUtils.toRequestBody(params)).subscribe({ baseResponse ->
            if (baseResponse.code == 200) {
                // Only a 200 calls startToTimer on the view.
                mRootView?.startToTimer()
            } else {
                ToastUtils.getInstance()?.show(baseResponse.message)
                ExceptionHandle.handleCode(baseResponse.code)
            }
        }, { t ->
            mRootView?.run {
                ToastUtils.getInstance()?.show(ExceptionHandle.handleException(t))
                // Loading is dismissed only on a thrown error, and only while a view is attached.
                dismissLoading()
            }
        })?.let { addSubscription(it) }
    }

    @SuppressLint("CheckResult")
    override fun getCodeNew(phone: String, geeTestJson: JSONObject) {
        checkViewAttached()
        val fToken: String = LitePal.findLast(UserDBModel::class.java).fToken
        val params = java.util.HashMap<String, Any>()
        params["account"] = phone
        params["validateGCaptcha"] = geeTestJson
        // Builds the same body and calls the same getModifyPhoneCode endpoint as getCodeOld, so
        // only the phone passed in tells the two steps apart.
        modifyModel.getChangePhoneCode(fToken, RequestBodyUtils.toRequestBody(params)).subscribe({ baseResponse ->
            if (baseResponse.code == 200) {
                mRootView?.startToTimer()
            } else {
                ToastUtils.getInstance()?.show(baseResponse.message)
                ExceptionHandle.handleCode(baseResponse.code)
            }
        }, { t ->
            mRootView?.run {
                ToastUtils.getInstance()?.show(ExceptionHandle.handleException(t))
                dismissLoading()
            }
        })?.let { addSubscription(it) }
    }

    override fun verificationCodeOld(oldPhone: String, inputCode: String) {
        checkViewAttached()
        val fToken: String = LitePal.findLast(UserDBModel::class.java).fToken
        val map = java.util.HashMap<String, Any>()
        map["oldAccount"] = oldPhone
        // Checks the old number's code; these keys match the ones changePhone later sends for the
        // old account.
        map["oldValidCode"] = inputCode
        modifyModel.validChangePhoneCode(fToken, RequestBodyUtils.toRequestBody(map)).subscribe(
                { baseResponse: BaseResponse<ChangePhoneOldResponseBean> ->
                    if (baseResponse.code == 200) {
                        // The ChangePhoneOldResponseBean result is handed to the view for the next
                        // step.
                        mRootView?.nextToStep(baseResponse.result)
                    } else {
                        ToastUtils.getInstance()?.show(baseResponse.message)
                        ExceptionHandle.handleCode(baseResponse.code)
                    }
                }
        ) { t ->
            mRootView?.run {
                ToastUtils.getInstance()?.show(ExceptionHandle.handleException(t))
                dismissLoading()
            }
        }?.let { addSubscription(it) }
    }

    override fun changePhone(
        oldPhone: String,
        oldVerificationCode: String,
        accessToken: String,
        newPhone: String,
        verificationCode: String
    ) {
        checkViewAttached()
        val fToken: String = LitePal.findLast(UserDBModel::class.java).fToken
        val map = java.util.HashMap<String, Any>()
        map["oldAccount"] = oldPhone
        // The caller supplies accessToken, and it is sent with the old account and code and the
        // new account and code, so the whole change goes in one request.
        map["accessToken"] = accessToken
        map["oldValidCode"] = oldVerificationCode
        map["newAccount"] = newPhone
        map["newValidCode"] = verificationCode
        modifyModel.changePhone(fToken, RequestBodyUtils.toRequestBody(map)).subscribe({ baseResponse ->
            if (baseResponse.code == 200) {
                // After a 200 the view is told to finish.
                mRootView?.finishToOut()
            } else {
                ToastUtils.getInstance()?.show(baseResponse.message)
                ExceptionHandle.handleCode(baseResponse.code)
            }
        }) { t: Throwable? ->
            mRootView?.run {
                ToastUtils.getInstance()?.show(ExceptionHandle.handleException(t!!))
                dismissLoading()
            }
        }?.let { addSubscription(it) }
    }
}
