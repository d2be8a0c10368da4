/*
 * Scans device codes with the camera, pulls a serial number out of each decoded text, checks it,
 * and looks it up on a back end chosen by how the screen was opened, listing whether each lookup
 * succeeded or failed. Decoded text flows from onResultCallback through handleCode into
 * queryDeviceResult. The presenter answers with freshData, freshDistributionData or showError,
 * which update the counters, the result list and the adapter. The counters and result lists are
 * handed to the manual-entry fragment when its button is pressed, and initResultList takes them
 * back, so both screens keep one running tally. Collected models go back to the host activity
 * through OnReturnData just before it finishes.
 */
package com.talberel.huacheng.ui.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talberel.huacheng.R
import com.talberel.huacheng.ui.activity.h5.DeviceSingleScanActivity
import com.talberel.huacheng.ui.adapter.SingleScanResultAdapter
import com.talberel.huacheng.ui.fragment.contract.DeviceSingleScanContract
import com.talberel.huacheng.ui.fragment.presenter.DeviceSingleScanPresenter
import com.talberel.lib_base.basenew.BaseNewFragment
import com.talberel.lib_base.bean.BatchScanBean
import com.talberel.lib_base.bean.DistributionScanResultBean
import com.talberel.lib_base.bean.ScanResultBean
import com.talberel.lib_base.common.AppConstants
import com.talberel.lib_base.dialog.CommonPermissionDialog
import com.talberel.lib_base.dialog.CommonSettingDialog
import com.talberel.lib_base.event.RefreshScan
import com.talberel.lib_base.utlis.ToastUtils
import com.king.zxing.CaptureHelper
import com.king.zxing.OnCaptureCallback
import com.king.zxing.ViewfinderView
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions

import java.util.regex.Pattern

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as both the camera decoder's callback and the presenter's view, so decoded text and
 * lookup answers both arrive in this class.
 */
class DeviceSingleScanFragment : BaseNewFragment(), OnCaptureCallback, DeviceSingleScanContract.View {
    /**
     * fromHome, fromRN and rnScanTag together pick the lookup in queryDeviceResult and the list
     * sent back in returnResults; fromHome is tested first, so it wins over fromRN.
     */
    var fromHome = false
    var fromRN = false
    /**
     * An empty string selects the plain RN lookup and "distribution" the sorting lookup; it stays
     * null when no nested bundle is passed, and null matches neither RN branch.
     */
    private var rnScanTag: String? = null
    var activityId = 0

    /**
     * 省份编号
     */
    var province = ""

    /**
     * 地区编号
     */
    var city = ""

    private var scanActivity: DeviceSingleScanActivity? = null
    private var titleLayout: RelativeLayout? = null  // 标题布局
    private var backButton: ImageView? = null
    private var commitButton: ImageView? = null

    private var defaultArea // 默认页面
            : RelativeLayout? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: SingleScanResultAdapter? = null
    private var captureHelper: CaptureHelper? = null
    private var surfaceView: SurfaceView? = null
    private var viewfinderView: ViewfinderView? = null

    private var permissionDialog: CommonPermissionDialog? = null
    private var settingDialog: CommonSettingDialog? = null
    /**
     * Written by the exact-match loop in onResultCallback; handleCode keeps its own local flag of
     * the same name.
     */
    private var duplicate = false  // 标识重复数据
    private var totalText: TextView? = null // 顶部条数信息
    private var successNumText: TextView? = null // 顶部成功条数
    private var failNumText: TextView? = null //顶部失败条数
    private var successResultText: TextView? = null // 成功文本信息
    private var failResultText: TextView? = null // 失败文本信息
    private var manualLayout: RelativeLayout? = null // 手动录入按钮布局
    /**
     * totalCount rises once per presenter answer, while successCount or failCount rises for that
     * answer depending on which list is non-empty.
     */
    private var totalCount = 0 //累计数量
    private var successCount = 0 //成功条数
    private var failCount = 0 //失败条数
    /**
     * Attached to this view in initView and detached in onDestroy, so its callbacks are only
     * expected between those two points.
     */
    private val presenter: DeviceSingleScanPresenter by lazy {
        DeviceSingleScanPresenter()
    }
    /**
     * Newest rows come first because each answer is inserted at index 0; the adapter is built on
     * this list.
     */
    private var resultList = ArrayList<BatchScanBean.ResultList>() // 扫码结果列表
    /**
     * Grows by every answer's success and fail models; returnResults sends it in the plain RN
     * mode.
     */
    private var scanResults = ArrayList<ScanResultBean.Model>() //扫码结果
    private var distributionResults = ArrayList<DistributionScanResultBean.Model>() // 分拣扫码结果
    /**
     * Holds the raw decoded text, not the extracted serial, newest first; both duplicate checks
     * search it.
     */
    private val allCodes = ArrayList<String>() // 所有扫描过的码集合
    /**
     * Raw text of the lookup in flight: showError removes it from allCodes so that code can be
     * scanned again, while a successful answer only clears it.
     */
    private var pendingCode: String? = null
    /**
     * lastResult and lastResultTime throttle onResultCallback so that one code held in front of
     * the camera is handled at most once every 1.5 s.
     */
    private var lastResult: String? = null // 上次处理的扫码结果
    private var lastResultTime = 0L // 上次处理扫码结果的时间

