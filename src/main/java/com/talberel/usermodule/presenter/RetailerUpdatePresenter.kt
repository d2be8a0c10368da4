/*
 * Requests an update URL with an empty parameter body. On code 200 it casts result to
 * UpdateUrlBean and hands its url to the view.
 */
package com.talberel.usermodule.presenter

import com.talberel.lib_base.basenew.BasePresenter
import com.talberel.lib_base.userbean.UpdateUrlBean
import com.talberel.lib_base.utlis.RequestBodyUtils
import com.talberel.usermodule.contract.RetailerUpdateConstract
import com.talberel.usermodule.model.RetailerModel

class RetailerUpdatePresenter : BasePresenter<RetailerUpdateConstract.View>() ,RetailerUpdateConstract.Presenter{
    private val modelLazy by lazy{RetailerModel()}
    private val model:RetailerModel get()=modelLazy

    override fun getUpdateUrl() {
        val param: MutableMap<String, Any> = HashMap()
        model.getUpdateUrl(RequestBodyUtils.toRequestBody(param))?.subscribe(
            {
                // Loading is dismissed on both success and error; a null or non-200 response
                // otherwise leaves the view unchanged.
                mRootView?.dismissLoading()
                if (it!=null && it.code==200){
                    mRootView?.apply {
                        setUpdateUrl((it.result as UpdateUrlBean).url)
                    }
                }

            },
            {
                mRootView?.dismissLoading()
            }
        )?.let { addSubscription(it) }




    }


}
