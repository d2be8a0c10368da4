/*
 * Lists protocol entries fetched by ProtocolPresenter and manages a fingerprint on/off switch.
 * onCreate builds the dialog handler, then initData makes the adapter, then initView binds views,
 * attaches the presenter and requests data, which returns through setProtocolData. Toggling the
 * switch either starts a fingerprint scan, with a guide dialog posted 200 ms later through
 * FingerprintDialogHandler, or opens a disable dialog. Scan outcomes are broadcast as
 * FingerAuthEvent over EventBus, and some come back through onMessageEvent. The switch state is
 * saved under the preference key fpSwitchStatus only when a scan succeeds or an event arrives,
 * never on the tap itself.
 */
package com.talberel.huacheng.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talberel.huacheng.R
import com.talberel.huacheng.ui.activity.fingerPrint.FingerAuthenticateHelper
import com.talberel.huacheng.ui.adapter.ProtocolAdapter
import com.talberel.huacheng.ui.contract.ProtocolContract
import com.talberel.huacheng.ui.fragment.presenter.ProtocolPresenter
import com.talberel.lib_base.bean.ProtocolBean
import com.talberel.lib_base.helper.preference.PreferencesUtil
import com.talberel.lib_base.utlis.ToastUtils
import com.talberel.lib_base.widget.CommonTitleView
import com.lc.lib.dispatch.util.ActionHelper
import com.mm.android.lc.BaseEvent
import com.mm.android.lc.dispatch.protocol.activity.BaseFragmentActivity
import com.mm.android.lc.event.FingerAuthEvent
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus

@Route(path = "/activity/ProtocolActivity")
class ProtocolActivity : BaseFragmentActivity(), CommonTitleView.OnClickCommonTitle, ProtocolContract.View, View.OnClickListener {

    var mTitle: CommonTitleView? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: ProtocolAdapter? = null
    private var switchButton: TextView? = null
    private var handler: FingerprintDialogHandler? = null
    //指纹识别器
    private var  fingerprintIdentify: FingerprintIdentify? = null
    private var touchLayout: LinearLayout? = null

    //指纹目标状态，默认关闭 false->关闭 true->打开
    var fingerStateTarget = false
    //指纹状态，默认关闭
    private var switchStatus = "close"

    /**
     * Serves as the what-code of the delayed message and as the key for cancelling it;
     * FingerprintDialogHandler ignores the code and shows the dialog for any message.
     */
    private val DIALOG_DELAY_MESSAGE = 1000//弹窗延时指纹验证

    private val presenter: ProtocolPresenter by lazy { ProtocolPresenter() }

