package com.talberel.lib_base.net.exception

import com.google.gson.JsonParseException
import com.talberel.lib_base.common.AppConstants
import com.talberel.lib_base.userbean.Logout
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException

/**
 * Turns a failed request into the message the screens show (and sets errorCode to its
 * ErrorStatus), and acts on the server codes that concern the whole app.
 */
class ExceptionHandle {
    companion object {
        var errorCode = ErrorStatus.UNKNOW_ERROR

        fun handleException(e: Throwable): String {
            e.printStackTrace()
            val msg = when (e) {
                is HttpException -> { errorCode = ErrorStatus.SERVER_ERROR; "服务器异常(${e.code()})" }
                is IOException -> { errorCode = ErrorStatus.NETWORK_ERROR; "网络连接异常" }
                is JsonParseException, is JSONException -> { errorCode = ErrorStatus.API_ERROR; "数据解析异常" }
                is ApiException -> { errorCode = ErrorStatus.SERVER_ERROR; e.cause?.message ?: "请求失败" }
                else -> { errorCode = ErrorStatus.UNKNOW_ERROR; "未知错误" }
            }
            return msg
        }

        /**
         * A reply saying the sign-in is no longer valid (AppConstants.FP_ERROR_TO_LOGIN) logs the
         * user out, back to the sign-in screen.
         */
        fun handleCode(code: Int) {
            if (code == AppConstants.FP_ERROR_TO_LOGIN) {
                EventBus.getDefault().post(Logout("logout"))
            }
        }
    }
}
