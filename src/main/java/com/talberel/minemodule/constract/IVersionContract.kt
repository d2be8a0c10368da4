/*
 * Pairs a presenter's getVersion with a view that receives an app-store URL to open.
 */
package com.talberel.minemodule.constract

import com.talberel.lib_base.basenew.IBaseView

interface IVersionContract {
    interface VersionView : IBaseView {
        fun goAppStore(url: String)
    }

    interface VersionPresenter {
        fun getVersion()
    }
}
