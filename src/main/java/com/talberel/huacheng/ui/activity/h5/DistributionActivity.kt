/*
 * Distribution dashboard screen that shows two tables, customer sales and distribution, plus a
 * four-item menu grid and visit and scan buttons. Data flows from DistributionPresenter, which is
 * attached in initView and fetches both tables for the month view. Results come back through
 * setCustomerSellData and setDistributionData. Each table's month or season toggle restyles its
 * two buttons and fetches again. Every navigation action builds a JSON props object with a
 * routeName, wraps it in a dispatch URL through buildRNContainerUrl, and hands that URL to
 * ActionHelper.
 */
package com.talberel.huacheng.ui.activity.h5

import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.talberel.huacheng.R
import com.talberel.huacheng.ui.adapter.DistributionMenuAdapter
import com.talberel.huacheng.ui.contract.DistributionContract
import com.talberel.huacheng.ui.fragment.presenter.DistributionPresenter
import com.talberel.huacheng.utils.tab.GsonUtils
import com.talberel.lib_base.basenew.BaseNewActivity
import com.talberel.lib_base.bean.DistributionMenuBean
import com.talberel.lib_base.userbean.CustomerSellBean
import com.talberel.lib_base.userbean.DistributionBean
import com.talberel.lib_base.utlis.StatusBarUtil
import com.talberel.lib_base.utlis.ToastUtils
import com.talberel.lib_base.widget.CommonTableColumnsView
import com.talberel.lib_base.widget.CommonTableView
import com.talberel.lib_base.widget.CommonTitleView
import com.google.gson.JsonObject
import com.lc.lib.dispatch.util.ActionHelper
import com.lc.lib.dispatch.util.Strings

