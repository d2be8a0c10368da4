/*
 * Runs the first step of a phone-number change: it shows the current account, requests a
 * verification code for it and checks the code the user types. A code request goes through a
 * Geetest captcha when the manager exists and the geeTestFlag preference allows it, and the
 * captcha result is passed to ModifyPhonePresenter.getCodeOld. Otherwise the presenter is called
 * with an empty JSON object. The view callbacks startToTimer and nextToStep do two things: the
 * first locks the code button for a roughly one-minute countdown, and the second hands the old
 * phone, typed code and access token to ChangePhoneAddressSecondFragment. The presenter is
 * attached in initView and detached in onDestroy.
 */
package com.talberel.minemodule.fragment

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputFilter
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.talberel.lib_base.basenew.BaseViewBindingFragment
import com.talberel.lib_base.bean.ChangePhoneOldResponseBean
import com.talberel.lib_base.extensions.setDefaultAnim
import com.talberel.lib_base.helper.preference.PreferencesUtil
import com.talberel.lib_base.utlis.ToastUtils
import com.talberel.lib_base.utlis.WordInputFilter
import com.talberel.lib_base.verify.AccountInfo
import com.talberel.lib_base.verify.CommonGT4GeetestManager
import com.talberel.lib_base.widget.CommonBtnView
import com.talberel.minemodule.R
import com.talberel.minemodule.constract.ModifyUserInfoConatract
import com.talberel.minemodule.databinding.ActivityChangePhoneAddressFirstBinding
import com.talberel.minemodule.presenter.ModifyPhonePresenter
import java.util.Calendar
import org.json.JSONObject

/**
 * Bundle keys under which nextToStep passes the old phone, the typed code and the access token to
 * ChangePhoneAddressSecondFragment.
 */
const val OLD_ACCESSTOKEN = "oldAccessToken"
const val OLD_PHONE = "oldPhone"
const val OLD_VALIDCODE = "oldValidCode"

