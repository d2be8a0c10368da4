/*
 * A settings screen that shows the stored account, opens the phone-change screen, a password web
 * page and the system app-details page, logs the user out after a confirm dialog, and toggles
 * fingerprint login. The fingerprint switch works in two steps. A tap first records the wanted
 * state in fingerStateTarget and calls startFingerprintIdentify, which runs a scan when enabling
 * or shows a helper dialog when disabling. The scan listener and incoming FingerAuthEvents then
 * decide when updateFingerStatus writes that state to preferences under "fpSwitchStatus" and to
 * the switch. EventBus registration in initData is paired with unregistration in onDestroy, where
 * the pending guide-dialog message and any scan are also cancelled.
 */
package com.talberel.minemodule.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talberel.lib_base.base.BaseNewBindViewActivity
import com.talberel.lib_base.common.AppConstants
import com.talberel.lib_base.database.SubDataModel
import com.talberel.lib_base.database.UserDBModel
import com.talberel.lib_base.dialog.CommonChooseDialog
import com.talberel.lib_base.event.BaseEvent
import com.talberel.lib_base.event.FingerAuthEvent
import com.talberel.lib_base.helper.preference.PreferencesUtil
import com.talberel.lib_base.net.AppUrl
import com.talberel.lib_base.userbean.CloseOther
import com.talberel.lib_base.userbean.Logout
import com.talberel.lib_base.utlis.StatusBarUtil
import com.talberel.lib_base.utlis.ToastUtils
import com.talberel.lib_base.widget.CommonItemTxt
import com.talberel.lib_base.widget.CommonTitleView
import com.talberel.minemodule.R
import com.talberel.minemodule.constract.ISettingConstract
import com.talberel.minemodule.databinding.ActivitySettingBinding
import com.talberel.minemodule.fingerprint.FingerAuthenticateHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint

import java.lang.ref.WeakReference
import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal

/**
 * ARouter resolves this path to the activity, so other modules can open it without a class
 * reference.
 */
