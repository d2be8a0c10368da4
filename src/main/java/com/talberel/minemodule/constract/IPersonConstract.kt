/*
 * Declares the contract between a view that shows a UserBean as its subtitle and a presenter that
 * loads it.
 */
package com.talberel.minemodule.constract

import android.content.Context
import com.talberel.lib_base.basenew.IBaseView
import com.talberel.lib_base.userbean.UserBean

interface IPersonConstract {
    interface View : IBaseView {
        fun setSubtitle(personInfo: UserBean)
    }

    interface Presenter {
        fun getPersonInfo(context: Context)
    }
}
