/*
 * Shows the signed-in user's profile as a column of labelled rows and lets the user open an editor
 * for the real name. initView attaches a PersonPresenter, styles the rows through initViewShow and
 * then requests the profile. setSubtitle, the view-contract callback, writes each field into its
 * row. A Refresh event on EventBus repeats the request, and CloseOther or the back button closes
 * the screen. onDestroy detaches the presenter and unregisters from EventBus, which undoes what
 * initView and initData set up.
 */
package com.talberel.minemodule.activity

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.talberel.lib_base.base.BaseNewBindViewActivity
import com.talberel.lib_base.event.Refresh
import com.talberel.lib_base.userbean.CloseOther
import com.talberel.lib_base.userbean.UserBean
import com.talberel.lib_base.utlis.StatusBarUtil
import com.talberel.lib_base.widget.CommonItemTxt
import com.talberel.lib_base.widget.CommonTitleView
import com.talberel.minemodule.R
import com.talberel.minemodule.constract.IPersonConstract
import com.talberel.minemodule.databinding.ActivityPersonalInfoBinding
import com.talberel.minemodule.presenter.PersonPresenter
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/minemodule/PersonalInfoActivity")
class PersonalInfoActivity : BaseNewBindViewActivity<ActivityPersonalInfoBinding>(), CommonTitleView.OnClickCommonTitle,
    IPersonConstract.View {

    /**
     * Time of the last accepted tap on the real-name row, in epoch milliseconds. Because it starts
     * at 0, the first tap always passes the debounce check.
     */
    private var lastClickTime = 0L
    /**
     * Minimum gap between accepted taps, in milliseconds.
     */
    private val clickInterval = 2 * 1000

    private val presenter by lazy { PersonPresenter() }
    override fun initData() {
        EventBus.getDefault().register(this)
    }


    override fun initView() {
        // The view is attached before the first getPersonInfo call at the end of this method.
        presenter.attachView(this)
        StatusBarUtil.darkMode(this)
        StatusBarUtil.setPaddingSmart(this, binding.personalInfoTitleBack)
        binding.personalInfoTitleBack.setTitleBgColor(resources.getColor(R.color.white_FFFFFF)).setBackImg(R.mipmap.common_nav_back, 0)
            .setTitleColor(resources.getColor(R.color.N1), 0).setTitle(resources.getString(R.string.mine_personal_info), 0)
            .setOnClickCommonTitle(this)

        initViewShow()
        presenter.getPersonInfo(this)
    }


    override fun layoutId(): Int {
        return R.layout.activity_personal_info
    }

    override fun start() {

    }

    /**
     * Detaching the presenter and unregistering mirror the attach in initView and the register in
     * initData.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        EventBus.getDefault().unregister(this)
    }

    override fun callTitleBack(viewId: Int) {
        when (viewId) {
            R.id.com_title_back -> finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeOther(msg: CloseOther?) {
        finish()
    }


    /**
     * Re-requests the profile so the rows show edits made elsewhere, such as in
     * ModifyUserInfoActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(msg: Refresh?) {
        presenter.getPersonInfo(this)
    }


    /**
     * Sets the static look of every row. Only the real-name row shows an arrow and reacts to taps,
     * and every other row is display-only.
     */
    fun initViewShow() {
        binding.mineAccount.setTxtTitle(resources.getString(R.string.mine_personal_account)).setLineVisiable(View.VISIBLE)
            .setArrowVisiable(View.GONE).setSubTitleColor(resources.getColor(R.color.N1))
        binding.customerName.setTxtTitle(resources.getString(R.string.mine_personal_customer_name)).setLineVisiable(View.VISIBLE)
            .setSubTitleColor(resources.getColor(R.color.N1)).setArrowVisiable(View.GONE)
        binding.userName.setTxtTitle(resources.getString(R.string.mine_personal_username)).setLineVisiable(View.GONE)
            .setSubTitleColor(resources.getColor(R.color.N1)).setArrowVisiable(View.VISIBLE)
            .setOnClickCommonListener(object : CommonItemTxt.OnClickTxtCommmonListener {
                override fun onClickTxtCommon() {
                    val currentClickTime = Calendar.getInstance().timeInMillis
                    // The difference must be strictly greater than 2000. With taps at t, t+1500
                    // and t+2100, the first opens the editor, the second is dropped, and the third
                    // opens it again. A tap exactly 2000 later is also dropped. Only accepted taps
                    // move lastClickTime forward.
                    if ((currentClickTime - lastClickTime) > clickInterval) {
                        lastClickTime = currentClickTime
                        val intent = Intent(this@PersonalInfoActivity, ModifyUserInfoActivity::class.java)
                        // The editor gets the field key "realName" and the row's current text, so
                        // it can prefill or compare against it.
                        intent.putExtra("modifyType", "realName")
                        intent.putExtra("oldData", binding.userName.getSubTitle())
                        startActivity(intent)
                    }
                }

            })
        binding.mineEmail.setTxtTitle(resources.getString(R.string.mine_personal_email)).setLineVisiable(View.VISIBLE)
            .setSubTitleColor(resources.getColor(R.color.N1)).setArrowVisiable(View.GONE)
        binding.mineCrmCode.setTxtTitle(resources.getString(R.string.mine_personal_crmid)).setLineVisiable(View.VISIBLE)
            .setSubTitleColor(resources.getColor(R.color.N1)).setArrowVisiable(View.GONE)
        binding.mineSalesman.setTxtTitle(resources.getString(R.string.mine_personal_salesman)).setLineVisiable(View.VISIBLE)
            .setSubTitleColor(resources.getColor(R.color.N1)).setArrowVisiable(View.GONE)
        binding.mineBusiness.setTxtTitle(resources.getString(R.string.mine_personal_business)).setLineVisiable(View.GONE)
            .setSubTitleColor(resources.getColor(R.color.N1)).setArrowVisiable(View.GONE)
    }

    /**
     * Each field follows the same rule. A non-null, non-empty value is shown in color N1. A null
     * or "" value shows the mine_no_setting string in color N4. Calling this again overwrites
     * every row, which is what the Refresh path relies on.
     */
    override fun setSubtitle(personInfo: UserBean) {
        if (personInfo.account != null && "" != personInfo.account) {
            binding.mineAccount.updateSubTitle(personInfo.account).setSubTitleColor(resources.getColor(R.color.N1))
        } else {
            binding.mineAccount.updateSubTitle(getString(R.string.mine_no_setting)).setSubTitleColor(resources.getColor(R.color.N4))
        }
        if (personInfo.customerName != null && "" != personInfo.customerName) {
            binding.customerName.updateSubTitle(personInfo.customerName).setSubTitleColor(resources.getColor(R.color.N1))
        } else {
            binding.customerName.updateSubTitle(getString(R.string.mine_no_setting)).setSubTitleColor(resources.getColor(R.color.N4))
        }
        if (personInfo.realName != null && "" != personInfo.realName) {
            binding.userName.updateSubTitle(personInfo.realName).setSubTitleColor(resources.getColor(R.color.N1))
        } else {
            binding.userName.updateSubTitle(getString(R.string.mine_no_setting)).setSubTitleColor(resources.getColor(R.color.N4))
        }
        if (personInfo.email != null && "" != personInfo.email) {
            binding.mineEmail.updateSubTitle(personInfo.email).setSubTitleColor(resources.getColor(R.color.N1))
        } else {
            binding.mineEmail.updateSubTitle(getString(R.string.mine_no_setting)).setSubTitleColor(resources.getColor(R.color.N4))
        }
        if (personInfo.crmcode != null && "" != personInfo.crmcode) {
            binding.mineCrmCode.updateSubTitle(personInfo.crmcode).setSubTitleColor(resources.getColor(R.color.N1))
        } else {
            binding.mineCrmCode.updateSubTitle(getString(R.string.mine_no_setting)).setSubTitleColor(resources.getColor(R.color.N4))
        }
        if (personInfo.salerName != null && "" != personInfo.salerName) {
            binding.mineSalesman.updateSubTitle(personInfo.salerName).setSubTitleColor(resources.getColor(R.color.N1))
        } else {
            binding.mineSalesman.updateSubTitle(getString(R.string.mine_no_setting)).setSubTitleColor(resources.getColor(R.color.N4))
        }
        if (personInfo.businessName != null && "" != personInfo.businessName) {
            binding.mineBusiness.updateSubTitle(personInfo.businessName).setSubTitleColor(resources.getColor(R.color.N1))
        } else {
            binding.mineBusiness.updateSubTitle(getString(R.string.mine_no_setting)).setSubTitleColor(resources.getColor(R.color.N4))
        }
    }

    override fun displayLoading(message: String?) {
    }

    override fun dismissLoading() {
    }
}
