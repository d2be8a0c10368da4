/*
 * Wraps the endpoints behind the "mine" screen. Each method forwards the token and body to
 * RetrofitManager.service and composes with SchedulerUtils.ioToMain(). The methods return two
 * wrapper types, so callers must read results accordingly.
 */
package com.talberel.huacheng.ui.fragment.model

import com.talberel.lib_base.bean.MineDataBean
import com.talberel.lib_base.net.BaseResponse
import com.talberel.lib_base.net.BaseResponseNew
import com.talberel.lib_base.net.RetrofitManager
import com.talberel.lib_base.rx.SchedulerUtils

import io.reactivex.Observable

import okhttp3.RequestBody

class MineModel {
    fun getUserMineData(token: String, requestBody: RequestBody) : Observable<BaseResponseNew<MineDataBean>> {
        return RetrofitManager.service.getMineData(token, requestBody).compose(SchedulerUtils.ioToMain())
    }
    /**
     * Uses the older BaseResponse wrapper with an untyped payload, unlike the other two methods
     * here.
     */
    fun getCurrentUser(token: String, requestBody: RequestBody): Observable<BaseResponse<Any?>> {
        return RetrofitManager.service.getCurrentUser(token, requestBody).compose(SchedulerUtils.ioToMain())
    }
    /**
     * The payload is typed Any?, so how it relates to the showRedDot flag in
     * MineContract.View.showServiceInfo is decided by the caller.
     */
    fun getRedDotByAgreement(token: String, requestBody: RequestBody): Observable<BaseResponseNew<Any?>> {
        return RetrofitManager.service.getRedDotByAgreement(token, requestBody).compose(SchedulerUtils.ioToMain())
    }
}
