package com.talberel.lib_base.net

import android.app.Application

/**
 * Supplies the values RequestInterceptor puts in headers and signs. Date, nonce and client UA are
 * read once per request and reused for headers and getSignature, so each call may return fresh
 * values. setContentMD5 gets an empty string for bodiless requests.
 */
interface INetworkRequiredInfo {
    /**
     * 获取语言
     */
    fun getlanguage(): String?

    /**
     * 获取服务器的Session值
     */
    fun getSession(): String

    /**
     * 获取服务器的用户名
     */
    fun getUserName(): String

    /**
     * 获取服务器的用户密码
     */
    fun getPassword(): String

    /**
     * 获取客户端os
     */
    fun getClientOS(): String
    /**
     * 获取应用的Application
     * @return
     */
    fun getApplicationContext(): Application

    /**
     * 获取当前APP的版本号
     * @return
     */
    fun getAppVersionCode(): String
     /**
     * 获取当前APP切换的时区值
     * @return
     */
    fun getTimezoneOffset(): String

    /**
     * 获取当前APP的版本名称
     * @return
     */
    fun getAppVersionName(): String

    /**
     * 获取客户端类型
     */
    fun getClientType(): String

    /**
     * 获取终端型号
     */
    fun getTerminalModel(): String

    /**
     * 获取终端ov
     */
    fun getClientOv(): String

    /**
     * 获取终端Id
     */
    fun getTerminalId(): String

    /**
     * 获取时间
     */
    fun getDate(): String

    /**
     * 获取Nonce值
     * @return
     */
    fun getNonce(): String

    /**
     * 根据ClientUA 网址 操作路径获取签名值
     */
    fun getSignature(
        base64Str: String, clientUA: String,
        date: String, nonce: String, url: String
    ): String

    /**
    获取客户端识别信息
     */
    fun getClientUa(tid: String): String

    /**
     * 设置当前的ContentMD5值
     * @param str 参数
     */
    fun setContentMD5(str: String)


}
