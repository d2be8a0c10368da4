/*
 * Fragment for typing a device serial number by hand, as an alternative to the camera scan
 * fragment hosted by the same DeviceSingleScanActivity. A typed code is checked against the
 * pattern in reg, checked for duplicates and then routed by the fromHome, fromRN and rnTag flags.
 * It goes to one of the presenter queries or straight back to the activity. Presenter callbacks
 * (freshData, freshDistributionData, showError) update the counters and prepend rows to resultList
 * for the adapter; the accumulated result models are handed to the activity when the screen
 * closes. Counters and lists are swapped with the scan fragment through initResultList, so both
 * fragments show one running tally. initView must run first, because every later step uses the
 * views it looks up.
 */
package com.talberel.huacheng.ui.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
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
import com.talberel.lib_base.event.RefreshScan
import com.talberel.lib_base.utlis.ToastUtils
import com.talberel.lib_base.utlis.WordInputFilter
import org.greenrobot.eventbus.EventBus
import java.util.regex.Pattern

/**
 * 手写sn码
 */
class DeviceSingleManualFragment : BaseNewFragment(), DeviceSingleScanContract.View {
    var activityId: Int = 0
    var city: String = ""
    /**
     * Count of responses whose fail list was non-empty and whose success list was empty;
     * countScanResult and countDistributionResult increment it.
     */
    private var failCount: Int = 0
    var fromHome: Boolean = false
    var fromRN: Boolean = false

    private var returnDataListener: DeviceSingleScanFragment.OnReturnData? = null
    private var scanActivity: DeviceSingleScanActivity? = null
    /**
     * Number of query responses received, increased once per freshData or freshDistributionData
     * call. After three answers (two successes, one failure) it is 3, with successCount 2 and
     * failCount 1.
     */
    private var totalCount: Int = 0

    /**
     * Count of responses with a non-empty success list; a response that has both lists counts here
     * only.
     */
    private var successCount: Int = 0
    override fun getLayoutId(): Int = R.layout.fragment_device_single_manual
    private val presenter by lazy { DeviceSingleScanPresenter() }
    var province: String = ""
    /**
     * Accepts 15 to 25 ASCII letters and digits, but not all digits and not all letters.
     * "ABC123456789012" passes, while "123456789012345" fails the first lookahead.
     */
    var reg = "^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{15,25}\$"
    /**
     * Rows shown by the adapter, newest first. initResultList can replace this reference with a
     * list from the scan fragment.
     */
    private var resultList = ArrayList<BatchScanBean.ResultList>()
    /**
     * Read from the nested arguments bundle. "" selects the normal query and "distribution"
     * selects the distribution query.
     */
    private var rnTag: String? = null

    companion object {
        /**
         * Always attaches an empty Bundle, so the non-null assertion on arguments in readArguments
         * holds for instances made here. Callers can add "fromHome0" and "fragmentBundle" to it.
         */
        fun getInstance(): DeviceSingleManualFragment {
            val fragment = DeviceSingleManualFragment()
            val deviceManualSn = Bundle()
            fragment.arguments = deviceManualSn
            return fragment
        }
    }

    /**
     * Undoes the early add in submitSn, so after a failed request the same code can be entered
     * again without being reported as a duplicate.
     */
    override fun showError(msg: String, errorCode: Int) {
        pendingSn?.let { scannedSnList.remove(it) }
        pendingSn = null
        ToastUtils.getInstance()?.show(msg)
    }

    override fun dismissLoading() {
    }

    override fun displayLoading(message: String?) {
    }

    override fun lazyLoad() {

    }


