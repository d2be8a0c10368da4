/*
 * Shows the outcome of a batch scan submission in three tabs (all, succeeded, failed) and reports
 * the successful items back to the React Native side when the screen is left. initData reads the
 * scan type and the matching result bean from the launching intent into a success list and a fail
 * list. initView depends on those lists: it builds the summary line, one set of three fragments
 * for the type, and the exit handlers. The back arrow, the save button and the hardware back key
 * all go through the same type switch to one of three send methods, each of which posts a message
 * through RNSdk and finishes the activity.
 */
package com.talberel.huacheng.ui.activity

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSON
import com.classic.common.MultipleStatusView
import com.talberel.huacheng.R
import com.talberel.huacheng.ui.activity.ScanResultType.ALL
import com.talberel.huacheng.ui.activity.ScanResultType.FAIL
import com.talberel.huacheng.ui.activity.ScanResultType.SUCCESS
import com.talberel.huacheng.ui.fragment.DistributionScanResultFragment
import com.talberel.huacheng.ui.fragment.MarketComplaintScanResultFragment
import com.talberel.huacheng.ui.fragment.ScanResultFragment
import com.talberel.lib_base.basenew.BaseFragmentAdapter
import com.talberel.lib_base.basenew.BaseNewActivity
import com.talberel.lib_base.bean.DistributionScanResultBean
import com.talberel.lib_base.bean.MarketComplaintScanResultBean
import com.talberel.lib_base.bean.ScanResultBean
import com.talberel.lib_base.common.AppConstants
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lc.lib.rn.RNSdk
import org.json.JSONException

class ScanResultActivity : BaseNewActivity(){
    private var viewPager: ViewPager? = null
    private var tabLayout: TabLayout? = null
    private var statusView: MultipleStatusView? = null
    private var scanResult: ScanResultBean? = null
    private var distributionResult: DistributionScanResultBean? = null
    private var marketComplaintResult: MarketComplaintScanResultBean? = null
    /**
     * Set from the FORM extra; when true the save button is shown as a second way to send the
     * result.
     */
    private var form = false
    private var backView: ImageView? = null
    private var saveButton: Button? = null
    private var descView: TextView? = null
    private val tabTitles: ArrayList<String> = ArrayList()
    private val fragments: ArrayList<Fragment> = ArrayList()
    /**
     * Selects which bean type, list pair and fragment class are used: "" and null mean the plain
     * scan result, "removeDevices" and "distribution" share the distribution path, and
     * "marketOrder" takes the complaint path.
     */
    private var scanType: String? = ""
    private val successList = ArrayList<ScanResultBean.Model>()
    private val failList = ArrayList<ScanResultBean.Model>()
    private val distributionSuccessList = ArrayList<DistributionScanResultBean.Model>()
    private val distributionFailList = ArrayList<DistributionScanResultBean.Model>()

    private val marketSuccessList = ArrayList<MarketComplaintScanResultBean.Model>()
    private val marketFailList = ArrayList<MarketComplaintScanResultBean.Model>()

    /**
     * Filled with the total, success and fail counts, in that order, as decimal strings.
     */
    private val resultFormat = "本次提交 %s 条，%s 条成功，%s 条失败"

    override fun start() {}
    override fun initData() {
        scanType = intent.getStringExtra(AppConstants.RNSCAN_TAG)
        // An empty or missing scan type loads the plain scan result; unknown types load nothing
        when (scanType) {
            "", null -> {
                // The cast must match the bean type the caller stored under SCANRESULT for this
                // scan type; a different type throws ClassCastException, and a missing extra gives
                // null.
                scanResult = intent.getSerializableExtra(AppConstants.SCANRESULT) as ScanResultBean?
                if (scanResult == null) return
                successList.addAll(scanResult!!.success)
                failList.addAll(scanResult!!.fail)
            }
            "removeDevices", "distribution" -> {
                distributionResult = intent.getSerializableExtra(AppConstants.SCANRESULT) as DistributionScanResultBean?
                if (distributionResult == null) return
                distributionSuccessList.addAll(distributionResult!!.successList)
                distributionFailList.addAll(distributionResult!!.failList)
            }
            "marketOrder" -> {
                marketComplaintResult = intent.getSerializableExtra(AppConstants.SCANRESULT) as MarketComplaintScanResultBean?
                if (marketComplaintResult == null) return
                marketSuccessList.addAll(marketComplaintResult!!.successList)
                marketFailList.addAll(marketComplaintResult!!.failList)
            }
        }
        // Only reached when the bean was present; the early returns above also skip the form flag
        // and the tab titles.
        form = intent.getBooleanExtra(AppConstants.FORM, false)
        // Titles are added in the same order as the ALL, SUCCESS, FAIL fragments built in
        // initView.
        tabTitles.add("全部")
        tabTitles.add("成功")
        tabTitles.add("失败")
    }

