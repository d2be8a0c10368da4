/*
 * Runs a camera-based batch barcode scan for devices: each decoded frame passes through a repeat
 * filter, is reduced to a serial number, is checked against earlier scans and a format rule, and
 * is then added to the top of a list. initView wires the views, the presenter and EventBus, then
 * initData builds the list and starts the camera once camera permission is granted. The count and
 * the cleaned list are shared with the activity's manual-entry fragment when the user switches
 * screens, and refreshCountView redraws them when this fragment is shown again. Submitting sends
 * the cleaned list to the presenter, whose result callbacks open ScanResultActivity and close this
 * activity.
 */
package com.talberel.huacheng.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talberel.huacheng.R
import com.talberel.huacheng.ui.activity.ScanResultActivity
import com.talberel.huacheng.ui.activity.h5.DeviceBatchScanActivity
import com.talberel.huacheng.ui.adapter.BatchScanResultAdapter
import com.talberel.huacheng.ui.fragment.contract.DeviceBatchScanContract
import com.talberel.huacheng.ui.fragment.presenter.DeviceBatchScanPresenter
import com.talberel.lib_base.basenew.BaseNewFragment
import com.talberel.lib_base.bean.DistributionScanResultBean
import com.talberel.lib_base.bean.MarketComplaintScanResultBean
import com.talberel.lib_base.common.AppConstants
import com.talberel.lib_base.dialog.CommonPermissionDialog
import com.talberel.lib_base.dialog.CommonSettingDialog
import com.talberel.lib_base.event.RefreshScan
import com.talberel.lib_base.utlis.ToastUtils
import com.king.zxing.CaptureHelper
import com.king.zxing.OnCaptureCallback
import com.king.zxing.ViewfinderView
import com.tbruyelle.rxpermissions2.RxPermissions

