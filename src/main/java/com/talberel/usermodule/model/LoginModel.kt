/*
 * Wraps the SMS-code and account-login endpoints of RetrofitManager.service, composing each
 * Observable with SchedulerUtils.ioToMain() without subscribing. Both return nullable types, so
 * LoginPresenter reaches toLogin's result through a safe call.
 */
package com.talberel.usermodule.model

import com.talberel.lib_base.net.BaseResponseNew
import com.talberel.lib_base.net.RetrofitManager
import com.talberel.lib_base.rx.SchedulerUtils
import com.talberel.lib_base.userbean.UserInfoModel

import io.reactivex.Observable

import okhttp3.RequestBody

class LoginModel {
    fun getSmsCode(requestBody: RequestBody): Observable<BaseResponseNew<Any?>>? {
        return RetrofitManager.service.getSmsCode(requestBody).compose(SchedulerUtils.ioToMain())
    }
    fun toLogin(requestBody: RequestBody): Observable<UserInfoModel>? {
        return RetrofitManager.service.accLogin(requestBody).compose(SchedulerUtils.ioToMain())
    }
}
