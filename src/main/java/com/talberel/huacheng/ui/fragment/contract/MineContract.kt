/*
 * Defines the contract between the personal "mine" screen and its presenter. One data load fills
 * several view sections, covering user, orders, coins and points, a CRM code, and services with a
 * red-dot flag.
 */
package com.talberel.huacheng.ui.fragment.contract

import android.content.Context

import com.talberel.lib_base.basenew.IBaseView
import com.talberel.lib_base.bean.MineDataBean

import java.util.ArrayList

interface MineContract {
    /**
     * Unlike the other contracts here, this Presenter does not extend IPresenter, and
     * getCurrentUser takes a Context directly.
     */
    interface Presenter {
        fun getCurrentUser(mContext: Context)
        fun getMineData()
        fun loadMoreData()
    }

    interface View : IBaseView {
        fun showUserInfo(userData: MineDataBean.CustomerInfo)
        /**
         * A nullable argument, so the view must handle a missing order section.
         */
        fun showOrderInfo(orderInfo: MineDataBean.OrderInfo?)
        /**
         * Both arguments may be null independently.
         */
        fun showOrangeCoinInfo(orangeCoinInfo: MineDataBean.OrangeCoinInfo?, points: MineDataBean.PointsInfo?)
        fun showCrmCode(crmCode: String)
        fun showServiceInfo(serviceDataList: ArrayList<MineDataBean.ModuleList>, showRedDot: Boolean)
        fun setMoreData()
        fun showError(msg: String, errorCode: Int)
        fun toUserPoints(points: String)
    }
}