@Route(path = "/activity/DistributionActivity")
class DistributionActivity : BaseNewActivity(), CommonTitleView.OnClickCommonTitle,
    CommonTableView.OnClickCommonTable, CommonTableColumnsView.OnClickCommonColumnsTable,
    DistributionContract.View {

    /**
     * These view fields are looked up in initView. The later !! calls on them assume the layout
     * contains every one of these ids.
     */
    var mTitle: CommonTitleView? = null
    var mTable: CommonTableView? = null
    var mColumnsTable: CommonTableColumnsView? = null
    var mVisitBtn: RelativeLayout? = null
    var mSellBtn: RelativeLayout? = null
    private var menuLayout: LinearLayout? = null
    private var menuAdapter: DistributionMenuAdapter? = null
    private var menuRecycler: RecyclerView? = null
    /**
     * This value is passed unchanged to every presenter fetch, and nothing in this class changes
     * it.
     */
    var mLimit = 3

    private val presenter: DistributionPresenter by lazy { DistributionPresenter() }

    var menuList = ArrayList<DistributionMenuBean>()

    /**
     * Four vertical spans, so the four menu entries fill a single row.
     */
    private val layoutManager: StaggeredGridLayoutManager by lazy { StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL) }

    override fun layoutId(): Int = R.layout.activity_distribution

    override fun initView() {
        // Must come before initDataInfo at the end of this method, because that call starts the
        // presenter fetches whose results return to this view.
        presenter.attachView(this)
        mTitle = findViewById(R.id.title_for_back)
        mTable = findViewById(R.id.distribution_customer)
        mColumnsTable = findViewById(R.id.distribution_analyse)
        mVisitBtn = findViewById(R.id.visit_btn)
        mSellBtn = findViewById(R.id.scan_btn)
        menuLayout = findViewById(R.id.distribution_menu_layout)
        menuRecycler = findViewById(R.id.distribution_menu)

        val titleMsg = resources.getString(R.string.common_distribution)
        mTitle!!.setTitle(titleMsg, 8)
        mTitle!!.setTitleColor(resources.getColor(R.color.N1), 0)
        mTitle!!.setTitleBgColor(resources.getColor(R.color.white_FFFFFF))

        mTitle!!.setBackImg(R.mipmap.common_nav_back, 0)

        mTitle!!.setOnClickCommonTitle(this)
        mTable!!.setOnClickCommonTable(this)
        mColumnsTable!!.setOnClickCommonColumnsTable(this)

        // Order matters here. showMenuTab creates menuAdapter, and initClick attaches the menu
        // listener through menuAdapter?. If the order were swapped, menu taps would do nothing.
        showMenuTab()
        initClick()
        initDataInfo()
    }

    override fun initData() {
    }

    override fun start() {
    }

    fun initClick() {
        mVisitBtn!!.setOnClickListener() {
            toRNVistContainer()
        }
        mSellBtn!!.setOnClickListener() {
            toRNScanContainer()
        }
        menuAdapter?.setMenuClickListener(object : DistributionMenuAdapter.MenuClickListener {
            override fun onMenuClickListener(pos: Int) {
                toOpenMenuRNContainer(pos)
            }
        })
    }


    fun initDataInfo() {
        StatusBarUtil.darkMode(this)
        StatusBarUtil.setMargin(this, mTitle!!)
        // Both tables start in their month view, matching the month-data requests made here.
        presenter.getCustomerSellData(mLimit)

        presenter.getDistributionData(mLimit)
    }

    override fun callTitleBack(id: Int) {
        // Only the back icon is handled. Any other title id is ignored.
        when (id) {
            R.id.com_title_back -> {
                finish()
            }
        }
    }

    override fun callTableBack(id: Int) {
        // The tapped button gets current_month_btn_bg with 333333 text, and the other button gets
        // distribution_btn_bg with 999999 text. The table is then refetched for that period. For
        // example, a season tap restyles both buttons and calls getCustomerSellSeasonData(3).
        when (id) {
            R.id.current_month_btn -> {
                val btnMonthBg = getDrawable(R.drawable.current_month_btn_bg)
                if (btnMonthBg != null) {
                    mTable?.setMonthBtnBg(btnMonthBg)
                }

                val btnSeasonBg = getDrawable(R.drawable.distribution_btn_bg)
                if (btnSeasonBg != null) {
                    mTable?.setSeasonBtnBg(btnSeasonBg)
                }

                mTable?.setMonthBtnTextColor(resources.getColor(R.color.color_333333))
                mTable?.setSeasonBtnTextColor(resources.getColor(R.color.gray_999999))
                presenter.getCustomerSellData(mLimit)
            }
            R.id.current_season_btn -> {
                val btnSeasonBg = getDrawable(R.drawable.current_month_btn_bg)
                if (btnSeasonBg != null) {
                    mTable?.setSeasonBtnBg(btnSeasonBg)
                }

                val btnMonthBg = getDrawable(R.drawable.distribution_btn_bg)
                if (btnMonthBg != null) {
                    mTable?.setMonthBtnBg(btnMonthBg)
                }

                mTable?.setMonthBtnTextColor(resources.getColor(R.color.gray_999999))
                mTable?.setSeasonBtnTextColor(resources.getColor(R.color.color_333333))
                presenter.getCustomerSellSeasonData(mLimit)
            }
            R.id.more_data_txt -> {
                val builder = JsonObject()
                builder.addProperty("routeName", "DriveSaleIndex")
                val params = GsonUtils.toJson(builder)
                val url: String = buildRNContainerUrl(params)
                ActionHelper.doAction(this, url)
            }
        }
    }

    override fun callColumnsTableBack(id: Int) {
        // The button ids are the same as in callTableBack. Which table was tapped is known only
        // from which callback runs, so this one restyles mColumnsTable and refetches distribution
        // data instead.
        when (id) {
            R.id.current_month_btn -> {
                val btnMonthBg = getDrawable(R.drawable.current_month_btn_bg)
                if (btnMonthBg != null) {
                    mColumnsTable?.setMonthBtnBg(btnMonthBg)
                }

                val btnSeasonBg = getDrawable(R.drawable.distribution_btn_bg)
                if (btnSeasonBg != null) {
                    mColumnsTable?.setSeasonBtnBg(btnSeasonBg)
                }

                mColumnsTable?.setMonthBtnTextColor(resources.getColor(R.color.color_333333))
                mColumnsTable?.setSeasonBtnTextColor(resources.getColor(R.color.gray_999999))
                presenter.getDistributionData(mLimit)
            }
            R.id.current_season_btn -> {
                val btnSeasonBg = getDrawable(R.drawable.current_month_btn_bg)
                if (btnSeasonBg != null) {
                    mColumnsTable?.setSeasonBtnBg(btnSeasonBg)
                }

                val btnMonthBg = getDrawable(R.drawable.distribution_btn_bg)
                if (btnMonthBg != null) {
                    mColumnsTable?.setMonthBtnBg(btnMonthBg)
                }

                mColumnsTable?.setMonthBtnTextColor(resources.getColor(R.color.gray_999999))
                mColumnsTable?.setSeasonBtnTextColor(resources.getColor(R.color.color_333333))
                presenter.getDistributionSeasonData(mLimit)
            }
            // "More" on this table opens DistributionStatistics, the same route as menu position
            // 2.
            R.id.more_data_txt -> {
                val builder = JsonObject()
                builder.addProperty("routeName", "DistributionStatistics")
                val params = GsonUtils.toJson(builder)
                val url: String = buildRNContainerUrl(params)
                ActionHelper.doAction(this, url)
            }
        }
    }

    fun showMenuTab() {
        // Cleared first, so that calling this again rebuilds the list instead of appending
        // duplicates.
        menuList.clear()

        val oneMenu =
            DistributionMenuBean(0, getString(R.string.distribution_menu_assignment), R.mipmap.distribution_customerassignment)
        val twoMenu =
            DistributionMenuBean(1, getString(R.string.distribution_menu_movable), R.mipmap.distribution_customermovable)
        val threeMenu =
            DistributionMenuBean(2, getString(R.string.distribution_menu_statistics), R.mipmap.distribution_statistics)
        val fourMenu =
            DistributionMenuBean(3, getString(R.string.distribution_menu_clearequipment), R.mipmap.distribution_clearequipment)

        // Each entry's list position equals its first constructor argument. toOpenMenuRNContainer
        // relies on these positions, 0 to 3.
        menuList.add(0, oneMenu)
        menuList.add(1, twoMenu)
        menuList.add(2, threeMenu)
        menuList.add(3, fourMenu)

        menuAdapter = DistributionMenuAdapter(menuList)

        menuRecycler?.adapter = menuAdapter
        menuRecycler?.layoutManager = layoutManager
    }



    /**
     * Maps a menu position to a route: 0 is CustomerManage with tag fromAssignment, 1 is
     * DriveSaleIndex, 2 is DistributionStatistics and 3 is DeviceClearIndex. Any other position
     * returns before anything is dispatched. For example, pos 0 yields props holding both the tag
     * and routeName properties.
     */
    fun toOpenMenuRNContainer(pos: Int) {
        val builder = JsonObject()
        when (pos) {
            0 -> {
                builder.addProperty("tag", "fromAssignment")
                builder.addProperty("routeName", "CustomerManage")
            }
            1 -> builder.addProperty("routeName", "DriveSaleIndex")
            2 -> builder.addProperty("routeName", "DistributionStatistics")
            3 -> builder.addProperty("routeName", "DeviceClearIndex")
            else -> return
        }

        val params = GsonUtils.toJson(builder)
        val url: String = buildRNContainerUrl(params)
        ActionHelper.doAction(this, url)
    }

    // Dispatch URL that opens the shop RN container with the given props
    fun buildRNContainerUrl(params: String): String {
        // The four %s slots are filled in order: moduleKey lcd-shop-unpack, moduleName lcd-shop,
        // unpack true, and props set to the JSON text passed in. For example, the visit button
        // produces props carrying routeName VisitStore.
        return Strings.format(
            "lcd://common/pushRNContainer?moduleKey=%s&moduleName=%s&unpack=%s&props=%s",
            "lcd-shop-unpack", "lcd-shop", "true", params
        )
    }

    /**
     * Bound to the scan_btn view in initClick, and opens the ScanToDistribute route.
     */
    fun toRNScanContainer() {
        val builder = JsonObject()
        builder.addProperty("routeName", "ScanToDistribute")
        val params = GsonUtils.toJson(builder)
        val url: String = buildRNContainerUrl(params)
        ActionHelper.doAction(this, url)
    }

    /**
     * Bound to the visit_btn view in initClick, and opens the VisitStore route.
     */
    fun toRNVistContainer() {
        val builder = JsonObject()
        builder.addProperty("routeName", "VisitStore")
        val params = GsonUtils.toJson(builder)
        val url: String = buildRNContainerUrl(params)
        ActionHelper.doAction(this, url)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in initView.
        presenter.detachView()
    }

    /**
     * Both loading callbacks are empty, so no progress indicator is shown while the presenter
     * fetches.
     */
    override fun dismissLoading() {

    }

    override fun displayLoading(message: String?) {

    }

    override fun showError(msg: String, errorCode: Int) {
        // errorCode is ignored. Only the message text is shown, and nothing is shown if
        // getInstance() returns null.
        ToastUtils.getInstance()?.show(msg)
    }

    override fun setDistributionData(data: DistributionBean) {
        // An empty list falls back to setDefaultData rather than passing an empty list to
        // setTableData.
        if (data.list.isNotEmpty()) {
            val listData = data.list
            mColumnsTable?.setTableData(listData)
        } else {
            mColumnsTable?.setDefaultData()
        }
    }

    override fun setCustomerSellData(data: CustomerSellBean) {
        // Same empty-list fallback as setDistributionData, applied to the customer sales table.
        if (data.list.isNotEmpty()) {
            val listData = data.list
            mTable?.setTableData(listData)
        } else {
            mTable?.setDefaultData()
        }
    }
}
