/*
 * Pairs a view and presenter for logging in with an SMS code. The presenter requests a code, with
 * an optional captcha JSON, and logs in with phone and code. Results reach the view as a started
 * timer, a UserInfoModel for the home page, or an askForChangeApp request.
 */
package com.talberel.usermodule.contract

import android.content.Context

import com.talberel.lib_base.basenew.IBaseView
import com.talberel.lib_base.userbean.UserInfoModel

import org.json.JSONObject

interface LoginCodeContract {
    //view
    interface View: IBaseView {
        fun doLogin(phone:String, code:String)
        fun showError(msg: String, errorCode: Int)
        fun showToastMsg(msg: String)
        fun startTimer()
        fun getContext():Context?
        fun goPrimTabHomeAcitivty(model: UserInfoModel)
        fun goBeforePage()
        fun askForChangeApp()

    }
    //presenter
    interface Presenter{
        fun doGetSmsCode(phone:String,geeTestJson: JSONObject?)
        fun toLogin(phone:String,code:String)
    }
}
