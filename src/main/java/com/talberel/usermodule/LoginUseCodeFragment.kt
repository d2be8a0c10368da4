/*
 * Drives a phone-number and SMS-code login screen hosted by a LoginActivity, acting as the view
 * side of LoginCodeContract for a lazily built LoginUseCodePresenter. initView must run first: it
 * attaches the view to the presenter, captures the host activity, wires the click, text and focus
 * listeners, and builds the verification manager whose success callback asks the presenter for an
 * SMS code. Requesting a code and submitting a login share one timestamp, lastSmsTime, as a
 * two-second throttle. The presenter calls back through startTimer, the loading methods and
 * goPrimTabHomeAcitivty, which stores the token and leaves the screen.
 */
package com.talberel.usermodule

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.talberel.lib_base.basenew.BaseNewFragment
import com.talberel.lib_base.database.UserDBModel
import com.talberel.lib_base.helper.preference.PreferencesUtil
import com.talberel.lib_base.net.AppUrl
import com.talberel.lib_base.userbean.UserInfoModel
import com.talberel.lib_base.utlis.RegexMatchUtils
import com.talberel.lib_base.utlis.StringUtils
import com.talberel.lib_base.utlis.ToastUtils
import com.talberel.lib_base.verify.AccountInfo
import com.talberel.lib_base.verify.CommonGT4GeetestManager
import com.talberel.usermodule.contract.LoginCodeContract
import com.talberel.usermodule.presenter.LoginUseCodePresenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_phone_login.*
import org.json.JSONObject
import org.litepal.LitePal

class LoginUseCodeFragment : BaseNewFragment(), View.OnClickListener, LoginCodeContract.View {

    /**
     * True from startTimer until the countdown's onFinish; while it is true, typing never
     * re-enables the get-code button.
     */
    private var isTimerRunning = false
    /**
     * Time in milliseconds of the last accepted code request or login tap; the starting 0 lets the
     * first tap through.
     */
    private var lastSmsTime = 0L

    companion object {

        /**
         * Arguments start as an empty Bundle, so initView finds an "account" prefill only if a
         * caller adds one.
         */
        fun getInstance(): LoginUseCodeFragment {
            val fragment =  LoginUseCodeFragment()
            fragment.arguments = Bundle()
            return fragment
        }

    }

    /**
     * Returns the application context rather than the activity, and null once the fragment is
     * detached.
     */
    override fun getContext(): Context? {
        return activity?.applicationContext
    }

    override fun askForChangeApp() {
        ARouter.getInstance().build("/usermodule/AskForUpdateActivity").navigation()
    }

    private var loginActivity: LoginActivity? = null
    private var geetestManager : CommonGT4GeetestManager? = null

    fun getLoginContext(): LoginActivity? {
        return loginActivity
    }

    fun setContext(context: LoginActivity?) {
        loginActivity = context
    }

    override fun getLayoutId(): Int {
      return R.layout.activity_phone_login
    }

