/*
 * Pairs a presenter's logout with a view that can go to login.
 */
package com.talberel.minemodule.constract

import com.talberel.lib_base.basenew.IBaseView

interface ISettingConstract {
    interface SetttingView : IBaseView {
        fun goLogin()
    }

    interface SettingPresenter {
        fun logout()
    }
}
