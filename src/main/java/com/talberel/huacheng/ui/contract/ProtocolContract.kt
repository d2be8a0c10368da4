/*
 * Pairs a view and a presenter for protocol data. The presenter's loader takes no arguments. The
 * view declares callbacks for a list of protocol modules, or for an error message and code.
 */
package com.talberel.huacheng.ui.contract

import com.talberel.lib_base.basenew.IBaseView
import com.talberel.lib_base.basenew.IPresenter
import com.talberel.lib_base.bean.ProtocolBean

interface ProtocolContract {
    interface View : IBaseView {
        //返回协议数据
        fun setProtocolData(data: ArrayList<ProtocolBean.ProtocolModule>)

        //接口返回异常，将错误抛出去显示
        fun showError(msg: String, errorCode: Int)
    }

    interface Presenter : IPresenter<View> {
        //获取协议数据
        fun getProtocolData()
    }
}
