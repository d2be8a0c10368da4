/*
 * Runs the forgot-password screen, where a phone number, an SMS code and a new password are
 * entered and sent to ForgetPasswordPresenter. One shared TextWatcher and three focus listeners
 * control the per-field clear buttons and whether the submit and get-code buttons are enabled.
 * Asking for a code goes through CommonGT4GeetestManager when the "geeTestFlag" preference allows
 * it; its success callback calls the presenter. After that, startToTimer locks the get-code button
 * for 60 seconds. EventBus registration in initData is paired with unregistering in onDestroy, and
 * a Close event or a successful reset (togoLogin) finishes the screen.
 */
package com.talberel.usermodule.activity

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.talberel.lib_base.base.BaseNewBindViewActivity
import com.talberel.lib_base.helper.preference.PreferencesUtil
import com.talberel.lib_base.userbean.Close
import com.talberel.lib_base.userbean.CloseOther
import com.talberel.lib_base.utlis.Base64Utils
import com.talberel.lib_base.utlis.PasswordInputFilter
import com.talberel.lib_base.utlis.RSAUtil
import com.talberel.lib_base.utlis.RegexMatchUtils
import com.talberel.lib_base.utlis.StatusBarUtil
import com.talberel.lib_base.utlis.ToastUtils
import com.talberel.lib_base.utlis.WordInputFilter
import com.talberel.lib_base.verify.AccountInfo
import com.talberel.lib_base.verify.CommonGT4GeetestManager
import com.talberel.lib_base.widget.CommonTitleView
import com.talberel.usermodule.R
import com.talberel.usermodule.contract.ForgetPasswordConstract
import com.talberel.usermodule.databinding.ActivityForgetPasswordBinding
import com.talberel.usermodule.presenter.ForgetPasswordPresenter
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

