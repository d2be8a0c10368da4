/*
 * Shows an agreement progress card: a row of indicator titles, a year/quarter/month tab strip, and
 * completed versus total figures with a percentage and a progress bar. The XML constructor
 * inflates the layout, binds the child views, builds the tabs and applies an asset font to the
 * numeric fields. Callers then feed titles through showTab, which picks a one-title or list
 * layout, and figures through updateView. User actions reach the host through three listener
 * interfaces: time-tab changes, list-item taps and the "more" row. Period IDs and tab positions
 * run in opposite directions, so every conversion between them is 2 minus the value.
 */
package com.velvara.myviewtest.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talberel.huacheng.R
import com.talberel.huacheng.ui.adapter.AgreementAdapter
import com.talberel.huacheng.ui.adapter.HomeAdapter
import com.talberel.huacheng.utils.tab.UIUtils
import com.talberel.lib_base.adapter.OnItemClickListener
import com.google.android.material.tabs.TabLayout
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Only the XML constructor exists, so the view is meant to be inflated from a layout file.
 */
class ItemAgreementView : LinearLayout{
    private var llAgreement: LinearLayout? = null
    private lateinit var tvOneTabTitle: TextView
    private var llMore: LinearLayout? = null
    private lateinit var tlTimeTab: TabLayout
    private lateinit var tabList : RecyclerView
    private lateinit var tvCompletedRatio: TextView
    private lateinit var tvCompletedValue: TextView
    private lateinit var tvTotalValue: TextView
    private lateinit var cpbCompleted: ProgressBar
    private lateinit var tvTotalTitle: TextView
    private lateinit var tvCompletedTitle: TextView
    private var clContent: ConstraintLayout? = null
    private var agreementAdapter : AgreementAdapter? = null
    private lateinit var totalCompletedString : String
    private lateinit var curCompletedString : String
    private var completedPercent: Float = 0f
    /**
     * Position of the selected title in the list; it is handed to the adapter when the adapter is
     * first created and is overwritten by each tap.
     */
    var index = 0
    /**
     * Uses the default locale's symbols, so 1234567.891 becomes "1,234,567.89" in a US locale but
     * may use other separators elsewhere.
     */
    private val df = DecimalFormat("#,###.##")
    private var onDataClickListener : OnDataClickListener? = null
    private var onMoreAgressListener : OnMoreAgressListener? = null
    private var onAgreementListener: OnAgreementListener? = null

    /**
     * setBtnSelected handles only ID_YEAR, ID_QUARTER and ID_MONTH; any other value leaves the
     * tabs and titles unchanged.
     */
    companion object {
        const val  ID_YEAR = 0
        const val ID_QUARTER = 1
        const val ID_MONTH = 2
        const val ID_LC = 3
        const val ID_LOCK = 4
    }

    constructor(context: Context, attributeSet: AttributeSet) :super(context,attributeSet){
        val view: View = inflate(context,R.layout.item_agreement_layout,this)
        llAgreement = view.findViewById(R.id.ll_agreement)
        tvOneTabTitle = view.findViewById(R.id.tv_one_tab_title)
        llMore = view.findViewById<LinearLayout>(R.id.ll_more)
        tlTimeTab = view.findViewById(R.id.tl_time_tab)
        tabList = view.findViewById(R.id.tab_layout)
        tvCompletedRatio = view.findViewById(R.id.tv_completed_ratio)
        tvCompletedValue = view.findViewById(R.id.tv_completed_value)
        tvTotalValue = view.findViewById(R.id.tv_total_value)
        cpbCompleted = view.findViewById(R.id.cpb_completed)
        tvTotalTitle = view.findViewById(R.id.tv_total_title)
        tvCompletedTitle = view.findViewById(R.id.tv_completed_title)
        clContent = view.findViewById(R.id.cl_content)
        // Must run after tlTimeTab is bound above, since it adds tabs to it.
        setupTimeTabs()

        //设置字体
        val assets = context.assets
        val font: Typeface = Typeface.createFromAsset(assets, "fonts/HarmonyOS_Sans_Medium.ttf")
        setTypeStyle(font)
        llMore?.setOnClickListener{
            onMoreAgressListener?.onMoreClickListener()
        }
    }

