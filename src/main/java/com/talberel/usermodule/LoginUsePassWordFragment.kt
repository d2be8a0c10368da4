/*
 * Runs the password login screen. It takes an account and a password, filters what can be typed,
 * and updates the clear buttons and the login button as text and focus change. A login click
 * checks the agreement box and a two-second debounce, then shows the progress HUD and passes the
 * credentials to LoginPresenter. The LoginContract.View overrides carry results back: openGeetest
 * sends the credentials to CommonGT4GeetestManager, whose success callback calls doLogin again,
 * and goToMain delivers the token. initView must run first, because it attaches the presenter,
 * binds the listeners and stores the host activity; onDestroy detaches the presenter and destroys
 * the manager.
 */
package com.talberel.usermodule

import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager

import com.alibaba.android.arouter.launcher.ARouter
import com.talberel.lib_base.basenew.BaseNewFragment
import com.talberel.lib_base.net.AppUrl
import com.talberel.lib_base.utlis.PasswordInputFilter
import com.talberel.lib_base.utlis.ToastUtils
import com.talberel.lib_base.utlis.WordInputFilter
import com.talberel.lib_base.verify.AccountInfo
import com.talberel.lib_base.verify.CommonGT4GeetestManager
import com.talberel.usermodule.contract.LoginContract
import com.talberel.usermodule.presenter.LoginPresenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_common_login.*

import org.json.JSONObject

class LoginUsePassWordFragment : BaseNewFragment(), LoginContract.View {
    private var activity : LoginActivity? = null
    /**
     * Flipped on each eye-icon tap. While it is true, the next tap shows the password as plain
     * text and sets it false; while it is false, the next tap masks the password again.
     */
    private var passwordVisible = true
    private var geetestManager: CommonGT4GeetestManager? = null

    private val presenter by lazy { LoginPresenter() }
    /**
     * Starts at 0, so the first login click always passes the debounce, since the current time in
     * millis is far above 2000.
     */
    private var lastClickTime: Long = 0
    private val clickIntervalMs: Int = 2000 // 两次点击之间的最小时间间隔（毫秒）

    companion object {
        /**
         * The Bundle is empty, so initView reads the "account" default of "" and the phone field
         * starts blank unless a caller adds that key.
         */
        fun getInStance(): LoginUsePassWordFragment = LoginUsePassWordFragment().apply {
            arguments = Bundle()
        }
    }


    /**
     * Both fields share one watcher, so an edit in either one re-checks the login button and both
     * clear buttons.
     */
    private fun bindInputListeners() {
        et_phone_number.setFocusable(true)
        et_password.setFocusable(true)
        et_phone_number.addTextChangedListener(inputWatcher)
        et_password.addTextChangedListener(inputWatcher)
        input_del.setOnClickListener { clearPhone(it) }
        pwd_del.setOnClickListener { clearPassword(it) }
        et_phone_number.setOnFocusChangeListener { _, b -> onPhoneFocusChanged(b) }
        et_password.setOnFocusChangeListener { _, b -> onPasswordFocusChanged(b) }
    }