    /**
     * Presenter attachment comes first so that callbacks reach this view. All views are then
     * looked up before initData, which reads them.
     */
    override fun initView() {
        presenter.attachView(this)
        backButton = view?.findViewById(R.id.nav_back)
        commitButton = view?.findViewById(R.id.iv_commit)
        titleLayout = view?.findViewById(R.id.scan_title)
        enterButton = view?.findViewById(R.id.common_enter_btn)
        clearButton = view?.findViewById(R.id.sn_del)
        snEditText = view?.findViewById(R.id.sn_enter_edit)
        //限制输入框不能输入空格，最多输入25个字符
        snEditText?.filters = arrayOf(
            WordInputFilter("[^\\S]"),
            InputFilter.LengthFilter(25)
        )
        defaultArea = view?.findViewById(R.id.default_area)
        recyclerView = view?.findViewById(R.id.recycler_view)
        defaultArea?.visibility = View.VISIBLE
        recyclerView?.visibility = View.GONE

        totalText = view?.findViewById(R.id.scan_total_tv1)
        scannerLayout = view?.findViewById(R.id.scanner_rl)
        successNumText = view?.findViewById(R.id.scan_result_success_num)
        failNumText = view?.findViewById(R.id.scan_result_fail_num)
        successLabel = view?.findViewById(R.id.tv_result_success)
        failLabel = view?.findViewById(R.id.tv_result_fail)
        successLabel?.visibility = View.GONE
        failLabel?.visibility = View.GONE
        successNumText?.visibility = View.GONE
        failNumText?.visibility = View.GONE
        // The cast throws if the fragment is hosted by any other activity, and the font loading
        // and click handlers below rely on it.
        scanActivity = activity as DeviceSingleScanActivity
        val fontPath = "fonts/HarmonyOS_Sans_Medium.ttf"
        val typeface = Typeface.createFromAsset(scanActivity!!.assets, fontPath)
        successNumText?.typeface = typeface
        failNumText?.typeface = typeface
        initData()
        initClick()
    }

    fun initClick() {
        // Switches back to the camera fragment. It hands over the counters and the same list
        // objects so the camera fragment continues the tally.
        scannerLayout?.setOnClickListener {
            EventBus.getDefault().post(RefreshScan(""))
            val oldFrafment = scanActivity?.singleScanFragment
            if (oldFrafment != null && scanActivity != null) {
                oldFrafment.let {
                    scanActivity?.switchFragment(it)
                }

            }
            scanActivity?.singleScanFragment?.initResultList(
                totalCount,
                successCount,
                failCount,
                resultList,
                resultInfoList,
                distributionResultList
            )

        }
        enterButton?.setOnClickListener {
            // Both non-null assertions require initView to have found the edit text and to have
            // cast the host activity.
            closeKeyBord(snEditText!!, scanActivity!!)

            submitSn()
        }
        // Back and commit act alike: they hand the collected results to the activity before
        // finishing it.
        backButton?.setOnClickListener {
            returnResult()
            activity?.finish()

        }
        commitButton?.setOnClickListener {
            returnResult()
            activity?.finish()

        }

    }

    /**
     * With no results yet (totalCount 0), the empty-state area stays visible and the counter views
     * stay hidden. The adapter is notified either way; it is still null on the first call from
     * initData.
     */
    private fun refreshCounts() {
        if (totalCount > 0) {
            totalText?.text = "共${totalCount}条"
            recyclerView?.visibility = View.VISIBLE
            defaultArea?.visibility = View.GONE
            successLabel?.visibility = View.VISIBLE
            failLabel?.visibility = View.VISIBLE
            successNumText?.visibility = View.VISIBLE
            failNumText?.visibility = View.VISIBLE
            successNumText?.text = successCount.toString()
            failNumText?.text = failCount.toString()
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * readArguments must run before any submission, because queryDevice branches on the flags it
     * sets.
     */
    fun initData() {
        refreshCounts()
        readArguments()
        initAdapter()
        bindInputListeners()
    }

    private fun bindInputListeners() {

        snEditText?.addTextChangedListener(textWatcher)
        clearButton?.setOnClickListener {
            enterButton?.isEnabled = false
            snEditText?.setText("")
        }
        // Gaining focus applies the same rule as textWatcher. Losing focus always hides the clear
        // button but leaves the enter button enabled when text is present.
        snEditText?.onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    if (snEditText == null || snEditText?.editableText == null || snEditText?.editableText!!.length <= 0) {
                        enterButton?.isEnabled = false
                        clearButton?.visibility = View.GONE
                    } else {
                        enterButton?.isEnabled = true
                        clearButton?.visibility = View.VISIBLE
                    }
                } else {
                    clearButton?.visibility = View.GONE
                    enterButton?.isEnabled = !(snEditText == null || snEditText?.editableText == null || snEditText?.editableText!!.length <= 0)
                }
            }
    }

