/*
 * Shows the user's personal page: profile name and code, a wallet area for coin and point
 * balances, a row of order shortcuts and a grid of service entries. It acts as the view half of
 * MineContract: MinePresenter is attached in initView, asked for data, and answers through the
 * show* callbacks, which fill the views. Data is requested again on pull-to-refresh, on every
 * resume and whenever the fragment is shown after being hidden. Every tap on a link goes through
 * openLink, which sends action strings to ActionHelper and everything else to a routed web page.
 */
package com.talberel.huacheng.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.talberel.huacheng.R
import com.talberel.huacheng.ui.adapter.MineOrderAdapter
import com.talberel.huacheng.ui.adapter.MineServiceAdapter
import com.talberel.huacheng.ui.fragment.contract.MineContract
import com.talberel.huacheng.ui.fragment.presenter.MinePresenter
import com.talberel.huacheng.utils.ToastUtils
import com.talberel.lib_base.basenew.BaseNewFragment
import com.talberel.lib_base.bean.MineDataBean
import com.talberel.lib_base.bean.MineOrderBean
import com.talberel.lib_base.helper.preference.PreferencesUtil
import com.talberel.lib_base.net.AppUrl
import com.lc.lib.dispatch.util.ActionHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import java.math.BigDecimal
import java.util.ArrayList

class MineNewFragment : BaseNewFragment(), MineContract.View, View.OnClickListener {

    private lateinit var headImage: ImageView
    private var userInfoLayout: RelativeLayout? = null
    private lateinit var settingButton: ImageView
    private lateinit var qrCodeIcon: ImageView
    private lateinit var userNameText: TextView
    private lateinit var userCrmCodeText: TextView
    /**
     * Both wallet views are inflated once in initView but not attached there; showOrangeCoinInfo
     * puts at most one of them into walletLayout at a time.
     */
    private lateinit var walletCoinView: View
    private lateinit var walletPointView: View
    private lateinit var coinNumText: TextView
    private lateinit var coinLayout: RelativeLayout
    private lateinit var pointNumText: TextView
    private lateinit var pointLayout: RelativeLayout
    private lateinit var pointDetailNumText: TextView
    private lateinit var pointDetailBtn: TextView
    private var walletLayout: RelativeLayout? = null
    private var tipLayout: LinearLayout? = null
    private var allOrderText: TextView? = null
    private var orderAdapter: MineOrderAdapter?=null
    private var orderRecyclerView: RecyclerView? = null
    private var serviceLayout: LinearLayout? = null
    private var serviceAdapter: MineServiceAdapter?=null
    private var serviceRecyclerView: RecyclerView? = null
    private var swipeLayout: SwipeRefreshLayout? = null
    /**
     * Set only through setOnPointsListener; toUserPoints checks isInitialized, so point info that
     * arrives before a listener is registered is dropped.
     */
    private lateinit var pointListener: PointListener
    private val presenter by lazy{ MinePresenter()}
    var listInit: ArrayList<MineDataBean.ModuleList> = ArrayList()
    var orderList: ArrayList<MineOrderBean> = ArrayList()

