/*
 * Hosts the phone-number change screen: it sets up the title bar and places a
 * ChangePhoneAddressFragment into its container. The starting intent's extras are passed along
 * unchanged as the fragment's arguments.
 */
package com.talberel.minemodule.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.talberel.lib_base.base.BaseNewBindViewActivity
import com.talberel.lib_base.utlis.StatusBarUtil
import com.talberel.lib_base.widget.CommonTitleView
import com.talberel.minemodule.R
import com.talberel.minemodule.databinding.ActivityChangePhoneBinding
import com.talberel.minemodule.fragment.ChangePhoneAddressFragment

//我的-信息---修改手机号
@Route(path = "/minemodule/ChangePhoneActivity")
class ChangePhoneActivity : BaseNewBindViewActivity<ActivityChangePhoneBinding>(),
    CommonTitleView.OnClickCommonTitle {
    lateinit var phoneAddressBundle: Bundle

    override fun layoutId() =   R.layout.activity_change_phone
    override fun start() {
    }

    override fun initData() {
        // The !! requires the caller to supply extras; starting this route without any throws a
        // NullPointerException here.
        phoneAddressBundle=intent.extras!!
        val modifyPhoneFragment=ChangePhoneAddressFragment()
        modifyPhoneFragment.arguments=phoneAddressBundle
        // add puts the fragment into change_phone_address_container, and the fragment reads what
        // it needs from the forwarded bundle.
        supportFragmentManager.beginTransaction().add(R.id.change_phone_address_container,modifyPhoneFragment).commit()
    }



    override fun initView() {
        StatusBarUtil.darkMode(this)
        StatusBarUtil.setPaddingSmart(this, binding.titleRl)
        binding.titleRl.setTitle(resources.getString(R.string.reset_phone),0)
        binding.titleRl.setTitleBgColor(resources.getColor(R.color.white_FFFFFF)).
                setBackImg(R.mipmap.common_nav_back,0).setTitleColor(resources.getColor(R.color.N1),0).
                setOnClickCommonTitle(this)
    }






    override fun callTitleBack(viewId: Int) {
        // Every title click finishes the page, whatever viewId is passed.
        finish()
    }


    override fun onDestroy() {
        super.onDestroy()
    }


}