    /**
     * 码的规则判定：（由数字和英文字母组合，不能全是数字，也不能全是字母）
     */
    var reg = "^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{15,25}$"

    /**
     * Reads the launch options that queryDeviceResult and returnResults branch on.
     */
    private fun readArguments() {
        val bundle = arguments?.getBundle("fragmentBundle")

        // "fromHome0" comes from the top-level arguments and the other values from the nested
        // bundle; getInstance always sets a Bundle, so the non-null assertion holds for instances
        // made there.
        fromHome = arguments!!.getBoolean("fromHome0", false)
        if (bundle != null) {
            fromRN = bundle.getBoolean(AppConstants.FORM, false)
            // A missing value becomes the text "null" rather than an empty string.
            province = "${bundle.getString(AppConstants.PROVINCE)}"
            city = "${bundle.getString(AppConstants.CITY)}"
            activityId = bundle.getInt(AppConstants.ACTIVITYID)
            // A nested bundle without this key yields "", which selects the plain RN lookup.
            rnScanTag = bundle.getString(AppConstants.RNSCAN_TAG, "")
            Log.i("ggggg", "from:::" + fromRN + " province::" + province + " city::" + city + " activityId::" + activityId)
        }
    }

    /**
     * Redraws the counters when this fragment is shown again, since the manual fragment may have
     * passed back new totals through initResultList.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        updateResultViews()
    }


    /**
     * Presenter answer for a plain lookup: it bumps the totals, clears pendingCode and adds one
     * row per serial to the top of the list.
     */
    override fun freshData(scanResultBean: ScanResultBean) {
        showResults()
        countScanResult(scanResultBean)
        pendingCode = null
        val list = ArrayList<BatchScanBean.ResultList>()
        // The fail list is checked first, so an answer carrying both lists adds only its fail
        // rows; if both are empty no row is added, although totalCount has already risen.
        if (scanResultBean.fail.size >= 1) {
            for (info in scanResultBean.fail) {
                val resultList = BatchScanBean.ResultList()
                resultList.sn = info.sn
                resultList.source = info.message
                resultList.status = "fail"
                list.add(resultList)
            }
        } else if (scanResultBean.success.size >= 1) {
            for (info in scanResultBean.success) {
                val resultList = BatchScanBean.ResultList()
                resultList.sn = info.sn
                resultList.source = info.message
                resultList.status = "success"
                list.add(resultList)
            }
        }
        /******
         * 扫码结果集合
         */
        scanResults = (scanResults + scanResultBean.success + scanResultBean.fail) as ArrayList<ScanResultBean.Model>
        // Inserting at index 0 keeps the newest answer at the top of the list.
        resultList.addAll(0, list)
        adapter?.notifyDataSetChanged()
    }

