/*
 * Fetches the current user's profile through RetrofitManager.service.getCurrentUser, passing the
 * token and body through and composing SchedulerUtils.ioToMain().
 */
package com.talberel.minemodule.model

import com.talberel.lib_base.net.BaseResponse
import com.talberel.lib_base.net.RetrofitManager
import com.talberel.lib_base.rx.SchedulerUtils
import io.reactivex.Observable
import okhttp3.RequestBody

class PersonModel {

    fun getCurrentUser(token: String, requestBody: RequestBody): Observable<BaseResponse<Any>> {
        return RetrofitManager.service.getCurrentUser(token, requestBody).compose(SchedulerUtils.ioToMain())
    }

}
