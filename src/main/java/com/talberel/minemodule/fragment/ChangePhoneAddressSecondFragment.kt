/*
 * Runs the second step of changing the account phone number: the user types a new number and a
 * 6-character code, and the fragment sends them to ModifyPhonePresenter.changePhone with the old
 * number, old code and old access token read from its arguments. A code request starts in
 * onGetCodeClick, which checks the number, allows one accepted tap per two seconds, and either
 * opens the Geetest check (whose success callback calls getCodeNew) or calls getCodeNew directly.
 * The view callbacks react to the results: startToTimer locks the code button for a minute, and
 * finishToOut closes the screen and posts close and logout events. initView must run before any
 * click, because it attaches the view and creates the Geetest manager; onDestroy detaches the
 * presenter and releases the manager and the timer.
 */
package com.talberel.minemodule.fragment

import android.content.Context
import android.os.CountDownTimer
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.talberel.lib_base.basenew.BaseViewBindingFragment
import com.talberel.lib_base.bean.ChangePhoneOldResponseBean
import com.talberel.lib_base.helper.preference.PreferencesUtil
import com.talberel.lib_base.userbean.CloseOther
import com.talberel.lib_base.userbean.Logout
import com.talberel.lib_base.utlis.RegexMatchUtils
import com.talberel.lib_base.utlis.ToastUtils
import com.talberel.lib_base.utlis.WordInputFilter
import com.talberel.lib_base.verify.AccountInfo
import com.talberel.lib_base.verify.CommonGT4GeetestManager
import com.talberel.lib_base.widget.CommonBtnView
import com.talberel.minemodule.R
import com.talberel.minemodule.constract.ModifyUserInfoConatract
import com.talberel.minemodule.databinding.ActivityChangePhoneAddressSecondBinding
import com.talberel.minemodule.presenter.ModifyPhonePresenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.util.Calendar