    // 分拣码
    override fun freshDistributionData(resultBean: DistributionScanResultBean) {
        showResults()
        countDistributionResult(resultBean)
        pendingCode = null
        val list = ArrayList<BatchScanBean.ResultList>()
        // Same as freshData, but for sorting codes; the counts read as numbers choose the branch,
        // and fail again wins over success.
        if (resultBean.failCount.toInt() >= 1) {
            for (info in resultBean.failList) {
                val resultList = BatchScanBean.ResultList()
                resultList.sn = info.sn
                resultList.source = info.failMessage
                resultList.status = "fail"
                list.add(resultList)
            }
        } else if (resultBean.successCount.toInt() >= 1) {
            for (info in resultBean.successList) {
                val resultList = BatchScanBean.ResultList()
                resultList.sn = info.sn
                resultList.source = info.failMessage
                resultList.status = "success"
                list.add(resultList)
            }
        }
        /******
         * 分拣码结果集合
         */
        distributionResults =
                (distributionResults + resultBean.successList + resultBean.failList) as ArrayList<DistributionScanResultBean.Model>
        resultList.addAll(0, list)
        adapter?.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_device_single_scan
    }

    /**
     * Implemented by the host activity to receive the collected models; returnResults only calls
     * it when scanActivity implements it.
     */
    interface OnReturnData {
        fun getResultToRN(mReturnInfoList: ArrayList<ScanResultBean.Model>)
        fun getDistributionResultToRN(mReturnDistributionInfoList: ArrayList<DistributionScanResultBean.Model>)
    }

    // 点击事件
    fun initClick() {
        // Pauses the camera before switching so it stops decoding while hidden; refreshData
        // resumes it.
        manualLayout?.setOnClickListener {
            captureHelper?.onPause()
            val manualFragment = scanActivity?.getSingleManualFragment()
            if (manualFragment != null) {
                scanActivity?.switchFragment(manualFragment)
            }
            // Hands the counters and the same list objects to the manual fragment so it carries on
            // the tally.
            scanActivity?.getSingleManualFragment()
                    ?.initResultList(totalCount, successCount, failCount, resultList, scanResults, distributionResults)
        }
        // Both buttons send results back before finishing, so the host gets them however the
        // screen closes.
        backButton?.setOnClickListener {
            returnResults()
            activity?.finish()
        }
        commitButton?.setOnClickListener {
            returnResults()
            activity?.finish()
        }
    }

    /**
     * readArguments runs after initPermission here, after the camera may already have been
     * started.
     */
    fun initData() {
        updateResultViews()
        initAdapter()
        initPermission()
        readArguments()
    }

    // 初始化手动扫描数据集
    fun initResultList(
            total: Int, success: Int, fail: Int, resultList: ArrayList<BatchScanBean.ResultList>,
            returnInfoList: ArrayList<ScanResultBean.Model>,
            returnDistributionInfoList: ArrayList<DistributionScanResultBean.Model>
    ) {
        // Assigns the lists by reference, so this fragment then works on the very list objects
        // passed in.
        totalCount = total
        successCount = success
        failCount = fail
        this.resultList = resultList
        scanResults = returnInfoList
        distributionResults = returnDistributionInfoList
    }

    /**
     * Starts the camera right away when permission is already held; otherwise it explains the
     * request first.
     */
    fun initPermission() {
        //申请相机权限
        val rxPermissions = RxPermissions(activity!!)
        //判断是否已获得相机权限：已获得则直接初始化capture
        if (rxPermissions.isGranted(AppConstants.CAMERA)) {
            initCapture()
        } else {
            //未获得：提示用户 权限申请说明
            showPermissionDialog(
                    scanActivity, true,
                    resources.getString(R.string.permission_camera_title),
                    resources.getString(R.string.permission_camera_desc)
            )
            // On grant it closes the explanation dialog and starts the camera; on refusal it shows
            // the settings dialog, and the camera stays off.
            rxPermissions.requestEachCombined(AppConstants.CAMERA)
                    .subscribe { permission: Permission ->
                        if (permission.granted) {
                            // 用户已经同意该权限
                            // 取消“权限申请说明”弹窗
                            showPermissionDialog(scanActivity, false, "", "")
                            initCapture()
                        } else {
                            // 用户拒绝了该权限，提示前往设置开启权限
                            showGoSettingDialog(
                                    activity,
                                    activity!!.resources.getString(R.string.permission_camera_refuse)
                            )
                        }
                    }
        }
    }


