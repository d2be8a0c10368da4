/*
 * Shows version details for three fixed React Native unpack bundles, each on its own row: the
 * bundle name, the locally loaded bundle version and the service version saved in preferences.
 * initView styles the title bar and then calls initViewShow, which fills all three rows in one
 * pass. The screen is registered with EventBus from initData until onDestroy. While registered, a
 * CloseOther event closes it, as does the title bar's back button.
 */
package com.talberel.minemodule.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.talberel.lib_base.base.BaseNewBindViewActivity
import com.talberel.lib_base.helper.preference.PreferencesUtil
import com.talberel.lib_base.userbean.CloseOther
import com.talberel.lib_base.utlis.StatusBarUtil
import com.talberel.lib_base.widget.CommonTitleView
import com.talberel.minemodule.R
import com.talberel.minemodule.databinding.ActivityPackageInfoBinding
import com.lc.lib.rn.react.bean.RnApp
import com.lc.lib.rn.react.unpack.UnpackScriptLoadHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description: Package Info
 */
@Route(path = "/minemodule/PackageInfoActivity")
class PackageInfoActivity : BaseNewBindViewActivity<ActivityPackageInfoBinding>(), CommonTitleView.OnClickCommonTitle {

    override fun initData() {
        EventBus.getDefault().register(this)
    }


    override fun initView() {
        StatusBarUtil.darkMode(this)
        StatusBarUtil.setPaddingSmart(this, binding.packageTitle)
        binding.packageTitle.setTitleBgColor(resources.getColor(R.color.white_FFFFFF)).setBackImg(R.mipmap.common_nav_back, 0)
            .setTitle(resources.getString(R.string.mine_package_info), 0)
            .setTitleColor(resources.getColor(R.color.N1), 0)
            .setOnClickCommonTitle(this)
        initViewShow()
    }

    fun initViewShow() {
        // The local version is the name of the folder that holds the bundle file. For a path
        // "a/b/3.1.0/main.bundle", substringBeforeLast gives "a/b/3.1.0" and substringAfterLast
        // gives "3.1.0". If the path has no "/", the whole path is shown. A missing preference key
        // shows an empty service version.
        binding.productionPackage.setTxtTitle(resources.getString(R.string.mine_package_name)).setSubTitle("lcd-shop-unpack")
            .setTxtDescName(resources.getString(R.string.mine_version_name))
            .setTxtPackageVersion(
                UnpackScriptLoadHelper.getLoadBundlePath(RnApp("lcd-shop-unpack")).substringBeforeLast("/").substringAfterLast("/")
            )
            .setTxtServiceName(resources.getString(R.string.mine_service_name)).setTxtServiceVersion(
                PreferencesUtil.getInstance().getString("production_version", "")
            )
        binding.activityPackage.setTxtTitle(resources.getString(R.string.mine_package_name)).setSubTitle("lcd-activity-unpack")
            .setTxtDescName(resources.getString(R.string.mine_version_name))
            .setTxtPackageVersion(
                UnpackScriptLoadHelper.getLoadBundlePath(RnApp("lcd-activity-unpack")).substringBeforeLast("/").substringAfterLast("/")
            )
            .setTxtServiceName(resources.getString(R.string.mine_service_name)).setTxtServiceVersion(
                PreferencesUtil.getInstance().getString("activity_version", "")
            )
        binding.luckyPackage.setTxtTitle(resources.getString(R.string.mine_package_name)).setSubTitle("lcd-luckywheel-unpack")
            .setTxtDescName(resources.getString(R.string.mine_version_name))
            .setTxtPackageVersion(
                UnpackScriptLoadHelper.getLoadBundlePath(RnApp("lcd-luckywheel-unpack")).substringBeforeLast("/").substringAfterLast("/")
            )
            .setTxtServiceName(resources.getString(R.string.mine_service_name)).setTxtServiceVersion(
                PreferencesUtil.getInstance().getString("lucky_version", "")
            )
    }


    override fun layoutId(): Int {
        return R.layout.activity_package_info
    }

    /**
     * Only the back button id is handled here, and any other title view id is ignored.
     */
    override fun callTitleBack(viewId: Int) {
        when (viewId) {
            R.id.com_title_back -> finish()
        }
    }

    override fun start() {

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so finish() is called from the UI thread whichever thread
     * posted CloseOther.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeOther(msg: CloseOther?) {
        finish()
    }
}