    /**
     * Disables the get-code button for 60 s, with a label updated every second. onTick shows whole
     * seconds left, e.g. 59999 ms becomes "59s后重试". When the countdown ends, the button is
     * re-enabled only if the phone field has text; otherwise it stays disabled until the text
     * watcher sees input.
     */
    override fun startTimer() {
        isTimerRunning = true
        switchStyle(STYLETWO)
        countDownTimer = object : CountDownTimer(60000.toLong(),1000.toLong()) {
            override fun onFinish() {
                btn_get_code.text = (activity?.getText(R.string.get_code))
                isTimerRunning = false
                if (et_phone_code.text.toString().isNotEmpty()) {
                    switchStyle(STYLEONE)
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                btn_get_code.text = "${millisUntilFinished/1000}s后重试"
            }
        }.start()
    }

    /**
     * Kept so onDestroy can cancel a running countdown; startTimer assigns it on each call.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun lazyLoad() {
    }

    /**
     * Requires the host activity to be a LoginActivity, since the cast and the non-null assertion
     * below fail otherwise. The phone field takes focus and gets the account argument, or an empty
     * string if there is none. Length filters cap the phone at 11 characters and the code at 6.
     */
    override fun initView() {
        getPresenter().attachView(this)
        loginActivity = this.activity as LoginActivity
        val bundle = this.arguments
        val account = bundle?.getString("account", "")
        et_phone_code?.isFocusable =true
        et_phone_code?.isFocusableInTouchMode = true
        et_phone_code?.requestFocus()
        et_phone_code?.setText(account)
        et_phone_code?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
        et_code?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
        btn_get_code.setOnClickListener(this)
        btn_code_login.setOnClickListener(this)
        tv_account_login.setOnClickListener(this)
        tv_privacy_policy.setOnClickListener(this)
        tv_service_agreement.setOnClickListener(this)
        initListeners()

        // On successful verification, the presenter requests the SMS code using the phone from
        // AccountInfo and the JSON the manager returns.
        geetestManager = CommonGT4GeetestManager(loginActivity!!, object : CommonGT4GeetestManager.GeetestCallback{

            override fun onSuccess(account: AccountInfo, jsonObject: JSONObject?) {
                getPresenter().doGetSmsCode(account.account, jsonObject)
            }

            override fun onFailure() {}

        })
    }

    /**
     * Both input fields share this watcher, so an edit to either one re-runs every check below.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // 判断是否倒计时中，如果倒计时中就忽略
            if (!isTimerRunning) {
                // Only emptiness decides the style here; the number's format is checked later in
                // getCode.
                val phone = et_phone_code.text.toString()
                if (phone.isEmpty()) {
                    switchStyle(STYLETWO)
                } else {
                    switchStyle(STYLEONE)
                }
            }
            val phoneNumber = et_phone_code.text
            val code = et_code.text
            // Login is enabled only when both fields have text; format and agreement are checked
            // in submitLogin.
            btn_code_login.isEnabled = phoneNumber.isNotEmpty() && code.isNotEmpty()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // At most one clear icon shows: phone_del when the phone field is focused and non-empty,
        // else code_del when the code field is focused and non-empty, else neither. The early
        // return keeps code_del visible past the final line.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val phoneNumberText = et_phone_code.editableText
            if (phoneNumberText.isNotEmpty() && et_phone_code.hasFocus()) {
                phone_del.visibility = View.VISIBLE
            } else {
                phone_del.visibility = View.GONE
                val code = et_code.editableText
                if (code.isNotEmpty() && et_code.hasFocus()) {
                    code_del.visibility = View.VISIBLE
                    return
                }
            }
            code_del.visibility = View.GONE
        }
    }

    private fun initListeners() {
        et_phone_code.addTextChangedListener(textWatcher)
        et_code.addTextChangedListener(textWatcher)
        phone_del.setOnClickListener {
            et_phone_code.setText("")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        code_del.setOnClickListener {
            et_code.setText("")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        et_phone_code.setOnFocusChangeListener { view, hasFocus ->
            onPhoneFocusChanged(view,hasFocus)
        }
        et_code.setOnFocusChangeListener { view, hasFocus ->
            onCodeFocusChanged(view,hasFocus)
        }
    }

    /**
     * Hides the clear icon on focus loss and, on focus gain, shows it only if there is text,
     * matching the text watcher's rule.
     */
    private fun onPhoneFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            phone_del.visibility = View.GONE
        } else {
            val phoneNumberText = et_phone_code.editableText
            if (phoneNumberText.isNotEmpty()) {
                phone_del.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Applies the same rule as onPhoneFocusChanged to the code field's clear icon.
     */
    private fun onCodeFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            code_del.visibility = View.GONE
        } else {
            val codeText = et_code.editableText
            if (codeText.isNotEmpty()) {
                code_del.visibility = View.VISIBLE
            }
        }
    }

    /**
     * An invalid number shows a toast. A valid one is throttled: with lastSmsTime at 10000, a tap
     * at 11500 (1500 ms later) is dropped silently, while one at 12001 passes. The timestamp is
     * updated before verification starts, so the next 2 s stay blocked whatever the outcome. If
     * the manager exists and "geeTestFlag" is true or unset, the request goes through verification
     * and its success callback; otherwise the presenter is asked directly with an empty
     * JSONObject.
     */
    fun getCode() {
        val phone = et_phone_code.text.toString()
        if (RegexMatchUtils.isMobileNO(phone)){
            val currentTimestamp = Calendar.getInstance().timeInMillis
            // 检查两次点击事件的时间间隔是否大于2秒
            if (currentTimestamp - lastSmsTime > smsIntervalMillis) {
                lastSmsTime = currentTimestamp
                if(geetestManager != null){
                    if (PreferencesUtil.getInstance().getBoolean("geeTestFlag",true)){
                        geetestManager?.customVerity(AccountInfo(phone, ""))
                        return
                    }
                }
                getPresenter().doGetSmsCode(phone,JSONObject())
            }
        }else{
            ToastUtils.getInstance()?.show(loginActivity?.resources?.getString(R.string.user_valid_phone))
        }

    }

    /**
     * Checks run in order: valid phone, non-empty code, agreement ticked, each failure with its
     * own toast. Because lastSmsTime is shared with getCode, a login within 2 s of a code request,
     * or of an earlier login, is ignored without any message.
     */
    private fun submitLogin() {
        val phone = et_phone_code.text.toString()
        val smsCode = et_code.text.toString()
        if (RegexMatchUtils.isMobileNO(et_phone_code.text.toString())) {
            // 是否输入验证码
            if (StringUtils.isNotEmpty(smsCode)) {
                if (cb_code_agreement.isChecked) {
                    // 获取当前的时间戳
                    val currentTimestamp = Calendar.getInstance().timeInMillis
                    // 检查两次点击事件的时间间隔是否大于2秒
                    if (currentTimestamp - lastSmsTime > smsIntervalMillis) {
                        lastSmsTime = currentTimestamp

                        doLogin(phone,smsCode)
                    }
                } else {
                    ToastUtils.getInstance()?.show(R.string.read_and_chose_policy)
                }
            } else {
                ToastUtils.getInstance()?.show(R.string.input_sms_verification_code)
            }
        } else {
            ToastUtils.getInstance()?.show(R.string.user_valid_phone)
        }

    }

