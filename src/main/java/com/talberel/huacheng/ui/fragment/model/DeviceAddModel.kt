/*
 * Wraps the device scan and submit endpoints as Observables. Each method passes a token and a
 * prepared request body to RetrofitManager.service and composes the result with
 * SchedulerUtils.ioToMain(). The scan contracts' presenters are the expected callers.
 */
package com.talberel.huacheng.ui.fragment.model

import com.talberel.lib_base.bean.BatchScanBean
import com.talberel.lib_base.bean.DistributionScanResultBean
import com.talberel.lib_base.bean.MarketComplaintScanResultBean
import com.talberel.lib_base.bean.ScanResultBean
import com.talberel.lib_base.net.BaseResponse
import com.talberel.lib_base.net.BaseResponseNew
import com.talberel.lib_base.net.RetrofitManager
import com.talberel.lib_base.rx.SchedulerUtils

import io.reactivex.Observable

import okhttp3.RequestBody

class DeviceAddModel {
    /**
     * The only method here that returns the older BaseResponse wrapper; all the others use
     * BaseResponseNew.
     */
    fun getDeviceResult(token: String, requestBody: RequestBody): Observable<BaseResponse<BatchScanBean>> {
        return RetrofitManager.service.getScanResult(token, requestBody).compose(SchedulerUtils.ioToMain())
    }

    fun getDistributionDevices(token: String, requestBody: RequestBody): Observable<BaseResponseNew<DistributionScanResultBean>> {
        return RetrofitManager.service.commitDistributionScanResult(token, requestBody).compose(SchedulerUtils.ioToMain())
    }

    fun getComplaintsDevices(token: String, requestBody: RequestBody): Observable<BaseResponseNew<MarketComplaintScanResultBean>> {
        return RetrofitManager.service.commitRnComplaintsDevices(token, requestBody).compose(SchedulerUtils.ioToMain())
    }

    /**
     * Returns a ScanResultBean, the type that DeviceSingleScanContract.View.freshData takes.
     */
    fun getRNNormalDeviceResult(token: String, requestBody: RequestBody): Observable<BaseResponseNew<ScanResultBean>> {
        return RetrofitManager.service.commitSn(token, requestBody).compose(SchedulerUtils.ioToMain())
    }

    /**
     * Gives the same result type as getDistributionDevices but calls a separate removal endpoint.
     */
    fun getRemoveDevices(token: String, requestBody: RequestBody): Observable<BaseResponseNew<DistributionScanResultBean>> {
        return RetrofitManager.service.commitDistributionRemoveDevices(token, requestBody).compose(SchedulerUtils.ioToMain())
    }

}