    /**
     * Starts empty and is handed to the adapter when it is built; fetched data reaches the adapter
     * later through setProtocolData.
     */
    var protocolDataList: ArrayList<ProtocolBean.ProtocolModule> = ArrayList<ProtocolBean.ProtocolModule>()

    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(this) }

    /**
     * Must run before initView, which attaches this adapter to the RecyclerView; the
     * FROM_FINGER_GUIDE intent extra starts the enable flow at once.
     */
    fun initData() {
        adapter = ProtocolAdapter(this, protocolDataList)
        adapter?.setProtocolItemClickListener(object: ProtocolAdapter.ProtocolItemClickListener {
            override fun onProtocolItemClickListener(data: ProtocolBean.ProtocolModule) {
                toOpenContainer(data)
            }
        })
        //指纹管理
        if (intent.getBooleanExtra("FROM_FINGER_GUIDE", false)) {
            enableFingerprint()
        }
    }

    /**
     * Sets the target to on and starts a scan; the switch and the saved preference change only in
     * onSucceed.
     */
    fun enableFingerprint() {
        fingerStateTarget = true
        identifyFingerprint()
    }

    fun initView() {
        presenter.attachView(this)
        mTitle = findViewById(R.id.title_for_back)
        recyclerView = findViewById(R.id.protocol_data_list)
        touchLayout = findViewById(R.id.touch_ly)
        switchButton = findViewById(R.id.switch_button)
        mTitle!!.setTitle(resources.getString(R.string.protocol_title), 8)
        mTitle!!.setTitleColor(resources.getColor(R.color.N1), 0)
        mTitle!!.setTitleBgColor(resources.getColor(R.color.white_FFFFFF))
        mTitle!!.setBackImg(R.mipmap.common_nav_back, 0)
        mTitle!!.setOnClickCommonTitle(this)
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = layoutManager
        presenter.getProtocolData()
        // Non-null here when initData already started the enable flow, so that recognizer is kept.
        if (fingerprintIdentify == null) {
            fingerprintIdentify = FingerprintIdentify(applicationContext)
            fingerprintIdentify!!.init()
        }
        // Hides the whole fingerprint row on devices that report no fingerprint hardware.
        touchLayout?.visibility = if (fingerprintIdentify!!.isHardwareEnable) View.VISIBLE else View.GONE
        initBtnClick()
    }

    //初始化指纹状态 按钮点击事件
    fun initBtnClick() {
        // The selected state comes from the saved value, and only "open" shows on, so a missing
        // key or any other value shows off.
        switchButton?.setOnClickListener(this)
        //更新指纹状态
        switchButton?.isSelected = PreferencesUtil.getInstance().getString("fpSwitchStatus") == "open"
    }

    //更新指纹状态
    fun updateSwitchState() {
        // Writes the target rather than the old state: after onSucceed that is open, after the
        // disable event it is close.
        switchStatus = if (fingerStateTarget) "open" else "close"
        PreferencesUtil.getInstance().setString("fpSwitchStatus", switchStatus)
        switchButton?.isSelected = fingerStateTarget
    }

    fun identifyFingerprint() {
        // Stops any running scan and builds a fresh recognizer, so each toggle starts from a new
        // init.
        fingerprintIdentify?.cancelIdentify()
        fingerprintIdentify = FingerprintIdentify(applicationContext)
        fingerprintIdentify?.init()

        // With the target on, the scan starts only if hardware exists and a finger is enrolled;
        // otherwise a toast is shown and nothing is saved. With the target off, no scan runs, and
        // the off state is saved only when FP_FORBIT_FP arrives in onMessageEvent.
        if(fingerStateTarget) {
            if (fingerprintIdentify?.isHardwareEnable == true) {
                if (fingerprintIdentify?.isRegisteredFingerprint == false) {
                    ToastUtils.getInstance()?.show(R.string.not_set_touch_id_open)
                    return
                }
                // Passes 5 as the library's available-attempt count; the guide dialog follows 200
                // ms later, after scanning has begun.
                fingerprintIdentify?.startIdentify(5, identifyListener)
                handler?.sendEmptyMessageDelayed(DIALOG_DELAY_MESSAGE, 200) //200毫秒
            } else {
                ToastUtils.getInstance()?.show(R.string.user_fingerprint_not_support_fingerprint)
            }
        }else {
            FingerAuthenticateHelper.showFingerprintDialog(this,"FORBIT_FINGERPRINT")
        }
    }


    override fun setProtocolData(data: ArrayList<ProtocolBean.ProtocolModule>) {
        adapter?.setProtocolData(data)
    }

    /**
     * Only the message is toasted; errorCode is ignored.
     */
    override fun showError(msg: String, errorCode: Int) {
        ToastUtils.getInstance()?.show(msg)
    }

    override fun showLoading(msg: String?) {
    }

    override fun dismissLoading() {
    }

    /**
     * Only the title's back button finishes the activity; other ids do nothing.
     */
    override fun callTitleBack(id: Int) {
        when(id) {
            R.id.com_title_back -> finish()
        }
    }

    override fun onClick(v: View?) {
        // The target is the inverse of the current selection, so a tap while the switch shows off
        // tries to turn it on, and a tap while it shows on tries to turn it off.
        when (v!!.id) {
            //切换指纹开关
            R.id.switch_button -> {
                fingerStateTarget = !switchButton!!.isSelected
                identifyFingerprint()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_protocol)
        // Created before initData, because the enable flow sends its delayed dialog message
        // through it, and a null handler would drop that dialog without notice.
        handler = FingerprintDialogHandler(this@ProtocolActivity)
        initData()
        initView()
    }

    override fun onDestroy() {
        // Cancels scanning before teardown so library callbacks stop reaching this activity; the
        // presenter is detached afterwards.
        fingerprintIdentify?.cancelIdentify()
        super.onDestroy()
        presenter.detachView()
    }

    /****指纹弹窗回调方法start****/
    private  val identifyListener = object : BaseFingerprint.IdentifyListener {
        // Each scan outcome becomes a FingerAuthEvent code on the default EventBus; a general
        // failure posts FP_ACT_PWD_ERROR.
        override fun onFailed(isDeviceLocked: Boolean) {
            EventBus.getDefault().post(FingerAuthEvent(FingerAuthEvent.FP_ACT_PWD_ERROR))
        }

        // availableTimes is not used, so every mismatch posts the same code.
        override fun onNotMatch(availableTimes: Int) {
            //不匹配时回调
            EventBus.getDefault().post(FingerAuthEvent(FingerAuthEvent.FP_ACT_PWD_FAILED))
        }

        // The guide dialog may still be pending from identifyFingerprint, so its message is
        // removed before the lock is reported.
        override fun onStartFailedByDeviceLocked() {
            //已被锁定，无法重试
            handler?.removeMessages(DIALOG_DELAY_MESSAGE)
            ToastUtils.getInstance()?.show(R.string.multi_verify_error_try_later)
            EventBus.getDefault().post(FingerAuthEvent(FingerAuthEvent.FP_DEVICE_LOCKED))
        }

        // The only path that saves the switch as open.
        override fun onSucceed() {
            ToastUtils.getInstance()?.show(R.string.common_open_success)
            //指纹验证通过后更改状态
            updateSwitchState()
            EventBus.getDefault().post(FingerAuthEvent(FingerAuthEvent.FP_ACT_PWD_SUCCESS))
        }
    }

    /****指纹弹窗回调方法end****/
    class FingerprintDialogHandler(activity: ProtocolActivity) : Handler() {
        /**
         * Held weakly so a pending delayed message does not keep a finished activity alive; once
         * the activity is collected, the message is dropped.
         */
        private var activityRef: WeakReference<ProtocolActivity> = WeakReference<ProtocolActivity>(activity)

        /**
         * Handler() binds to the looper of the thread that creates it, which is the main thread
         * when it is made in onCreate.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            activityRef.get()?.showFingerprintDialog()
        }
    }

    fun showFingerprintDialog() {
        FingerAuthenticateHelper.showFingerprintGuideDialog(this)
    }

    /**
     * Reacts only to FingerAuthEvent codes; other codes and other event types go only to the base
     * class.
     */
    override fun onMessageEvent(event: BaseEvent?) {
        super.onMessageEvent(event)
        if (event is FingerAuthEvent) {
            when (event.code) {
                FingerAuthEvent.FP_STOP_AUTH -> fingerprintIdentify?.cancelIdentify()
                // Saves the current target, which is off after the switch was tapped while on.
                FingerAuthEvent.FP_FORBIT_FP -> {
                    //关闭指纹
                    updateSwitchState()
                    ToastUtils.getInstance()?.show(R.string.common_close_success)
                }
                // Closing the verify dialog forces the switch off and stores a value other than
                // "open", so initBtnClick also shows it as off on the next launch.
                FingerAuthEvent.FP_ACT_PWD_ERROR_DIALOG_CLOSE_BACK -> {
                    //指纹验证弹窗，点击X/返回关闭弹窗
                    switchButton?.isSelected = false
                    switchStatus = "false"
                    PreferencesUtil.getInstance().setString("fpSwitchStatus", switchStatus)
                    ToastUtils.getInstance()?.show(R.string.common_verify_failed)
                }
            }
        }
    }


    /****打开对应容器方法****/
    fun toOpenContainer(data: ProtocolBean.ProtocolModule) {
        // An empty urlAddress opens the app's system settings page, and any other value opens the
        // web container.
        when {
            data.urlAddress != "" ->  toWebContainer(data)
            data.urlAddress == "" ->  toSystemPermission()
        }
    }

    //外部链接/H5
    fun toWebContainer(data: ProtocolBean.ProtocolModule) {
        var url = ""
        // The address is appended to a fixed base URL and opened through the ARouter web route
        // with a null title.
        url = "https://routeapp.example/#/" + data.urlAddress
        ARouter.getInstance().build("/activity/CommonBarWebActivity")
            .withString("url", url)
            .withString("title", null)
            .navigation()
    }

    //RN
    fun toRNContainer(url: String) {
        ActionHelper.doAction(this, url)
    }

    //系统应用设置页
    fun toSystemPermission() {
        // Opens this app's details page in system settings, using request code 291 for
        // startActivityForResult.
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivityForResult(intent, 291)
    }
}
