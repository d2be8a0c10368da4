package com.talberel.usermodule.model

import com.talberel.lib_base.net.BaseResponse
import com.talberel.lib_base.userbean.RegisterBySmsModel

import io.reactivex.Observable

import okhttp3.RequestBody

/**
 * Holds no calls; registration requests are not made through this class: ApiService has no
 * register endpoint, so the code steps give no request (null) and register gives no answer.
 */
class RegisterModel {
    fun getSmsCode(requestBody: RequestBody): Observable<BaseResponse<RegisterBySmsModel?>>? = null
    fun verifyCode(requestBody: RequestBody): Observable<BaseResponse<RegisterBySmsModel?>>? = null
    fun register(requestBody: RequestBody): Observable<BaseResponse<RegisterBySmsModel>> = Observable.empty()
}
