/*
 * Edits a single account field in a text box and saves it through ModifyUserInfoPresenter. The
 * field key arrives as the modifyType extra and the current value as oldData. Tapping the save
 * icon validates the text and calls the presenter, whose updateAccountInfo callback posts a
 * ModifyResultEvent with the key and new value and then closes the page. The presenter is attached
 * in initView and detached in onDestroy, and the page listens on EventBus for CloseOther from
 * initData until onDestroy.
 */
package com.talberel.minemodule.activity

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import com.talberel.lib_base.base.BaseNewBindViewActivity
import com.talberel.lib_base.event.ModifyResultEvent
import com.talberel.lib_base.userbean.CloseOther
import com.talberel.lib_base.utlis.StatusBarUtil
import com.talberel.lib_base.utlis.ToastUtils
import com.talberel.lib_base.utlis.WordInputFilter
import com.talberel.lib_base.widget.CommonTitleView
import com.talberel.minemodule.R
import com.talberel.minemodule.constract.ModifyUserInfoConatract
import com.talberel.minemodule.databinding.ActivityModifyAccountInfoBinding
import com.talberel.minemodule.presenter.ModifyUserInfoPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//修改：姓名
class ModifyUserInfoActivity : BaseNewBindViewActivity<ActivityModifyAccountInfoBinding>(),CommonTitleView.OnClickCommonTitle, ModifyUserInfoConatract.View {


    /**
     * Field key taken from the modifyType extra; it is forwarded as is, including null, to the
     * presenter and to the result event.
     */
    var type: String? = null

    val presenter: ModifyUserInfoPresenter by lazy { ModifyUserInfoPresenter() }
    var defaultData: String? = null

    /** 事件总线-收到关闭通知时关闭当前页面  */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeOther(closeOther: CloseOther?) {
        finish()
    }

    override fun layoutId() =   R.layout.activity_modify_account_info

    override fun start() {
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        type=intent.getStringExtra("modifyType")
        val modifyTitleMap= mapOf("realName" to resources.getString(R.string.mine_personal_username))
        // The title is always the realName label, whatever type was passed.
        binding.modifyInfoTitle.setTitle(modifyTitleMap["realName"]!!, 0)
        defaultData=intent.getStringExtra("oldData")
    }


    override fun initView() {
        presenter.attachView(this)
        StatusBarUtil.darkMode(this)
        StatusBarUtil.setPaddingSmart(this, binding.modifyInfoTitle)
        binding.modifyInfoTitle.setTitleBgColor(resources.getColor(R.color.white_FFFFFF)).setBackImg(R.mipmap.common_nav_back,0).setTitleColor(resources.getColor(R.color.N1),0).setRightImg2(R.mipmap.save,0).setOnClickCommonTitle(this)
        // initListener runs before the text is preloaded, so the watcher already sees that setText
        // and shows the delete button when old data is present.
        initListener()
        //修改类型，当前修改之前的字段数据回显
        if (defaultData.equals(resources.getString(R.string.mine_no_setting))) {
            binding.enterData.setHint(resources.getString(R.string.mine_please_input))
        } else {
            binding.enterData.setText(defaultData)
        }
        binding.enterData.requestFocus()
        openKeyBord(binding.enterData, this)
        // The filters are attached after setText, so they apply only to later edits;
        // WordInputFilter gets a pattern matching any whitespace character, and LengthFilter stops
        // input past 200 characters.
        binding.enterData.setFilters(
            arrayOf<InputFilter>(
                WordInputFilter("[^\\S]"),
                InputFilter.LengthFilter(200)
            )
        )
    }

    fun initListener() {
        binding.enterData.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (binding.enterData.getText().length > 0) {
                    binding.inputDel.setVisibility(View.VISIBLE)
                } else {
                    binding.inputDel.setVisibility(View.GONE)
                }
            }
        })

        // Clearing the text fires afterTextChanged, which hides this button again.
        binding.inputDel.setOnClickListener { binding.enterData.setText("") }

    }




    override fun callTitleBack(viewId: Int) {
        when(viewId){
            R.id.com_title_back-> {
                finish()
            }
            R.id.right_img2->{
                // Save icon: the keyboard closes first, and the page stays open until the
                // presenter calls updateAccountInfo back.
                closeKeyBord(binding.enterData, this)
                val content = binding.enterData.getText().toString()
                if (isValidInput(content)) {
                    submitData(content)
                }
            }
        }
    }



    fun isValidInput(s: String): Boolean {
        if (s.isEmpty()) {
            ToastUtils.getInstance()?.show(R.string.mine_box_cannot_empty)
            return false
        }
        // Preloaded text is not cut by the LengthFilter, so a longer old value can still reach
        // this check.
        if (s.length > 200) {
            ToastUtils.getInstance()?.show(R.string.mine_more_than_200)
            return false
        }
        return true
    }

    fun submitData(newData: String) {
        presenter.modifyAccountInfo(type,newData)
    }

    override fun displayLoading(msg: String?) {
    }

    override fun dismissLoading() {
    }

    override fun updateAccountInfo(newData: String) {
        // type is sent back with the value so listeners can tell which field changed, and finish
        // runs only after the event is posted.
        EventBus.getDefault().post(ModifyResultEvent(type,newData))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        EventBus.getDefault().unregister(this)
    }
}
