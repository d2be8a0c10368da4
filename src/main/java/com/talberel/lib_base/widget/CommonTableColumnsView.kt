/*
 * Builds a compound table widget that shows up to three sales rows (name, customer count,
 * distribution count, coverage) beneath month and season toggle buttons, or an empty placeholder
 * instead. Every constructor inflates the layout and binds all child views, so the lateinit fields
 * are ready before any setter runs. Callers configure it through chainable setters that return the
 * widget itself. Clicks on the month, season and more controls are passed to one registered
 * OnClickCommonColumnsTable by view id and are also reported to the Sensors Data SDK.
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
import com.talberel.lib_base.userbean.DistributionBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import java.util.ArrayList

/**
 * <p>
 *     多列表格
 *     包含 月季切换 以及最多展示3条数据
 * </p>
 */
class CommonTableColumnsView : RelativeLayout, View.OnClickListener {

    /**
     * The month and season toggles are the clickable containers, while mMonthTv and mSeasonTv hold
     * their labels so that background and text color can be restyled separately.
     */
    private lateinit var mMonthBtn: RelativeLayout
    private lateinit var mSeasonBtn: RelativeLayout
    private lateinit var mSeasonTv: TextView
    private lateinit var mMonthTv: TextView
    /**
     * Each table row has one cell per column, named First, Second and Third by row index, and
     * setTableData fills them from list positions 0, 1 and 2.
     */
    private lateinit var mFirstCustomerCounts: TextView
    private lateinit var mSecondCustomerCounts: TextView
    private lateinit var mThirdCustomerCounts: TextView
    private lateinit var mFirstDistribution: TextView
    private lateinit var mSecondDistribution: TextView
    private lateinit var mThirdDistribution: TextView
    private lateinit var mFirstName: TextView
    private lateinit var mSecondName: TextView
    private lateinit var mThirdName: TextView
    private lateinit var mFirstCoverage: TextView
    private lateinit var mSecondCoverage: TextView
    private lateinit var mThirdCoverage: TextView

    /**
     * setTableData and setDefaultData switch between these two, making one visible and setting the
     * other to GONE.
     */
    private lateinit var mDataLayout: LinearLayout
    private lateinit var mEmptyLayout: LinearLayout

    private lateinit var mTitle1: TextView
    private lateinit var mTitle2: TextView
    private lateinit var mTitle3: TextView

    private lateinit var mMoreBtn: TextView
    private lateinit var mTitle4: TextView
    private lateinit var mLine1: View
    private lateinit var mLine2: View
    private lateinit var mLine3: View
    private lateinit var mTableRl : RelativeLayout
    private lateinit var mFirstData : RelativeLayout
    private lateinit var mSecondData : RelativeLayout
    private lateinit var mThirdData : RelativeLayout


    /**
     * This is null until a listener is set, and while it is null clicks are still tracked but
     * nothing is forwarded.
     */
    var mOnClickCommonColumnsTable : OnClickCommonColumnsTable? = null

