/*
 * Declares two view and presenter pairs for SMS registration. The first pair requests a code for a
 * phone and verifies it, passing RegisterBySmsModel results to the view. The second pair takes an
 * Intent through disPatch, registers with phone and password, and hands the view a token string.
 */
package com.talberel.usermodule.contract

import android.content.Intent

import com.talberel.lib_base.basenew.IBaseView
import com.talberel.lib_base.userbean.RegisterBySmsModel

interface RegisterConstract {
    //view
    interface View : IBaseView {
        fun getCode()
        fun showToastMsg(msg: String)
        fun showError(msg: String, errorCode: Int)
        fun showVerifySuccess(smsInfo: RegisterBySmsModel?)
        fun dealGetCodeResult(smsInfo: RegisterBySmsModel?)
    }
    interface SecondView : IBaseView {
        fun showToastMsg(msg: String)
        fun showError(msg: String, errorCode: Int)
        fun dealResult(token: String)
    }
    //presenter
    interface Presenter {
        fun getSmsCode(phone: String)
        fun verifyCode(phone: String, code: String)
    }
    interface SecondPresenter {
        fun disPatch(intent: Intent)
        fun register(phone: String, pwd: String)
    }
}
