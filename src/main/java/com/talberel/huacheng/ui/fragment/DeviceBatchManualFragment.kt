/*
 * Lets the user type device serial numbers by hand, checks each against a format pattern and the
 * entries already collected, and lists accepted ones newest first with a running total. initView
 * binds the views and host activity, then initData reads the launch arguments, wraps resultList in
 * an adapter and installs the input listeners. The count and list move between this fragment and
 * the host's batch scan fragment through initResultList. Commit sends the list to the presenter
 * according to rnScanTag, and the presenter's callbacks open ScanResultActivity and close the
 * host.
 */
package com.talberel.huacheng.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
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
import com.talberel.huacheng.ui.activity.ScanResultActivity
import com.talberel.huacheng.ui.activity.h5.DeviceBatchScanActivity
import com.talberel.huacheng.ui.adapter.BatchScanResultAdapter
import com.talberel.huacheng.ui.fragment.contract.DeviceBatchScanContract
import com.talberel.huacheng.ui.fragment.presenter.DeviceBatchScanPresenter
import com.talberel.lib_base.basenew.BaseNewFragment
import com.talberel.lib_base.bean.DistributionScanResultBean
import com.talberel.lib_base.bean.MarketComplaintScanResultBean
import com.talberel.lib_base.common.AppConstants
import com.talberel.lib_base.event.RefreshScan
import com.talberel.lib_base.utlis.ToastUtils
import com.talberel.lib_base.utlis.WordInputFilter
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.regex.Pattern

class DeviceBatchManualFragment : BaseNewFragment(), DeviceBatchScanContract.View {
    var scanActivity: DeviceBatchScanActivity? = null
    var titleLayout: RelativeLayout? = null
    var navBackView: ImageView? = null
    var commitButton: Button? = null
    var defaultArea: RelativeLayout? = null
    var recyclerView: RecyclerView? = null
    var resultAdapter: BatchScanResultAdapter? = null
    var totalTextView: TextView? = null
    var scannerLayout: RelativeLayout? = null
    var enterButton: Button? = null
    var snDeleteView: ImageView? = null
    var snEditText: EditText? = null
    var lastClickTime: Long = 0
    var resultCount = 0
    var fromHome = false
    var fromRN = false
    var rnScanTag: String? = null

    var activityId = 0
    private val presenterLazy = lazy { DeviceBatchScanPresenter() }
    val presenter: DeviceBatchScanPresenter get() = presenterLazy.value
    private var resultList: ArrayList<String> = arrayListOf()
    private val CLICK_DURATION = 2000L

    /**
     * Accepts 15 to 25 ASCII letters and digits that are neither all digits nor all letters:
     * "AB1234567890123" matches, while "123456789012345" fails the first lookahead.
     */
    var reg = "^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{15,25}\$"


    var province = ""
    var city = ""

    /**
     * Keeps the enter button and clear icon tied to whether the field holds any text.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (snEditText?.editableText?.isNotEmpty() == true) {
                enterButton?.isEnabled = true
                snDeleteView?.visibility = View.VISIBLE
            } else {
                enterButton?.isEnabled = false
                snDeleteView?.visibility = View.GONE
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }
    private val layoutManagerLazy = lazy { LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false) }
    val layoutManager by layoutManagerLazy

    /**
     * Takes over a count and list from the caller; the count is stored as given and is not taken
     * from the list's size.
     */
    fun initResultList(resultCount: Int, resultList: ArrayList<String>) {
        this.resultCount = resultCount
        this.resultList = resultList
    }

    /**
     * Pre-increments, so a count of 2 becomes 3 and shows "共3条".
     */
    fun updateTotalCount() {
        val count = ++resultCount
        totalTextView?.text = String.format("共%s条", count)
    }

    var isDuplicate = false

