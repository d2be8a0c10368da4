/*
 * Shows the privacy-agreement menu as five text rows, and tapping a row opens a web page through
 * the router. initViewShow wires each row with a title, a divider and a click listener, and the
 * listener builds the row's URL from AppUrl.HOME_URL and hands it to toWebContainer. The page
 * registers with EventBus in initData and unregisters in onDestroy, so a posted CloseOther event
 * finishes it while it is alive.
 */
package com.talberel.minemodule.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.talberel.lib_base.base.BaseNewBindViewActivity
import com.talberel.lib_base.net.AppUrl
import com.talberel.lib_base.userbean.CloseOther
import com.talberel.lib_base.utlis.StatusBarUtil
import com.talberel.lib_base.widget.CommonItemTxt.OnClickTxtCommmonListener
import com.talberel.lib_base.widget.CommonTitleView
import com.talberel.minemodule.R
import com.talberel.minemodule.databinding.ActivityAboutProtocolBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//关于-隐私协议
class AboutProtocolActivity : BaseNewBindViewActivity<ActivityAboutProtocolBinding>(),
    CommonTitleView.OnClickCommonTitle {


    /**
     * Holds the URL of the most recently tapped row; each listener overwrites it before
     * navigating, and it stays empty until a row is tapped.
     */
    var currentUrl : String = ""
    /** 事件总线-收到关闭通知时关闭当前页面  */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeOther(closeOther: CloseOther?) {
        // Any CloseOther event closes this page; the payload is not read, so a null event still
        // finishes it.
        finish()
    }


    override fun layoutId() =   R.layout.activity_about_protocol

    override fun start() {
    }

    override fun initData() {
        // Registering here is what lets closeOther fire, and onDestroy removes the registration
        // again.
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        StatusBarUtil.darkMode(this)
        StatusBarUtil.setPaddingSmart(this, binding.protocolTitle)
        binding.protocolTitle.setTitleBgColor(resources.getColor(R.color.white_FFFFFF)).setBackImg(R.mipmap.common_nav_back,0)
        binding.protocolTitle.setTitle(resources.getString(R.string.mine_about_policy),0)
        binding.protocolTitle.setTitleColor(resources.getColor(R.color.N1),0)
            .setOnClickCommonTitle(this)

        initViewShow()
    }



    fun initViewShow() {
        // The first four rows show their divider line; only the last row, protocolPolicy, hides it
        // with View.GONE.
        binding.protocolSummary.setTxtTitle(resources.getString(R.string.mine_protocol_summary)).setLineVisiable(View.VISIBLE).setOnClickCommonListener(object :
            OnClickTxtCommmonListener{
            override fun onClickTxtCommon() {
                // plus is plain string concatenation, so the relative path is appended directly to
                // HOME_URL; every row adds fromPlatform=native to its query.
                currentUrl= AppUrl.HOME_URL.plus("publicTitle/4?fromPlatform=native")
                toWebContainer(currentUrl, resources.getString(R.string.mine_protocol_summary))
            }
        })

        binding.protocolPersonalInfo.setTxtTitle(resources.getString(R.string.mine_protocol_personal)).setLineVisiable(View.VISIBLE).setOnClickCommonListener(object :
            OnClickTxtCommmonListener{
            override fun onClickTxtCommon() {
                currentUrl= AppUrl.HOME_URL.plus("personalCollection?fromPlatform=native")
                toWebContainer(currentUrl, resources.getString(R.string.mine_protocol_personal))
            }
        })

        binding.protocolThirdList.setTxtTitle(resources.getString(R.string.mine_protocol_third_share)).setLineVisiable(View.VISIBLE).setOnClickCommonListener(object :
            OnClickTxtCommmonListener{
            override fun onClickTxtCommon() {
                currentUrl= AppUrl.HOME_URL.plus("publicTitle/6?fromPlatform=native")
                toWebContainer(currentUrl, resources.getString(R.string.mine_protocol_third_share))
            }
        })

        binding.protocolPermission.setTxtTitle(resources.getString(R.string.mine_protocol_mobile)).setLineVisiable(View.VISIBLE).setOnClickCommonListener(object :
            OnClickTxtCommmonListener{
            override fun onClickTxtCommon() {
                currentUrl= AppUrl.HOME_URL.plus("devicePermissions?fromPlatform=native")
                toWebContainer(currentUrl, resources.getString(R.string.mine_protocol_mobile))
            }
        })

        binding.protocolPolicy.setTxtTitle(resources.getString(R.string.mine_protocol_privacy)).setLineVisiable(View.GONE).setOnClickCommonListener(object :
            OnClickTxtCommmonListener{
            override fun onClickTxtCommon() {
                // Unlike the other four rows, this URL also carries isH5=true ahead of
                // fromPlatform.
                currentUrl= AppUrl.HOME_URL.plus("privacyPolicy?isH5=true&fromPlatform=native")
                toWebContainer(currentUrl, resources.getString(R.string.mine_protocol_privacy))
            }
        })
    }




    override fun callTitleBack(viewId: Int) {
       // Only the back button id is handled; clicks on any other title view are ignored.
       when (viewId){
           R.id.com_title_back->{
               finish()
           }
       }
    }

     /**
      * The currentUrl parameter shadows the field of the same name; callers pass in the value they
      * just stored in that field.
      */
     fun toWebContainer(currentUrl: String, title: String) {
        // Navigation goes by route path, so the target web activity receives the URL under the key
        // url.
        ARouter.getInstance().build("/activity/CommonBarWebActivity")
            .withString("url", currentUrl)
            .withString("title", null)
            .navigation()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


}