    /**
     * Both grids use four vertical spans, matching the four fixed order entries built in
     * showOrderInfo.
     */
    private val orderLayoutManager by lazy { StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL) }
    private val serviceLayoutManager by lazy { StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL) }


    companion object {
        fun getInstance(title: String): MineNewFragment {
            // The new fragment gets an empty arguments Bundle.
            val fragment = MineNewFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun dismissLoading() {
        // Stops the pull-to-refresh spinner, the only loading indicator this view manages.
        swipeLayout?.isRefreshing = false
    }



    override fun displayLoading(message: String?) {
    }


    override fun getLayoutId(): Int {
       return  R.layout.fragment_mine_tab
    }

    fun initClick() {

    }

    fun initData() {
        serviceAdapter = activity?.let {
            MineServiceAdapter(
                it,
                listInit, false
            )
        }
        presenter.getMineData()
        // On refresh, the current user is requested only while the fragment still has a context;
        // mine data is requested in either case.
        swipeLayout?.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            context?.let { presenter.getCurrentUser(it) }
            presenter.getMineData()
        })
    }

    /**
     * The views are looked up first and attachView and initData run last, so the lateinit fields
     * are already assigned when presenter callbacks write to them.
     */
    override fun initView() {
        swipeLayout = requireView().findViewById(R.id.swipe_layout)
        swipeLayout?.setColorSchemeResources(R.color.color_F08C00)
        userInfoLayout = requireView().findViewById(R.id.user_info_layout)
        settingButton = requireView().findViewById(R.id.iv_setting_btn)
        settingButton.setOnClickListener(this)
        qrCodeIcon = requireView().findViewById(R.id.iv_qr_code_btn)
        qrCodeIcon.setOnClickListener(this)
        headImage = requireView().findViewById(R.id.image_head)
        userNameText = requireView().findViewById(R.id.username_tv)
        userNameText.setOnClickListener(this)
        userCrmCodeText = requireView().findViewById(R.id.tv_userid)
        walletLayout = view?.findViewById(R.id.wallet_layout)
        // Stays hidden until showOrangeCoinInfo decides which wallet view, if any, to show.
        walletLayout?.visibility = View.GONE
        // Inflated against walletLayout to get its layout params, but with attachToRoot false, so
        // nothing is added yet.
        walletCoinView = LayoutInflater.from(requireActivity())
            .inflate(R.layout.user_wallet_item, walletLayout, false)
        coinNumText = walletCoinView.findViewById(R.id.coin_num)
        coinLayout = walletCoinView.findViewById(R.id.coin_layout)
        pointNumText = walletCoinView.findViewById(R.id.point_num)
        pointLayout = walletCoinView.findViewById(R.id.point_layout)
        walletPointView = LayoutInflater.from(requireActivity())
            .inflate(R.layout.user_point_item, walletLayout, false)
        pointDetailNumText = walletPointView.findViewById(R.id.point_item_num)
        pointDetailBtn = walletPointView.findViewById(R.id.point_detial)
        tipLayout = view?.findViewById(R.id.tip_layout)
        allOrderText = view?.findViewById(R.id.all_order)
        tipLayout?.visibility = View.GONE
        orderRecyclerView = view?.findViewById(R.id.order_recycler_view)
        serviceLayout = view?.findViewById(R.id.service_layout)
        serviceRecyclerView = view?.findViewById(R.id.service_recycler_view)
        presenter.attachView(this)
        initData()
    }

    override fun lazyLoad() {
    }

    /**打开链接 */
    private fun openLink(link: String, title: String) {
        // Routing order matters: the "lcd" prefix is tested first and handled as an action. Other
        // strings starting with "http" are used as they are, and anything else is treated as a
        // path under HOME_URL, so "abc" becomes HOME_URL + "abc".
        if (link.startsWith("lcd")) {
            openAction(link)
        } else {
            val url: String
            if (link.startsWith("http")) {
                if (link.contains(AppUrl.HOME_URL)) {
                }
                url = link
            } else {
                url = AppUrl.HOME_URL + link
            }
            openWebPage(url, title)
        }
    }
    /**
     * The tracking call at the end runs for every click, including ids that none of the branches
     * match.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.username_tv -> {
                ARouter.getInstance().build("/minemodule/PersonalInfoActivity").navigation()
            }
            R.id.iv_setting_btn -> {
                ARouter.getInstance().build("/minemodule/SettingActivity").navigation()
            }
            R.id.iv_qr_code_btn -> {
                // Uses the stored value for "qr_code_url" when one exists, and otherwise the
                // invite-code page under HOME_URL; both go through openLink's routing.
                val urlCode: String = PreferencesUtil.getInstance().getCodeString("qr_code_url",
                    AppUrl.HOME_URL + "myInviteCode")
                openLink(urlCode, "")
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }



    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only a transition to visible triggers a reload; hiding the fragment requests nothing.
        if (!hidden) {
            presenter.getMineData()
            context?.let { presenter.getCurrentUser(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so data changed on the pages opened from this screen shows when
        // the user comes back.
        presenter.getMineData()
        context?.let { presenter.getCurrentUser(it) }
    }



    private fun openAction(action: String?) {
        ActionHelper.doAction(activity, action)
    }



    private fun openWebPage(url: String, title: String) {
        // Opens the routed web activity with the URL passed as the "url" string extra.
        ARouter.getInstance().build("/activity/CommonBarWebActivity").withString("url", url)
            .withString("title", null).navigation()

    }



    fun setOnPointsListener(pointListener: PointListener) {
        this.pointListener = pointListener
    }

    override fun setMoreData() {
    }

    override fun showCrmCode(code: String) {
        userCrmCodeText.text = code
    }
    override fun showError(msg: String, errorCode: Int) {
       ToastUtils.getInstance().show(msg)
    }


    /**
     * There are three outcomes. With a coin, the coin view is shown, and its point half is filled
     * only when point is non-null. With neither, the wallet is cleared and hidden. With only a
     * point, the separate point-detail view is shown. The font asset is loaded from assets on
     * every call.
     */
    override fun showOrangeCoinInfo(coin: MineDataBean.OrangeCoinInfo?, point: MineDataBean.PointsInfo?) {
        val fontPath = "fonts/HarmonyOS_Sans_Bold.ttf"
        // 使用字体
        val typeface = Typeface.createFromAsset(requireContext().assets, fontPath)
        coinNumText.typeface = typeface
        pointNumText.typeface = typeface
        if (coin != null) {
            val coinValue = BigDecimal(coin.value)
            // "%,.2f" uses the default locale, adding grouping and two decimals; in an English
            // locale 12345.5 is shown as 12,345.50.
            coinNumText.text = String.format("%,.2f", coinValue)
            // The URL is kept in the view's tag and read again at click time, so the listener
            // always opens the address from the most recent call.
            coinLayout.tag = coin.urlAddress
            coinLayout.setOnClickListener { view ->
                openLink(coinLayout.tag.toString(), "")
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            if (point != null) {
                val pointValue = BigDecimal(point.value)
                pointNumText.text = String.format("%,.2f", pointValue)
                pointLayout.tag = point.urlAddress
                pointLayout.setOnClickListener { view ->
                    openLink(pointLayout.tag.toString(), "")
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
            // Clearing first matters: walletCoinView keeps its parent between refreshes, and
            // adding a view that already has a parent throws IllegalStateException.
            walletLayout?.removeAllViews()
            walletLayout?.addView(walletCoinView)
        } else if (point == null) {
            walletLayout?.removeAllViews()
            walletLayout?.visibility = View.GONE
            // The early return skips the final VISIBLE assignment, so the wallet stays gone.
            return
        } else {
            val pointValue = BigDecimal(point.value)
            pointDetailNumText.text = String.format("%,.2f", pointValue)
            pointDetailBtn.tag = point.urlAddress
            pointDetailBtn.setOnClickListener { view ->
                openLink(pointDetailBtn.tag.toString(), "")
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            walletLayout?.removeAllViews()
            walletLayout?.addView(walletPointView)
        }
        walletLayout?.visibility = View.VISIBLE
    }

    override fun showOrderInfo(info: MineDataBean.OrderInfo?) {
        if (info != null) {
            // Cleared before the four entries are rebuilt, so repeated refreshes do not pile up
            // duplicates in the shared orderList.
            orderList.clear()
            // All four entries share info.urlAddress and differ only in label and icon; labels are
            // null if the fragment has no context at that moment.
            val orderItem0 = MineOrderBean(info.urlAddress, context?.resources?.getString(R.string.mine_order_str1),
                R.mipmap.mine_order_item)
            val orderItem1 = MineOrderBean(info.urlAddress, context?.resources?.getString(R.string.mine_order_str2),
                R.mipmap.mine_order_item1)
            val orderItem2 = MineOrderBean(info.urlAddress, context?.resources?.getString(R.string.mine_order_str3),
                R.mipmap.mine_order_item2)
            val orderItem3 = MineOrderBean(info.urlAddress, context?.resources?.getString(R.string.mine_order_str4),
                R.mipmap.mine_order_item3)
            // After clear, adding at indices 0 to 3 is the same as appending in order.
            orderList.add(0, orderItem0)
            orderList.add(1, orderItem1)
            orderList.add(2, orderItem2)
            orderList.add(3, orderItem3)
            // A new adapter and layout manager assignment on each call replaces whatever the
            // recycler showed before.
            orderAdapter = MineOrderAdapter(orderList)
            orderRecyclerView?.adapter = orderAdapter
            orderRecyclerView?.layoutManager = orderLayoutManager
            tipLayout?.visibility = View.VISIBLE
            allOrderText?.setOnClickListener { view ->
                openWebPage(AppUrl.HOME_URL + info.urlAddress + "?type=0", "")
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        } else {
            tipLayout?.visibility = View.GONE
        }
    }

    override fun showServiceInfo(info: ArrayList<MineDataBean.ModuleList>, showRedDot: Boolean) {


        // Each call builds a fresh adapter from the presenter's list, replacing any earlier one,
        // including the one created in initData.
        serviceAdapter = MineServiceAdapter(context, info, showRedDot)
        serviceRecyclerView?.adapter = serviceAdapter
        serviceRecyclerView?.layoutManager = serviceLayoutManager
        serviceAdapter?.setOnItemClickListener(object : MineServiceAdapter.OnItemClickListener {
            override fun onServiceItemClick(item: MineDataBean.ModuleList?) {
                // A tapped service item is routed through openLink using its urlAddress.
                openLink(item?.urlAddress.toString(), "")
            }


        })
    }

    override fun showUserInfo(data: MineDataBean.CustomerInfo) {
        userNameText.text = data.accountName
    }


    override fun toUserPoints(info: String) {
        // Without this check, reading an unset lateinit listener would throw
        // UninitializedPropertyAccessException.
        if (::pointListener.isInitialized) {
            pointListener.setPoints(info)
        }
    }

    /**
     * Callback through which another component receives the point info string passed to
     * toUserPoints.
     */
    interface PointListener {
        fun setPoints(info: String)
    }

}