    /**
     * Only acts for an RN launch with a tag: "removeDevices" and "marketOrder" pick the presenter
     * call, and any other tag does nothing. A tap inside the window still resets lastClickTime.
     */
    fun commitDevices() {
        val now = Calendar.getInstance().timeInMillis
        // Ignore repeated taps within CLICK_DURATION
        if (now - lastClickTime > CLICK_DURATION) {
            lastClickTime = now
            if (fromRN && rnScanTag != "") {
                if (rnScanTag == "removeDevices") {
                    presenter.removeDeviceByDistribution(resultList)
                } else if (rnScanTag == "marketOrder") {
                    presenter.commitRnComplaintsDevices(resultList)
                }
            }
        }
    }

    companion object {
        /**
         * The bundle is empty, so parseArguments finds no "fragmentBundle" and keeps the defaults
         * unless the host adds arguments.
         */
        fun getInstance(): DeviceBatchManualFragment {
            val args = Bundle()
            val fragment = DeviceBatchManualFragment()
            fragment.arguments = args
            return fragment
        }
    }

    fun parseArguments() {
        val desRouter: Bundle? = arguments?.getBundle("fragmentBundle")
        // Throws if the fragment was created without an arguments bundle.
        fromHome = arguments!!.getBoolean("fromHome0", false)
        if (desRouter != null) {
            fromRN = desRouter.getBoolean(AppConstants.FORM, false)
            // A missing key turns into the text "null" through the string template, not an empty
            // string.
            province = "${desRouter.getString(AppConstants.PROVINCE)}"
            city = "${desRouter.getString(AppConstants.CITY)}"
            activityId = desRouter.getInt(AppConstants.ACTIVITYID)
            // Defaults to "" when absent, which commitDevices treats as no tag.
            rnScanTag = desRouter.getString(AppConstants.RNSCAN_TAG, "")
            Log.i("ggggg", "from:::${fromRN} province::${province} city::${city} activityId::${activityId}")
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_device_batch_manual
    }


    /**
     * Hides the soft keyboard using the edit text's window token.
     */
    fun closeKeyBord(mEditText: EditText, mContext: Context) {
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mEditText.windowToken, 0)
    }

    fun initClick() {
        scannerLayout?.setOnClickListener {
            // Posts a RefreshScan event, switches the host to its batch scan fragment and hands
            // that fragment the current count and list.
            EventBus.getDefault().post(RefreshScan(""))
            scanActivity?.batchScanFragment?.let { it1 -> scanActivity?.switchFragment(it1) }
            scanActivity?.batchScanFragment?.initResultList(resultCount, resultList)
        }
        enterButton?.setOnClickListener {
            // Throws if the edit text or host activity is not bound yet.
            closeKeyBord(snEditText!!, scanActivity!!)
            validateAndAddSn()
        }

        navBackView?.setOnClickListener {
            activity?.finish()
        }
        commitButton?.setOnClickListener {
            commitDevices()
        }
    }

    override fun initView() {
        presenter.attachView(this)
        titleLayout = view?.findViewById(R.id.scan_title)
        navBackView = view?.findViewById(R.id.nav_back)
        enterButton = view?.findViewById(R.id.common_enter_btn)
        commitButton = view?.findViewById(R.id.commit_result_btn)
        snDeleteView = view?.findViewById(R.id.sn_del)

        snEditText = view?.findViewById(R.id.sn_enter_edit)
        // The length filter stops input at 25 characters, the upper bound the pattern allows.
        snEditText?.filters = arrayOf(WordInputFilter("[^\\S]"), InputFilter.LengthFilter(25))

        defaultArea = view?.findViewById(R.id.default_area)

        recyclerView = view?.findViewById(R.id.recycler_view)
        defaultArea?.visibility = View.VISIBLE
        recyclerView?.visibility = View.GONE
        totalTextView = view?.findViewById(R.id.scan_total_tv1)
        scannerLayout = view?.findViewById(R.id.scanner_rl)
        // Must come before initData, because initRecyclerView gives scanActivity to the adapter;
        // the cast throws if the host is another activity.
        scanActivity = activity as DeviceBatchScanActivity
        initData()
        initClick()
    }

