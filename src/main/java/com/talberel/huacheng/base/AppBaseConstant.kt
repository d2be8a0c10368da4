/*
 * Holds one shared string constant, written in the form of an intent action name.
 */
package com.talberel.huacheng.base

object AppBaseConstant {
    const val BACKRECEIVER = "com.talberel.huacheng.receiver.PUSH_BACK"
}
