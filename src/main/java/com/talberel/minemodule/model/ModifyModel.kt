/*
 * Wraps the phone-change and profile-edit endpoints of RetrofitManager.service for the presenters.
 * Each method passes the token and the prepared request body through unchanged and applies
 * SchedulerUtils.ioToMain() to the returned Observable, so callers only need to subscribe. No
 * state is kept between calls.
 */
package com.talberel.minemodule.model

import com.talberel.lib_base.bean.ChangePhoneOldResponseBean
import com.talberel.lib_base.net.BaseResponse
import com.talberel.lib_base.net.BaseResponseNew
import com.talberel.lib_base.net.RetrofitManager
import com.talberel.lib_base.rx.SchedulerUtils
import io.reactivex.Observable
import okhttp3.RequestBody

class ModifyModel {

    fun changePhone(token: String, requestBody: RequestBody): Observable<BaseResponse<Any>> {
        return RetrofitManager.service.changePhone(token, requestBody).compose(SchedulerUtils.ioToMain())
    }

    /**
     * Calls getModifyPhoneCode, and ModifyPhonePresenter uses it to request the code for both the
     * old and the new number.
     */
    fun getChangePhoneCode(token: String, requestBody: RequestBody): Observable<BaseResponse<Any>> {
        return RetrofitManager.service.getModifyPhoneCode(token, requestBody).compose(SchedulerUtils.ioToMain())
    }

    fun modifyUserInfo(token: String, requestBody: RequestBody): Observable<BaseResponseNew<Any>> {
        return RetrofitManager.service.modifyUserInfo(token, requestBody).compose(SchedulerUtils.ioToMain())

    }

    fun validChangePhoneCode(token: String, requestBody: RequestBody): Observable<BaseResponse<ChangePhoneOldResponseBean>> {
        return RetrofitManager.service.validModifyPhoneCode(token, requestBody).compose(SchedulerUtils.ioToMain())
    }

}
