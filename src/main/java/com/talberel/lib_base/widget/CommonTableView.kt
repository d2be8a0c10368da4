/*
 * Shows a fixed table of at most three customer rows, each with a name, a distribution count and
 * an online count, plus month and season toggle buttons and a "more" button. Each constructor
 * calls initView, which inflates the layout into this view, binds every child view and routes the
 * three buttons' clicks to onClick. Callers then chain the setters, which return this, to style
 * the buttons and titles. After that they call setTableData to show rows, or setDefaultData to
 * show the empty panel instead. Clicks reach the caller only as view ids passed to the one
 * OnClickCommonTable registered through setOnClickCommonTable.
 */
package com.talberel.lib_base.widget

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.talberel.lib_base.R
import com.talberel.lib_base.userbean.CustomerSellBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * A RelativeLayout that is also its own click listener, so one onClick method handles all three
 * buttons.
 */
class CommonTableView : RelativeLayout, View.OnClickListener {
    constructor(context: Context?) : super(context) { initView(context) }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) { initView(context) }
    /**
     * Each lateinit view below is assigned only in initView, which each constructor runs, so it is
     * set once construction ends; reading one earlier throws.
     */
    private lateinit var mTableRl: RelativeLayout
    private lateinit var mDataLayout: LinearLayout
    private lateinit var mEmptyLayout: LinearLayout
    private lateinit var mMoreBtn: TextView
    private lateinit var mLine1: View
    private lateinit var mLine2: View
    private lateinit var mLine3: View
    private lateinit var mTitle1: TextView
    private lateinit var mTitle2: TextView
    private lateinit var mTitle3: TextView
    private lateinit var mMonthBtn: RelativeLayout
    private lateinit var mSeasonBtn: RelativeLayout
    private lateinit var mMonthTv: TextView
    private lateinit var mSeasonTv: TextView
    private lateinit var mFirstName: TextView
    private lateinit var mSecondName: TextView
    private lateinit var mThirdName: TextView
    private lateinit var mFirstDistribution: TextView
    private lateinit var mSecondDistribution: TextView
    private lateinit var mThirdDistribution: TextView
    private lateinit var mFirstOnline: TextView
    private lateinit var mSecondOnline: TextView
    private lateinit var mThirdOnline: TextView
    private lateinit var mFirstData: RelativeLayout
    private lateinit var mSecondData: RelativeLayout
    private lateinit var mThirdData: RelativeLayout
    fun initView(context: Context?) {
        // The font is loaded from the app assets each time a view is built, so every instance
        // creates its own Typeface.
        val typeface = Typeface.createFromAsset(this.getContext().assets, "fonts/HarmonyOS_Sans_Medium.ttf")
        // Passing attachToRoot true returns this view as the root, so the lookups below search
        // only the table inflated into it.
        val view = LayoutInflater.from(context).inflate(R.layout.common_table_view, this, true)
        mTableRl = view.findViewById(R.id.tablt_area_rl)
        mDataLayout = view.findViewById(R.id.data_layout)
        mEmptyLayout = view.findViewById(R.id.default_layout)
        mMoreBtn = view.findViewById(R.id.more_data_txt)
        mLine1 = view.findViewById(R.id.first_line)
        mLine2 = view.findViewById(R.id.second_line)
        mLine3 = view.findViewById(R.id.third_line)
        mTitle1 = view.findViewById(R.id.customer_name_title)
        mTitle2 = view.findViewById(R.id.distribution_counts_title)
        mTitle3 = view.findViewById(R.id.online_counts_title)
        mMonthBtn = view.findViewById(R.id.current_month_btn)
        mSeasonBtn = view.findViewById(R.id.current_season_btn)
        mMonthTv = view.findViewById(R.id.current_month_tv)
        mSeasonTv = view.findViewById(R.id.current_season_tv)
        mFirstName = view.findViewById(R.id.first_customer_name)
        mSecondName = view.findViewById(R.id.second_customer_name)
        mThirdName = view.findViewById(R.id.third_customer_name)
        mFirstDistribution = view.findViewById(R.id.first_distribution_counts)
        mSecondDistribution = view.findViewById(R.id.second_distribution_counts)
        mThirdDistribution = view.findViewById(R.id.third_distribution_counts)
        mFirstOnline = view.findViewById(R.id.first_online_counts)
        mSecondOnline = view.findViewById(R.id.second_online_counts)
        mThirdOnline = view.findViewById(R.id.third_online_counts)
        mFirstData = view.findViewById(R.id.first_data)
        mSecondData = view.findViewById(R.id.second_data)
        mThirdData = view.findViewById(R.id.third_data)
        // All three buttons share this object as listener; onClick tells them apart by view id.
        mMonthBtn.setOnClickListener(this)
        mSeasonBtn.setOnClickListener(this)
        mMoreBtn.setOnClickListener(this)
        // Only the six number cells get the font; names and titles keep the layout's font.
        setTypeStyle(typeface)

    }
    /**
     * Swaps the data panel for the empty panel without clearing the row texts, so a later
     * setTableData call shows the data panel again.
     */
    fun setDefaultData(): CommonTableView {
        mDataLayout.visibility = GONE
        mEmptyLayout.visibility = VISIBLE
        return this
    }

    /**
     * Holds one listener; each call to the setter replaces it, and while it is null clicks are
     * only tracked and not reported.
     */
    var mOnClickCommonTable: OnClickCommonTable? = null
    fun setOnClickCommonTable (m: OnClickCommonTable) {
        mOnClickCommonTable = m
    }
    @SensorsDataInstrumented
    override fun onClick (v: View?) {
        // A null view or an id not listed matches no branch, so no callback is made.
        when(v?.id) {
            R.id.current_month_btn -> mOnClickCommonTable?.callTableBack(R.id.current_month_btn)
            R.id.current_season_btn -> mOnClickCommonTable?.callTableBack(R.id.current_season_btn)
            R.id.more_data_txt -> mOnClickCommonTable?.callTableBack(R.id.more_data_txt)
        }
        // Runs after the switch for every click, including ones that matched no branch, so each
        // tap is recorded by the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
    /**
     * Changes only the month button; to show which period is picked, the caller sets both buttons'
     * background and text colour.
     */
    fun setMonthBtnBg (bg: Drawable): CommonTableView {
        mMonthBtn.background = bg
        return this
    }

    fun setMonthBtnTextColor (color: Int): CommonTableView {
        mMonthTv.setTextColor(color)
        return this
    }

    fun setSeasonBtnBg (bg: Drawable): CommonTableView {
        mSeasonBtn.background = bg
        return this
    }

    fun setSeasonBtnTextColor (color: Int): CommonTableView {
        mSeasonTv.setTextColor(color)
        return this
    }

    /**
     * Each list size from 1 to 3 fills that many rows and hides the rest with their separators.
     * Any other size, including 0, leaves rows and separators as the last call set them, yet still
     * shows the data panel.
     */
    fun setTableData(data: ArrayList<CustomerSellBean.CustomerSellModel>): CommonTableView {
        mDataLayout.visibility = VISIBLE
        mEmptyLayout.visibility = GONE
        // With three items, rows two and three and the first two separators are made visible
        // again, in case a shorter list hid them.
        if (data.size == 3) {
            mSecondData.visibility = VISIBLE
            mThirdData.visibility = VISIBLE
            mLine1.visibility = VISIBLE
            mLine2.visibility = VISIBLE
            // The remark is shown when it is neither null nor empty, else the plain name; a remark
            // of "" falls back to retailerCustomerName.
            mFirstName.text = if (data[0].retailerCustomerNameRemark != null && "" != data[0].retailerCustomerNameRemark) data[0].retailerCustomerNameRemark else data[0].retailerCustomerName
            mFirstDistribution.text = data[0].distributionCount.toString() + ""
            mFirstOnline.text = data[0].onlineCount.toString() + ""
            mSecondName.text = if (data[1].retailerCustomerNameRemark != null && "" != data[1].retailerCustomerNameRemark) data[1].retailerCustomerNameRemark else data[1].retailerCustomerName
            mSecondDistribution.text = data[1].distributionCount.toString() + ""
            mSecondOnline.text = data[1].onlineCount.toString() + ""
            mThirdName.text = if (data[2].retailerCustomerNameRemark != null && "" != data[2].retailerCustomerNameRemark) data[2].retailerCustomerNameRemark else data[2].retailerCustomerName
            mThirdDistribution.text = data[2].distributionCount.toString() + ""
            mThirdOnline.text = data[2].onlineCount.toString() + ""
        } else if (data.size == 2) {
            mSecondData.visibility = VISIBLE
            mLine1.visibility = VISIBLE
            mFirstName.text = if (data[0].retailerCustomerNameRemark != null && "" != data[0].retailerCustomerNameRemark) data[0].retailerCustomerNameRemark else data[0].retailerCustomerName
            mFirstDistribution.text = data[0].distributionCount.toString() + ""
            mFirstOnline.text = data[0].onlineCount.toString() + ""
            mSecondName.text = if (data[1].retailerCustomerNameRemark != null && "" != data[1].retailerCustomerNameRemark) data[1].retailerCustomerNameRemark else data[1].retailerCustomerName
            mSecondDistribution.text = data[1].distributionCount.toString() + ""
            mSecondOnline.text = data[1].onlineCount.toString() + ""
            mThirdData.visibility = GONE
            mLine2.visibility = GONE
        } else if (data.size == 1) {
            mFirstName.text = if (data[0].retailerCustomerNameRemark != null && "" != data[0].retailerCustomerNameRemark) data[0].retailerCustomerNameRemark else data[0].retailerCustomerName
            mFirstDistribution.text = data[0].distributionCount.toString() + ""
            mFirstOnline.text = data[0].onlineCount.toString() + ""
            mSecondData.visibility = GONE
            mThirdData.visibility = GONE
            mLine1.visibility = GONE
            mLine2.visibility = GONE
        }
        return this
    }

    /**
     * Sets the three column headers, left to right, matching the name, distribution and online
     * columns.
     */
    fun setTitleText (title1: String, title2: String, title3: String): CommonTableView {
        mTitle1.text = title1
        mTitle2.text = title2
        mTitle3.text = title3
        return this
    }

    /**
     * Also public, so a caller can apply another typeface to the number cells after construction.
     */
    fun setTypeStyle (type: Typeface) {
        mFirstDistribution.typeface = type
        mSecondDistribution.typeface = type
        mThirdDistribution.typeface = type
        mFirstOnline.typeface = type
        mSecondOnline.typeface = type
        mThirdOnline.typeface = type
    }

    /**
     * callTableBack receives the resource id of the tapped view: current_month_btn,
     * current_season_btn or more_data_txt.
     */
    interface OnClickCommonTable {
        fun callTableBack(id : Int)
    }
}