    /**
     * Registers for events and attaches the presenter before binding views; the counters stay
     * hidden until the first answer or updateResultViews shows them.
     */
    public override fun initView() {
        EventBus.getDefault().register(this)
        presenter.attachView(this)
        titleLayout = view?.findViewById(R.id.scan_title)
        backButton = view?.findViewById(R.id.nav_back)
        commitButton = view?.findViewById(R.id.iv_commit)
        defaultArea = view?.findViewById(R.id.default_area)
        recyclerView = view?.findViewById(R.id.recycler_view)
        defaultArea?.visibility = View.VISIBLE
        recyclerView?.visibility = View.GONE
        surfaceView = view?.findViewById(R.id.single_surfaceView)
        viewfinderView = view?.findViewById(R.id.single_viewfinderView)
        totalText = view?.findViewById(R.id.scan_total_tv1)
        manualLayout = view?.findViewById(R.id.manual_rl)
        successNumText = view?.findViewById(R.id.scan_result_success_num)
        failNumText = view?.findViewById(R.id.scan_result_fail_num)
        successResultText = view?.findViewById(R.id.tv_result_success)
        failResultText = view?.findViewById(R.id.tv_result_fail)
        successResultText?.visibility = View.GONE
        failResultText?.visibility = View.GONE
        successNumText?.visibility = View.GONE
        failNumText?.visibility = View.GONE
        // 获取DeviceSingleScanActivity
        scanActivity = activity as DeviceSingleScanActivity
        val manager = scanActivity!!.assets
        val font = Typeface.createFromAsset(manager, "fonts/HarmonyOS_Sans_Medium.ttf")
        successNumText?.typeface = font
        failNumText?.typeface = font
        // initData and initClick need the views found above, so they run last.
        initData()
        initClick()
    }

    override fun displayLoading(message: String?) {}
    override fun dismissLoading() {}

    companion object {
        /**
         * Always sets an empty Bundle, which readArguments relies on when it asserts that
         * arguments is non-null.
         */
        fun getInstance(): DeviceSingleScanFragment {
            val fm = DeviceSingleScanFragment()
            fm.arguments = Bundle()
            return fm
        }
    }

    // 列表适配器
    private fun initAdapter() {
        recyclerView?.layoutManager = layoutManager
        adapter = SingleScanResultAdapter(scanActivity, resultList)
        recyclerView?.adapter = adapter
    }

    /**
     * Vertical list that is created on first use in initAdapter.
     */
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Builds the decoder on the bound surface and viewfinder; it only runs once camera permission
     * is held.
     */
    private fun initCapture() {
        val dm = resources.displayMetrics
        //设置扫描框居中偏上
        viewfinderView?.setPadding(0, 0, 0, dm.heightPixels * 1 / 4)
        // Padding above is a quarter of the screen height: on a 1920 px tall display the bottom
        // padding is 480 px, which pushes the scan box upward.
        captureHelper = CaptureHelper(this, surfaceView, viewfinderView)
        captureHelper?.setOnCaptureCallback(this)
        captureHelper?.onCreate()
        // continuousScan keeps decoding frames, so the same code keeps arriving, and
        // onResultCallback throttles repeats with lastResult.
        captureHelper!!.vibrate(true)
                .supportAutoZoom(false)
                .fullScreenScan(true)
                .supportVerticalCode(true)
                .supportLuminanceInvert(true)
                .playBeep(false)
                .vibrate(true)
                .supportVerticalCode(true)
                .continuousScan(true)
    }

    override fun lazyLoad() {

    }

    /**
     * Drops the in-flight raw text from allCodes so the same code is not rejected as a duplicate
     * next time.
     */
    override fun showError(msg: String, errorCode: Int) {
        pendingCode?.let { allCodes.remove(it) }
        pendingCode = null
        ToastUtils.getInstance()?.show(msg)
    }

