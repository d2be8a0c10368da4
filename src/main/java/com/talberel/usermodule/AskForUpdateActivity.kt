/*
 * Shows an update prompt: on setup it binds to its presenter and asks it for an update URL, which
 * is kept once setUpdateUrl receives it. Tapping the update button passes that URL to
 * CommonHelper.gotoPlayStore, at most once per two seconds, and the back icon closes the screen.
 * The presenter is created lazily on first use and detached in onDestroy.
 */
package com.talberel.usermodule

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.talberel.lib_base.basenew.BaseNewActivity
import com.talberel.lib_base.helper.CommonHelper
import com.talberel.lib_base.utlis.StatusBarUtil
import com.talberel.usermodule.contract.RetailerUpdateConstract
import com.talberel.usermodule.presenter.RetailerUpdatePresenter
import java.util.Calendar

@Route(path = "/usermodule/AskForUpdateActivity")
class AskForUpdateActivity : BaseNewActivity(), RetailerUpdateConstract.View {
	private val presenterLazy = lazy { RetailerUpdatePresenter() }
	val presenter by presenterLazy
	/**
	 * Empty until setUpdateUrl runs, so a tap before then passes an empty string on.
	 */
	private var updateUrl = ""
	private var lastClickTime: Long = 0L
	private val clickIntervalMillis = 2000 // 2秒

	override fun start() {

	}

	override fun layoutId(): Int {
		return R.layout.activity_ask_update
	}

	override fun initData() {

	}

	override fun initView() {
		// 将后继 View 和自身绑定
		presenter.attachView(this)
		presenter.getUpdateUrl()
		findViewById<ImageView>(R.id.com_title_back).setOnClickListener {  onBackClicked(it)}
		findViewById<Button>(R.id.btn_update).setOnClickListener {  onUpdateClicked(it)}
	}

	override fun displayLoading(message: String?) {

	}

	override fun dismissLoading() {

	}


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// 设置状态栏深色模式
		StatusBarUtil.darkMode(this)

		val rlTitleUpdate = findViewById<RelativeLayout>(R.id.rl_title_update)
		StatusBarUtil.setPadding(this, rlTitleUpdate)
	}

	override fun onDestroy() {
		super.onDestroy()
		// 将本身与后继 View 解绑
		presenter.detachView()
	}
	override fun setUpdateUrl(updateUrl: String){
		this.updateUrl = updateUrl
	}
	fun onBackClicked(view: View) {
		finish()
	}
	fun onUpdateClicked(view: View) {

		val currentTime = Calendar.getInstance().timeInMillis
		// Example: a launch at 10000 ms and a tap at 11500 ms give 1500, not above 2000, so the
		// tap is ignored. The first tap always passes because lastClickTime starts at 0.
		if (currentTime - lastClickTime > clickIntervalMillis) {
			lastClickTime = currentTime
			CommonHelper.gotoPlayStore(this,updateUrl,"lcy")
		}
	}
}
