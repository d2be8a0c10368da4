/*
 * Pairs a view and a presenter for distributor data and customer purchase-and-sale data. The
 * presenter declares a plain loader and a seasonal loader for each kind, and every loader takes a
 * limit. The view declares a setter for each bean, plus showError for a message and an error code.
 */
package com.talberel.huacheng.ui.contract

import com.talberel.lib_base.basenew.IBaseView
import com.talberel.lib_base.basenew.IPresenter
import com.talberel.lib_base.userbean.CustomerSellBean
import com.talberel.lib_base.userbean.DistributionBean

interface DistributionContract {
    interface View : IBaseView {
        //返回经销商数据
        fun setDistributionData(data: DistributionBean)

        //返回客户购销数据
        fun setCustomerSellData(data: CustomerSellBean)

        //接口返回异常，将错误抛出去显示
        fun showError(msg: String, errorCode: Int)

    }

    interface Presenter : IPresenter<View> {
        //获取经销商数据
        fun getDistributionData(limit: Int)

        //获取经销商数据季度
        fun getDistributionSeasonData(limit: Int)

        //获取客户购销数据
        fun getCustomerSellData(limit: Int)

        //获取客户购销数据季度
        fun getCustomerSellSeasonData(limit: Int)


    }
}
