/*
 * A presenter fetches an update URL and passes it to the view as a plain string.
 */
package com.talberel.usermodule.contract

import com.talberel.lib_base.basenew.IBaseView

interface RetailerUpdateConstract {
    //view
    interface View: IBaseView {
        fun setUpdateUrl(updateUrl:String)
    }
    //presenter
    interface Presenter{
        fun getUpdateUrl()
    }
}