@Route(path = "/usermodule/ForgetPasswordFirstActivity")
class ForgetPasswordActivity : BaseNewBindViewActivity<ActivityForgetPasswordBinding>(),
    CommonTitleView.OnClickCommonTitle, ForgetPasswordConstract.View {


    /**
     * Timestamp in milliseconds of the last get-code tap that was accepted, used to ignore repeat
     * taps.
     */
    private var intervalTime: Long = 0
    /**
     * Timestamp of the last accepted submit tap, kept apart from intervalTime so the two buttons
     * throttle separately.
     */
    private var intervalTime2: Long = 0
    var geetestManager: CommonGT4GeetestManager? = null
    private val presenter: ForgetPasswordPresenter by lazy { ForgetPasswordPresenter() }
    /**
     * True while the 60-second countdown runs, so text changes do not re-enable the get-code
     * button early.
     */
    var isTasking: Boolean = false
    var pwd_et: EditText? = null
    var code_et: EditText? = null
    var phone_et: EditText? = null
    //监听输入框变化
    private val textWatcher = object : TextWatcher {
        // Checks phone, code and password in that order and shows the clear button only for the
        // first field that is both focused and non-empty; if none match, all three buttons are
        // hidden.
        override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
            if (phone_et?.editableText.toString().isNotEmpty() && phone_et!!.hasFocus()) {
                binding.forgetPhoneDel.visibility = View.VISIBLE
                binding.forgetCodeDel.visibility = View.GONE
                binding.forgetPwdDel.visibility = View.GONE
                return
            }
            if (code_et?.editableText.toString().isNotEmpty() && code_et!!.hasFocus()) {
                binding.forgetPhoneDel.visibility = View.GONE
                binding.forgetCodeDel.visibility = View.VISIBLE
                binding.forgetPwdDel.visibility = View.GONE
                return
            }
            if (pwd_et?.editableText.toString().isNotEmpty() && pwd_et!!.hasFocus()) {
                binding.forgetPhoneDel.visibility = View.GONE
                binding.forgetCodeDel.visibility = View.GONE
                binding.forgetPwdDel.visibility = View.VISIBLE
                return
            }
            binding.forgetPhoneDel.visibility = View.GONE
            binding.forgetCodeDel.visibility = View.GONE
            binding.forgetPwdDel.visibility = View.GONE

        }

        override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        // Outside a countdown, get-code is enabled only when the phone field has text, and submit
        // is enabled only when all three fields have text.
        override fun afterTextChanged(editable: Editable?) {
            if (!isTasking) {
                switchStyle(if (phone_et?.text.toString().isEmpty()) STYLEWAIT else STYLESEND)
            }
            binding.btnForget.isEnabled =
                phone_et?.text.toString().isNotEmpty() && code_et?.text.toString()
                    .isNotEmpty() && pwd_et?.text.toString().isNotEmpty()
        }

    }


    override fun start() {
    }

    override fun initView() {

        // The presenter is attached before any click can reach it, and onDestroy detaches it.
        presenter.attachView(this)
        phone_et = binding.etForgetPhone
        val phoneFilter1 = WordInputFilter("[^\\S]")
        // Caps phone input at 11 characters; Android applies the filters in array order.
        val phoneFilter2 = InputFilter.LengthFilter(11)
        phone_et?.filters = arrayOf(phoneFilter1, phoneFilter2)
        code_et = binding.etForgetCode
        val codeFilter1 = WordInputFilter("[^\\S]")
        // Caps the SMS code at 6 characters.
        val codeFilter2 = InputFilter.LengthFilter(6)
        code_et?.filters = arrayOf(codeFilter1, codeFilter2)
        pwd_et = binding.etForgetPassword
        val pwdFilter1 =
            PasswordInputFilter("[^a-zA-Z0-9\\!\\#\\$\\%\\(\\)\\*\\+\\-\\.\\/\\<\\=\\>\\?\\@\\[\\\\\\]\\^\\_\\`\\{\\|\\}\\~]*")
        val pwdFilter2 = WordInputFilter("[^\\S]")
        //中文输入框
        val pwdFilter3 = WordInputFilter("[\\u4e00-\\u9fa5]")
        //emoj表情
        val pwdFilter4 = WordInputFilter("[\\x{1F300}-\\x{1F5FF}\\x{1F600}-\\x{1F64F}\\x{1F900}-\\x{1F9FF}\\x{1F680}-\\x{1F6FF}\\x{2600}-\\x{26FF}\\x{2700}-\\x{27BF}]")
        // Caps the password at 32 characters, after the four pattern filters above have run.
        val pwdFilter5 = InputFilter.LengthFilter(32)
        pwd_et?.filters =
            arrayOf(pwdFilter1, pwdFilter2, pwdFilter3, pwdFilter4, pwdFilter5)

        StatusBarUtil.darkMode(this)
        val title = binding.forgetTitleForBack
        StatusBarUtil.setPaddingSmart(this, title)
        title.setTitle(
            resources.getString(
                R.string.user_forget_pwd
            ), 0
        )
        title.setTitleBgColor(resources.getColor(R.color.white_FFFFFF))
        title.setBackImg(R.mipmap.common_nav_back, 0)
        title.setOnClickCommonTitle(this)
        initClick()
        initListener()
        geetestManager = CommonGT4GeetestManager(
            this,
            object : CommonGT4GeetestManager.GeetestCallback {
                override fun onSuccess(info: AccountInfo, result: JSONObject?) {

                    // A null result does not request a code, so a verification without a result
                    // payload sends nothing.
                    result?.let { presenter.getPhoneCode(info.account, it) }

                }

                // A failed verification is ignored and the user can tap get-code again.
                override fun onFailure() {
                }

            })
    }

    fun initListener() {

        phone_et?.isFocusable = true
        code_et?.isFocusable = true
        pwd_et?.isFocusable = true
        // All three fields share one watcher, so editing any field re-evaluates every clear button
        // and both action buttons.
        phone_et?.addTextChangedListener(textWatcher)
        code_et?.addTextChangedListener(textWatcher)
        pwd_et?.addTextChangedListener(textWatcher)
        binding.forgetPhoneDel.setOnClickListener {
            // Clearing the text fires the watcher, which then hides this button because the field
            // is now empty.
            phone_et?.setText("")
        }
        binding.forgetCodeDel.setOnClickListener {
            code_et?.setText("")
        }
        binding.forgetPwdDel.setOnClickListener {
            pwd_et?.setText("")
        }
        // When the field loses focus its clear button is hidden; when it gains focus the button
        // shows only if there is text.
        phone_et?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                binding.forgetPhoneDel.visibility = View.GONE
            } else {
                if (phone_et?.editableText.toString().isNotEmpty()) {
                    binding.forgetPhoneDel.visibility = View.VISIBLE
                }
            }
        }
        code_et?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                binding.forgetCodeDel.visibility = View.GONE
            } else {
                if (code_et?.editableText.toString().isNotEmpty()) {
                    binding.forgetCodeDel.visibility = View.VISIBLE
                }
            }
        }
        pwd_et?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                binding.forgetPwdDel.visibility = View.GONE
            } else {
                if (pwd_et?.editableText.toString().isNotEmpty()) {
                    binding.forgetPwdDel.visibility = View.VISIBLE
                }
            }
        }
    }

    fun initClick() {
        binding.btnGetCode.setOnClickListener {
            val intervalTime2 = Calendar.getInstance().timeInMillis
            // Taps closer than 2000 ms are dropped: if one tap is accepted at 10000, a tap at
            // 11500 is ignored (1500 is not above 2000) and a tap at 12001 is accepted.
            if (intervalTime2 - this.intervalTime > 2000) {
                this.intervalTime = intervalTime2
                sendSmsCode()
            }
        }
        binding.ivVisible.setOnClickListener {
            // isStatus starts true, so the first tap switches the field to visible text.
            if (isStatus) {
                binding.ivVisible.setImageResource(R.mipmap.ic_password_visible)
                pwd_et?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                val textCode = pwd_et?.text
                if (textCode != null) {
                    // Changing inputType can move the cursor, so it is put back at the end of the
                    // text.
                    pwd_et?.setSelection(textCode.length)
                }
                isStatus = false
            } else {
                binding.ivVisible.setImageResource(R.mipmap.ic_password_invisible)
                pwd_et?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                // The password variation can switch the field to a monospace font; resetting it
                // keeps the look the same in both modes.
                pwd_et?.typeface = Typeface.DEFAULT
                val textCode = pwd_et?.text
                if (textCode != null) {
                    pwd_et?.setSelection(textCode.length)
                }

                isStatus = true
            }
        }
        binding.btnForget.setOnClickListener {
            val intervalTime2 = Calendar.getInstance().timeInMillis
            // Local intervalTime2 shadows the field of the same name, so "this." is needed to read
            // and update the stored timestamp.
            if (intervalTime2 - this.intervalTime2 > 2000) {
                this.intervalTime2 = intervalTime2
                code_et?.let { closeKeyBord(it, this) }

                if (RegexMatchUtils.isMobileNO(phone_et?.text.toString())) {
                    //忘记密码密码规则
                    if (RegexMatchUtils.isValidPassword(phone_et?.text.toString(),
                            pwd_et?.text.toString())
                    ) {
                        toForget()
                    } else {
                        ToastUtils.getInstance()?.show(R.string.register_invalid_pwd)
                    }
                } else {
                    ToastUtils.getInstance()?.show(resources.getString(R.string.user_valid_phone))
                }
            }
        }
    }


    private fun sendSmsCode() {
        // An empty phone number gets its own prompt before the format check runs.
        if (phone_et?.text.toString().isEmpty()) {
            ToastUtils.getInstance()?.show(resources.getString(R.string.user_input_phone))
            return
        }
        if (RegexMatchUtils.isMobileNO(phone_et?.text.toString())) {
            // A missing "geeTestFlag" preference counts as true, so verification runs by default
            // whenever the manager exists; otherwise the code is requested directly with an empty
            // JSON object.
            if (geetestManager != null && PreferencesUtil.getInstance().getBoolean("geeTestFlag", true)) {
                geetestManager?.customVerity(AccountInfo(phone_et?.text.toString(), pwd_et?.text.toString()))
            } else {
                presenter.getPhoneCode(phone_et?.text.toString(), JSONObject())
            }
        } else {
            ToastUtils.getInstance()?.show(resources.getString(R.string.user_valid_phone))
        }
    }

    override fun initData() {
        // Registers for the Close event handled by closeOther.
        EventBus.getDefault().register(this);
    }

    private var isStatus = true

    override fun callTitleBack(titleId: Int) {
        // Only the back icon's id finishes the screen; other title ids are ignored.
        if (titleId == R.id.com_title_back) {
            finish()

        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_forget_password
    }

    override fun showLoading(msg: String) {
    }

    override fun showError(msg: String, errorCode: Int) {
        // Shows the server message as it is; errorCode is not used.
        ToastUtils.getInstance()?.show(msg)
    }

    override fun displayLoading(msg: String?) {

    }

    override fun dismissLoading() {
    }

    override fun startToTimer() {
        switchStyle(STYLEWAIT)
        isTasking = true
        // Counts down 60000 ms in 1000 ms ticks, and onFinish puts the button back in the sending
        // state.
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onFinish() {
                binding.btnGetCode.text = resources.getString(R.string.getting_sms_code)
                isTasking = false
                if (phone_et?.text.toString().isNotEmpty()) {
                    // Get-code is re-enabled only if a phone number is still entered, which
                    // matches the rule in afterTextChanged.
                    switchStyle(STYLESEND)
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the fraction, so 59400 ms remaining shows as 59.
                binding.btnGetCode.text = "${millisUntilFinished / 1000}s后重试"
            }
        }.start()
    }

    fun switchStyle(str: String) {
        // Any string other than the two style constants does nothing.
        when (str) {
            STYLESEND -> {
                binding.btnGetCode.setTextColor(binding.btnGetCode.resources.getColor(R.color.N2))
                binding.btnGetCode.isEnabled = true
            }
            STYLEWAIT -> {
                binding.btnGetCode.setTextColor(binding.btnGetCode.resources.getColor(R.color.N4))
                binding.btnGetCode.isEnabled = false
            }
            else -> {
            }
        }
    }

    override fun toForget() {
        // The phone number and code are sent as plain text, while the password is RSA-encrypted
        // with the inline public key and then Base64-encoded.
        presenter.forget(
            phone_et?.text.toString(),
            code_et?.text.toString(),
            Base64Utils.encodeToString(
                RSAUtil.encryptByPublicKey2(
                    pwd_et?.text.toString(),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCwjDm1HXDw8QH5ZtGMQIl2h/I8E+chOQA8aQ8xCR/+aHnROaN/ZU5Vmd2Zz7g6cAacR9BSm60+iSCYtvEGJKl0WqvbPGJkc8tedjNF1QqgWqkkuE6Udgw2OkEKJCxDg6PrAniR7Cc0io9G8bW4P8JDJjSbbafvMPDDFbVVUWJxxwIDAQAB"
                )
            )
        )
    }

    override fun togoLogin() {
        // Posts CloseOther before finishing so that other screens listening for it can close too.
        EventBus.getDefault().post(CloseOther("close"));
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeOther(close: Close?) {
        finish()

    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        geetestManager?.destroy()
        // Stops the countdown so no tick or finish callback writes to the binding of a destroyed
        // activity.
        countDownTimer?.cancel()
        EventBus.getDefault().unregister(this);

    }

    /**
     * Both style keys are instance properties set at construction, so they exist before initView
     * or any watcher uses them.
     */
    val STYLESEND = "style_send"
    val STYLEWAIT = "style_wait"

    private var countDownTimer: CountDownTimer? = null


}
