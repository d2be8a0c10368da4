/*
 * Defines the contract between a batch device-scan screen and its presenter. The presenter takes a
 * list of collected strings and submits them on one of two paths, and the view gets the result
 * bean for that path or an error.
 */
package com.talberel.huacheng.ui.fragment.contract

import com.talberel.lib_base.basenew.IBaseView
import com.talberel.lib_base.basenew.IPresenter
import com.talberel.lib_base.bean.DistributionScanResultBean
import com.talberel.lib_base.bean.MarketComplaintScanResultBean

import java.util.ArrayList

interface DeviceBatchScanContract {
    interface View : IBaseView {
        fun freshComplaintsData(bean: MarketComplaintScanResultBean)
        fun freshRemoveByDistributionData(bean: DistributionScanResultBean)
        /**
         * Shared failure callback for both submit paths, carrying a message and a numeric code.
         */
        fun showError(msg: String, errorCode: Int)
    }

    interface Presenter : IPresenter<View> {
        fun removeDeviceByDistribution(commitList: ArrayList<String>)
        fun commitRnComplaintsDevices(commitList: ArrayList<String>)
    }
}