    override fun initView() {
        viewPager = findViewById(R.id.mViewPager)
        tabLayout = findViewById(R.id.mTabLayout)
        backView = findViewById(R.id.back)
        saveButton = findViewById(R.id.btn_save)
        if (form) saveButton?.visibility = View.VISIBLE
        descView = findViewById(R.id.desc_scan)
        statusView = findViewById(R.id.multipleStatusView)
        // Stays empty, and no fragments are added, for any scan type the when below does not list.
        var desc = ""
        when (scanType) {
            "", null -> {
                // Example: 0 successes and 2 failures give "本次提交 2 条，0 条成功，2 条失败".
                desc = java.lang.String.format(resultFormat,
                        (successList.size + failList.size).toString(),
                        successList.size.toString(),
                        failList.size.toString())
                // All three fragments receive the same success and fail lists; the ScanResultType
                // name passed last is the only argument that differs between them.
                fragments.add(ScanResultFragment.getInstance(successList, failList, ALL.toString()))
                fragments.add(ScanResultFragment.getInstance(successList, failList, SUCCESS.toString()))
                fragments.add(ScanResultFragment.getInstance(successList, failList, FAIL.toString()))

            }
            "removeDevices", "distribution" -> {
                desc = java.lang.String.format(resultFormat,
                        (distributionSuccessList.size + distributionFailList.size).toString(),
                        distributionSuccessList.size.toString(),
                        distributionFailList.size.toString())
                fragments.add(DistributionScanResultFragment.getInstance(distributionSuccessList, distributionFailList, ALL.toString()))
                fragments.add(DistributionScanResultFragment.getInstance(distributionSuccessList, distributionFailList, SUCCESS.toString()))
                fragments.add(DistributionScanResultFragment.getInstance(distributionSuccessList, distributionFailList, FAIL.toString()))
            }
            "marketOrder" -> {
                desc = java.lang.String.format(resultFormat,
                        (marketSuccessList.size + marketFailList.size).toString(),
                        marketSuccessList.size.toString(),
                        marketFailList.size.toString())
                fragments.add(MarketComplaintScanResultFragment.getInstance(marketSuccessList, marketFailList, ALL.toString()))
                fragments.add(MarketComplaintScanResultFragment.getInstance(marketSuccessList, marketFailList, SUCCESS.toString()))
                fragments.add(MarketComplaintScanResultFragment.getInstance(marketSuccessList, marketFailList, FAIL.toString()))
            }
        }


        val spanStr = SpannableStringBuilder(desc)

        // Each count is colored wherever it falls, whatever its number of digits; e.g. "本次提交 4
        // 条，3 条成功，1 条失败" colors 4, 3 and 1. An empty desc gets no spans.
        for (match in Regex("\\d+").findAll(desc)) {
            spanStr.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_fff08c00)), match.range.first, match.range.last + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        descView?.text = spanStr
        // Passes the fragments and titles built above, whose orders correspond.
        viewPager?.adapter = BaseFragmentAdapter(supportFragmentManager, fragments, tabTitles)
        tabLayout?.setupWithViewPager(viewPager)
        // Routes by scan type: "" or null sends the plain scan result, the distribution and market
        // types send their own success lists, and any other type does nothing, so the screen stays
        // open.
        backView?.setOnClickListener {
            if ("" != scanType) {
                when (scanType) {
                    "removeDevices", "distribution" -> {
                        sendDistributionResult()
                    }
                    "marketOrder" -> {
                        sendMarketResult()
                    }
                    null -> {
                        sendScanResult()
                    }
                }
            } else {
                sendScanResult()
            }
        }
        // Same routing as the back arrow, so the save button and the back arrow send identical
        // messages.
        saveButton?.setOnClickListener {
            if ("" != scanType) {
                when (scanType) {
                    "removeDevices", "distribution" -> {
                        sendDistributionResult()
                    }
                    "marketOrder" -> {
                        sendMarketResult()
                    }
                    null -> {
                        sendScanResult()
                    }
                }
            } else {
                sendScanResult()
            }

        }
    }

    /**
     * Only successful distribution items are sent; Gson serializes the list itself, so "data"
     * arrives as a JSON array next to "state": "scanResult".
     */
    fun sendDistributionResult(){
        val jsObj = HashMap<String, Any>()
        try {
            jsObj.put("state", "scanResult")
            jsObj.put("data", distributionSuccessList)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val jsonMsg = Gson().toJson(jsObj)
        Log.i("------ScanResult-----", "data:$jsonMsg")
        // Posts on the App_Notice_RN channel before finish is called, so the message goes out
        // while the activity is still open.
        RNSdk.noticeRn("App_Notice_RN", jsonMsg)
        finish()
    }

    /**
     * Same message shape as sendDistributionResult, carrying the market complaint success list.
     */
    fun sendMarketResult(){
        val jsObj = HashMap<String, Any>()
        try {
            jsObj.put("state", "scanResult")
            jsObj.put("data", marketSuccessList)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val jsonMsg = Gson().toJson(jsObj)
        Log.i("------ScanResult-----", "data:$jsonMsg")
        RNSdk.noticeRn("App_Notice_RN", jsonMsg)
        finish()
    }

    /**
     * Unlike the two methods above, the success list is first turned into a JSON string with
     * fastjson and stored as a string property, so "data" holds an encoded string that the
     * receiver must parse again.
     */
    fun sendScanResult(){
        val gsonTwo = JSON.toJSONString(successList)
        val jsObj = JsonObject()
        jsObj.addProperty("state", "scanResult")
        jsObj.addProperty("data", gsonTwo)
        val jsonMsg = Gson().toJson(jsObj)
        RNSdk.noticeRn("App_Notice_RN", jsonMsg)
        finish()
    }

    override fun layoutId(): Int {
        return R.layout.activity_scan_result
    }

    /**
     * The back key runs the same routing as the buttons, then still passes the event to super, so
     * the default back handling runs after the send method has already called finish.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("" != scanType) {
                when (scanType) {
                    "removeDevices", "distribution" -> {
                        sendDistributionResult()
                    }
                    "marketOrder" -> {
                        sendMarketResult()
                    }
                    null -> {
                        sendScanResult()
                    }
                }
            } else {
                sendScanResult()
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