    private fun setTypeStyle(type: Typeface?) {
        tvCompletedRatio.typeface = type
        tvTotalValue.typeface = type
        tvCompletedValue.typeface = type
    }

    /**
     * With isOne the caller must pass at least one title, because titleList[0] is read directly.
     * In the ConstraintLayout params, 0 is the parent and -1 is unset, so a single title pins the
     * time tabs to the right edge and a list pins them to the left.
     */
    fun updateTitleLayout(isOne : Boolean,titleList : ArrayList<String> ){
        if (isOne){
            tabList.visibility = View.GONE
            llAgreement?.visibility = View.GONE
            tvOneTabTitle.visibility = View.VISIBLE
            tvOneTabTitle.text = titleList[0]
            clContent?.background = resources.getDrawable(R.drawable.item_title_one_bg)
            (tlTimeTab.layoutParams as ConstraintLayout.LayoutParams).rightToRight = 0
            (tlTimeTab.layoutParams as ConstraintLayout.LayoutParams).leftToLeft = -1
            UIUtils.setMargins(tvCompletedTitle,0,UIUtils.dip2px(context,20f),0,0)
        } else{
            tabList.visibility = View.VISIBLE
            llAgreement?.visibility = View.VISIBLE
            tvOneTabTitle.visibility = View.GONE
            clContent?.background = resources.getDrawable(R.drawable.item_title_bg)
            (tlTimeTab.layoutParams as ConstraintLayout.LayoutParams).rightToRight = -1
            (tlTimeTab.layoutParams as ConstraintLayout.LayoutParams).leftToLeft = 0
            UIUtils.setMargins(tvCompletedTitle,0,UIUtils.dip2px(context,15f),0,0)
        }
    }

