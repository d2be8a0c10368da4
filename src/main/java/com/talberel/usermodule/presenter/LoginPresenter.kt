/*
 * Performs account-and-password login for a LoginContract.View through LoginModel. A 200 response
 * replaces the stored user row with the new token, writes it to preferences and caches the whole
 * UserInfoModel before calling goToMain. Two codes from AppConstants route instead to
 * askForChangeApp or to openGeetest with the same phone and password. Any other code vibrates and
 * shows the message.
 */
package com.talberel.usermodule.presenter

import android.content.Context
import android.os.Vibrator

import com.talberel.lib_base.basenew.BasePresenter
import com.talberel.lib_base.common.AppConstants
import com.talberel.lib_base.database.UserDBModel
import com.talberel.lib_base.helper.PreferencesHelper
import com.talberel.lib_base.helper.preference.PreferencesUtil
import com.talberel.lib_base.net.exception.ExceptionHandle
import com.talberel.lib_base.userbean.UserInfoModel
import com.talberel.lib_base.utlis.RequestBodyUtils
import com.talberel.lib_base.utlis.ToastUtils
import com.talberel.usermodule.R
import com.talberel.usermodule.contract.LoginContract
import com.talberel.usermodule.model.LoginModel

import org.json.JSONObject
import org.litepal.LitePal

class LoginPresenter : BasePresenter<LoginContract.View>() ,LoginContract.Presenter{
    override fun toLogin(phone: String, pwd: String, geeTestJson: JSONObject?) {
        checkViewAttached()
        val map = HashMap<String,Any?>()
        map.put("account",phone)
        map.put("password",pwd)
        map.put("loginType","ACC")
        map.put("clientType","Android")
        // loginVersion is sent as the Int 2. The body goes through toRequestBodyWithEncryption,
        // not the toRequestBody that ForgetPasswordPresenter uses.
        map.put("loginVersion",2)
        map.put("validateGCaptcha",geeTestJson)
        // If LoginModel.toLogin returns null, the safe call skips the request entirely.
        loginModel().toLogin(RequestBodyUtils.toRequestBodyWithEncryption(map))?.subscribe({
            onLoginResponse(phone,pwd,it)
        },{
            onLoginError(it)
        })?.apply {
            addSubscription(this)
        }
    }
    private val loginModelLazy = lazy {
        LoginModel()
    }
    fun loginModel(): LoginModel {
        return loginModelLazy.value
    }

    private fun onLoginResponse(phone: String, pwd: String, loginModel: UserInfoModel?) {
      mRootView?.dismissLoading()
        if(loginModel!=null&&loginModel.code==200){
            ToastUtils.getInstance()?.show(R.string.login_success)
            //  放入数据
            LitePal.deleteAll(UserDBModel::class.java)
            val userDBModel = UserDBModel()
            userDBModel.fToken = loginModel.result!!.token
            userDBModel.save()
            // The token is written under both "token" and "user_password", and custUserId is
            // written as a string under "user_key".
            PreferencesUtil.getInstance().putCodeString("token", userDBModel.fToken)
            PreferencesUtil.getInstance().putCodeString("user_password", userDBModel.fToken)
            PreferencesUtil.getInstance().putCodeString("user_key", loginModel.result!!.custUserId.toString())
            PreferencesHelper.getInstance(mRootView?.getContext()).setObject("userInfo", loginModel)
            mRootView?.goToMain(userDBModel.fToken)
        }else{
            if(loginModel!!.code==AppConstants.TO_LECHENGYI){
                mRootView?.askForChangeApp()
            }else if(loginModel.code==AppConstants.OPEN_GEETEST){
                mRootView?.openGeetest(phone,pwd)
            }else{
                (mRootView?.getContext()?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(longArrayOf(100, 100, 100, 100), -1)
                // Error code 0 is passed for server-side failures, whereas onLoginError passes
                // ExceptionHandle.errorCode.
                mRootView?.showError(loginModel.message,0)
            }
        }
    }

    private fun onLoginError(e: Throwable){
        mRootView?.run {
            dismissLoading()
            showError(ExceptionHandle.handleException(e), ExceptionHandle!!.errorCode)
        }
    }
}