class ChangePhoneAddressSecondFragment : BaseViewBindingFragment<ActivityChangePhoneAddressSecondBinding>(),
    ModifyUserInfoConatract.ModifyPhoneView {
    // 时间间隔
    private val clickIntervalMs = 2000
    /**
     * Time of the last accepted code request, in ms; starting at 0 lets the first valid tap
     * through.
     */
    private var lastClickTime = 0L
    private var countDownTimer: CountDownTimer? = null
    /**
     * Stays null until initGeetest runs; while it is null, onGetCodeClick asks for the code
     * directly.
     */
    private var geetestManager: CommonGT4GeetestManager? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_change_phone_address_second
    }

    override fun lazyLoad() {
    }

    /**
     * Created on first use, which is the attachView call in initView.
     */
    val mPresenter: ModifyPhonePresenter by lazy { ModifyPhonePresenter() }


    override fun initView() {
        mPresenter.attachView(this)
        // Limits the new number to 11 characters and the code below to 6.
        binding?.newPhoneAddress?.filters = arrayOf(
            WordInputFilter("[^\\S]"),
            InputFilter.LengthFilter(11)
        )
        binding?.etItemCode?.filters = arrayOf(
            WordInputFilter("[^\\S]"),
            InputFilter.LengthFilter(6)
        )
        binding?.commonNextBtn?.let { btn ->
            btn.setTextDesc(btn.resources.getString(R.string.common_ok))
            // The confirm tap hides the keyboard, checks the new number and only then checks the
            // code.
            btn.setOnCallBackClickListener(object : CommonBtnView.OnCallBackClickListener {
                override fun onCallBackClick(id: Int) {
                    //修改手机号码
                    closeKeyBord(binding!!.etItemCode, btn.context)
                    if (!isPhoneValid(binding!!.newPhoneAddress.text.toString())) {
                        return
                    }
                    checkValidityAndFinish(binding!!.etItemCode.text.toString())
                }
            })
        }
//        countdown初始化
        binding?.countdown?.setOnClickListener(::onGetCodeClick)

        //初始化验证码
        initGeetest(context!!)

    }

    /**
     * 校验验证码有效性并结束流程
     */
    fun checkValidityAndFinish(inputCode: String) {
        // 验证码有效性校验
        if (inputCode.isEmpty()) {
            ToastUtils.getInstance()?.show(resources.getString(R.string.common_enter_verification_code))
        } else {
            //case http  完成相应流程
            val oldPhoneAddress = arguments?.getString("oldPhone")
            val oldValidCode = arguments?.getString("oldValidCode")
            val oldAccessToken = arguments?.getString("oldAccessToken")
            val newPhoneAddress = binding?.newPhoneAddress?.text.toString()
            val itemCode = binding?.etItemCode?.text.toString()
            mPresenter.changePhone(
                oldPhoneAddress!!, oldValidCode!!,
                oldAccessToken!!, newPhoneAddress, itemCode
            )
        }
    }

    /**
     * 验证手机号有效性
     */
    fun isPhoneValid(str: String): Boolean {
        // Checks run in order (empty, longer than 200, not a mobile number), and the first failure
        // shows its toast and returns false.
        if (str.isEmpty()) {
            ToastUtils.getInstance()?.show(resources.getString(R.string.user_input_phone))
            return false
        }
        if (str.length > 200) {
            ToastUtils.getInstance()?.show(R.string.mine_more_than_200)
            return false
        }
        if (!RegexMatchUtils.isMobileNO(str)) {
            ToastUtils.getInstance()?.show(resources.getString(R.string.user_valid_phone))
            return false
        }
        return true
    }

    fun initGeetest(mContext: Context) {
        geetestManager = CommonGT4GeetestManager(mContext, object : CommonGT4GeetestManager.GeetestCallback {
            // A null posBean sends no request, and onFailure does nothing, so the tap is still
            // counted by the two-second throttle.
            override fun onSuccess(obj: AccountInfo, posBean: JSONObject?) {
                posBean?.also {
                    mPresenter.getCodeNew(obj.account, it)
                }
            }

            override fun onFailure() {
            }

        })
    }


    fun closeKeyBord(mEditText: EditText, mContext: Context) {
        val imm =
            mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mEditText.windowToken, 0)
    }

    override fun startToTimer() {
        startTimer()
    }

    override fun nextToStep(responseBean: ChangePhoneOldResponseBean) {

    }

    /*****************************************************************
     **                        初始化倒计时                          **
     **发送验证码后 要去限制多少秒后才能重新获取，这里共分为两个提示，第一个 **
     **发送的时候，需要设置多少秒，同时把button设置灰色，然后开始倒计时，当达   **
     **到设置的时间后，设置button为可点击，并且把提示改变。                 **
     ****************************************************************/
    fun startTimer() {
        binding?.countdown?.setTextColor(resources.getColor(R.color.N2))
        binding?.countdown?.setBackgroundResource(R.drawable.shape_wait_code)
        binding?.countdown?.isClickable = false

        // 59999 ms with 1000 ms ticks: the first tick gives 59999 / 1000 = 59, shown as "59s", and
        // integer division keeps counting down whole seconds until onFinish makes the button
        // usable again.
        countDownTimer = object : CountDownTimer(59999, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                //防止计时过程中重复点击
                binding?.countdown?.isClickable = false
                binding?.countdown?.text =
                    "${(millisUntilFinished / 1000).toInt()}s后重试"
            }

            override fun onFinish() {
                binding?.countdown?.isClickable = true
                // Uses context?, because the timer can fire after the fragment has left its host.
                binding?.countdown?.text = context?.resources?.getString(R.string.common_get_code)
                context?.resources?.getColor(R.color.G5)?.let { binding?.countdown?.setTextColor(it) }
                binding?.countdown?.setBackgroundResource(R.drawable.shape_get_code_negative)
            }
        }
        countDownTimer!!.start()
    }

    @SensorsDataInstrumented
    fun onGetCodeClick(view: View?) {
        val phoneNumber = binding?.newPhoneAddress?.text.toString()
        if (!isPhoneValid(phoneNumber)) {
            // Every return path records the click for tracking before it leaves.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        val currentTimeMillis = Calendar.getInstance().timeInMillis
        // A tap is accepted only more than 2000 ms after the last accepted one: taps at 10000 and
        // 11500 differ by 1500, so the second is ignored; a tap at 12500 differs by 2500 and goes
        // through. Taps with an invalid number never update lastClickTime.
        if (currentTimeMillis - lastClickTime > clickIntervalMs) {
            lastClickTime = currentTimeMillis
        } else {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }

        if (geetestManager != null) {
            // The flag defaults to true. When the flag is false, or the manager is null, the code
            // is requested with an empty JSONObject.
            val geeTestFlag =
                PreferencesUtil.getInstance().getBoolean("geeTestFlag", true)
            if (geeTestFlag) {
                geetestManager?.customVerity(AccountInfo(phoneNumber, ""))
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
        }
        mPresenter.getCodeNew(phoneNumber, JSONObject())
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }


    override fun displayLoading(message: String?) {

    }

    override fun dismissLoading() {

    }

    /**
     * 更新成功
     */
    override fun finishToOut() {
        // After a successful change, the screen closes and shows a toast, then the CloseOther and
        // Logout events are posted.
        activity?.finish()
        ToastUtils.getInstance()?.show(resources.getString(R.string.mine_saved))
        // 关闭应用退出
        EventBus.getDefault().post(CloseOther("close"))
        EventBus.getDefault().post(Logout("logout"))
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the view and stops Geetest and the countdown, so their callbacks no longer
        // reach this fragment.
        mPresenter.detachView()
        //关闭极验及倒计时
        geetestManager?.destroy()
        countDownTimer?.cancel()
    }

}
