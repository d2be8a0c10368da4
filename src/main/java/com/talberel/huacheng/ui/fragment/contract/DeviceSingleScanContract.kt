/*
 * Defines the contract between a single-code scan screen and its presenter. One scanned code goes
 * through one of three lookups. Results come back through two callbacks, typed ScanResultBean or
 * DistributionScanResultBean, and failures go to showError.
 */
package com.talberel.huacheng.ui.fragment.contract

import com.talberel.lib_base.basenew.IBaseView
import com.talberel.lib_base.basenew.IPresenter
import com.talberel.lib_base.bean.DistributionScanResultBean
import com.talberel.lib_base.bean.ScanResultBean

interface DeviceSingleScanContract {
    interface View : IBaseView {
        fun freshData(mScanResult: ScanResultBean)
        fun freshDistributionData(mScanResult: DistributionScanResultBean)
        fun showError(msg: String, errorCode: Int)
    }

    interface Presenter : IPresenter<View> {
        fun getDeviceResult(code: String)
        fun getDeviceResultByRNDistribution(code: String)
        /**
         * The only lookup that needs more than the code: an activity id and a province and city
         * are sent along with it.
         */
        fun getDeviceResultByNormalRN(code: String, activityId: Int, province: String, city: String)
    }
}
