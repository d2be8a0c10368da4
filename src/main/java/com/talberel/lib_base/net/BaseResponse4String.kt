package com.talberel.lib_base.net

/**
 * 文件描述：新wa control 请求json的基类
 */
class BaseResponse4String<T>(
    var code: String,
    var desc: String,
    var data: T,
    var total: Int
)
