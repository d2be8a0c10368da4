/*
 * Loads the "mine" page in two chained requests, plus a separate request that refreshes the stored
 * user. getMineData first asks for the red-dot flag. Its redDotMark, or false when that request
 * fails, becomes isShowDot for data(), which fetches the page data and hands each section to the
 * view. getCurrentUser caches the current user as JSON in preferences and replaces the UserDBModel
 * and CurrentUser tables with one row each built from it. It then passes the crm code to the view.
 * Each request reads the token fresh from the last UserDBModel row.
 */
package com.talberel.huacheng.ui.fragment.presenter

import android.content.Context
import com.talberel.huacheng.ui.fragment.contract.MineContract
import com.talberel.huacheng.ui.fragment.model.MineModel
import com.talberel.huacheng.utils.tab.GsonUtils
import com.talberel.lib_base.basenew.BasePresenter
import com.talberel.lib_base.bean.MineDataBean
import com.talberel.lib_base.bean.RedDotResponseBean
import com.talberel.lib_base.database.CurrentUser
import com.talberel.lib_base.database.UserDBModel
import com.talberel.lib_base.net.exception.ExceptionHandle
import com.talberel.lib_base.userbean.UserBean
import com.talberel.lib_base.utlis.RequestBodyUtils
import com.google.gson.Gson
import com.lc.lib.dispatch.util.JsonHelper
import com.mm.android.lc.PreferencesHelper
import io.reactivex.disposables.Disposable
import java.util.HashMap
import org.litepal.LitePal

class MinePresenter : BasePresenter<MineContract.View>(), MineContract.Presenter {
    private val model by lazy { MineModel() }

    /**
     * isShowDot is not used here except to be passed on unchanged to showServiceInfo.
     */
    fun data(isShowDot: Boolean) {
        val token = LitePal.findLast(UserDBModel::class.java).fToken
        val params = HashMap<String, Any>()
        val disposable: Disposable? = model.getUserMineData(token, RequestBodyUtils.toRequestBody(params))
                .subscribe({
                    // A 200 response with null data still takes the error branch.
                    if (null != it.data && it.code == 200) {
                        mRootView?.showUserInfo((it.data as MineDataBean).customerInfo)
                        mRootView?.showOrangeCoinInfo((it.data as MineDataBean).orangeCoinInfo,(it.data as MineDataBean).pointsInfo)
                        // A missing pointsInfo is shown as "0" points. Note that
                        // showOrangeCoinInfo above already receives pointsInfo even when it is
                        // null.
                        if((it.data as MineDataBean).pointsInfo==null){
                            mRootView?.toUserPoints("0")
                        }else{
                            mRootView?.toUserPoints((it.data as MineDataBean).pointsInfo.value)
                        }

                        mRootView?.showOrderInfo((it.data as MineDataBean).orderInfo)
                        mRootView?.showServiceInfo((it.data as MineDataBean).moduleList,isShowDot)
                    } else {
                        mRootView?.showError(it.desc,0)
                        ExceptionHandle.handleCode(it.code)
                    }
                    // Loading is dismissed after both branches, so the view stops waiting whether
                    // or not the data was shown.
                    mRootView?.dismissLoading()
                }, {
                    mRootView?.apply {
                        dismissLoading()
                        showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                    }
                })
        disposable?.let { addSubscription(it) }
    }

    override fun getCurrentUser(context: Context) {
        val token = LitePal.findLast(UserDBModel::class.java).fToken
        val params = HashMap<String, Any>()
        val disposable: Disposable? = model.getCurrentUser(token, RequestBodyUtils.toRequestBody(params))
                .subscribe({
                    if (it.code == 200) {
                        // The result is turned back into a JSON string, stored under
                        // "CurrentUser", and then parsed into a UserBean from that same string.
                        val userInfo = Gson().toJson(it.result)
                        // 用户信息 UserBean
                        PreferencesHelper.getInstance(context).set("CurrentUser", userInfo)
                        val user: UserBean? = JsonHelper.fromJson(userInfo, UserBean::class.java)
                        user?.let {
                            // Clearing the table first leaves a single row, so later findLast
                            // calls return this one. It keeps the same token that was sent with
                            // this request.
                            LitePal.deleteAll(UserDBModel::class.java)

                            //添加入数据库
                            val userDBModel = UserDBModel()
                            userDBModel.fToken = token
                            userDBModel.account = it.account
                            userDBModel.customerType = it.type
                            userDBModel.save()

                            // CurrentUser is replaced the same way. Its area comes from the bean's
                            // farea field.
                            LitePal.deleteAll(CurrentUser::class.java)
                            //添加入数据库
                            val currentUser = CurrentUser()
                            currentUser.province = it.province
                            currentUser.city = it.city
                            currentUser.customerCode = it.customerCode
                            currentUser.customerName = it.customerName
                            currentUser.area = it.farea
                            currentUser.save()
                            mRootView?.showCrmCode(it.crmcode)

                        }
                    }
                    // A non-200 response shows no error and only dismisses the loading indicator.
                    mRootView?.dismissLoading()
                }, {
                    mRootView?.apply {
                        dismissLoading()
                        showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                    }
                })
        disposable?.let { addSubscription(it) }
    }

    override fun getMineData() {
        // Page data is not fetched directly but only after the red-dot request, so the flag is
        // known first.
        requestRedDot()
    }

    fun requestRedDot() {
        val token = LitePal.findLast(UserDBModel::class.java).fToken
        val params = HashMap<String, Any>()
        val disposable: Disposable? = model.getRedDotByAgreement(token, RequestBodyUtils.toRequestBody(params))
                .subscribe({
                    // This endpoint signals success with 100000 rather than 200.
                    if (it.data != null && it.code == 100000) {
                        //我的页面红点标识（D站计划协议）
                        val redDotBean: RedDotResponseBean? = GsonUtils.fromJson(
                            Gson().toJson(it.data),
                            RedDotResponseBean::class.java
                        )
                        //是否显示D站计划小红点
                        redDotBean?.let { bean -> data(bean.redDotMark) }
                    } else {
                        mRootView?.showError(it.desc,0)
                        ExceptionHandle.handleCode(it.code)
                        // On failure the page still loads, with the dot hidden. A thrown error
                        // takes the same path without calling showError.
                        data(false)
                    }
                    // This can run before data()'s own request finishes, and data() dismisses the
                    // loading indicator again when it completes.
                    mRootView?.dismissLoading()
                }, { data(false)
                })
        disposable?.let { addSubscription(it) }
    }

    override fun loadMoreData() {

    }
}
