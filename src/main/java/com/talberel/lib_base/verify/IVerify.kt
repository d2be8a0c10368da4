/*
 * A contract for a captcha back end: it is initialized with a context, language and id, runs a
 * check, and has destroy and configuration changes forwarded to it.
 */
package com.talberel.lib_base.verify

import android.content.Context
import android.content.res.Configuration

interface IVerify {
    fun initVerifyClient(context: Context, language: String, id: String)
    fun verify(verifyListener: VerifyHelper.OnVerifyListener)
    fun destroy()
    fun configurationChanged(newConfig: Configuration)
}
