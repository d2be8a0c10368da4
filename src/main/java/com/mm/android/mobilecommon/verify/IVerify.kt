/*
 * Contract for a verification backend: create the client, run a check that reports through
 * OnVerifyListener, forward configuration changes, then release it.
 */
package com.mm.android.mobilecommon.verify

import android.content.Context
import android.content.res.Configuration

/**
 *Description:验证接口
 */
interface IVerify {

     fun initVerifyClient(context: Context, language: String, id: String )

     fun verify(verifyListener: VerifyHelper.OnVerifyListener)

     fun configurationChanged(newConfig: Configuration)

     fun destroy()
}
