/*
 * An about screen that styles the title bar, shows the version and wires each settings row to a
 * target: the app store, the protocol activity, routed web pages or a hotline dialog. The hotline
 * path goes showCallHotLineDialog, then checkCallPermission, then either dialPhone directly or a
 * permission request. That request's result arrives in onPermissionsGranted or onPermissionsDenied
 * under request code 128, with togglePermissionDialog and showGoSettingDialog opening and clearing
 * explanation dialogs along the way. EventBus registration in initData is paired with
 * unregistration in onDestroy, and a CloseOther event finishes the screen.
 */
package com.talberel.minemodule.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talberel.lib_base.base.BaseNewBindViewActivity
import com.talberel.lib_base.common.AppConstants
import com.talberel.lib_base.dialog.CommonPermissionDialog
import com.talberel.lib_base.dialog.CommonSettingDialog
import com.talberel.lib_base.helper.AppUtils
import com.talberel.lib_base.helper.CommonHelper
import com.talberel.lib_base.net.AppUrl
import com.talberel.lib_base.net.RetrofitManager
import com.talberel.lib_base.userbean.CloseOther
import com.talberel.lib_base.utlis.PermissionUtils
import com.talberel.lib_base.utlis.StatusBarUtil
import com.talberel.lib_base.widget.CommonItemTxt
import com.talberel.lib_base.widget.CommonTitleView
import com.talberel.minemodule.R
import com.talberel.minemodule.databinding.ActivityAboutInfoBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * des   :关于我们
 */
