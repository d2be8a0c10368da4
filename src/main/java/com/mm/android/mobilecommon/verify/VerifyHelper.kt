/*
 * Facade that always creates and initialises a GT4Geetest in its constructor, so a check can start
 * right away. Each method forwards to that instance. OnVerifyListener carries either the success
 * response or a failure.
 */
package com.mm.android.mobilecommon.verify

import android.content.Context
import android.content.res.Configuration

/**
 *Description:验证助手
 */
class VerifyHelper(context: Context,language: String,id : String){

    /**
     * Because this is public and mutable, setting it to null makes every call here a silent no-op.
     */
    var verify : IVerify?= null

    init{
        verify = GT4Geetest()
        verify?.initVerifyClient(context,language,id)
    }

    fun verifyWithCaptcha(verifyListener: OnVerifyListener){
        verify?.verify(verifyListener)
    }

    public fun configurationChanged(newConfig: Configuration){
        verify?.configurationChanged(newConfig)
    }

    public fun destroy(){
        verify?.destroy()
    }

    public interface OnVerifyListener {

        fun validateSuccess(response: String)

        fun validateFailed()
    }
}
