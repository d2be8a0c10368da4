/*
 * Fetches the message module list and marks all messages read through MessageModel, then pushes
 * each outcome to the attached view. Every request sends an empty JSON body with the token taken
 * from the last saved UserDBModel row. The token is read when the presenter is created. Each
 * subscription goes to the view's success or error methods, and its disposable is handed to
 * addSubscription. A response code other than 200 is also passed to ExceptionHandle.handleCode,
 * except 5000005 in the read-all call.
 */
package com.talberel.huacheng.ui.fragment.presenter

import com.talberel.huacheng.ui.fragment.contract.MessageContract
import com.talberel.huacheng.ui.fragment.model.MessageModel
import com.talberel.lib_base.basenew.BasePresenter
import com.talberel.lib_base.bean.MessageBean
import com.talberel.lib_base.database.UserDBModel
import com.talberel.lib_base.net.exception.ExceptionHandle
import com.talberel.lib_base.utlis.RequestBodyUtils
import com.talberel.lib_base.utlis.ToastUtils
import io.reactivex.disposables.Disposable
import java.util.HashMap
import org.litepal.LitePal

class MessagePresenter : BasePresenter<MessageContract.View>(), MessageContract.Presenter {
    private val model by lazy { MessageModel() }
    /**
     * Read once, at construction, so a UserDBModel row saved later is not seen by this instance.
     */
    var token: String = LitePal.findLast(UserDBModel::class.java).fToken

    fun data(){
        val params = HashMap<String, Any>()
        // The empty map becomes a body with no fields, so the token alone says whose messages are
        // returned.
        val disposable: Disposable? = model.getMessageInfo(token, RequestBodyUtils.toRequestBody(params))
                .subscribe({
                    // Only code 200 counts as success, and the cast assumes data is a MessageBean
                    // for that code.
                    if (it.code == 200) {
                        mRootView?.setMessageData(
                            (it.data as MessageBean).moduleList
                        )
                        mRootView?.dismissLoading()
                    } else {
                        mRootView?.dismissLoading()
                        // Server-side failures pass 0 as the error code, while thrown errors below
                        // pass ExceptionHandle.errorCode.
                        mRootView?.showError(it.desc,0)
                        ExceptionHandle.handleCode(it.code)
                    }
                }, {
                    mRootView?.apply {
                        dismissLoading()
                        // Arguments are evaluated left to right, so errorCode is read after
                        // handleException has returned.
                        showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                    }
                })
        // The disposable is registered with the base presenter rather than being kept here.
        disposable?.let { addSubscription(it) }
    }

    override fun getMessageData() {
        data()
    }

    override fun loadMoreData() {

    }

    override fun toReadAllMessage() {
        val params = HashMap<String, Any>()
        val disposable: Disposable? = model.toReadAllMessage(token, RequestBodyUtils.toRequestBody(params))
                .subscribe({
                    if (it.code == 200) {
                        // The view is told all messages are read before the loading indicator is
                        // dismissed.
                        mRootView?.readAllMessage()
                        mRootView?.dismissLoading()
                    } else {
                        // Code 5000005 asks the view to refresh its list and shows the server's
                        // desc as a toast instead of an error.
                        if(it.code==5000005){
                            mRootView?.refreshMessage()
                            ToastUtils.getInstance()?.show(it.desc)
                        }else{
                            mRootView?.showError(it.desc,0)
                            ExceptionHandle.handleCode(it.code)
                        }
                    }
                }, {
                    mRootView?.apply {
                        dismissLoading()
                        showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                    }
                })
        disposable?.let { addSubscription(it) }
    }

}