    /**
     * Each constructor calls initView, so the layout is inflated and every view reference is bound
     * however the view is created.
     */
    constructor(context: Context?) : super(context) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    /**
     *  初始化
     */
    fun initView(context: Context?) {
        // Loads the font from the app assets. It is used only for the numeric cells, through
        // setTypeStyle at the end of initView.
        val typeface = Typeface.createFromAsset(this.context.assets, "fonts/HarmonyOS_Sans_Medium.ttf")

        // With attachToRoot set to true the layout is added as children of this view, and the
        // returned view is the one the ids are looked up in.
        val inflate = LayoutInflater.from(context).inflate(R.layout.common_table_morecolumns_view, this, true)
        mTableRl = inflate.findViewById(R.id.tablt_area_rl)
        mDataLayout = inflate.findViewById(R.id.data_layout)
        mEmptyLayout = inflate.findViewById(R.id.default_layout)
        mMoreBtn = inflate.findViewById(R.id.more_data_txt)
        mTitle1 = inflate.findViewById(R.id.customer_name_title)
        mTitle2 = inflate.findViewById(R.id.distribution_counts_title)
        mTitle3 = inflate.findViewById(R.id.online_counts_title)
        mTitle4 = inflate.findViewById(R.id.distribution_coverage_title)
        mMonthBtn = inflate.findViewById(R.id.current_month_btn)
        mSeasonBtn = inflate.findViewById(R.id.current_season_btn)
        mMonthTv = inflate.findViewById(R.id.current_month_tv)
        mSeasonTv = inflate.findViewById(R.id.current_season_tv)

        mFirstName = inflate.findViewById(R.id.first_seller_name)
        mSecondName = inflate.findViewById(R.id.second_seller_name)
        mThirdName = inflate.findViewById(R.id.third_seller_name)

        mFirstCustomerCounts = inflate.findViewById(R.id.first_customer_counts)
        mSecondCustomerCounts = inflate.findViewById(R.id.second_customer_counts)
        mThirdCustomerCounts = inflate.findViewById(R.id.third_customer_counts)
        mFirstDistribution = inflate.findViewById(R.id.first_distribution_counts)
        mSecondDistribution = inflate.findViewById(R.id.second_distribution_counts)
        mThirdDistribution = inflate.findViewById(R.id.third_distribution_counts)
        mFirstCoverage = inflate.findViewById(R.id.first_distribution_coverage)
        mSecondCoverage = inflate.findViewById(R.id.second_distribution_coverage)
        mThirdCoverage = inflate.findViewById(R.id.third_distribution_coverage)
        mLine1 = inflate.findViewById(R.id.first_line)
        mLine2 = inflate.findViewById(R.id.second_line)
        mLine3 = inflate.findViewById(R.id.third_line)
        mFirstData = inflate.findViewById(R.id.first_data)
        mSecondData = inflate.findViewById(R.id.second_data)
        mThirdData = inflate.findViewById(R.id.third_data)

        // Only these three views get this widget as their click listener, which is why onClick
        // handles exactly their ids.
        mMonthBtn.setOnClickListener(this)
        mSeasonBtn.setOnClickListener(this)
        mMoreBtn.setOnClickListener(this)

        // This must come after the lookups above, because setTypeStyle writes to lateinit fields
        // that would otherwise be unset.
        setTypeStyle(typeface)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The callback receives the layout id of the clicked control. For example, tapping the
        // season button passes R.id.current_season_btn, and any other id is ignored.
        when(v?.id){
            R.id.more_data_txt -> {
                mOnClickCommonColumnsTable?.callColumnsTableBack(R.id.more_data_txt)
            }
            R.id.current_month_btn -> {
                mOnClickCommonColumnsTable?.callColumnsTableBack(R.id.current_month_btn)
            }
            R.id.current_season_btn -> {
                mOnClickCommonColumnsTable?.callColumnsTableBack(R.id.current_season_btn)
            }
        }
        // Runs for every click, after the callback, and reports the view to the Sensors Data
        // auto-track helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Shows the empty placeholder and hides the rows. A later setTableData call switches back to
     * the data layout.
     */
    fun setDefaultData() : CommonTableColumnsView{
        mDataLayout.visibility = View.GONE
        mEmptyLayout.visibility = View.VISIBLE
        return this
    }

    /**
     * 点击回调方法
     */
    fun setOnClickCommonColumnsTable( m : OnClickCommonColumnsTable ){
        this.mOnClickCommonColumnsTable = m
    }

    /**
     * The id passed is one of the three R.id values handled in onClick, so implementations can
     * branch on it.
     */
    interface OnClickCommonColumnsTable{
        fun callColumnsTableBack(id : Int)
    }

    /**
     *  供外部调用
     *  修改月度样式 颜色+背景
     */
    fun setMonthBtnBg( bg : Drawable) : CommonTableColumnsView {
        // Returns this so styling can be chained, for example
        // setMonthBtnBg(bg).setMonthBtnTextColor(color).
        mMonthBtn.background = bg
        return this
    }

    fun setMonthBtnTextColor( color : Int) : CommonTableColumnsView {
        mMonthTv.setTextColor(color)
        return this
    }

    /**
     *  供外部调用
     *  修改季度样式 颜色+背景
     */
    fun setSeasonBtnBg( bg : Drawable) : CommonTableColumnsView {
        mSeasonBtn.background = bg
        return this
    }

    fun setSeasonBtnTextColor( color : Int) : CommonTableColumnsView {
        mSeasonTv.setTextColor(color)
        return this
    }

    /**
     *   供外部调用 设置数据 当前控件最多3个实体
     */
    fun setTableData( data : ArrayList<DistributionBean.DistributionModel>) : CommonTableColumnsView {
        // The data layout is made visible before the size check, so it is shown for a list of any
        // size.
        mDataLayout.visibility = View.VISIBLE
        mEmptyLayout.visibility = View.GONE
        // Rows and divider lines are shown or hidden to match the list size. For example, with two
        // entries rows one and two are filled, while row three and mLine2 are hidden and mLine1
        // stays visible.
        if (data.size == 3){
            mSecondData.visibility = View.VISIBLE
            mThirdData.visibility = View.VISIBLE
            mLine1.visibility = View.VISIBLE
            mLine2.visibility = View.VISIBLE
            mFirstName.text = data[0].saleName
            // Prefixing with an empty string turns any value into text, including a null, which
            // becomes "null". Coverage also gets a percent sign, so a coverage of 45 shows as
            // "45%".
            mFirstCustomerCounts.text = "" + data[0].customerCount
            mFirstDistribution.text = "" + data[0].distributionCount
            mFirstCoverage.text = "" + data[0].coverage + "%"
            mSecondName.text = data[1].saleName
            mSecondCustomerCounts.text = "" + data[1].customerCount
            mSecondDistribution.text = "" + data[1].distributionCount
            mSecondCoverage.text = "" + data[1].coverage + "%"
            mThirdName.text = data[2].saleName
            mThirdCustomerCounts.text = "" + data[2].customerCount
            mThirdDistribution.text = "" + data[2].distributionCount
            mThirdCoverage.text = "" + data[2].coverage + "%"
        }else if (data.size == 2){
            mSecondData.visibility = View.VISIBLE
            mLine1.visibility = View.VISIBLE
            mFirstName.text = data[0].saleName
            mFirstCustomerCounts.text = "" + data[0].customerCount
            mFirstDistribution.text = "" + data[0].distributionCount
            mFirstCoverage.text = "" + data[0].coverage + "%"
            mSecondName.text = data[1].saleName
            mSecondCustomerCounts.text = "" + data[1].customerCount
            mSecondDistribution.text = "" + data[1].distributionCount
            mSecondCoverage.text = "" + data[1].coverage + "%"
            mThirdData.visibility = View.GONE
            mLine2.visibility = View.GONE
        }else if (data.size == 1){
            mFirstName.text = data[0].saleName
            mFirstCustomerCounts.text = "" + data[0].customerCount
            mFirstDistribution.text = "" + data[0].distributionCount
            mFirstCoverage.text = "" + data[0].coverage + "%"
            mSecondData.visibility = View.GONE
            mThirdData.visibility = View.GONE
            mLine1.visibility = View.GONE
            mLine2.visibility = View.GONE
        }
        // For an empty list or more than three entries no branch matches, so the rows keep
        // whatever text and visibility they had before and only the layout switch above takes
        // effect.
        return this
    }

    /**
     *   供外部调用 设置标题 title1 title2 title3 除第四个title外可以修改
     */
    fun setTitleText( title1 : String , title2 : String , title3 : String) : CommonTableColumnsView{
        // Only the first three column headers can be changed here, and mTitle4 keeps the text from
        // the layout.
        mTitle1.text = title1
        mTitle2.text = title2
        mTitle3.text = title3
        return this
    }

    /**
     *  修改字体样式
     */
    fun setTypeStyle( type : Typeface ){
        // Only the count and coverage cells get this typeface, so names and titles keep the font
        // set in the layout.
        mFirstCustomerCounts.typeface = type
        mSecondCustomerCounts.typeface = type
        mThirdCustomerCounts.typeface = type
        mFirstDistribution.typeface = type
        mSecondDistribution.typeface = type
        mThirdDistribution.typeface = type
        mFirstCoverage.typeface = type
        mSecondCoverage.typeface = type
        mThirdCoverage.typeface = type
    }


}