@Route(path = "/minemodule/SettingActivity")
class SettingActivity() : BaseNewBindViewActivity<ActivitySettingBinding>(), CommonTitleView.OnClickCommonTitle,
        ISettingConstract.SetttingView, View.OnClickListener {

    /**
     * Kept so the confirm and cancel callbacks can dismiss the same dialog that showLogoutDialog
     * built.
     */
    private var confirmDialog: CommonChooseDialog? = null
    private var switchButton: TextView? = null
    /**
     * Created in initData; it only posts the delayed guide-dialog message.
     */
    private var handler: ActivityHandler? = null
    private var fingerprintIdentify: FingerprintIdentify? = null

    private var touchLayout: LinearLayout? = null
    /**
     * The state the user is trying to reach, which is not persisted until updateFingerStatus runs.
     */
    var fingerStateTarget: Boolean = false
    /**
     * Time in milliseconds of the last accepted logout tap, compared against clickInterval.
     */
    private var lastClickTime: Long = 0
    /**
     * Holds the value last written under "fpSwitchStatus".
     */
    private var fingerStatus = "close"
    private val messageWhat: Int = 1000
    private var account: String = ""
    /**
     * Debounce window of 2000 ms for the logout button.
     */
    private val clickInterval: Int = 2 * 1000

    /**
     * Receives the outcome of scans started in startFingerprintIdentify and rebroadcasts each
     * outcome as a FingerAuthEvent so the fingerprint dialogs can react.
     */
    private val identifyListener: BaseFingerprint.IdentifyListener = object :
            BaseFingerprint.IdentifyListener {
        override fun onSucceed() {
            ToastUtils.getInstance()?.show(R.string.common_open_success)
            // On a match, the wanted state becomes the stored state.
            updateFingerStatus()
            EventBus.getDefault().post(FingerAuthEvent(FingerAuthEvent.FP_ACT_PWD_SUCCESS))
        }

        override fun onNotMatch(availableTimes: Int) {
            EventBus.getDefault().post(FingerAuthEvent(FingerAuthEvent.FP_ACT_PWD_FAILED))
        }

        override fun onFailed(isDeviceLocked: Boolean) {
            EventBus.getDefault().post(FingerAuthEvent(FingerAuthEvent.FP_ACT_PWD_ERROR))
        }

        /**
         * Called when the sensor is locked after too many attempts.
         */
        override fun onStartFailedByDeviceLocked() {
            // Drops the pending guide-dialog message so it does not appear after the lock notice.
            handler?.removeMessages(messageWhat)
            ToastUtils.getInstance()?.show(R.string.multi_verify_error_try_later)
            EventBus.getDefault().post(FingerAuthEvent(FingerAuthEvent.FP_DEVICE_LOCKED))
        }
    }

    /**
     * Any CloseOther post, including the one goLogin sends, closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeOther(closeOther: CloseOther?) {
        this.finish()
    }

    override fun dismissLoading() {

    }

    override fun displayLoading(msg: String?) {

    }

    /**
     * Target true stores "open" and selects the switch. Target false stores "close" and deselects
     * it.
     */
    fun updateFingerStatus() {
        fingerStatus = if (fingerStateTarget) "open" else "close"
        PreferencesUtil.getInstance().setString("fpSwitchStatus", fingerStatus)
        switchButton?.isSelected = fingerStateTarget
    }

    /**
     * Deletes the stored user and sub-data rows, closes this screen, then broadcasts Logout and
     * CloseOther for other subscribers. Reached only through the confirm button.
     */
    override fun goLogin() {
        LitePal.deleteAll(UserDBModel::class.java)
        LitePal.deleteAll(SubDataModel::class.java)
        finish()
        EventBus.getDefault().post(Logout("logout"))
        EventBus.getDefault().post(CloseOther("close"))
    }

    override fun callTitleBack(id: Int) {
        if (id == R.id.com_title_back) {
            finish()
        }
    }

    /**
     * The built dialog is kept in confirmDialog so both button callbacks can dismiss it.
     */
    fun showLogoutDialog(){
        confirmDialog=CommonChooseDialog.Builder(this)
                .setMessage(resources.getString(R.string.setup_sure_out))
                .setOnConfirmClickListener(resources?.getString(R.string.common_logout_yes)) {onConfirmLogoutClick(it)}
                .setOnCancelClickListener(resources?.getString(R.string.common_logout_no)){onCancelLogoutClick(it)}
                .build().shown()
    }

    @SensorsDataInstrumented
    private fun onLogoutClick(v: View){
        // Example with clickInterval 2000 and an accepted tap at 4000: a tap at 5000 differs by
        // 1000 and is ignored, while a tap at 6500 shows the dialog and becomes the new
        // lastClickTime. The click is tracked for analytics either way.
        val nowClickTime = Calendar.getInstance().timeInMillis
        if (nowClickTime - lastClickTime > clickInterval) {
            lastClickTime = nowClickTime
            showLogoutDialog()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun onConfirmLogoutClick(v: View) {
        confirmDialog?.dismiss()
        goLogin()
    }

    private fun onCancelLogoutClick(v: View) {
        confirmDialog?.dismiss()
    }

    fun initBtnClick() {
        switchButton?.setOnClickListener(this)
        // Only the exact string "open" shows the switch as selected, so "close", "false" or a
        // missing value show it off.
        switchButton?.isSelected = PreferencesUtil.getInstance().getString("fpSwitchStatus") == "open"
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        handler = ActivityHandler(this)
        // The most recently saved user row supplies the account shown in the subtitle and passed
        // to the phone-change screen.
        account =LitePal.findLast(UserDBModel::class.java).account
        // Arriving from the fingerprint guide with this extra starts enabling right away.
        if(intent.getBooleanExtra("FROM_FINGER_GUIDE", false)){
            openFingerprintIdentify()
        }
    }

    override fun initView() {
        StatusBarUtil.darkMode(this)
        StatusBarUtil.setPaddingSmart(this, binding.titleRl)
        touchLayout = findViewById(R.id.touch_ly)
        switchButton = findViewById(R.id.switch_button)

        binding.titleRl.setTitleBgColor(resources.getColor(R.color.white_FFFFFF))
                .setBackImg(R.mipmap.common_nav_back,0)
                .setTitleColor(resources.getColor(R.color.N1),0)
                .setTitle(resources.getString(R.string.mine_settings),0)
                .setOnClickCommonTitle(this)

        initViewShow()
        fingerprintIdentify = FingerprintIdentify(applicationContext)
        fingerprintIdentify?.init()
        // The fingerprint row is hidden when the device reports no usable hardware.
        touchLayout?.visibility = if (fingerprintIdentify!!.isHardwareEnable) View.VISIBLE else View.GONE
        initBtnClick()

    }


    fun initViewShow() {
        binding.resetPhone.setTxtTitle(resources.getString(R.string.reset_phone))
                .setLineVisiable(0)
                .setSubTitle(account)
                .setSubTitleColor(resources.getColor(R.color.N1))
                .setOnClickCommonListener(object : CommonItemTxt.OnClickTxtCommmonListener {
                    override fun onClickTxtCommon() {

                        val activity = Intent(this@SettingActivity, ChangePhoneActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("account", account)
                        activity.putExtras(bundle)
                        startActivity(activity)
                    }
                })

        binding.resetPassword.visibility = View.VISIBLE
        binding.resetPassword.setTxtTitle((resources.getString(R.string.reset_pwd)))
                .setLineVisiable(View.GONE)
                .setOnClickCommonListener(object : CommonItemTxt.OnClickTxtCommmonListener {
                    override fun onClickTxtCommon() {
                        // The password page is HOME_URL followed by "editPassword", opened in the
                        // shared web container with no title.
                        val url = StringBuilder()
                                .append(AppUrl.HOME_URL)
                                .append("editPassword")
                                .toString()
                        toWebContainer(url, null)
                    }
                })
        binding.permissionManage.setTxtTitle(resources.getString(R.string.permission_manage))
                .setLineVisiable(View.GONE)
                .setOnClickCommonListener(object : CommonItemTxt.OnClickTxtCommmonListener {
                    override fun onClickTxtCommon() {
                        toSystemPermission()
                    }

                })

        // Logout taps pass through the debounce in onLogoutClick.
        binding.logOut.setOnClickListener { onLogoutClick(it) }
    }

    /**
     * start finger identify
     */

    fun startFingerprintIdentify() {
        // Stops any running scan before a fresh instance is built, so an old scan does not keep
        // the sensor.
        fingerprintIdentify?.cancelIdentify()
        fingerprintIdentify = FingerprintIdentify(applicationContext)
        if (fingerprintIdentify != null) {
            fingerprintIdentify!!.init()
        }
        // Enabling needs working hardware and an enrolled fingerprint, otherwise only a toast is
        // shown. The scan is started with 5 as its tries count.
        if (fingerStateTarget) {
            if (fingerprintIdentify!!.isHardwareEnable()) {
                if (fingerprintIdentify!!.isRegisteredFingerprint()) {
                    fingerprintIdentify!!.startIdentify(5, identifyListener)
                    handler?.sendEmptyMessageDelayed(messageWhat, 200)//show the guide dialog after 200 ms
                } else {
                    ToastUtils.getInstance()?.show(R.string.not_set_touch_id_open)
                }
            } else {
                ToastUtils.getInstance()?.show(R.string.user_fingerprint_not_support_fingerprint)
            }
        } else {
            // Disabling does not change the switch here. The switch changes when an FP_FORBIT_FP
            // event arrives in onMessageEvent.
            FingerAuthenticateHelper.showFingerprintDialog(this, "FORBIT_FINGERPRINT")
        }
    }

    fun showFingerprintDialog() {
        FingerAuthenticateHelper.showFingerprintGuideDialog(this)
    }

    /**
     * Used on the guide-entry path; it forces the wanted state to on before scanning.
     */
    fun openFingerprintIdentify() {
        fingerStateTarget = true
        startFingerprintIdentify()
    }


    override fun layoutId(): Int {
        return R.layout.activity_setting
    }
    override fun start() {}

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (v!!.id == R.id.switch_button) {
            // The target is the inverse of the current selection, so tapping a selected switch
            // asks to disable. The selection itself only flips once the outcome is committed.
            fingerStateTarget = !switchButton!!.isSelected// if true fingerprint auth is allowed
            startFingerprintIdentify()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onDestroy() {
        // Pending messages and the scan are cleared first, so neither calls back into the activity
        // after teardown.
        handler?.removeMessages(messageWhat)
        fingerprintIdentify?.cancelIdentify()
        super.onDestroy()
        confirmDialog=null
        EventBus.getDefault().unregister(this)
    }

    override fun onMessageEvent(event: BaseEvent?) {
        super.onMessageEvent(event)
        if (event is FingerAuthEvent) {
            when (event.code) {
                // Closing the error dialog turns the switch off and stores "false". Because
                // initBtnClick treats only "open" as on, the switch also shows off on the next
                // load.
                FingerAuthEvent.FP_ACT_PWD_ERROR_DIALOG_CLOSE_BACK -> {
                    switchButton?.isSelected = false
                    fingerStatus = "false"
                    PreferencesUtil.getInstance().setString("fpSwitchStatus", fingerStatus)
                    ToastUtils.getInstance()?.show(R.string.common_verify_failed)
                }
                FingerAuthEvent.FP_STOP_AUTH -> fingerprintIdentify?.cancelIdentify()

                // Commits whatever fingerStateTarget holds, which is false after tapping a
                // selected switch.
                FingerAuthEvent.FP_FORBIT_FP -> {
                    updateFingerStatus()
                    ToastUtils.getInstance()?.show(R.string.common_close_success)
                }
                else->{}
            }
        }
    }

    /**
     * Opens the system app-details page for this package, using the request code from
     * AppConstants.
     */
    fun toSystemPermission() {
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.fromParts("package", packageName, null)
        startActivityForResult(
                intent,
                AppConstants.REQUEST_CODE_PERMISSION
        )
    }


    /**
     * Holds the activity weakly so a queued message does not keep a finished activity alive. Every
     * message it handles shows the guide dialog.
     */
    class ActivityHandler(activity: SettingActivity) : Handler() {
        val activityRef = WeakReference<SettingActivity>(activity)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityRef.get()
            activity?.showFingerprintDialog()
        }
    }

    /**
     * Navigates by ARouter path, passing url and an optional title as string extras.
     */
    fun toWebContainer(url: String, title: String?) {
        ARouter.getInstance().build("/activity/CommonBarWebActivity").withString("url", url)
                .withString("title", title).navigation()
    }
}
