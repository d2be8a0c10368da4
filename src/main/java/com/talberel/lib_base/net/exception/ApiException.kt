/*
 * Runtime exception carrying an optional integer code; the message-only constructor leaves the
 * code null.
 */
package com.talberel.lib_base.net.exception

class ApiException : RuntimeException {
    private var code: Int? = null

    constructor(message: String) : super(Throwable(message))

    constructor(throwable: Throwable, code: Int) : super(throwable) {
        this.code = code
    }
}
