package com.talberel.huacheng.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.talberel.huacheng.R
import com.talberel.huacheng.model.MLocation
import com.talberel.huacheng.ui.activity.HomeNewsActivity
import com.talberel.huacheng.ui.activity.h5.DeviceSingleScanActivity
import com.talberel.huacheng.ui.adapter.HomeAdapter
import com.talberel.huacheng.ui.fragment.contract.HomeContract
import com.talberel.huacheng.ui.fragment.presenter.HomePresenter
import com.talberel.huacheng.utils.ToastUtils
import com.talberel.huacheng.utils.tab.GsonUtils
import com.talberel.lib_base.basenew.BaseNewFragment
import com.talberel.lib_base.bean.AgreementBean
import com.talberel.lib_base.bean.HomeDataBean
import com.talberel.lib_base.bean.NoticeModel
import com.talberel.lib_base.bean.PointModel
import com.talberel.lib_base.bean.ProgressBean
import com.talberel.lib_base.bean.SaleModel
import com.talberel.lib_base.bean.StudyModel
import com.talberel.lib_base.bean.TopicBean
import com.talberel.lib_base.common.AppConstants
import com.talberel.lib_base.dialog.CommonDialog
import com.talberel.lib_base.dialog.CommonNewsDialog
import com.talberel.lib_base.dialog.CommonPermissionDialog
import com.talberel.lib_base.dialog.CommonSettingDialog
import com.talberel.lib_base.helper.PreferencesHelper
import com.talberel.lib_base.net.AppUrl
import com.talberel.lib_base.userbean.RefreshTabBar
import com.talberel.lib_base.userbean.UserInfoModel
import com.google.gson.JsonObject
import com.lc.lib.dispatch.util.ActionHelper
import com.lc.lib.dispatch.util.Strings
import com.scwang.smartrefresh.header.MaterialHeader
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.layout_home_fragment.*
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.EasyPermissions

class HomeNewFragment : BaseNewFragment(), HomeContract.View, View.OnClickListener {

    private var isRefreshing: Boolean = false
    /**
     * Filled by the presenter through setServerTime and handed to the adapter with sale data, so
     * setServerTime has to arrive before setSaleData or the non-null assertion there throws.
     */
    private var serverTime: Long? = null
    private var refreshHeader: MaterialHeader? = null//下拉刷新头

    /**
     * Created in initData only while the fragment has an activity; every data callback uses a safe
     * call, so results that arrive while this is null are dropped.
     */
    private var adapter: HomeAdapter? = null
    private var searchLayout: LinearLayout? = null
    private var permissionDialog: CommonPermissionDialog? = null
    private var settingDialog: CommonSettingDialog? = null
    private var newsDialog: CommonNewsDialog? = null
    /**
     * The presenter is built on the first access to value; initView attaches this view before it
     * makes any request through it.
     */
    private val presenter: Lazy<HomePresenter> = lazy(HomePresenterFactory)

    var mTopicData = ArrayList<TopicBean>()//topic内容


    var userInfo: UserInfoModel? = null

    var tree: List<String>? = null

    var commonDialog: CommonDialog? = null

    private var scanView: ImageView? = null

    //定位相关--------------------------------------------
    var mLocationClient: AMapLocationClient? = null
    var mLocationOption: AMapLocationClientOption? = null

    //申请相机权限
    var rxPermissions: RxPermissions? = null

    var listFun = ArrayList<Int>()

    /**
     * Source of the province and city put into the scan intent; when it is null both extras are
     * stored as null.
     */
    var mLocation: MLocation? = null

    private fun requestNewsData() {
        presenter.value.getNewsData()
    }