    /**
     * 更新选项卡
     */
    fun setupTimeTabs(){
        // Returns early once the three tabs exist, so a repeat call adds no duplicate tabs and no
        // second listener.
        if(tlTimeTab.tabCount==3){
            return
        }
        // Tabs are added in the order month, season, year, so tab position p corresponds to period
        // ID 2 - p (position 0 = ID_MONTH).
        for (i in 2 downTo 0){
            val tab = tlTimeTab.newTab()
            val bottomNavView = LayoutInflater.from(context).inflate(R.layout.item_time_tab, null)
            when(i){
                0 -> bottomNavView.findViewById<TextView>(R.id.tv_tab).text = resources.getText(R.string.agree_year)
                1 -> bottomNavView.findViewById<TextView>(R.id.tv_tab).text = resources.getText(R.string.agree_season)
                2 -> bottomNavView.findViewById<TextView>(R.id.tv_tab).text = resources.getText(R.string.agree_month)
            }
            tab.customView = bottomNavView
            tlTimeTab.addTab(tab)
        }

        // The initial tab is selected before the listener is attached, so this startup selection
        // notifies no one.
        tlTimeTab.getTabAt(2-HomeAdapter.historyBtnId)?.select()
        tlTimeTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position is converted back to a period ID, for example position 2 gives ID_YEAR,
                // before the titles are updated and the host is told.
                setBtnSelected(2 - tab.position)
                onDataClickListener?.agreementClickListener(2 - tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * 设置按钮选中
     */
    fun setBtnSelected(id: Int){
        // Tab index is 2 - id. Selecting a tab that differs from the current one also fires the
        // listener above, which calls back here and reports the change to onDataClickListener.
        when(id){
            ID_YEAR -> {
                tlTimeTab.getTabAt(2)?.select()
                tvTotalTitle.text = resources.getText(R.string.agree_year_total)
                tvCompletedTitle.text = resources.getText(R.string.agree_year_finish)
            }
            ID_QUARTER -> {
                tlTimeTab.getTabAt(1)?.select()
                tvTotalTitle.text = resources.getText(R.string.agree_season_total)
                tvCompletedTitle.text = resources.getText(R.string.agree_season_finish)
            }
            ID_MONTH -> {
                tlTimeTab.getTabAt(0)?.select()
                tvTotalTitle.text = resources.getText(R.string.agree_month_total)
                tvCompletedTitle.text = resources.getText(R.string.agree_month_finish)
            }
        }
    }

    fun setOnAgreementListener(listener: OnAgreementListener) {
        onAgreementListener = listener
    }

    fun setOnDataClickListener(listener: OnDataClickListener) {
        onDataClickListener = listener
    }

    fun setOnMoreAgressListener(listener: OnMoreAgressListener) {
        onMoreAgressListener = listener
    }

    /**
     * An empty list is ignored and a single title hides the list. With more titles, the adapter
     * and layout manager are created only on the first call, and later calls hand the new titles
     * to the existing adapter.
     */
    fun showTab(title: ArrayList<String>){
        if (title.size == 0){
            return
        } else if (title.size == 1){
            updateTitleLayout(true,title)
        } else {
            updateTitleLayout(false,title)
            if (agreementAdapter ==null){
                agreementAdapter = AgreementAdapter(context, title, R.layout.item_tab_layout_agreement)
                val gridlayoutmanager = LinearLayoutManager(context,HORIZONTAL,false)
                tabList.adapter = agreementAdapter
                tabList.layoutManager = gridlayoutmanager
                agreementAdapter?.setIndex(index)
                agreementAdapter?.setOnItemClickListener(object : OnItemClickListener{
                    override fun onItemClick(`object`: Any?, position: Int) {
                        // Stored so that the position survives later setUpdate calls on the
                        // adapter.
                        index = position
                        if (agreementAdapter !=null){
                            agreementAdapter!!.setSelectIndex(index)
                        }
                        onAgreementListener?.agreementClickListener(position)
                    }
                })
            }else{
                agreementAdapter?.setUpdate(title)
            }
        }
    }

    fun updateView(curCompleted: Float, totalCompleted: Float){
        // A total of zero yields 0% instead of dividing by zero. Otherwise the ratio is rounded to
        // two decimals and parsed back: for 1 of 3, 33.333… gives "33.33" and then 33.33f.
        completedPercent = if (totalCompleted!= 0f){
            // 固定使用 '.' 作为小数点，保证 toFloat() 可解析
            DecimalFormat("0.00", DecimalFormatSymbols(Locale.US)).format(curCompleted / totalCompleted * 100).toFloat()
        }else{
            0F
        }
        curCompletedString = df.format(curCompleted)
        totalCompletedString = df.format(totalCompleted)

        // Anything below 100% is shown in the red color; 100% or more is shown in green.
        if (completedPercent < 100){
            tvCompletedRatio.setTextColor(resources.getColor(R.color.agreement_radio_red))
        }else{
            tvCompletedRatio.setTextColor(resources.getColor(R.color.agreement_radio_green))
        }
        // Whole percentages drop the decimal part: 50 of 50 gives 100.0f, which is shown as
        // "100%", while 33.33f is shown as "33.33%".
        if (completedPercent - completedPercent.toInt()==0F){
            tvCompletedRatio.text = "${completedPercent.toInt()}%"
        }else{
            tvCompletedRatio.text = "$completedPercent%"
        }
        tvCompletedValue.text = curCompletedString
        tvTotalValue.text = totalCompletedString
        // The bar takes the truncated integer, so 33.33% sets a progress of 33.
        cpbCompleted.progress = completedPercent.toInt()
    }

    /**
     * 时间选项卡切换
     */
    interface OnDataClickListener{
        /**
         * Receives a period ID (ID_YEAR, ID_QUARTER or ID_MONTH), not a tab position.
         */
        fun agreementClickListener(id: Int)
    }

    /**
     *  指标列表项点击
     */
    interface OnAgreementListener {
        /**
         * Receives the tapped position in the title list.
         */
        fun agreementClickListener(id: Int)
    }

    /**
     * 点击查看更多
     */
    interface OnMoreAgressListener {
        fun onMoreClickListener()
    }
}
