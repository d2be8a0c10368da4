package com.talberel.lib_base.net

/**
 * 文件描述：新wa control 请求json的基类
 */
class BaseResponseNew<T>(
    var code: Int,
    var desc: String,
    var data: T,
    var total: Int
)
