/*
 * Declares the view and presenter pair for resetting a password by phone: request an SMS code with
 * a captcha JSON, then submit account, code and new password.
 */
package com.talberel.usermodule.contract

import com.talberel.lib_base.basenew.IBaseView

import org.json.JSONObject

interface ForgetPasswordConstract {
    //view
    interface View:IBaseView{
       fun showError(msg:String,errorCode:Int)
       fun startToTimer()
       fun togoLogin()
       fun toForget()
    }
    //presenter
    interface Presenter{
        fun getPhoneCode(phone:String,geeTest: JSONObject)
        fun forget( phone:String?, vCode:String?,pwd:String)
    }
}
