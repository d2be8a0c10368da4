/*
 * Sends a notice id through HomeModel.noticeNewsData, using the token read from the last stored
 * UserDBModel at construction, and on success tells the attached news view to hide its read page.
 * The model is created lazily, and each request's Disposable is registered with the base
 * presenter.
 */
package com.talberel.huacheng.ui.fragment.presenter

import com.talberel.huacheng.ui.fragment.contract.HomeContract
import com.talberel.huacheng.ui.fragment.model.HomeModel
import com.talberel.lib_base.basenew.BasePresenter
import com.talberel.lib_base.database.UserDBModel
import com.talberel.lib_base.net.BaseResponseNew
import com.talberel.lib_base.net.exception.ExceptionHandle
import com.talberel.lib_base.utlis.RequestBodyUtils
import io.reactivex.disposables.Disposable
import org.litepal.LitePal

class HomeNewsPresenter : BasePresenter<HomeContract.NewsView>(), HomeContract.NewsPresenter {

    private val modelLazy = lazy { HomeModel() }
    fun getModel() = modelLazy.value
    private var token: String

    init {
        val userDBModel = LitePal.findLast(UserDBModel::class.java)
        token = userDBModel.fToken
    }

    /**
     * 移除已读的通知
     */
    override fun noticeNewsData(userId: String) {
        val map = HashMap<String, Any>()
        // The userId argument is sent under the userNoticeReceiveId key, and no other fields are
        // added.
        map["userNoticeReceiveId"] = userId

        val rdb = RequestBodyUtils.toRequestBody(map)
        // Errors hide loading and show ExceptionHandle's message and code on the view, if one is
        // attached.
        val disposable: Disposable? = getModel().noticeNewsData(token, rdb)
            .subscribe(this::onNoticeNewsResult,
                { error ->
                    mRootView?.run {
                        dismissLoading()
                        showError(ExceptionHandle.handleException(error), ExceptionHandle.errorCode)
                    }
                })
        if (disposable != null) {
            addSubscription(disposable)
        }
    }

    private fun onNoticeNewsResult(brn: BaseResponseNew<Any?>) {
        val code = brn.code
        // This endpoint reports success as 200, not the 100000 used by the distribution calls, and
        // the response data is never read.
        if (code == 200) {
            mRootView?.hideNewsReadPage()
        } else {
            mRootView?.showError(brn.desc, 0)
            ExceptionHandle.handleCode(brn.code)
        }
    }
}
