/*
 * Hosts the login screen, which swaps a password-login fragment and a code-login fragment inside
 * R.id.content. initData builds both fragments and gives each the account from the
 * "account_result" extra, or an empty string if it is absent. It then shows the password fragment
 * and starts an update check. When launched with TYPE equal to AppConstant.TOLOGIN, returnToken
 * hands a token back to the caller and finishes. Back needs two presses within two seconds, and
 * the second press clears cookies and closes the screen.
 */
package com.talberel.usermodule

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.tencent.smtt.sdk.CookieManager
import android.widget.Toast
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.talberel.lib_base.basenew.BaseNewActivity
import com.talberel.lib_base.basenew.BaseNewFragment
import com.talberel.lib_base.utlis.StatusBarUtil
import com.talberel.lib_base.utlis.update.CheckForUpdate
import com.tencent.smtt.sdk.CookieSyncManager

@Route(path = "/usermodule/LoginActivity")
class LoginActivity : BaseNewActivity() {
	private var immersiveView: View? = null

	/**
	 * Set again in initData from the "TYPE" extra, with an empty string when the extra is missing.
	 */
	@Autowired(name = "TYPE")
	lateinit var type: String
	var usePasswordFragemnt: LoginUsePassWordFragment? = null
		private set
	var useCodeFragment: LoginUseCodeFragment? = null
		private set
	override fun layoutId(): Int {
		return R.layout.activity_login

	}

	override fun initView() {
		immersiveView = findViewById(R.id.immersive_view)
		// 配置状态栏
		setupStatusBar()
	}

	private fun setupStatusBar() {
		StatusBarUtil.darkMode(this)
		// Throws if the layout has no immersive_view, since initView's lookup must have found it.
		StatusBarUtil.setPaddingSmart(this, immersiveView!!)
	}

	override fun initData() {
		type = intent.getStringExtra("TYPE") ?: ""
		usePasswordFragemnt = LoginUsePassWordFragment.getInStance()
		useCodeFragment = LoginUseCodeFragment.getInstance()
		val intent = intent
		val bundle = Bundle()
		val accountResult = intent.getStringExtra("account_result")
		if (accountResult == null) {
			bundle.putString("account", "")
		} else {
			bundle.putString("account", accountResult)
		}
		// Both fragments get the same Bundle instance, so they share one "account" value.
		usePasswordFragemnt?.arguments = bundle
		useCodeFragment?.arguments = bundle
		switchFragment(usePasswordFragemnt!!)

		// 检查更新
		CheckForUpdate.checkUpdates(this)
	}

	override fun start() {}

	/** Opened by a web page's goToLogin: hands the token back as "result" and closes; false otherwise. */
	fun returnToken(token: String): Boolean {
		if (type != AppConstant.TOLOGIN) return false
		setResult(RESULT_OK, Intent().putExtra("result", token))
		finish()
		return true
	}

	fun switchFragment(fragment: BaseNewFragment) {
		val transaction = supportFragmentManager.beginTransaction()
		hideFragments(transaction)
		// Each fragment is added once; later switches only hide and show it, so it keeps its view
		// state.
		if (!fragment.isAdded) {
			transaction.add(R.id.content, fragment)
		}
		transaction.show(fragment)
		// Lets the switch commit even after state is saved, but the change may then be lost if the
		// activity is restored.
		transaction.commitAllowingStateLoss()
	}

	private fun hideFragments(transaction: FragmentTransaction) {
		if (usePasswordFragemnt != null) {
			transaction.hide(usePasswordFragemnt!!)
		}
		if (useCodeFragment != null) {
			transaction.hide(useCodeFragment!!)
		}
	}

	private var lastBackPressTime: Long = 0

	override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitApp()
			// Every back press goes to exitApp, and super.onKeyDown is skipped for back, so
			// default back handling never runs.
			return false
		}
		return super.onKeyDown(keyCode, event)
	}

	fun exitApp() {
		val currentTime = System.currentTimeMillis()
		// Example: with lastBackPressTime 0, a press at 5000 ms shows the toast. A second press at
		// 6500 ms is 1500 apart, so cookies are cleared and the activity finishes. A second press
		// at 7500 ms would show the toast again.
		if (currentTime - lastBackPressTime > 2000) {
			//再按一次退出程序
			Toast.makeText(
				this, "再按一次退出程序", Toast.LENGTH_SHORT
			).show()
			lastBackPressTime = currentTime
		} else {
			CookieSyncManager.createInstance(this)
			val cookie = CookieManager.getInstance()
			cookie.removeAllCookie()
			finish()
		}
	}

	override fun onDestroy() {
		super.onDestroy()
	}
}