    fun initListeners() {
        snEditText?.addTextChangedListener(textWatcher)
        snDeleteView?.setOnClickListener {
            enterButton?.isEnabled = false
            snEditText?.setText("")
        }
        // Losing focus hides the clear icon but leaves the enter button enabled while text
        // remains.
        snEditText?.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    if (snEditText?.editableText?.isNotEmpty() == true) {
                        enterButton?.isEnabled = true
                        snDeleteView?.visibility = View.VISIBLE
                    } else {
                        enterButton?.isEnabled = false
                        snDeleteView?.visibility = View.GONE
                    }
                } else {
                    snDeleteView?.visibility = View.GONE
                    enterButton?.isEnabled = snEditText?.editableText?.isNotEmpty() == true
                }
            }
        }

    }

    override fun lazyLoad() {


    }

    /**
     * refreshView runs before the adapter exists, so its notify call does nothing here; only the
     * count and visibility update.
     */
    fun initData() {


        refreshView()
        parseArguments()
        initRecyclerView()
        initListeners()

    }

    fun initRecyclerView() {
        recyclerView?.layoutManager = layoutManager
        // The adapter is built around the list object resultList holds at this moment.
        resultAdapter = BatchScanResultAdapter(scanActivity, resultList)
        recyclerView?.adapter = resultAdapter
    }


    /**
     * Only switches to the list state when the count is above zero; a zero count leaves the views
     * as they are.
     */
    fun refreshView() {
        if (resultCount > 0) {
            totalTextView?.text = String.format("共%s条", resultCount)
            recyclerView?.visibility = View.VISIBLE
            defaultArea?.visibility = View.GONE
            commitButton?.isEnabled = true
        }
        resultAdapter?.notifyDataSetChanged()
    }


    override fun showError(msg: String, errorCode: Int) {

        ToastUtils.getInstance()?.show(msg)
    }

    override fun displayLoading(message: String?) {


    }


    override fun dismissLoading() {

    }


    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter when the fragment itself is destroyed, not when only its view
        // goes.
        presenter.detachView()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Checks run in order: empty field, pattern, then duplicate. Entering "AB1234567890123" twice
     * adds it once and shows the duplicate message the second time.
     */
    fun validateAndAddSn() {
        if (resultList.size > 0) {
            // isDuplicate is only recomputed when the list already has entries.
            isDuplicate = resultList.contains("${snEditText?.text}")
        }
        val pattern = Pattern.compile(reg).matcher("${snEditText?.text}")
        if ("${snEditText?.text}".isEmpty()) {
            ToastUtils.getInstance()?.show(resources.getString(R.string.please_enter_device_nb))
        } else if (!pattern.matches()) {
            ToastUtils.getInstance()?.show(R.string.Invalid_serial_nb)
        } else if (!isDuplicate) {
            defaultArea?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
            commitButton?.isEnabled = true
            updateTotalCount()
            // Inserting at index 0 puts the newest serial at the top of the list.
            resultList.add(0, "${snEditText?.text}")

            resultAdapter?.notifyDataSetChanged()
        } else {
            ToastUtils.getInstance()?.show(R.string.Duplicate_data)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Refreshes the count and visibility when the fragment is shown again after the other
        // fragment may have changed them.
        refreshView()
    }

    /**
     * Passes the complaint result, an RN flag of true and the scan tag to ScanResultActivity, then
     * finishes the host so back does not return here.
     */
    override fun freshComplaintsData(complaintScanResultBean: MarketComplaintScanResultBean) {

        val intent = Intent(scanActivity, ScanResultActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable(AppConstants.SCANRESULT, complaintScanResultBean)
        bundle.putBoolean(AppConstants.FORM, true)
        bundle.putString(AppConstants.RNSCAN_TAG, rnScanTag)
        intent.putExtras(bundle)
        startActivity(intent)
        activity?.finish()

    }

    /**
     * Does the same hand-off for the distribution removal result.
     */
    override fun freshRemoveByDistributionData(distributionScanResultBean: DistributionScanResultBean) {
        val intent = Intent(scanActivity, ScanResultActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable(AppConstants.SCANRESULT, distributionScanResultBean)
        bundle.putBoolean(AppConstants.FORM, true)
        bundle.putString(AppConstants.RNSCAN_TAG, rnScanTag)
        intent.putExtras(bundle)
        startActivity(intent)
        activity?.finish()
    }

}
