/*
 * A view attaches before requests start and detaches when it goes.
 */
package com.talberel.lib_base.basenew

interface IPresenter<in V : IBaseView> {

    fun attachView(mRootView: V)

    fun detachView()
}
