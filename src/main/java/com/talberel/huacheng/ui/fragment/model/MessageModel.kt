/*
 * Wraps the message endpoints for MessageContract's presenter. Each method forwards the token and
 * body to RetrofitManager.service and composes with SchedulerUtils.ioToMain().
 */
package com.talberel.huacheng.ui.fragment.model

import com.talberel.lib_base.bean.MessageBean
import com.talberel.lib_base.net.BaseResponseNew
import com.talberel.lib_base.net.RetrofitManager
import com.talberel.lib_base.rx.SchedulerUtils

import io.reactivex.Observable

import okhttp3.RequestBody

class MessageModel {
    /**
     * Serves both the first load and paging; any page selection must be inside requestBody.
     */
    fun getMessageInfo(token: String, requestBody: RequestBody): Observable<BaseResponseNew<MessageBean>> {
        return RetrofitManager.service.getMessageInfo(token, requestBody).compose(SchedulerUtils.ioToMain())
    }

    /**
     * The payload is typed Any?, so only the wrapper's outcome is usable.
     */
    fun toReadAllMessage(token: String, requestBody: RequestBody): Observable<BaseResponseNew<Any?>> {
        return RetrofitManager.service.toReadAllMessage(token, requestBody).compose(SchedulerUtils.ioToMain())
    }
}
