/*
 * Exposes two distribution queries as Observables. Each passes the token and request body straight
 * to RetrofitManager.service and composes with SchedulerUtils.ioToMain().
 */
package com.talberel.huacheng.ui.fragment.model

import com.talberel.lib_base.net.BaseResponseNew
import com.talberel.lib_base.net.RetrofitManager
import com.talberel.lib_base.rx.SchedulerUtils
import com.talberel.lib_base.userbean.CustomerSellBean
import com.talberel.lib_base.userbean.DistributionBean

import io.reactivex.Observable

import okhttp3.RequestBody

/**
 * Holds no state, so one instance can serve any number of calls.
 */
class DistributionModel {

    fun getCustomerSellInfo(token: String, requestBody: RequestBody): Observable<BaseResponseNew<CustomerSellBean>> {
        return RetrofitManager.service.getCustomerSellInfo(token, requestBody).compose(SchedulerUtils.ioToMain())
    }

    fun getDistributionInfo(token: String, requestBody: RequestBody): Observable<BaseResponseNew<DistributionBean>> {
        return RetrofitManager.service.getDistributionInfo(token, requestBody).compose(SchedulerUtils.ioToMain())
    }

}
