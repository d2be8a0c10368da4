/*
 * Runs the first step of SMS registration: it takes a phone number and an SMS code, checks them
 * locally, and leaves sending and verifying to a RegisterPresenter. onCreate sets up the status
 * bar and a watcher that ties the next button to both fields having content. initView attaches the
 * presenter and wires the clicks. A successful code request starts a 60-second countdown on the
 * get-code button. A successful verification passes the phone, the code and the returned model to
 * RegisterSecondActivity and closes this screen.
 */
package com.talberel.usermodule

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.animation.AnimationUtils
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.talberel.lib_base.basenew.BaseNewActivity
import com.talberel.lib_base.helper.RegularHelper
import com.talberel.lib_base.userbean.RegisterBySmsModel
import com.talberel.lib_base.utlis.ToastUtils
import com.talberel.lib_base.widget.CheckEditForButton
import com.talberel.lib_base.widget.EditTextChangeListener
import com.talberel.usermodule.contract.RegisterConstract
import com.talberel.usermodule.presenter.RegisterPresenter
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_user_register_first.*
import java.util.Calendar

@Route(path = "/usermodule/RegisterFirstActivity")
class RegisterFirstActivity : BaseNewActivity(), RegisterConstract.View {
    var checkEditForButton: CheckEditForButton? = null
    var downTimer: CountDownTimer? = null//计时器
    private val presenter by lazy { RegisterPresenter() }
    /**
     * Holds the time of the last accepted verify request in epoch milliseconds; starting at 0
     * means the first tap always passes the interval check.
     */
    private var lastVerifyTime = 0L
    // minimum gap between two verify requests
    private val minVerifyIntervalMillis = 2000


    override fun layoutId(): Int {
        return R.layout.activity_user_register_first
    }

    override fun initData() {

    }

    override fun initView() {
        presenter.attachView(this)
        getCode.setOnClickListener {
            // An invalid phone only shows a toast, and no code request is sent.
            if (null != etPhoneNumber.text) {
                if (RegularHelper.checkPhone(etPhoneNumber.text.toString())) {
                    getCode()
                } else {
                    ToastUtils.getInstance()?.show(R.string.enter_your_correct_phone_number)
                }
            }
        }

        btnNext.setOnClickListener {
            // The checks run in order: phone, then code, then agreement. The first one that fails
            // shows its toast and ends the click.
            if (!RegularHelper.checkPhone(etPhoneNumber.text.toString())) {
                ToastUtils.getInstance()?.show(R.string.enter_your_correct_phone_number)
                return@setOnClickListener
            }

            if (etSmsCode.text?.isEmpty()!!) {
                ToastUtils.getInstance()?.show(R.string.enter_code)
                return@setOnClickListener
            }

            if (!checkBox.isChecked) {
                ToastUtils.getInstance()?.show(R.string.read_and_chose_policy)
                // An unchecked agreement also shakes the agreement view.
                val shake = AnimationUtils.loadAnimation(this, R.anim.shake)
                agreement.startAnimation(shake)
                return@setOnClickListener
            }

            val nowTime = Calendar.getInstance().timeInMillis
            // Taps are throttled: a tap within 2000 ms of the last accepted one is silently
            // ignored. For example, taps at 10000 and 11500 send one request, and a tap at 12100
            // sends another, since 12100 − 10000 = 2100 > 2000.
            if (nowTime - lastVerifyTime > minVerifyIntervalMillis) {
                lastVerifyTime = nowTime
                presenter.verifyCode(etPhoneNumber.text.toString(), etSmsCode.text.toString())
            }
        }

        privacyPolicy.setOnClickListener(PrivacyPolicyClickListener)
        registerAgreement.setOnClickListener(ServiceTreatyClickListener)
    }

    private fun initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true)
                .titleBarMarginTop(immersive_view)
                .keyboardEnable(true)
                .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatusBar()
        initCheckEditForButton()
    }

    private fun initCheckEditForButton() {
        // btnNext.isEnabled follows the watcher's allHasContent flag for the phone and code
        // fields.
        checkEditForButton = CheckEditForButton(arrayOf<EditText>(etPhoneNumber, etSmsCode),
            object : EditTextChangeListener {
                override fun allHasContent(isHasContent: Boolean) {
                    btnNext.isEnabled = isHasContent
                }
            })
        checkEditForButton?.addEditText()
    }

    override fun dismissLoading() {
        hideLoading()
    }

    override fun getCode() {
        // This runs from the get-code click once the phone has passed validation.
        showLoading(getString(R.string.getting_smscode))
        presenter.getSmsCode(etPhoneNumber.text.toString())
    }

    override fun showToastMsg(msg: String) {
        ToastUtils.getInstance()?.show(msg)
    }


    private fun startCountDown() {
        // Focus moves to the code field, and a 60 s timer ticks every second. Each tick shows the
        // whole seconds left, so 59400 ms shows 59s. When it finishes, the label, the colour and
        // the clickability are restored.
        etSmsCode.requestFocus()
        downTimer = object : CountDownTimer(60 * 1000L, 1000) {
            override fun onFinish() {
                getCode.setText(R.string.get_code)
                getCode.setTextColor(ContextCompat.getColor(this@RegisterFirstActivity, R.color.color_F18D00))
                getCode.isClickable = true
            }

            override fun onTick(millisUntilFinished: Long) {
                getCode.text = (millisUntilFinished / 1000).toString() + "s"
                getCode.setTextColor(ContextCompat.getColor(this@RegisterFirstActivity, R.color.color_CCCCCC))
            }
        }.start()
    }

    override fun start() {
    }

    override fun showError(msg: String, errorCode: Int) {
        ToastUtils.getInstance()?.show(msg)
    }

    override fun onDestroy() {
        // The timer is cancelled before teardown so that no tick touches the button of a destroyed
        // activity.
        downTimer?.cancel()
        super.onDestroy()
        presenter.detachView()
    }

    override fun showVerifySuccess(smsInfo: RegisterBySmsModel?) {
        // The safe calls skip filling in the model when smsInfo is null.
        smsInfo?.account = etPhoneNumber.text.toString()
        smsInfo?.validCode = etSmsCode.text.toString()
        val intent = Intent(this, RegisterSecondActivity::class.java)
        intent.putExtra("RegisterBySmsModel", smsInfo)
        startActivity(intent)
        // finish() takes this step off the back stack, so pressing back from the second step does
        // not return here.
        finish()
    }

    override fun showLoading(msg: String?) {
        super.showLoading(msg)
    }

    override fun dealGetCodeResult(smsInfo: RegisterBySmsModel?) {
        startCountDown()
        // The button stays unclickable until the countdown's onFinish sets it clickable again.
        getCode.isClickable = false
    }
}