@Route(path = "/minemodule/AboutInfoActivity")
class AboutInfoActivity :
    BaseNewBindViewActivity<ActivityAboutInfoBinding>(),
    CommonTitleView.OnClickCommonTitle {

    override fun layoutId(): Int {
        return R.layout.activity_about_info
    }

    override fun start() {

    }

    override fun initData() {
        // Paired with the unregister in onDestroy; closeOther only receives events while the
        // screen is registered.
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        StatusBarUtil.darkMode(this)
        StatusBarUtil.setPaddingSmart(this, binding.titleRl)
        binding.titleRl.setTitleBgColor(resources.getColor(R.color.white_FFFFFF))
        binding.titleRl.setBackImg(R.mipmap.common_nav_back, View.VISIBLE)
        binding.titleRl.setOnClickCommonTitle(this)

        // The version name is prefixed with "V", so a version name of 1.2.0 displays as V1.2.0.
        binding.tvAppVersion.text = "V" + AppUtils.getVerName(this)
        setupItems()
    }

    /**
     * Each row setter returns the row so calls chain; the terms row skips setLineVisiable and
     * keeps its default divider state.
     */
    fun setupItems() {
        binding.checkUpdate.setTxtTitle(resources.getString(R.string.setup_check_updates))       //检测更新
            .setLineVisiable(View.VISIBLE)
            .setOnClickCommonListener(object : CommonItemTxt.OnClickTxtCommmonListener {
                override fun onClickTxtCommon() {
                    goAppStore(
                        "https://a.app.qq.com/o/simple.jsp?pkgname=com.talberel." +
                                "huacheng"
                    )
                }
            })
        binding.privaryPolicy.setTxtTitle(resources.getString(R.string.mine_about_policy))  //隐私政策
            .setLineVisiable(View.VISIBLE)
            .setOnClickCommonListener(object : CommonItemTxt.OnClickTxtCommmonListener {
                override fun onClickTxtCommon() {
                    val intent = Intent(this@AboutInfoActivity, AboutProtocolActivity::class.java)
                    startActivity(intent)
                }
            })
        binding.termsService.setTxtTitle(resources.getString(R.string.mine_protocol_service))  // 服务条款
            .setOnClickCommonListener(object : CommonItemTxt.OnClickTxtCommmonListener {
                override fun onClickTxtCommon() {
                    // The url field is overwritten on every tap and passed straight on, so it
                    // holds the last web target opened.
                    url = AppUrl.HOME_URL + "serviceTreaty?isH5=true&fromPlatform=native"
                    toWebContainer(url, resources.getString(R.string.mine_protocol_service))
                }
            })
        binding.openFileService.setTxtTitle(resources.getString(R.string.mine_protocol_open))     //开源声明
            .setLineVisiable(View.VISIBLE)
            .setOnClickCommonListener(object : CommonItemTxt.OnClickTxtCommmonListener {
                override fun onClickTxtCommon() {
                    url = AppUrl.HOME_URL + "openSource?fromPlatform=native"
                    toWebContainer(url, resources.getString(R.string.mine_protocol_open))
                }
            })
        binding.hotLine.setTxtTitle(resources.getString(R.string.mine_hot_line))        //服务热线
            .setSubTitle("10000000000")
            .setSubTitleColor(resources.getColor(R.color.C1))
            .setLineVisiable(View.VISIBLE)
            .setOnClickCommonListener(object : CommonItemTxt.OnClickTxtCommmonListener {
                override fun onClickTxtCommon() {

                    showCallHotLineDialog()
                }
            })


        binding.settingAppCode.setOnClickListener {
            // ARouter resolves path strings at runtime, so a path that matches no @Route only
            // shows up when navigation runs.
            ARouter.getInstance().build("/activity/CommonBarWebActivity")
                .withString("url", "https://beian.miit.gov.cn")
                .withString("title", "")
                .navigation()
        }

            // The tap gesture is wired only when the configured host contains "test"; otherwise
            // the icon gets no click listener.
            if (RetrofitManager.getHost().contains("test")) {
            binding.ivAboutIcon.setOnClickListener { checkRapidTaps() }
        }
    }

    /**
     * Built once on first use and reused afterwards; cleared in onDestroy.
     */
    var callHotLineDialog: Dialog? = null

    /**
     * 呼叫服务电话
     */
    fun showCallHotLineDialog() {
        if (callHotLineDialog != null) {
            // Reshowing keeps the views and listeners set up on the first build.
            callHotLineDialog?.show()
            return
        }

        callHotLineDialog = Dialog(this, R.style.custom_dialog_style)
        val rootView = LayoutInflater.from(this).inflate(R.layout.dialog_call_hotline, null)
        callHotLineDialog?.setContentView(rootView)

        val window: Window? = callHotLineDialog?.window
        // Anchored to the bottom at full width and content height, so the dialog opens as a bottom
        // sheet.
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.main_menu_animStyle)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        callHotLineDialog?.show()

        val tvCallNum = rootView.findViewById<TextView>(R.id.tv_call_num)
        val cancelCall = rootView.findViewById<TextView>(R.id.cancel_call)

        tvCallNum.text = "${resources.getString(R.string.mine_call_hotline)} 10000000000"
        cancelCall.setOnClickListener {
            callHotLineDialog!!.dismiss()
        }
        tvCallNum.setOnClickListener {
            // The permission check starts before the dialog closes; the dialog is dismissed
            // whichever branch the check takes.
            checkCallPermission()
            callHotLineDialog!!.dismiss()
        }
    }

    /**
     * The gesture fires when count taps land within time milliseconds; mHits keeps the latest
     * count tap times, oldest first.
     */
    var count = 3
    var time = 2000.toLong()
    var mHits = LongArray(count)
    var url = ""


    /**
     * 权限授权
     */
    fun checkCallPermission() {
        //执行检查(打电话)权限
        val permissions = arrayOf(AppConstants.PHONE_CALLING)
        // When the permission is missing, an explanation dialog is shown and the system request is
        // made; the outcome returns through the permission callbacks under code 128.
        if (PermissionUtils.lacksPermissions(this, permissions)) {
            //请求权限
            togglePermissionDialog(this, true, resources.getString(R.string.permission_phone_title), resources.getString(R.string.permission_phone_desc))
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this, 128, *permissions)
                    .setRationale("您已关闭呼叫权限，是否重新打开？")
                    .setNegativeButtonText(R.string.common_cancel)
                    .setPositiveButtonText(R.string.common_ok)
                    .setTheme(R.style.permission_dialog_style)
                    .build()
            )
        } else {
            dialPhone()
        }
    }

    /**
     * ACTION_CALL places the call directly and throws SecurityException without the call
     * permission; the catch keeps the screen running in that case.
     */
    fun dialPhone() {
        try {
            // 打开拨号界面
            val phoneIntent = Intent(
                Intent.ACTION_CALL, Uri
                    .parse("tel:10000000000")
            )
            startActivity(phoneIntent)
        } catch (e: SecurityException) {
            e.printStackTrace()
        }

    }


    override fun callTitleBack(id: Int) {
        // Only the back arrow is handled; the ids from the right-hand images are ignored here.
        when (id) {
            R.id.com_title_back -> finish()
        }
    }

    /**
     * MAIN mode delivers the event on the UI thread, so finish runs there whatever thread posted
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeOther(closeOther: CloseOther?) {
        finish()
    }

    /**
     * 判断短时间内连续点击
     */
    fun checkRapidTaps() {
        // Shifting drops the oldest tap. With taps at 1000, 1800 and 2500, mHits becomes [1000,
        // 1800, 2500], and 1000 >= 2500 - 2000 holds, so the gesture fires. Resetting the array
        // then requires three fresh taps.
        System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
        mHits[mHits.size - 1] = SystemClock.uptimeMillis()
        if (mHits[0] >= SystemClock.uptimeMillis() - time) {
            mHits = LongArray(count)
            openPackageInfo()
        }
    }

    fun openPackageInfo() {
        ARouter.getInstance().build("/minemodule/PackageInfoActivity").navigation()
    }

    fun goAppStore(url: String) {
        CommonHelper.gotoPlayStore(this, url, "lcd")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the dialog references makes a later screen instance build its own dialogs.
        callHotLineDialog = null
        permissionDialog = null
        EventBus.getDefault().unregister(this)
    }

    var permissionDialog: CommonPermissionDialog? = null
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        super.onPermissionsDenied(requestCode, perms)
        // On denial the settings dialog is shown; the explanation dialog stays open until that
        // dialog's confirm dismisses it.
        if (requestCode == 128) {
            //拒绝获取电话权限
            showGoSettingDialog(this, resources.getString(R.string.permission_phone_refuse))
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        super.onPermissionsGranted(requestCode, perms)
        // On grant the explanation dialog is closed and the call starts at once.
        if (requestCode == 128) {
            //获取电话权限成功
            togglePermissionDialog(this, false, "", "")
            dialPhone()
        }

    }

    /**
     * Showing builds a new dialog each time and replaces the stored reference; hiding dismisses
     * only the last stored dialog and ignores title and message.
     */
    fun togglePermissionDialog(context: Context, show: Boolean, title: String, message: String) {
        if (show) {
            val builder = CommonPermissionDialog.Builder(context).setTitle(title).setMessage(message)
            permissionDialog = builder.build().shown()
        } else {
            if (permissionDialog != null) {
                permissionDialog?.dismiss()
            }
        }
    }

    var settingDialog: CommonSettingDialog? = null
    fun showGoSettingDialog(context: Context, message: String) {
        // Confirm closes this dialog and also the explanation dialog left open by the permission
        // request.
        val builder = CommonSettingDialog.Builder(context).setMessage(message).setOnConfirmClickListener("确定") {
            settingDialog?.dismiss()
            togglePermissionDialog(context, false, "", "")
        }
        settingDialog = builder.build().shown()
    }

    fun toWebContainer(url: String, title: String) {
        // Opens the shared web activity for the given url.
        ARouter.getInstance().build("/activity/CommonBarWebActivity")
            .withString("url", url)
            .withString("title", null)
            .navigation()
    }
}
