/*
 * View and presenter pair for a reset keyed by email, new password and code, ending in the view's
 * togoLogin or toForget.
 */
package com.talberel.usermodule.contract

import com.talberel.lib_base.basenew.IBaseView

interface ForgetPasswordSecondConstract {
    //view
    interface View:IBaseView{
        fun showError(msg:String,errorCode:Int)
        fun togoLogin()
        fun toForget()
    }
    //presenter
    interface Presenter{
        fun forget( email:String?,pwd:String, vCode:String?)
    }
}
