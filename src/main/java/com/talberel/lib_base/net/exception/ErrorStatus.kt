/*
 * Integer status constants for success and error kinds: SUCCESS is 0, SYSTEM_ERROR is 406, and the
 * other error codes run from 1002 to 1005.
 */
package com.talberel.lib_base.net.exception

object ErrorStatus {
    /** 成功 */
    @JvmField
    val SUCCESS = 0

    /** 未知错误 */
    @JvmField
    val UNKNOW_ERROR = 1002

    /** 服务器错误 */
    @JvmField
    val SERVER_ERROR = 1003

    /** 网络错误 */
    @JvmField
    val NETWORK_ERROR = 1004

    /** 系统错误 */
    @JvmField
    val SYSTEM_ERROR =406

    /** API解析错误 */
    @JvmField
    val API_ERROR = 1005

}
