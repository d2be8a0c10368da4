/*
 * Pairs a view and presenter for password login. LoginPresenter.toLogin takes an optional captcha
 * JSON, and its results reach the view as goToMain with a token, openGeetest, askForChangeApp or
 * showError.
 */
package com.talberel.usermodule.contract

import android.content.Context

import com.talberel.lib_base.basenew.IBaseView

import org.json.JSONObject

interface LoginContract {
    //view
    interface View: IBaseView {
        fun goToMain(token:String)
        fun doLogin(phone:String,pwd:String,jsonObject: JSONObject?)
        fun showError(msg: String, errorCode: Int)
        fun openGeetest(phone:String,pwd:String)
        fun getContext():Context?
        fun askForChangeApp()
    }
    //presenter
    interface Presenter{
        fun toLogin(phone:String,pwd:String,geeTestJson: JSONObject?)
    }
}