    /**
     * Lazy so the manager is built with the activity only when setBannerData first assigns it to
     * the RecyclerView.
     */
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    }

    private fun requestBannerData2() {
        presenter.value.requestBannerData()
    }

    /**
     * Section ids for the adapter, cleared and rebuilt on every setControl call; the same list
     * object is passed to the adapter each time.
     */
    val control_list = ArrayList<Int>()

    companion object {

        // Returns a fragment whose arguments are an empty Bundle.
        fun getInstance(title: String): HomeNewFragment {
            val fragment = HomeNewFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun dismissLoading() {
        if (progressHUD != null) {
            if (progressHUD!!.isShowing) {
                progressHUD!!.dismiss()
            }
        }
        // Also ends the pull-to-refresh animation, so a refresh started in initView stops whenever
        // the presenter reports that loading is over.
        mRefreshLayout.finishRefresh()
    }


    /**
     * Does nothing when the base class has no progressHUD.
     */
    override fun displayLoading(message: String?) {
        if (progressHUD != null) {
            progressHUD!!.setLabel(message).show()
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_home_fragment

    private fun buildRnUrl(props: String?): String {
        return Strings.format(
            "lcd://common/pushRNContainer?moduleKey=%s&moduleName=%s&unpack=%s&props=%s",
            "lcd-shop-unpack",
            "lcd-shop",
            "true",
            props
        )
    }

    override fun initView() {
        // Looked up before initData runs, because initScanClick attaches its listener through this
        // field and would skip a null view.
        scanView = view?.findViewById(R.id.scan_tab)
        presenter.value.attachView(this)
        searchLayout = view?.findViewById(R.id.search_layout)
        searchLayout?.setOnClickListener(this)
        mRefreshLayout.setEnableHeaderTranslationContent(true)
        // A refresh tells other EventBus subscribers to refresh the tab bar, then reloads banner
        // data; the spinner is stopped later by dismissLoading.
        mRefreshLayout.setOnRefreshListener { refreshLayout ->
            isRefreshing = true
            EventBus.getDefault().post(RefreshTabBar("RefreshTabBar"))
            requestBannerData2()
        }

        // The cast assumes the layout's refresh header is a MaterialHeader or null.
        refreshHeader = mRefreshLayout.refreshHeader as MaterialHeader?
        refreshHeader?.setShowBezierWave(false)
        // Hands the status view to the base class so that setBannerData can switch it to content.
        mLayoutStatusView = multipleStatusView
        requestNewsData()
        // Runs last so that the adapter and the click listeners are set up after the views they
        // use are found.
        initData()
    }

    /**
     * Makes the same banner request as a pull-to-refresh whenever the base fragment triggers lazy
     * loading.
     */
    override fun lazyLoad() {
        requestBannerData2()
    }

    /**
     * Opens the web activity by its ARouter path; every caller here passes a null title.
     */
    private fun openWebPage(url: String, title: String?) {
        ARouter.getInstance().build("/activity/CommonBarWebActivity")
            .withString("url", url)
            .withString("title", title)
            .navigation()
    }

    /**
     * Registers all adapter callbacks; with a null adapter nothing is registered, so this must
     * follow the adapter's creation in initData.
     */
    fun initClick() {
        adapter?.setTxtClick(object : HomeAdapter.TxtClickListener {
            override fun onTxtClickListener(position: Int) {
                // Position 2 opens AppUrl.HOME_URL + "detall?selected=2".
                openWebPage(AppUrl.HOME_URL + "detall" + ("?selected=" + position), null)
            }
        })
        adapter?.setOnCourseClickListener(object : HomeAdapter.CourseClickListener {
            override fun onCourseClickListener(position: String) {
                openWebPage(AppUrl.HOME_URL + "courseDetail" + "?id=" + position, null)
            }

        })
        adapter?.setOnNoticeClickListener(object : HomeAdapter.NoticeClickListener {
            override fun onNoticeClickListener(position: Int) {
                //公圭通知的跳转
                openWebPage(AppUrl.HOME_URL + "detall" + ("?selected=" + position), null)
            }
        })
        adapter?.setOnPointClickListener(object : HomeAdapter.PointClickListener {
            override fun onPointClickListener(id: Int, integral: Int) {
                // For id 5 and integral 100 the page is AppUrl.HOME_URL +
                // "shopDetail?id=5&integral=100".
                openWebPage(AppUrl.HOME_URL + "shopDetail" + "?id=" + id + "&integral=" + integral, null)
            }
        })
        adapter?.setOnSaleClickListener(object : HomeAdapter.SaleClickListener {
            override fun onSaleClickListener(sid: Int, type: Int) {
                // For sid 7 the props become {"id":"7","routeName":"PromotionDetail"}, and they
                // open the shop module through buildRnUrl.
                val jsonObject = JsonObject()
                jsonObject.addProperty("id", sid.toString())
                jsonObject.addProperty("routeName", "PromotionDetail")
                val props = GsonUtils.toJson(jsonObject)
                ActionHelper.doAction(activity, buildRnUrl(props))
            }
        })
        adapter?.setCategoryClickListener(object : HomeAdapter.CategoryClickListener {
            // Checks run in a fixed order: the scan and distribution codes win regardless of the
            // address, then an empty address stops, then the code decides which address schemes
            // are allowed.
            override fun onCategoryClickListener(treeList: HomeDataBean.TreeList) {
                if ("kka-scanGetIntegral" == treeList.enCode) {
                    toScanCode()
                    return
                }

                if ("kka-distribution" == treeList.enCode) {
                    toDistribution()
                    return
                }

                // Only the empty string is caught here; a null address is handled by the branches
                // below.
                if ("" == treeList.urlAddress) {
                    return
                }
                if (treeList.enCode == "kka-taskActivity" || treeList.enCode == "kka-luckyDraw" || treeList.enCode == "kka-marketMaterials" || treeList.enCode == "kka-productData" || treeList.enCode == "kka-meet" || treeList.enCode == "kka-marketOrder" || treeList.enCode == "kka-promotionActivity") {
                    if (treeList.urlAddress != null) {
                        // lcd:// 地址交给路由处理，其余按网页打开
                        if (treeList.urlAddress!!.startsWith("lcd")) {
                            ActionHelper.doAction(activity, treeList.urlAddress)
                        } else if (treeList.urlAddress!!.startsWith("http")) {
                            openWebPage(if (treeList.urlAddress!!.contains(AppUrl.HOME_URL)) treeList.urlAddress!! else treeList.urlAddress!!, null)
                        } else {
                            // An address that is not absolute is treated as a path under the home
                            // URL, so "taskList" opens AppUrl.HOME_URL + "taskList".
                            openWebPage(AppUrl.HOME_URL + treeList.urlAddress, null)
                        }
                    }
                } else {
                    // Codes outside the list only know absolute http addresses and paths relative
                    // to the home URL; a null address does nothing.
                    if (treeList.urlAddress != null) {
                        if (treeList.urlAddress!!.startsWith("http")) {
                            openWebPage(if (treeList.urlAddress!!.contains(AppUrl.HOME_URL)) treeList.urlAddress!! else treeList.urlAddress!!, null)
                        } else {
                            openWebPage(AppUrl.HOME_URL + treeList.urlAddress, null)
                        }
                    } else {
                        return
                    }
                }

            }
        })
        adapter?.setOnHeadClickListener(object : HomeAdapter.HeadClickListener {
            override fun onHeadClickListener(type: Int) {
                // Types 14 and 20 open React Native screens through buildRnUrl, types 15 to 17
                // open web pages under the home URL, and any other type is ignored.
                when (type) {
                    14 -> {
                        val jsonObject = JsonObject()
                        jsonObject.addProperty("routeName", "PromotionIndex")
                        val props = GsonUtils.toJson(jsonObject)
                        ActionHelper.doAction(activity, buildRnUrl(props))
                    }
                    15 -> {
                        openWebPage(AppUrl.HOME_URL + "shopIndex", null)
                    }
                    16 -> {
                        openWebPage(AppUrl.HOME_URL + "courseClass", null)
                    }

                    17 -> {
                        openWebPage(AppUrl.HOME_URL + "information", null)
                    }

                    20 -> {
                        val jsonObject = JsonObject()
                        jsonObject.addProperty("routeName", "MyTaskIndex")
                        val props = GsonUtils.toJson(jsonObject)
                        ActionHelper.doAction(activity, buildRnUrl(props))
                    }

                    else -> {

                    }
                }
            }
        })
        adapter?.setOnPartnerClickListener(object : HomeAdapter.PartnerClickListener {
            override fun onPartnerClickListener(url: String?) {
                // Applies the same rules as categories outside the list: an empty or null url is
                // ignored, an http url opens as is, and anything else is appended to the home URL.
                if ("" == url) {
                    return
                }
                if (url != null) {
                    if (url.startsWith("http")) {
                        openWebPage(if (url.contains(AppUrl.HOME_URL)) url else url, null)
                    } else {
                        openWebPage(AppUrl.HOME_URL + url, null)
                    }
                } else {
                    return
                }

            }
        })

    }

    /**
     * The adapter and rxPermissions are created only while an activity is attached; initClick must
     * come after the adapter is assigned.
     */
    fun initData() {
        adapter = activity?.let {
            HomeAdapter(
                it,
                listFun
            )
        }
        initClick()
        initScanClick()
        // Stays null until this runs and again after onDestroy; in that state initPermission shows
        // the explanation dialog but makes no request.
        rxPermissions = activity?.let { RxPermissions(it) }
    }

    fun toDistribution() {
        ARouter.getInstance().build("/activity/DistributionActivity").navigation()
    }

    /**
     * The scan page is reached only through the camera permission check.
     */
    fun toScanCode() {
        initPermission()
    }

    @SuppressLint("CheckResult")
    fun initPermission() {
        //开始权限申请
        if (EasyPermissions.hasPermissions(
                activity?.applicationContext!!,
                AppConstants.CAMERA
            )
        ) {
            //启动扫码页
            Log.i("kkkk", "initPermission::有相机权限")

            // 将定位信息传递给扫码
            val bundle =
                Bundle().apply {
                    // Province and city come from mLocation at the moment of the click and are
                    // stored as null when no location is set.
                    putString(
                        AppConstants.PROVINCE,
                        mLocation?.province
                    )
                    putString(
                        AppConstants.CITY,
                        mLocation?.city
                    )
                }
            val intent = Intent(activity, DeviceSingleScanActivity::class.java)
            intent.putExtra("bundle", bundle)
            // Marks the scan page as opened from the home screen.
            intent.putExtra("fromHome", true)
            startActivity(intent)
        } else {
            //申请相机权限
            Log.i("kkkk", "initPermission::申请权限")

            // The explanation dialog is shown before the system request, and each result branch
            // below closes it.
            showPermissionDialog(
                context,
                true,
                context?.resources?.getString(R.string.permission_camera_title),
                context?.resources?.getString(R.string.permission_camera_desc)
            )
            // The combined request emits one result for the camera permission: granted, denied but
            // still askable, or denied with no further prompts.
            rxPermissions?.requestEachCombined(AppConstants.CAMERA)?.subscribe { permission ->
                if (permission.granted) {
                    // Closes the explanation dialog before starting the same scan intent as the
                    // already-granted path.
                    showPermissionDialog(
                        context,
                        false,
                        "",
                        ""
                    )

                    // 将定位信息传递给扫码
                    val bundle =
                        Bundle().apply {
                            putString(
                                AppConstants.PROVINCE,
                                mLocation?.province
                            )
                            putString(
                                AppConstants.CITY,
                                mLocation?.city
                            )
                        }
                    val intent = Intent(activity, DeviceSingleScanActivity::class.java)
                    intent.putExtra("bundle", bundle)
                    intent.putExtra("fromHome", true)
                    startActivity(intent)
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                    ToastUtils.getInstance().show("用户未授权权限,扫码功能无法使用")
                    // On a plain denial the user gets a toast and the explanation dialog closes;
                    // the next scan tap asks again.
                    showPermissionDialog(
                        context,
                        false,
                        "",
                        ""
                    )
                } else {
                    // 用户拒绝了该权限，并且选中『不再询问』
                    showGoSettingDialog(
                        context,
                        context?.resources?.getString(R.string.permission_camera_refuse)
                    )
                }
            }
        }

    }

    /**
     * The confirm button closes this dialog and the camera explanation dialog, which stays open
     * until then on the permanently-denied path.
     */
    fun showGoSettingDialog(context: Context?, message: String?) {
        settingDialog = CommonSettingDialog.Builder(context)
            .setMessage(message)
            .setOnConfirmClickListener(
                "确定"
            ) {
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

    /**
     * When showFlag is true a new dialog is built and replaces the stored reference; when it is
     * false the stored dialog is dismissed and the title and message are ignored.
     */
    fun showPermissionDialog(context: Context?, showFlag: Boolean, title: String?, message: String?) {
        if (showFlag) {
            permissionDialog = CommonPermissionDialog.Builder(context)
                .setTitle(title)
                .setMessage(
                    message
                )
                .build()
                .shown()
        } else {
            permissionDialog?.dismiss()
        }
    }

    /**
     * 跳转到扫码
     */
    fun initScanClick() {
        // No listener is attached when the scan view was not found in initView.
        scanView?.setOnClickListener {
            toScanCode()
        }
    }

    /**
     * Ids 1 and 2 always come first, and the rest follow in this fixed order whatever the order of
     * data. For example, ["course","kka"] gives [1, 2, 3, 7].
     */
    override fun setControl(data: ArrayList<String>) {
        control_list.clear()
        control_list.add(1)
        control_list.add(2)
        if (data.contains("kka")) {
            control_list.add(3)
        }

        if (data.contains("signCertification")) {
            control_list.add(13)
        }

        if (data.contains("agreement")) {
            control_list.add(4)
        }

        if (data.contains("activity")) {
            control_list.add(5)
        }

        if (data.contains("shopIndex")) {
            control_list.add(6)
        }

        if (data.contains("course")) {
            control_list.add(7)
        }

        if (data.contains("information")) {
            control_list.add(8)
        }

        if (data.contains("scan")) {
            // "scan" can only make the scan button visible; this method never hides it again.
            scanView?.visibility = View.VISIBLE
        }


        adapter?.setAdapterData(control_list)
    }

    override fun onClick(v: View?) {
        // Opens the product search screen with a hard-coded container URL that, unlike buildRnUrl,
        // carries no unpack parameter.
        if (v?.id == R.id.search_layout) {
            ActionHelper.doAction(
                activity,
                "lcd://common/pushRNContainer?moduleKey=lcd-shop-unpack&moduleName=lcd-shop&props={\"routeName\":\"ProductSearchScreen\"}"
            )
        }
    }

    /**
     * Detaching stops presenter results reaching this view; the dialog fields are only cleared
     * here, not dismissed.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.value.detachView()
        commonDialog = null
        settingDialog = null
        permissionDialog = null
        newsDialog = null
        rxPermissions = null
    }

    override fun setAgreementData(data: ArrayList<AgreementBean>) {
        adapter?.setAgreement(data)
    }

    /**
     * Besides passing banners to the adapter, this attaches the adapter and layout manager to the
     * RecyclerView, so the list appears only after the first banner response.
     */
    override fun setBannerData(data: ArrayList<HomeDataBean.BannerList>) {

        mLayoutStatusView?.showContent()
        adapter?.setBannerData(data)
        mRecyclerView.adapter = adapter
        mRecyclerView.layoutManager = layoutManager
    }

    override fun setServerTime(time: Long) {
        this.serverTime = time
    }

    override fun setPointData(data: ArrayList<PointModel>) {
        adapter?.setPointData(data)
    }

    override fun setStudyData(data: ArrayList<StudyModel>) {
        adapter?.setStudyData(data)
    }

    override fun setNoticeData(data: ArrayList<NoticeModel>) {
        adapter?.setNoticeList(data)
    }

    override fun setProgressData(data: ProgressBean) {
        adapter?.setProgress(data)
    }

    override fun setSaleData(data: ArrayList<SaleModel>) {
        // Depends on setServerTime having stored a value first.
        adapter?.setSaleData(data, serverTime!!)
    }

    /**
     * This contract callback has no effect in this fragment.
     */
    override fun setMoreData() {

    }

    override fun setCatory(data: ArrayList<HomeDataBean.TreeList>) {
        adapter?.setCategoryData(data)
    }

    override fun setParenter(data: HomeDataBean.TreeList) {
        adapter?.setPartenerData(data)
    }

    override fun setTextBanner(data: ArrayList<HomeDataBean.NoticeList>) {
        adapter?.setMessageNotice(data)
    }

    /**
     * The notice is shown only to logged-in users while the stored flag, which defaults to true,
     * is still set; confirming it writes false, so it appears at most once until that preference
     * is reset.
     */
    override fun showDialog(isLogin: Boolean) {
        val isShowDialog = PreferencesHelper.getInstance(activity).getBoolean("isShowDialog", true)
        if (isLogin && isShowDialog) {
            commonDialog = CommonDialog.Builder(activity)
                .setTitle(activity?.resources?.getString(R.string.dialog_title))
                .setMessage(activity?.resources?.getString(R.string.dialog_context))
                .setOnConfirmClickListener(
                    activity?.resources?.getString(R.string.dialog_tip)
                ) {
                    PreferencesHelper.getInstance(activity).set("isShowDialog", false)
                    commonDialog?.dismiss()
                }
                .build()
                .shown()
        }
    }

    override fun showNewsReadPage(userId: String, data: String) {
        // Defaults to true and this class never writes the key, so the news page opens on every
        // call.
        val isShowNewsReadPage = PreferencesHelper.getInstance(activity).getBoolean("isShowNewsReadPage", true)
        if (isShowNewsReadPage) {
            val intent = Intent(activity, HomeNewsActivity::class.java)
            intent.putExtra("home_news_url", data)
            intent.putExtra("home_news_userId", userId)
            startActivity(intent)
        }
    }

    /**
     * Every presenter error is logged with its code and shown to the user as a toast.
     */
    override fun showError(msg: String, errorCode: Int) {
        Log.d("www", "msg::$msg code::$errorCode")
        ToastUtils.getInstance().show(msg)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter's destory is called when the view is torn down, but the adapter field keeps
        // its reference.
        adapter?.destory()

    }


}