    // 更新数量相关视图
    private fun updateResultViews() {
        // With no answers yet it leaves the empty-state view as initView set it, and only
        // refreshes the adapter.
        if (totalCount > 0) {
            totalText?.text = String.format("共%s条", totalCount)
            recyclerView?.visibility = View.VISIBLE
            defaultArea?.visibility = View.GONE
            successResultText?.visibility = View.VISIBLE
            failResultText?.visibility = View.VISIBLE
            successNumText?.visibility = View.VISIBLE
            failNumText?.visibility = View.VISIBLE
            successNumText?.text = successCount.toString()
            failNumText?.text = failCount.toString()
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Releases the decoder and detaches the presenter; the EventBus registration is undone earlier
     * in onDestroyView.
     */
    override fun onDestroy() {
        super.onDestroy()
        permissionDialog = null
        settingDialog = null
        captureHelper?.onDestroy()
        presenter.detachView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
    }

    /**
     * The back key sends results and finishes, the same as the back and commit buttons.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnResults()
            activity?.finish()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        captureHelper?.onPause()
    }

    /**
     * Filters repeats, extracts the serial from the decoded text, and passes both the serial and
     * the raw text to handleCode.
     */
    override fun onResultCallback(result: String?): Boolean {
        // The same text read again within 1.5 s of the last handled one is skipped, which spaces out
        // decodes while continuous scanning is on without blocking the calling thread.
        val now = SystemClock.elapsedRealtime()
        if (result == lastResult && now - lastResultTime < 1500) {
            return false
        }
        lastResult = result
        lastResultTime = now
        if (!TextUtils.isEmpty(result)) {
            // Exact match against stored raw texts; any hit stops processing with a duplicate
            // toast.
            for (i in allCodes.indices) {
                if (result == allCodes[i]) {
                    duplicate = true
                    break
                } else {
                    duplicate = false
                }
            }
            if (duplicate) {
                ToastUtils.getInstance()?.show(R.string.Duplicate_data)
            } else {
                // Example: "{SN:AB1234567890123,MAC:x}" loses its braces, is split on commas, and
                // the part after "SN:" in "SN:AB1234567890123" gives the serial "AB1234567890123".
                var code = result.toString().trim().replace("{", "").replace("}", "")
                if (code.contains("SN")) {
                    // If no comma-separated part contains "SN:", the code stays as the whole text
                    // without braces.
                    if (code.contains(",")) {
                        val resultArr = code.split(",").toTypedArray()
                        for (j in resultArr.indices) {
                            if (resultArr[j].contains("SN:")) {
                                val temp = resultArr[j].split("SN:").toTypedArray()
                                code = temp[1]
                                break
                            }
                        }
                    } else {
                        val temp = code.split("SN:").toTypedArray()
                        // 只有包含"SN:"时才截取其后的部分
                        if (temp.size > 1) {
                            code = temp[1]
                        }
                    }
                }
                // The serial is what gets looked up; the raw text is what gets stored for
                // duplicate checks.
                handleCode(code, result!!)
            }
        }
        return false
    }

    // 处理后台查询
    private fun queryDeviceResult(sn: String) {
        /**
         * 分别对应首页、RN单码扫码设备、新分拣码扫码
         */
        if (fromHome) {
            // Home takes priority; the RN branches need fromRN and a matching tag, and any other
            // tag with fromRN makes no call at all.
            presenter.getDeviceResult(sn)
        } else if (fromRN && rnScanTag == "") {
            presenter.getDeviceResultByNormalRN(sn, activityId, province, city)
        } else if (fromRN && rnScanTag != "" && rnScanTag == "distribution") {
            presenter.getDeviceResultByRNDistribution(sn)
        } else if (!fromRN) {
            // This branch hands the serial straight to the activity, so no presenter answer
            // follows to clear pendingCode.
            scanActivity?.returnCode(sn)
        }
    }

    override fun onResume() {
        super.onResume()
        captureHelper?.onResume()
    }

    /**
     * Resumes decoding when a RefreshScan event is posted on the main thread, such as when
     * returning from the manual screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(refreshScan: RefreshScan?) {
        captureHelper?.onResume()
    }

    // 回传结果
    private fun returnResults() {
        // Only the RN modes send anything; home and non-RN launches return nothing here.
        if (scanActivity is OnReturnData) {
            returnListener = scanActivity as OnReturnData
            if (fromRN && rnScanTag == "") {
                returnListener?.getResultToRN(scanResults)
            } else if (fromRN && rnScanTag != "" && rnScanTag == "distribution") {
                returnListener?.getDistributionResultToRN(distributionResults)
            }
        }
    }

    // 显示扫描结果
    private fun showResults() {
        // Called once per presenter answer, before the success or fail count is updated.
        totalCount++
        recyclerView?.visibility = View.VISIBLE
        defaultArea?.visibility = View.GONE
        totalText?.text = String.format("共%s条", totalCount)
    }

    /**
     * Checks whether any stored raw text contains the serial: after "{SN:AB1234567890123,MAC:x}"
     * was stored, a later plain "AB1234567890123" is caught here even though the exact check
     * passed it.
     */
    private fun handleCode(code: String, allCode: String) {
        /**
         * 判断是否有重复数据
         */
        val codeArray = allCodes.toTypedArray()
        var duplicate = false
        for (i in codeArray.indices) {
            if (codeArray[i].contains(code)) {
                duplicate = true
                break
            }
        }
        if (duplicate) {
            ToastUtils.getInstance()?.show(R.string.Duplicate_data)
        } else {
            // Serials failing reg get an invalid-code toast and are not stored, so they can be
            // scanned again.
            if (Pattern.compile(reg).matcher(code).matches()) {
                // Stored before the lookup, so a second scan while the request is pending is
                // already treated as a duplicate.
                allCodes.add(0, allCode)
                pendingCode = allCode
                queryDeviceResult(code)
            } else {
                ToastUtils.getInstance()?.show(R.string.Invalid_qr_code)
            }
        }
    }

    // 前往设置弹窗
    fun showGoSettingDialog(context: Context?, str: String?) {
        // Confirming closes this dialog and also the permission explanation dialog that is still
        // showing.
        settingDialog = CommonSettingDialog.Builder(context).setMessage(str)
                .setOnConfirmClickListener(resources.getString(R.string.common_ok)) { view ->
                    settingDialog?.dismiss()
                    showPermissionDialog(context, false, "", "")
                }.build().shown()
    }

    fun showPermissionDialog(
            context: Context?, flag: Boolean, title: String?, message: String?
    ) {
        // true builds and shows a new explanation dialog; false only dismisses the one held, if
        // any.
        if (flag) {
            permissionDialog =
                    CommonPermissionDialog.Builder(context).setTitle(title).setMessage(message).build()
                            .shown()
        } else {
            permissionDialog?.dismiss()
        }
    }

    // 统计成功、失败条数
    private fun countScanResult(bean: ScanResultBean) {
        // Success is checked first, so an answer with both lists counts as one success; with both
        // empty neither count moves.
        if (bean.success != null && bean.success.size > 0) {
            successCount++
            successResultText?.visibility = View.VISIBLE
            failResultText?.visibility = View.VISIBLE
            successNumText?.visibility = View.VISIBLE
            failNumText?.visibility = View.VISIBLE
            successNumText?.text = successCount.toString()
            failNumText?.text = failCount.toString()
        } else if (bean.fail != null && bean.fail.size > 0) {
            failCount++
            successResultText?.visibility = View.VISIBLE
            failResultText?.visibility = View.VISIBLE
            successNumText?.visibility = View.VISIBLE
            failNumText?.visibility = View.VISIBLE
            successNumText?.text = successCount.toString()
            failNumText?.text = failCount.toString()
        }
    }

    // 统计成功、失败条数(分拣码)
    private fun countDistributionResult(bean: DistributionScanResultBean) {
        // Same counting rule as countScanResult, applied to the sorting lists.
        if (bean.successList != null && bean.successList.size > 0) {
            successCount++
            successResultText?.visibility = View.VISIBLE
            failResultText?.visibility = View.VISIBLE
            successNumText?.visibility = View.VISIBLE
            failNumText?.visibility = View.VISIBLE
            successNumText?.text = successCount.toString()
            failNumText?.text = failCount.toString()
        } else if (bean.failList != null && bean.failList.size > 0) {
            failCount++
            successResultText?.visibility = View.VISIBLE
            failResultText?.visibility = View.VISIBLE
            successNumText?.visibility = View.VISIBLE
            failNumText?.visibility = View.VISIBLE
            successNumText?.text = successCount.toString()
            failNumText?.text = failCount.toString()
        }
    }

    /**
     * Set from scanActivity in returnResults each time results are sent.
     */
    private var returnListener: OnReturnData? = null
}