import java.util.Calendar
import java.util.regex.Matcher
import java.util.regex.Pattern

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceBatchScanFragment : BaseNewFragment(), OnCaptureCallback,
    DeviceBatchScanContract.View {

    override fun getLayoutId(): Int {
        return R.layout.fragment_device_batch_scan
    }

    override fun initView() {

        // Registration here is paired with unregister in onDestroyView, so a recreated view can
        // register again without EventBus rejecting a second registration of the same subscriber.
        EventBus.getDefault().register(this)
        presenter.attachView(this)

        mTitleLayout = view?.findViewById(R.id.scan_title)
        mBackImage = view?.findViewById(R.id.nav_back)
        mCommitButton = view?.findViewById(R.id.commit_result_btn)
        mDefaultArea = view?.findViewById(R.id.default_area)
        mRecyclerView = view?.findViewById(R.id.recycler_view)
        mDefaultArea?.visibility = View.VISIBLE
        mRecyclerView?.visibility = View.GONE

        surfaceView = view?.findViewById(R.id.single_surfaceView)
        viewfinderView = view?.findViewById(R.id.single_viewfinderView)
        mTotalText = view?.findViewById(R.id.scan_total_tv1)
        mManualLayout = view?.findViewById(R.id.manual_rl)
        // The cast assumes the host is always DeviceBatchScanActivity; the switch to manual entry
        // in initClick depends on that activity.
        batchScanActivity = activity as DeviceBatchScanActivity
        initData()
        initClick()

    }

    fun initData() {
        // This runs before setupRecyclerView, so only the count and visibility take effect here;
        // the adapter notify is done again when the fragment is later shown.
        refreshCountView()
        setupRecyclerView()
        initPermission()
        readArguments()
    }

    private fun readArguments() {
        // Route values arrive in a nested bundle; when it is absent, fromRN stays false, and
        // submitDevices then does nothing.
        val bundle = arguments?.getBundle("fragmentBundle")
        fromHome = arguments!!.getBoolean("fromHome0",false)
        if (bundle != null) {
            fromRN = bundle.getBoolean(AppConstants.FORM, false)
            // A string template turns a missing entry into the text "null" rather than leaving the
            // field empty.
            province = "${bundle.getString(AppConstants.PROVINCE)}"
            city = "${bundle.getString(AppConstants.CITY)}"
            activityId = bundle.getInt(AppConstants.ACTIVITYID)
            rnScanTag = bundle.getString(AppConstants.RNSCAN_TAG, "")
            Log.i("ggggg", "from:::" + fromRN + " province::" + province + " city::" + city + " activityId::" + activityId)
        }
    }

    private fun setupRecyclerView() {
        mRecyclerView?.layoutManager = layoutManager
        // The adapter is given the list object held at this moment, so later calls to add(0, …) on
        // that same object show up after notifyDataSetChanged.
        resultAdapter = BatchScanResultAdapter(batchScanActivity, mScanResultList)
        mRecyclerView?.adapter = resultAdapter
    }

    fun initPermission() {
        val rxPermissions = RxPermissions(requireActivity())
        if (rxPermissions.isGranted(AppConstants.CAMERA)) {
            startCamera()
        } else {
            // The explanation dialog stays open while the system request runs and is closed only
            // on a grant, or through the confirm button of the settings dialog.
            showPermissionDialog(
                batchScanActivity,
                true,
                resources.getString(R.string.permission_camera_title),
                resources.getString(R.string.permission_camera_desc)
            )
            rxPermissions.requestEachCombined(AppConstants.CAMERA).subscribe { permission ->
                if (permission.granted) {
                    showPermissionDialog(batchScanActivity, false, "", "")
                    startCamera()
                } else {
                    showGoSettingDialog(
                        activity,
                        activity!!.resources.getString(R.string.permission_camera_refuse)
                    )
                }
            }
        }
    }

    /**
     * Takes over the count and list object from the manual-entry fragment, so both screens keep
     * adding to the same data.
     */
    fun initResultList(t: Int, resultList: ArrayList<String>) {
        resultCount = t
        mScanResultList = resultList
    }

    private fun startCamera() {
        val metrics = requireContext().resources.displayMetrics
        // Leaves the bottom quarter of the screen outside the viewfinder; for example, a 2400 px
        // tall display gets 600 px of bottom padding.
        viewfinderView?.setPadding(0, 0, 0, metrics.heightPixels * 1 / 4)
        captureHelper = CaptureHelper(this, surfaceView, viewfinderView)
        // The callback is set before onCreate so that no decoded result is missed; continuousScan
        // keeps the camera decoding after each hit, which is why onResultCallback filters repeats.
        captureHelper?.setOnCaptureCallback(this)
        captureHelper?.onCreate()
        captureHelper?.vibrate(true)
            ?.supportAutoZoom(false)
            ?.fullScreenScan(true)
            ?.supportVerticalCode(true)
            ?.supportLuminanceInvert(true)
            ?.playBeep(false)
            ?.vibrate(true)
            ?.supportVerticalCode(true)
            ?.continuousScan(true)
    }

    fun initClick() {
        mManualLayout?.setOnClickListener {
            // The camera is paused before the swap and is resumed by refreshData when a
            // RefreshScan event arrives.
            captureHelper?.onPause()
            batchScanActivity?.batchManualFragment?.let { it1 ->
                batchScanActivity?.switchFragment(
                    it1
                )
            }
            batchScanActivity?.batchManualFragment?.initResultList(resultCount, mScanResultList)
        }

        mBackImage?.setOnClickListener {
            activity?.finish()
        }

        mCommitButton?.setOnClickListener {
            submitDevices()
        }
    }

    /**
     * Wall-clock time of the last accepted submit, used together with clickIntervalMillis to drop
     * taps made within 2 s of it.
     */
    private var lastClickTime: Long = 0
    private val clickIntervalMillis: Long =
        2000

    private fun submitDevices() {
        val currentTime = Calendar.getInstance().timeInMillis
        if (currentTime - lastClickTime > clickIntervalMillis) {
            lastClickTime = currentTime
            // Submits only when the screen was opened with the FORM flag; the tag picks the
            // presenter call, and any other tag, including null, sends nothing.
            if (fromRN && rnScanTag != "") {
                if(rnScanTag=="removeDevices"){
                    presenter.removeDeviceByDistribution(mScanResultList)
                }else if (rnScanTag=="marketOrder"){
                    presenter.commitRnComplaintsDevices(mScanResultList)
                }
            }
        }
    }

    override fun displayLoading(title: String?) {

    }

    override fun dismissLoading() {

    }

    /**
     * Called with the presenter's complaint result; it passes the bean and tag to the result
     * screen and closes this activity, so scanning does not resume.
     */
    override fun freshComplaintsData(complaintScanResultBean: MarketComplaintScanResultBean) {
        val intent = Intent(activity, ScanResultActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable(AppConstants.SCANRESULT, complaintScanResultBean)
        bundle.putBoolean(AppConstants.FORM, true)
        bundle.putString(AppConstants.RNSCAN_TAG, rnScanTag)
        intent.putExtras(bundle)
        startActivity(intent)
        activity?.finish()
    }

    /**
     * Same hand-off as freshComplaintsData, carrying the result of removing devices by
     * distribution.
     */
    override fun freshRemoveByDistributionData(distributionScanResultBean: DistributionScanResultBean) {
        val intent = Intent(activity, ScanResultActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable(AppConstants.SCANRESULT, distributionScanResultBean)
        bundle.putBoolean(AppConstants.FORM, true)
        bundle.putString(AppConstants.RNSCAN_TAG, rnScanTag)
        intent.putExtras(bundle)
        startActivity(intent)
        activity?.finish()
    }

    override fun showError(msg: String, errorCode: Int) {
        ToastUtils.getInstance()?.show(msg)
    }

    /**
     * Runs once per decoded frame because continuous scanning is on. Returning false leaves the
     * result to this method, and the same text read again within 1.5 s of the last handled one is
     * ignored so the same code is not read many times in a row.
     */
    override fun onResultCallback(rawResult: String?): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (rawResult == lastResult && now - lastResultTime < 1500) {
            return false
        }
        lastResult = rawResult
        lastResultTime = now
        if (!TextUtils.isEmpty(rawResult)) {
            // Exact match against the raw texts accepted before; the flag ends true only if a
            // stored entry equals the new text.
            for (i in allResultList.indices) {
                isDuplicate = rawResult == allResultList[i]
                if (isDuplicate) break
            }
            if (isDuplicate) {
                ToastUtils.getInstance()?.show(R.string.Duplicate_data)
            } else {
                // Braces are stripped so that JSON-like payloads split cleanly on commas below.
                var finalTCode = rawResult!!.trim().replace("{", "")
                    .replace("}", "")
                // Keep only the part after "SN:" when the code carries a serial number field
                if (finalTCode.contains("SN")) {
                    // Example: "{ID:7,SN:AB12CD34EF56GH7}" becomes "ID:7,SN:AB12CD34EF56GH7", and
                    // the piece "SN:AB12CD34EF56GH7" yields "AB12CD34EF56GH7". If no piece holds
                    // "SN:", the stripped text is kept whole.
                    finalTCode = if (finalTCode.contains(",")) {
                        val lists: List<String> = finalTCode.split(",")
                        val i = lists.iterator()
                        while (i.hasNext()) {
                            val str = i.next()
                            if (str.contains("SN:")) {
                                val explodeSN = str.split("SN:")
                                finalTCode = explodeSN[1]
                                break
                            }
                        }
                        finalTCode
                    } else {
                        val explodeSN = finalTCode.split("SN:")
                        // A code that holds "SN" without a colon after it splits into one part and
                        // stays unchanged.
                        if (explodeSN.size > 1) explodeSN[1] else finalTCode
                    }
                }
                addScanResult(finalTCode, rawResult)
            }
        }
        // Always false, so the helper never takes over the result and scanning continues.
        return false
    }

    /**
     * Resumes the camera paused by the manual-entry switch when another screen posts RefreshScan.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(refreshScan: RefreshScan?) {
        captureHelper?.onResume()
    }

    private fun addScanResult(finalTCode: String, rawResult: String) {
        var isDuplicate = false
        // A second check on the cleaned code: it counts as a duplicate if any stored raw text
        // contains it, which catches the same serial arriving in a differently wrapped payload.
        for (code in allResultList) {
            if (code.contains(finalTCode)) {
                isDuplicate = true
                break
            }
        }
        if (isDuplicate) {
            ToastUtils.getInstance()?.show(R.string.Duplicate_data)
        } else {
            val pattern: Pattern = Pattern.compile(reg)
            val matcher: Matcher = pattern.matcher(finalTCode)
            // reg needs 15–25 letters or digits that are not all digits and not all letters:
            // "ABC123456789012" passes, while "123456789012345" fails.
            if (matcher.matches()) {
                // Both lists are filled at index 0, so the newest scan comes first and the raw and
                // cleaned entries keep the same positions.
                allResultList.add(0, rawResult)
                mScanResultList.add(0, finalTCode)
                onResultAdded()
            } else {
                ToastUtils.getInstance()?.show(R.string.Invalid_qr_code)
            }
        }
    }

    fun onResultAdded() {
        resultAdapter?.notifyDataSetChanged()
        mRecyclerView?.visibility = View.VISIBLE
        mCommitButton?.isEnabled = true
        mDefaultArea?.visibility = View.GONE
        // The count is kept separately from the list size and grows by one per accepted scan.
        resultCount++
        mTotalText?.text = "共%s条".format(resultCount)
    }

    private fun refreshCountView() {
        // Only switches the screen to the list state; a count of zero leaves the current
        // visibility unchanged.
        if (resultCount > 0) {
            mTotalText?.text = "共%s条".format(resultCount)
            mRecyclerView?.visibility = View.VISIBLE
            mDefaultArea?.visibility = View.GONE
            mCommitButton?.isEnabled = true
        }
        resultAdapter?.notifyDataSetChanged()
    }


    override fun onPause() {
        super.onPause()
        captureHelper?.onPause()
    }

    override fun onResume() {
        super.onResume()
        captureHelper?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialogs are only dereferenced here, not dismissed; the helper releases the camera
        // and the presenter is detached so its callbacks stop reaching this view.
        permissionDialog = null
        settingDialog = null
        captureHelper?.onDestroy()
        presenter.detachView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun lazyLoad() {

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Redraws the count and list when the fragment is shown again after manual entry, which
        // may have added codes to the shared list.
        refreshCountView()
    }


    fun showPermissionDialog(
        context: Context?,
        isShow: Boolean,
        title: String,
        message: String
    ) {
        // Passing true builds and stores a new dialog; passing false dismisses the stored one, if
        // any.
        if (isShow) {
            permissionDialog = CommonPermissionDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .build()
                .shown()
        } else {
            permissionDialog?.dismiss()
        }
    }

    fun showGoSettingDialog(
        context: Context?,
        message: String?
    ) {
        settingDialog = CommonSettingDialog.Builder(context)
            .setMessage(message)
            .setOnConfirmClickListener(resources.getString(R.string.common_ok)) {
                // Confirming closes both the settings prompt and the permission explanation that
                // initPermission left open.
                settingDialog?.dismiss()
                showPermissionDialog(
                    context,
                    false,
                    "",
                    ""
                )
            }
            .build()
            .shown()
    }

    private var mTotalText: TextView? = null
    private var mManualLayout: RelativeLayout? = null
    /**
     * Number of accepted codes, shared with the manual-entry fragment through initResultList.
     */
    private var resultCount = 0

    /**
     * Chooses the submit action in submitDevices and is passed on to ScanResultActivity.
     */
    private var rnScanTag: String? = null
    var activityId = 0
    var fromHome = false
    var fromRN = false
    var province = ""
    var city = ""

    private val presenter: DeviceBatchScanPresenter by lazy { DeviceBatchScanPresenter() }
    private var batchScanActivity: DeviceBatchScanActivity? = null
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(activity, RecyclerView.VERTICAL, false)}

    private var mTitleLayout
            : RelativeLayout? = null
    private var mBackImage
            : ImageView? = null
    private var mCommitButton
            : Button? = null
    private var mDefaultArea
            : RelativeLayout? = null

    /**
     * Cleaned codes shown in the list and submitted; this reference is replaced by initResultList.
     */
    private var mScanResultList = ArrayList<String>()
    /**
     * Raw scanned texts, used only for the duplicate checks; they are stored in the same order as
     * mScanResultList.
     */
    private val allResultList = ArrayList<String>()
    private var resultAdapter
            : BatchScanResultAdapter? = null
    private var mRecyclerView
            : RecyclerView? = null
    private var captureHelper
            : CaptureHelper? = null
    var reg = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{15,25}$"
    /**
     * Kept as a field between frames; it is rewritten on each pass of the loop in
     * onResultCallback.
     */
    private var isDuplicate = false
    /**
     * Last text handled and the elapsedRealtime at which it was handled, used for the 1.5 s repeat
     * filter.
     */
    private var lastResult: String? = null
    private var lastResultTime: Long = 0
    private var viewfinderView
            : ViewfinderView? = null
    private var surfaceView
            : SurfaceView? = null
    private var permissionDialog
            : CommonPermissionDialog? = null
    private var settingDialog
            : CommonSettingDialog? = null
    companion object {
        /**
         * Gives the fragment an empty arguments bundle so that readArguments' non-null assertion
         * holds; the lookups fall back to their defaults unless entries are added afterwards.
         */
        fun getInstance(): DeviceBatchScanFragment {
            val fragment = DeviceBatchScanFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
}
