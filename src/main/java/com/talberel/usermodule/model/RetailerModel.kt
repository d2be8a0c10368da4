/*
 * Wraps the update-URL endpoint of RetrofitManager.service and returns its Observable composed
 * with SchedulerUtils.ioToMain(). The BaseResponse carries an UpdateUrlBean, and the caller
 * subscribes.
 */
package com.talberel.usermodule.model

import com.talberel.lib_base.net.BaseResponse
import com.talberel.lib_base.net.RetrofitManager
import com.talberel.lib_base.rx.SchedulerUtils
import com.talberel.lib_base.userbean.UpdateUrlBean

import io.reactivex.Observable

import okhttp3.RequestBody

class RetailerModel {
    fun getUpdateUrl(requestBody: RequestBody): Observable<BaseResponse<UpdateUrlBean>>? {
        return RetrofitManager.service.getUpdateUrl(requestBody).compose(SchedulerUtils.ioToMain())
    }
}
