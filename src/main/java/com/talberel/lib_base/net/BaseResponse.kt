/*
 * Generic response envelope holding a status code, message, typed result and total count.
 */
package com.talberel.lib_base.net

class BaseResponse<T>(
    var code: Int,
    var message: String,
    var result: T,
    var total: Int
)