    private val inputWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        /**
         * 输入框文字改变确定按钮状态
         */
        override fun afterTextChanged(s: Editable?) {
            // An empty field on either side keeps login disabled; a single character in each
            // enables it.
            btn_login.isEnabled = et_phone_number.getText().length > 0 && et_password.getText().length > 0
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // At most one clear button is shown: the phone one when the phone field has text and
            // focus, otherwise the password one under the same test. The early return keeps
            // pwd_del visible; every other path hides it.
            if (et_phone_number.getEditableText().length > 0 && et_phone_number.hasFocus()) {
                input_del.visibility = View.VISIBLE
            } else {
                if (et_password.getEditableText().length > 0 && et_password.hasFocus()) {
                    input_del.visibility = View.GONE
                    pwd_del.visibility = View.VISIBLE
                    return
                } else {
                    input_del.visibility = View.GONE
                }
            }
            pwd_del.visibility = View.GONE
        }
    }

    /**
     * 输入框获得焦点状态
     * @param hasFocus
     */
    private fun onPhoneFocusChanged(hasFocus: Boolean) {
        // Gaining focus on an empty field changes nothing here, because the watcher has already
        // hidden the button.
        if (!hasFocus) {
            input_del.visibility = View.GONE
        } else {
            if (et_phone_number.editableText.length > 0) {
                input_del.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 输入框获得焦点状态
     * @param hasFocus
     */
    private fun onPasswordFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            pwd_del.visibility = View.GONE
        } else {
            if (et_password.editableText.length > 0) {
                pwd_del.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 清空手机号
     */
    @SensorsDataInstrumented
    private fun clearPhone(mView : View) {
        // Clearing the text fires inputWatcher, which disables login and hides this clear button.
        et_phone_number.setText("")
        SensorsDataAutoTrackHelper.trackViewOnClick(mView)
    }

    /**
     * 清空密码
     */
    @SensorsDataInstrumented
    private fun clearPassword(mView : View) {
        et_password.setText("")
        SensorsDataAutoTrackHelper.trackViewOnClick(mView)
    }

    /**
     * 切换密码显示状态
     */
    @SensorsDataInstrumented
    private fun togglePasswordVisibility(mView : View) {
        if(passwordVisible){
            passwordVisible = false
            iv_visible.setImageResource(R.mipmap.ic_password_visible)
            et_password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        }else{
            passwordVisible = true
            iv_visible.setImageResource(R.mipmap.ic_password_invisible)
            et_password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(mView)
    }

    /**
     * 关闭软键盘
     */
    fun closeInputMethod() {
        val imm = getActivity()?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(et_password.windowToken, 2)
        }
    }

    override fun askForChangeApp() {
        ARouter.getInstance().build("/usermodule/AskForUpdateActivity").navigation()
    }

    override fun dismissLoading() {
        // Does nothing when there is no HUD or it is not showing, so repeated dismiss calls do no
        // harm.
        if(super.getProgressHUD() != null && super.getProgressHUD()!!.isShowing){
            super.getProgressHUD()!!.dismiss()
        }
    }

    override fun displayLoading(message: String?) {
        if(super.getProgressHUD() != null){
            super.getProgressHUD()!!.setLabel(message).show()
        }
    }

    /**
     * The only route into the presenter's login. The button passes an empty JSONObject; the
     * captcha success path passes the manager's JSON, which may be null.
     */
    override fun doLogin(phone: String, pwd: String, jsonObject: JSONObject?) {
        displayLoading(null)
        presenter.toLogin(phone,pwd, jsonObject)
    }

    /**
     * Returns the application context, not the activity, and null once the fragment is detached.
     */
    override fun getContext(): Context? {
        return getActivity()?.applicationContext
    }

    override fun getLayoutId(): Int = R.layout.activity_common_login

    override fun goToMain(token: String) {
        // The safe cast yields null when the host is not a LoginActivity, and null == true is
        // false, so navigation then goes ahead. It also goes ahead when returnToken answers false;
        // only a true answer stops here.
        if ((getActivity() as? LoginActivity)?.returnToken(token) == true) return
        ARouter.getInstance().build("/activity/PrimTabHomeActivity")
                .withString("token", token)
                .navigation()
        getActivity()?.finish()
    }

    override fun initView() {
        presenter.attachView(this)
        bindInputListeners()
        tv_pwd_login.setTextColor(getResources().getColor(R.color.N1))
        tv_pwd_login.paint.isFakeBoldText = true
        pwd_view.visibility = View.VISIBLE
        // A hard cast: the host must be a LoginActivity. The captcha manager, the vibration and
        // switchToCodeLogin all rely on this field.
        activity = getActivity() as LoginActivity
        var sBuffer: String? = arguments?.getString("account", "")
        et_phone_number?.let {
            it.setFocusable(true)
            it.setFocusableInTouchMode(true)
            it.setText(sBuffer)
            // Caps the account at 200 characters and passes the whitespace pattern [^\S] to
            // WordInputFilter.
            it.filters = arrayOf(InputFilter.LengthFilter(200), WordInputFilter("[^\\S]"))
        }

        // Passes PasswordInputFilter a pattern for characters outside letters, digits and the
        // listed symbols, then adds WordInputFilter patterns for whitespace, the CJK range
        // 4e00–9fa5 and several emoji blocks.
        et_password?.let {
            // 密码框长度32限制
            it.filters = arrayOf(PasswordInputFilter("[^a-zA-Z0-9\\!\\#\\$\\%\\(\\)\\*\\+\\-\\.\\/\\<\\=\\>\\?\\@\\[\\\\\\]\\^\\_\\`\\{\\|\\}\\~]*"), WordInputFilter("[^\\S]"),WordInputFilter("[\\u4e00-\\u9fa5]"),WordInputFilter("[\\x{1F300}-\\x{1F5FF}\\x{1F600}-\\x{1F64F}\\x{1F900}-\\x{1F9FF}\\x{1F680}-\\x{1F6FF}\\x{2600}-\\x{26FF}\\x{2700}-\\x{27BF}]"), InputFilter.LengthFilter( 32))
        }


        // On success the account and password come back inside AccountInfo and go through doLogin
        // again with the verification JSON. onFailure is empty, so a failed check leaves the
        // screen as it is, with no message.
        geetestManager = CommonGT4GeetestManager(activity!!, object : CommonGT4GeetestManager.GeetestCallback {
            override fun onSuccess(account: AccountInfo, jsonObject: JSONObject?) {
                doLogin(account.account, account.pwd, jsonObject)
            }

            override fun onFailure() {

            }
        })
        iv_visible.setOnClickListener { togglePasswordVisibility(it) }
        tv_forget_password.setOnClickListener { openForgetPassword(it) }
        btn_login.setOnClickListener { onLoginClick(it) }
        tv_phone_login.setOnClickListener { switchToCodeLogin(it) }
        tv_privacy_policy.setOnClickListener { openPrivacyPolicy(it) }
        tv_service_agreement.setOnClickListener { openServiceAgreement(it) }
    }

    override fun lazyLoad() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy so presenter callbacks stop reaching this view, then releases
        // the captcha manager.
        presenter.detachView()
        geetestManager?.destroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun openGeetest(phone: String, pwd: String) {
        geetestManager?.customVerity(AccountInfo(phone, pwd))
    }

    /**
     * errorCode is ignored; only the message is shown as a toast.
     */
    override fun showError(msg: String, errorCode: Int) {
        ToastUtils.getInstance()?.show(msg)
    }

    @SensorsDataInstrumented
    private fun onLoginClick(mView : View) {
        closeInputMethod()
        val account = et_phone_number.text.toString()
        val password = et_password.text.toString()
        // When the agreement is unchecked, the phone vibrates (off 100 ms, on 100 ms, off 100 ms,
        // on 100 ms, no repeat), the protocol row shakes and a toast appears. lastClickTime is
        // left unchanged, so the next click that has the box checked goes through at once.
        if (!cb_register_agreement.isChecked) {
            (activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(longArrayOf(100, 100, 100, 100), -1)
            val shake = AnimationUtils.loadAnimation(activity, R.anim.shake)
            protocol_layout.startAnimation(shake)
            ToastUtils.getInstance()?.show(R.string.read_and_chose_policy)
        } else {
            val currentTimeMillis = Calendar.getInstance().timeInMillis
            // The gap must exceed 2000 ms strictly. With the last accepted click at 10000, a click
            // at 11500 or at 12000 is dropped without updating the time, and one at 12001 logs in.
            if (currentTimeMillis - lastClickTime > clickIntervalMs) {
                lastClickTime = currentTimeMillis
                doLogin(account, password, JSONObject())
            }
        }
        // Runs on every path, including the agreement rejection and a debounced click.
        SensorsDataAutoTrackHelper.trackViewOnClick(mView)
    }

    @SensorsDataInstrumented
    private fun switchToCodeLogin(mView : View) {
        // useCodeFragment is read from the host; when it is null, the tap switches nothing and is
        // only tracked.
        val fragment = activity?.useCodeFragment
        if (fragment != null) {
            activity?.switchFragment(fragment)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(mView)
    }

    @SensorsDataInstrumented
    private fun openPrivacyPolicy(mView : View) {
        // Opens the shared web page activity with the privacy policy URL and its title.
        ARouter.getInstance().build("/activity/CommonBarWebActivity")
                .withString("url", AppUrl.PRIVACY_POLICY)
                .withString("title", "隐私政策")
                .navigation()
        SensorsDataAutoTrackHelper.trackViewOnClick(mView)
    }

    @SensorsDataInstrumented
    private fun openServiceAgreement(mView : View) {
        ARouter.getInstance().build("/activity/CommonBarWebActivity")
                .withString("url", AppUrl.SERVICE_AGREEMENT)
                .withString("title", "用户服务协议")
                .navigation()
        SensorsDataAutoTrackHelper.trackViewOnClick(mView)
    }

    @SensorsDataInstrumented
    private fun openForgetPassword(mView : View) {
        ARouter.getInstance().build("/usermodule/ForgetPasswordFirstActivity").navigation()
        SensorsDataAutoTrackHelper.trackViewOnClick(mView)
    }
}
