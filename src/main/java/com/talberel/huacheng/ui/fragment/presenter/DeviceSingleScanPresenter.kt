/*
 * Looks up scan results for a single serial number through three DeviceAddModel endpoints and
 * hands them to the attached view. Each method builds a parameter map and turns it into a request
 * body. It then subscribes to the model's result and registers the subscription with
 * addSubscription. getDeviceResult treats code 200 as success and toasts message, while the other
 * two treat 100000 as success and toast desc. A stream error hides loading and shows the handled
 * error.
 */
package com.talberel.huacheng.ui.fragment.presenter

import com.talberel.huacheng.ui.fragment.contract.DeviceSingleScanContract
import com.talberel.huacheng.ui.fragment.model.DeviceAddModel
import com.talberel.lib_base.basenew.BasePresenter
import com.talberel.lib_base.bean.BatchScanBean
import com.talberel.lib_base.bean.DistributionScanResultBean
import com.talberel.lib_base.bean.ScanResultBean
import com.talberel.lib_base.database.CurrentUser
import com.talberel.lib_base.database.UserDBModel
import com.talberel.lib_base.net.exception.ExceptionHandle
import com.talberel.lib_base.utlis.RequestBodyUtils
import com.talberel.lib_base.utlis.RequestDataBodyUtils
import com.talberel.lib_base.utlis.ToastUtils

import java.util.HashMap

import org.litepal.LitePal

class DeviceSingleScanPresenter : BasePresenter<DeviceSingleScanContract.View>(), DeviceSingleScanContract.Presenter {
    private val model: DeviceAddModel by lazy {
        DeviceAddModel()
    }

    /**
     * Read once at construction from the newest UserDBModel row and reused for every request this
     * presenter sends.
     */
    var token: String = LitePal.findLast(UserDBModel::class.java).fToken

    override fun getDeviceResult(sn: String) {
        val hashMap = HashMap<String, Any>()
        // Customer fields are read from the newest CurrentUser row on each call, unlike token,
        // which is fixed at construction.
        val currentUser = LitePal.findLast(CurrentUser::class.java)
        hashMap["customerName"] = currentUser.customerName
        hashMap["enCode"] = currentUser.customerCode
        hashMap["sn"] = sn
        hashMap["authorProvice"] = currentUser.province
        hashMap["authorCity"] = currentUser.city
        model.getDeviceResult(token, RequestBodyUtils.toRequestBody(hashMap)).subscribe({ data ->
            if (data.code == 200) {
                // Both result and its resultList must be non-null; otherwise the view gets nothing
                // for a 200 response.
                if (data.result != null && (data.result as BatchScanBean).resultList != null) {
                    for (model in (data.result as BatchScanBean).resultList!!) {
                        model?.let {
                            // A fresh bean is made per item, so freshData runs once per list entry
                            // with at most one model; a list of three items gives three calls.
                            val results = ScanResultBean()
                            // The status is compared ignoring case, so "FAIL" counts as fail; the
                            // item's source becomes the message shown for that serial.
                            if ("fail".equals(it.status, true)) {
                                val modelBean = ScanResultBean.Model()
                                modelBean.sn = it.sn
                                modelBean.message = it.source
                                results.fail.add(modelBean)
                            } else if ("success".equals(it.status, true)) {
                                val modelBean = ScanResultBean.Model()
                                modelBean.sn = it.sn
                                modelBean.message = it.source
                                results.success.add(modelBean)
                            }
                            // An item whose status is neither fail nor success still reaches this
                            // call, with both lists empty.
                            mRootView?.freshData(results)
                        }
                    }
                }
            } else{
                ToastUtils.getInstance()?.show(data.message)
            }
        }, { error -> mRootView?.apply {
            dismissLoading()
            showError(ExceptionHandle.handleException(error),ExceptionHandle.errorCode)
        }})?.let { this@DeviceSingleScanPresenter.addSubscription(it) }
    }

    override fun getDeviceResultByNormalRN(sn: String, activityId:Int,province:String,city:String) {
        // The single serial is wrapped in a one-element array because the request field sns
        // carries a list.
        val arraySn = arrayOf(sn)
        val hashMap = HashMap<String, Any>()
        hashMap["sns"] = arraySn
        hashMap["activityId"] = activityId
        hashMap["localProvince"] = province
        hashMap["localCity"] = city
        model.getRNNormalDeviceResult(token, RequestBodyUtils.toRequestBody(hashMap)).subscribe({ data ->
            if (data != null && data.code == 100000) {
                mRootView?.freshData(data.data as ScanResultBean)
            } else{
                ToastUtils.getInstance()?.show(data.desc)
            }
        }, { error -> mRootView?.apply {
            dismissLoading()
            showError(ExceptionHandle.handleException(error),ExceptionHandle.errorCode)
        }})?.let { this@DeviceSingleScanPresenter.addSubscription(it) }
    }

    override fun getDeviceResultByRNDistribution(sn: String) {
        // Uses the same one-element wrapping, under key list, but this body is built with
        // RequestDataBodyUtils rather than RequestBodyUtils.
        val array = arrayOf(sn)
        val hashMap = HashMap<String, Any>()
        hashMap["list"] = array
        model.getDistributionDevices(token, RequestDataBodyUtils.toRequestBody(hashMap)).subscribe({ data ->
            if (data != null && data.code == 100000) {
                mRootView?.freshDistributionData(data.data as DistributionScanResultBean)
            }else{
                ToastUtils.getInstance()?.show(data.desc)
            }
        }, { error -> mRootView?.apply {
            dismissLoading()
            showError(ExceptionHandle.handleException(error),ExceptionHandle.errorCode)
        }})?.let { this@DeviceSingleScanPresenter.addSubscription(it) }
    }
}