class ChangePhoneAddressFragment : BaseViewBindingFragment<ActivityChangePhoneAddressFirstBinding>(),
    ModifyUserInfoConatract.ModifyPhoneView {
    /**
     * Set by initGeetest at the end of initView; the click handler and onDestroy check
     * isInitialized before using it.
     */
    lateinit var geetestManager: CommonGT4GeetestManager
    /**
     * Holds the running countdown so that onDestroy can cancel it.
     */
    private var countdownTimer: CountDownTimer? = null
    val mPresenter by lazy { ModifyPhonePresenter() }
    /**
     * Time of the last accepted click on the code button; clickInterval is the 2000 ms window in
     * which further clicks are ignored.
     */
    private var lastClickTime: Long = 0
    private val clickInterval = 2000

    override fun getLayoutId() = R.layout.activity_change_phone_address_first

    override fun initView() {
        mPresenter.attachView(this)
        // The current number comes from the "account" argument and is read back from this TextView
        // for every code request and verification.
        binding.tvPhoneAddress.text = arguments?.getString("account")
        // LengthFilter(6) caps the typed verification code at six characters.
        binding.etItemCode.filters = arrayOf(
            WordInputFilter("[^\\S]"),
            InputFilter.LengthFilter(6)
        )

        binding.countdown.setOnClickListener {
            val currentTime = Calendar.getInstance().timeInMillis
            // A click at 10,000 ms after one accepted at 9,000 ms gives a gap of 1,000, which is
            // not above 2,000, so it is ignored; the first click always passes because
            // lastClickTime starts at 0.
            if (currentTime - lastClickTime > clickInterval) {
                lastClickTime = currentTime
                // 点击事件处理
                if (::geetestManager.isInitialized) {
                    // The geeTestFlag preference defaults to true, so the captcha runs unless
                    // false was stored; without the captcha, the code is requested with an empty
                    // JSON object.
                    val gee = PreferencesUtil.getInstance().getBoolean("geeTestFlag", true)
                    if (gee) {
                        geetestManager.customVerity(AccountInfo(binding.tvPhoneAddress.text.toString(), ""))
                        return@setOnClickListener
                    }
                }
                mPresenter.getCodeOld(binding.tvPhoneAddress.text.toString(), JSONObject())
            }
        }

        binding.commonNextBtn.apply {
            setTextDesc(resources.getString(R.string.common_next))
            setOnCallBackClickListener(object : CommonBtnView.OnCallBackClickListener {
                override fun onCallBackClick(index: Int) {
                    // Hides the keyboard before the entered code is validated.
                    closeKeyBord(binding.etItemCode, this@apply.context)
                    checkValidityAndNext()
                }
            })
        }
        // context!! throws if the fragment is not attached when initView runs.
        initGeetest(context!!)
    }

    fun initGeetest(context: Context) {
        geetestManager = CommonGT4GeetestManager(context, object : CommonGT4GeetestManager.GeetestCallback {
            // A failed captcha does nothing, so the user can tap the button again.
            override fun onFailure() {
            }

            override fun onSuccess(account: AccountInfo, jsonObject: JSONObject?) {
                // A code is requested only when the captcha returned a result object; a null
                // result is dropped silently.
                if (jsonObject != null)
                    mPresenter.getCodeOld(account.account, jsonObject)
            }
        })
    }

    fun checkValidityAndNext() {
        // Only emptiness is checked here; a code shorter than six characters still goes to the
        // presenter.
        if (binding.etItemCode.text.toString().isEmpty()) {
            ToastUtils.getInstance()?.show(resources.getString(R.string.common_enter_verification_code))
        } else {
            mPresenter.verificationCodeOld(
                binding.tvPhoneAddress.text.toString(),
                binding.etItemCode.text.toString()
            )
        }
    }

    override fun lazyLoad() {
    }

    override fun displayLoading(message: String?) {
    }

    override fun dismissLoading() {
    }

    override fun nextToStep(responseBean: ChangePhoneOldResponseBean) {
        val fragment = ChangePhoneAddressSecondFragment()
        val bundle = Bundle()
        // The old phone comes from the server response rather than the TextView, while the code is
        // the one still in the input field.
        bundle.putString(OLD_PHONE, responseBean.oldAccount)
        bundle.putString(OLD_VALIDCODE, binding.etItemCode.text.toString())
        bundle.putString(OLD_ACCESSTOKEN, responseBean.accessToken)
        fragment.arguments = bundle
        // Added to the back stack so that Back returns to this step; the field is cleared
        // afterwards so the used code is not shown again.
        parentFragmentManager.beginTransaction()
            .setDefaultAnim()
            .replace(R.id.change_phone_address_container, fragment)
            .addToBackStack(null)
            .commit()
        binding.etItemCode.setText("")
    }

    override fun finishToOut() {
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
        if (::geetestManager.isInitialized) {
            geetestManager.destroy()
        }
        // Cancelling stops onTick and onFinish from touching the binding after the fragment is
        // destroyed.
        countdownTimer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun startToTimer() {
        startTimer()
    }

    fun startTimer() {
        // Greys out and disables the button until the countdown ends.
        binding.countdown.setTextColor(resources.getColor(R.color.N2))
        binding.countdown.setBackgroundResource(R.drawable.shape_wait_code)
        binding.countdown.isClickable = false
        // 59999 ms with 1000 ms ticks means the first tick shows 59, because 59999/1000 truncates
        // to 59, and the label then counts down; onFinish restores the button's text, colour,
        // background and clickability.
        countdownTimer = object : CountDownTimer(59999L, 1000L) {
            override fun onFinish() {
                binding.countdown.isClickable = true
                binding.countdown.text = context?.resources?.getString(R.string.common_get_code)
                context?.resources?.getColor(R.color.G5)?.let { binding.countdown.setTextColor(it) }
                binding.countdown.setBackgroundResource(R.drawable.shape_get_code_negative)
            }

            override fun onTick(millisUntilFinished: Long) {
                binding.countdown.isClickable = false
                binding.countdown.text = "${(millisUntilFinished.toInt() / 1000)}s后重试"
            }
        }
        (countdownTimer as CountDownTimer).start()
    }

    fun closeKeyBord(mEditText: EditText, mContext: Context) {
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 places no restriction on the hide, so the keyboard is hidden however it was
        // opened.
        imm.hideSoftInputFromWindow(mEditText.windowToken, 0)
    }
}
