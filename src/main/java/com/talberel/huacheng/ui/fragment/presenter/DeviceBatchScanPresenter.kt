/*
 * Sends lists of scanned serial numbers to two batch endpoints through DeviceAddModel and passes
 * the results to the attached view. Each method puts the list in a one-key map and turns it into a
 * request body. It then subscribes to the model's result and registers the subscription with
 * addSubscription. Code 100000 counts as success, and the payload is cast to the bean the view
 * expects. Any other code shows desc as a toast, and a stream error hides loading and shows the
 * handled error.
 */
package com.talberel.huacheng.ui.fragment.presenter

import com.talberel.huacheng.ui.fragment.contract.DeviceBatchScanContract
import com.talberel.huacheng.ui.fragment.model.DeviceAddModel
import com.talberel.lib_base.basenew.BasePresenter
import com.talberel.lib_base.bean.DistributionScanResultBean
import com.talberel.lib_base.bean.MarketComplaintScanResultBean
import com.talberel.lib_base.database.UserDBModel
import com.talberel.lib_base.net.exception.ExceptionHandle
import com.talberel.lib_base.utlis.RequestDataBodyUtils
import com.talberel.lib_base.utlis.ToastUtils

import java.util.ArrayList
import java.util.HashMap

import org.litepal.LitePal

class DeviceBatchScanPresenter : BasePresenter<DeviceBatchScanContract.View>(), DeviceBatchScanContract.Presenter {
    /**
     * Built lazily, so the model is created only when the first request is made.
     */
    private val model: DeviceAddModel by lazy {
        DeviceAddModel()
    }

    /**
     * Read once when the presenter is constructed, from the most recent UserDBModel row; a token
     * stored later is not seen by this instance.
     */
    var token: String = LitePal.findLast(UserDBModel::class.java).fToken

    override fun commitRnComplaintsDevices(commitList: ArrayList<String>) {
        val hashMap = HashMap<String, Any>()
        // The whole list goes under the single key snList, so three serials are sent in one
        // request rather than three.
        hashMap["snList"] = commitList
        model.getComplaintsDevices(token, RequestDataBodyUtils.toRequestBody(hashMap)).subscribe({ data ->
            if (data != null && data.code == 100000) {
                mRootView?.freshComplaintsData(data.data as MarketComplaintScanResultBean) }else{
                ToastUtils.getInstance()?.show(data.desc)
            }
        }, { error -> mRootView?.apply {
            dismissLoading()
            showError(ExceptionHandle.handleException(error),ExceptionHandle.errorCode)
        }})?.let { this@DeviceBatchScanPresenter.addSubscription(it) }
    }

    override fun removeDeviceByDistribution(commitList: ArrayList<String>) {
        val hashMap = HashMap<String, Any>()
        // This endpoint takes the serials under the key list instead of snList.
        hashMap["list"] = commitList
        model.getRemoveDevices(token, RequestDataBodyUtils.toRequestBody(hashMap)).subscribe({ data ->
            if (data != null && data.code == 100000) {
                mRootView?.freshRemoveByDistributionData(data.data as DistributionScanResultBean) }else{
                ToastUtils.getInstance()?.show(data.desc)
            }
        }, { error -> mRootView?.apply {
            dismissLoading()
            showError(ExceptionHandle.handleException(error),ExceptionHandle.errorCode)
        }})?.let { this@DeviceBatchScanPresenter.addSubscription(it) }
    }
}