    /**
     * Every click, matched or not, is reported to the analytics helper after its action runs.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
              activity?.finish()
            }
            R.id.btn_get_code -> {
                getCode()
            }
            R.id.btn_code_login -> {
                submitLogin()
            }
            R.id.tv_account_login -> {
                // Switches only if LoginActivity holds a password-login fragment; when it is null
                // the tap does nothing.
                val fragment = loginActivity?.usePasswordFragemnt
                if ( fragment != null) {
                    loginActivity?.switchFragment(fragment)
                }
            }
            R.id.tv_privacy_policy -> {
                openPrivacyPolicy()
            }
            R.id.tv_service_agreement -> {
                openServiceAgreement()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Style keys for switchStyle: STYLEONE enables the get-code button with colour N2, STYLETWO
     * disables it with N4, and any other string changes nothing.
     */
    val STYLEONE = "styleone"
    val STYLETWO = "styletwo"
    /**
     * Minimum gap in milliseconds between accepted taps; the comparison is strict, so a gap of
     * exactly 2000 is still rejected.
     */
    private val smsIntervalMillis = 2000

    fun switchStyle(style: String) {
        if (style == STYLEONE) {
            btn_get_code?.setTextColor(btn_get_code.resources.getColor(R.color.N2))
            btn_get_code?.isEnabled = true
        } else if (style == STYLETWO) {
            btn_get_code?.setTextColor(btn_get_code.resources.getColor(R.color.N4))
            btn_get_code?.isEnabled = false
        }
    }

    override fun showError(msg: String, errorCode: Int) {
        ToastUtils.getInstance()?.show(msg)
    }


    override fun displayLoading(msg: String?) {
        getProgressHUD()?.setLabel(msg)?.show()
    }

    override fun dismissLoading() {
        // Dismisses only a dialog that exists and is showing, so repeated calls do nothing extra.
        val progressHUD = getProgressHUD()
        if (progressHUD != null && progressHUD.isShowing){
            progressHUD.dismiss()
        }
    }

    /**
     * Opens the service dispatch page in the shared web activity, then closes the login screen.
     */
    override fun goBeforePage() {
        ARouter.getInstance().build("/activity/CommonBarWebActivity")
            .withString("url", AppUrl.SERVICE_DISPATCH_URL)
            .withString("title", "服务派单")
            .navigation()
        activity?.finish()
    }

    /**
     * Deletes every stored UserDBModel before saving one that holds the new token, leaving it as
     * the only row. If the host LoginActivity's returnToken accepts the token and returns true,
     * the method stops there without navigating or finishing.
     */
    override fun goPrimTabHomeAcitivty(loginModel: UserInfoModel) {
        // 删除所有用户
        LitePal.deleteAll(UserDBModel::class.java)
        // 更新用户信息
        val model = UserDBModel()
        model.fToken = loginModel.result.token
        model.save()
        if ((activity as? LoginActivity)?.returnToken(model.fToken) == true) return
        ARouter.getInstance().build("/activity/PrimTabHomeActivity")
            .withString("token", model.fToken)
            .navigation()
        activity?.finish()
    }

    private fun openPrivacyPolicy(){
        ARouter.getInstance().build("/activity/CommonBarWebActivity")
            .withString("url", AppUrl.PRIVACY_POLICY)
            .withString("title", "隐私政策")
            .navigation()
    }

    private fun openServiceAgreement(){
        ARouter.getInstance().build("/activity/CommonBarWebActivity")
            .withString("url", AppUrl.SERVICE_AGREEMENT)
            .withString("title", "用户服务协议")
            .navigation()
    }

    override fun showToastMsg(msg: String) {
        ToastUtils.getInstance()?.show(msg)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Stops the countdown and releases the verification manager when the fragment itself is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        geetestManager?.destroy()
        countDownTimer?.cancel()
    }

    /**
     * Created on the first getPresenter call and reused afterwards, so attachView in initView and
     * all later calls share one presenter.
     */
    private val presenterLazy: Lazy<LoginUseCodePresenter> = lazy { LoginUseCodePresenter() }

    fun getPresenter() = presenterLazy.value

    /**
     * Shows the loading dialog with no label before the presenter starts the login request.
     */
    override fun doLogin(phone: String, code: String) {
        displayLoading(null)
        getPresenter().toLogin(phone,code)
    }
}
