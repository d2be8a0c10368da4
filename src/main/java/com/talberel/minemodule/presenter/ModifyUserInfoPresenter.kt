/*
 * Saves one edited profile field for the attached View through ModifyModel.modifyUserInfo, using
 * the token from the newest stored UserDBModel row. The body holds a single entry from key to
 * value, so each call changes one field.
 */
package com.talberel.minemodule.presenter

import android.annotation.SuppressLint
import com.talberel.lib_base.basenew.BasePresenter
import com.talberel.lib_base.database.UserDBModel
import com.talberel.lib_base.event.Refresh
import com.talberel.lib_base.net.BaseResponseNew
import com.talberel.lib_base.net.exception.ExceptionHandle
import com.talberel.lib_base.utlis.RequestBodyUtils
import com.talberel.lib_base.utlis.ToastUtils
import com.talberel.minemodule.R
import com.talberel.minemodule.constract.ModifyUserInfoConatract
import com.talberel.minemodule.model.ModifyModel
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal

class ModifyUserInfoPresenter : BasePresenter<ModifyUserInfoConatract.View>(),
        ModifyUserInfoConatract.Presenter {


    private val modifyModel by lazy { ModifyModel() }


    @SuppressLint("CheckResult")
    override fun modifyAccountInfo(key: String?, value: String) {
        checkViewAttached()
        val fToken: String = LitePal.findLast(UserDBModel::class.java).fToken
        val map = java.util.HashMap<String?, Any>()
        // key may be null and is used as the map key as it is.
        map[key] = value
        modifyModel.modifyUserInfo(fToken, RequestBodyUtils.toRequestBody(map)).subscribe(
            { brn: BaseResponseNew<Any> ->
                if (brn.code == 200) {
                    // On a 200 the view shows the new value, a saved toast appears, and a Refresh
                    // event is posted on the default EventBus for any subscribers.
                    mRootView?.updateAccountInfo(value)
                    ToastUtils.getInstance()?.show(R.string.mine_saved)
                    EventBus.getDefault().post(Refresh("refresh"))
                } else {
                    // This endpoint returns a BaseResponseNew, so the failure text is read from
                    // desc rather than message.
                    ToastUtils.getInstance()?.show(brn.desc)
                    ExceptionHandle.handleCode(brn.code)

                }
            }
        ) { t ->
            mRootView?.run {
                ToastUtils.getInstance()?.show(ExceptionHandle.handleException(t))
                dismissLoading()
            }
        }?.let { addSubscription(it) }
    }


}
