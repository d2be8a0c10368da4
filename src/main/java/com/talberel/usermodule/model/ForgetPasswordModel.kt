/*
 * Wraps the two password-reset endpoints of RetrofitManager.service: the SMS code request and the
 * reset itself. Each method composes the service Observable with SchedulerUtils.ioToMain() and
 * returns it unsubscribed, so the presenter decides when the request runs.
 */
package com.talberel.usermodule.model

import com.talberel.lib_base.net.BaseResponse
import com.talberel.lib_base.net.RetrofitManager
import com.talberel.lib_base.rx.SchedulerUtils

import io.reactivex.Observable

import okhttp3.RequestBody

class ForgetPasswordModel {
    fun getSmsCode(requestBody: RequestBody): Observable<BaseResponse<Any?>> {
        return RetrofitManager.service.forgetGetCode(requestBody).compose(SchedulerUtils.ioToMain())
    }
    fun toForget(requestBody: RequestBody): Observable<BaseResponse<Any?>> {
        return RetrofitManager.service.toForget(requestBody).compose(SchedulerUtils.ioToMain())
    }
}
