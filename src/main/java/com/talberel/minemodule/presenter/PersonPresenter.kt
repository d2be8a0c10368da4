/*
 * Loads the current user's profile and caches it. PersonModel.getCurrentUser is called with an
 * empty body and the newest UserDBModel token. Its result is turned back into JSON with Gson and
 * saved under CurrentUser in PreferencesHelper. That JSON is then parsed into a UserBean for the
 * view's subtitle.
 */
package com.talberel.minemodule.presenter

import android.annotation.SuppressLint
import android.content.Context
import com.talberel.lib_base.basenew.BasePresenter
import com.talberel.lib_base.database.UserDBModel
import com.talberel.lib_base.net.exception.ExceptionHandle
import com.talberel.lib_base.net.BaseResponse
import com.talberel.lib_base.userbean.UserBean
import com.talberel.lib_base.utlis.RequestBodyUtils
import com.talberel.lib_base.utlis.ToastUtils
import com.talberel.minemodule.constract.IPersonConstract
import com.talberel.minemodule.model.PersonModel
import com.google.gson.Gson
import com.lc.lib.dispatch.util.JsonHelper
import com.mm.android.lc.PreferencesHelper
import org.litepal.LitePal

class PersonPresenter : BasePresenter<IPersonConstract.View>(),
    IPersonConstract.Presenter {



    private val personModel by lazy { PersonModel() }

    @SuppressLint("CheckResult")
    override fun getPersonInfo(context: Context) {
        val fToken: String = LitePal.findLast(UserDBModel::class.java).fToken
        val map = java.util.HashMap<String, Any>()
        // An empty map is sent, so the request carries only the token.
        personModel.getCurrentUser(fToken, RequestBodyUtils.toRequestBody(map))
            .subscribe(
                { response: BaseResponse<Any> ->
                    if (response.code == 200) {
                        // The result arrives typed as Any, so it is serialised back to JSON before
                        // it is stored and parsed.
                        val json = Gson().toJson(response.result)
                        PreferencesHelper.getInstance(context).set("CurrentUser", json)
                        val userBean: UserBean? = JsonHelper.fromJson(json, UserBean::class.java)
                        // If parsing gives null the subtitle stays as it was, but the JSON has
                        // already been stored.
                        if (userBean != null) {
                            mRootView?.setSubtitle(userBean)
                        }
                    } else {
                        ToastUtils.getInstance()?.show(response.message)
                    }
                }
            ) { t: Throwable? ->
                mRootView?.run {
                    dismissLoading()
                }
                // This toast shows even when no view is attached; only dismissLoading depends on
                // mRootView.
                ToastUtils.getInstance()?.show(ExceptionHandle.handleException(t!!))
            }?.let { addSubscription(it) }

    }
}
