/*
 * Wraps the three registration endpoints of RetrofitManager.service: requesting an SMS code,
 * verifying it, and registering. Each returns the service Observable composed with
 * SchedulerUtils.ioToMain(), still unsubscribed, with a BaseResponse carrying RegisterBySmsModel.
 */
package com.talberel.usermodule.model

import com.talberel.lib_base.net.BaseResponse
import com.talberel.lib_base.net.RetrofitManager
import com.talberel.lib_base.rx.SchedulerUtils
import com.talberel.lib_base.userbean.RegisterBySmsModel

import io.reactivex.Observable

import okhttp3.RequestBody

class RegisterModel {
    fun getSmsCode(requestBody: RequestBody): Observable<BaseResponse<RegisterBySmsModel?>>? {
        return RetrofitManager.service.registerGetCode(requestBody).compose(SchedulerUtils.ioToMain())
    }
    fun verifyCode(requestBody: RequestBody): Observable<BaseResponse<RegisterBySmsModel?>>? {
        return RetrofitManager.service.registerVerifyCode(requestBody).compose(SchedulerUtils.ioToMain())
    }
    /**
     * Unlike the two methods above, both the return type and its payload are non-null, so callers
     * need no safe call.
     */
    fun register(requestBody: RequestBody): Observable<BaseResponse<RegisterBySmsModel>> {
        return RetrofitManager.service.register(requestBody).compose(SchedulerUtils.ioToMain())
    }
}