    /**
     * fromHome comes from the top-level arguments, and the rest comes from the nested
     * "fragmentBundle". The string templates turn a missing province or city into the text "null"
     * rather than an empty string.
     */
    private fun readArguments() {
        val bundle = arguments?.getBundle("fragmentBundle")
        fromHome = arguments!!.getBoolean("fromHome0", false)
        if (bundle != null) {
            fromRN = bundle.getBoolean(AppConstants.FORM, false)
            province = "${bundle.getString(AppConstants.PROVINCE)}"
            city = "${bundle.getString(AppConstants.CITY)}"
            activityId = bundle.getInt(AppConstants.ACTIVITYID)
            // A missing tag becomes "", which selects the normal query path.
            rnTag = bundle.getString(AppConstants.RNSCAN_TAG, "")
            Log.i(
                "ggggg",
                "from:::" + fromRN + " province::" + province + " city::" + city + " activityId::" + activityId
            )
        }
    }

    private fun initAdapter() {
        recyclerView?.layoutManager = layoutManager
        adapter = SingleScanResultAdapter(scanActivity, resultList)
        recyclerView?.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Pairs with attachView in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Re-applies the counters when the fragment is shown again, which picks up values set through
     * initResultList while it was hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        refreshCounts()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnResult()
            activity?.finish()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Only delivers results when opened from RN with a tag of "" or "distribution". In every other
     * case nothing is passed back before the activity finishes.
     */
    private fun returnResult() {
        //返回上个页面时将扫码结果传给上个页面
        if (scanActivity is DeviceSingleScanFragment.OnReturnData) {
            returnDataListener = scanActivity as DeviceSingleScanFragment.OnReturnData
            if (fromRN && rnTag == "") {
                returnDataListener?.getResultToRN(resultInfoList)
            } else if (fromRN && rnTag != "" && rnTag == "distribution") {
                returnDataListener?.getDistributionResultToRN(distributionResultList)
            }

        }
    }

    /**
     * Accumulated distribution result models passed back through getDistributionResultToRN;
     * freshDistributionData replaces it with a longer copy on each response.
     */
    private var distributionResultList = ArrayList<DistributionScanResultBean.Model>()

    private var titleLayout: RelativeLayout? = null
    private var backButton: ImageView? = null
    private var commitButton: ImageView? = null
    private var defaultArea: RelativeLayout? = null
    private var recyclerView: RecyclerView? = null

    private var adapter: SingleScanResultAdapter? = null

    /**
     * Only meaningful inside submitSn, where it is recomputed on each submission.
     */
    private var isDuplicate: Boolean = false

    /**
     * Serial number whose query is still outstanding. Both success callbacks and showError clear
     * it; on error it is also removed from scannedSnList.
     */
    private var pendingSn: String? = null

    private var totalText: TextView? = null
    private var successNumText: TextView? = null
    private var failNumText: TextView? = null
    private var successLabel: TextView? = null
    private var failLabel: TextView? = null

    private var snEditText: EditText? = null
    private var clearButton: ImageView? = null
    private var enterButton: Button? = null
    private var scannerLayout: RelativeLayout? = null
    private val layoutManager by lazy { LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) }
    /**
     * Every code accepted for querying, newest first, used for the duplicate check in submitSn.
     */
    private var scannedSnList = ArrayList<String>()
    private var resultInfoList = ArrayList<ScanResultBean.Model>()
    /**
     * Keeps the enter button enabled only while the field holds at least one character, and shows
     * the clear button under the same condition.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (snEditText == null || snEditText?.editableText == null || snEditText?.editableText!!.length <= 0) {
                enterButton?.isEnabled = false
                clearButton?.visibility = View.GONE
            } else {
                enterButton?.isEnabled = true
                clearButton?.visibility = View.VISIBLE
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
            Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    /**
     * Hides the soft keyboard for the window that holds the given field, using the context only to
     * reach the input method service.
     */
    fun closeKeyBord(mEditText: EditText, mContext: Context) {
        val imm = mContext
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mEditText.windowToken, 0)
    }

    /**
     * Checks run in order: empty input gets its own prompt, then the pattern, then duplicates. For
     * example, entering "ABC123456789012" twice queries the first time and shows the duplicate
     * message the second time, unless showError removed it in between.
     */
    private fun submitSn() {
        isDuplicate = scannedSnList.contains("${snEditText?.text}")

        val cc = Pattern.compile(reg)
        val matcher = cc.matcher("${snEditText?.text}")
        if ("${snEditText?.text}".length == 0) {
            ToastUtils.getInstance()
                ?.show(resources.getString(R.string.please_enter_device_nb))
        } else if (matcher.matches()) {
            if (!isDuplicate) {
                // The code is recorded before the response arrives, so a second tap while the
                // query is pending is already caught as a duplicate.
                scannedSnList.add(0, "${snEditText?.text}")
                pendingSn = "${snEditText?.text}"
                queryDevice("${snEditText?.text}")
            } else {
                ToastUtils.getInstance()?.show(R.string.Duplicate_data)

            }
        } else {
            ToastUtils.getInstance()?.show(R.string.Invalid_serial_nb)
        }
    }

    private fun queryDevice(snCode: String) {
        // The list area is revealed as soon as a query starts, before any result has arrived.
        defaultArea?.visibility = View.GONE
        recyclerView?.visibility = View.VISIBLE
        // fromHome takes priority over fromRN. A web page's scanner (neither flag) gets the code
        // back; for rnTag any value other than "" or "distribution", no request is made.
        if (fromHome) {
            presenter.getDeviceResult(snCode)
        } else if (fromRN && rnTag == "") {
            presenter.getDeviceResultByNormalRN(snCode, activityId, province, city)
        } else if (fromRN && rnTag != "" && rnTag == "distribution") {
            presenter.getDeviceResultByRNDistribution(snCode)


        } else if (!fromRN) {
            scanActivity?.returnCode(snCode)
        }
    }

    /**
     * Called by the presenter for the normal and home query paths. It counts the response, clears
     * the pending code and prepends new rows.
     */
    override fun freshData(scanResultBean: ScanResultBean) {
        ToastUtils.getInstance()
            ?.show(resources.getString(R.string.add_code_success))
        totalCount++
        totalText?.text = "共${totalCount}条"
        countScanResult(scanResultBean)
        pendingSn = null
        // This local list shadows the field, which is why the field is reached as this.resultList
        // below.
        val resultList = ArrayList<BatchScanBean.ResultList>()


        // When any fail entry is present, only fail rows are shown. For example, one success and
        // one fail entry give a single "fail" row, although both models go into resultInfoList.
        if (scanResultBean.fail.size >= 1) {
            for (data in scanResultBean.fail) {
                val result = BatchScanBean.ResultList()
                result.sn = data.sn
                result.setSource(data.message)
                result.status = "fail"
                resultList.add(result)
            }
        } else {
            if (scanResultBean.success.size >= 1) {
                for (data in scanResultBean.success) {
                    val result = BatchScanBean.ResultList()
                    result.sn = data.sn
                    result.setSource(data.message)
                    result.status = "success"
                    resultList.add(result)
                }
            }
        }
        // The concatenation builds a new list each time rather than appending in place, so this
        // field stops being the object previously received through initResultList.
        resultInfoList = (resultInfoList + scanResultBean.success + scanResultBean.fail) as ArrayList<ScanResultBean.Model>
        // Inserting at index 0 keeps the newest response at the top of the list.
        this.resultList.addAll(0, resultList)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Each response moves exactly one counter, with success taking priority. A response with empty
     * success and fail lists returns early and leaves both counters and the fail label untouched.
     */
    private fun countScanResult(scanResultBean: ScanResultBean) {
        if (scanResultBean.success != null && scanResultBean.success.size > 0) {
            successCount++
            successLabel?.visibility = View.VISIBLE
            failLabel?.visibility = View.VISIBLE
            successNumText?.visibility = View.VISIBLE
            failNumText?.visibility = View.VISIBLE
            successNumText?.text = successCount.toString()
        } else if (scanResultBean.fail != null && scanResultBean.fail.size > 0) {
            failCount++
            successLabel?.visibility = View.VISIBLE
            failLabel?.visibility = View.VISIBLE
            successNumText?.visibility = View.VISIBLE
            failNumText?.visibility = View.VISIBLE
            successNumText?.text = successCount.toString()
        } else {
            return
        }
        failNumText?.text = failCount.toString()
    }

    /**
     * Same counting rule as countScanResult, applied to the distribution bean's successList and
     * failList.
     */
    private fun countDistributionResult(scanResultBean: DistributionScanResultBean) {
        if (scanResultBean.successList != null && scanResultBean.successList.size > 0) {
            successCount++
            successLabel?.visibility = View.VISIBLE
            failLabel?.visibility = View.VISIBLE
            successNumText?.visibility = View.VISIBLE
            failNumText?.visibility = View.VISIBLE
            successNumText?.text = successCount.toString()
        } else if (scanResultBean.failList != null && scanResultBean.failList.size > 0) {
            failCount++
            successLabel?.visibility = View.VISIBLE
            failLabel?.visibility = View.VISIBLE
            successNumText?.visibility = View.VISIBLE
            failNumText?.visibility = View.VISIBLE
            successNumText?.text = successCount.toString()
        } else {
            return
        }
        failNumText?.text = failCount.toString()
    }

    /**
     * Distribution counterpart of freshData. It chooses rows by the bean's failCount and
     * successCount values, converted with toInt, rather than by list sizes.
     */
    override fun freshDistributionData(resultBean: DistributionScanResultBean) {
        ToastUtils.getInstance()
            ?.show(resources.getString(R.string.add_code_success))
        totalCount++
        totalText?.text = "共${totalCount}条"
        countDistributionResult(resultBean)
        pendingSn = null
        val resultList = ArrayList<BatchScanBean.ResultList>()


        if (resultBean.failCount.toInt() >= 1) {
            for (data in resultBean.failList) {
                val result = BatchScanBean.ResultList()
                result.sn = data.sn
                result.setSource(data.failMessage)
                result.status = "fail"
                resultList.add(result)
            }
        } else {
            if (resultBean.successCount.toInt() >= 1) {
                for (data in resultBean.successList) {
                    val result = BatchScanBean.ResultList()
                    result.sn = data.sn
                    // Success rows take their text from failMessage as well, the same field used
                    // for fail rows.
                    result.setSource(data.failMessage)
                    result.status = "success"
                    resultList.add(result)
                }
            }
        }
        // As in freshData, a new combined list replaces the field. Success models come before fail
        // models within each response.
        distributionResultList = (distributionResultList + resultBean.successList + resultBean.failList) as ArrayList<DistributionScanResultBean.Model>
        this.resultList.addAll(0, resultList)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Adopts the scan fragment's counters and list references without touching any views. The
     * displayed counts catch up when refreshCounts runs, for example from onHiddenChanged.
     */
    fun initResultList(
            t: Int,
            s: Int,
            f: Int,
            resultList: ArrayList<BatchScanBean.ResultList>,
            returnInfoList: ArrayList<ScanResultBean.Model>,
            returnDistributionInfoList: ArrayList<DistributionScanResultBean.Model>
    ) {
        totalCount = t
        successCount = s
        failCount = f
        this.resultList = resultList
        this.resultInfoList = returnInfoList
        this.distributionResultList = returnDistributionInfoList
    }

}
