/*
 * Shows a news page in a web view and blocks the back key, so the user leaves by tapping the read
 * button. Each accepted tap passes the user id to the presenter. The presenter then calls
 * hideNewsReadPage, which clears the pop-up flag and finishes the activity. The presenter is
 * attached in initView and detached in onDestroy.
 */
package com.talberel.huacheng.ui.activity

import android.view.KeyEvent
import android.widget.RelativeLayout
import android.widget.TextView
import com.talberel.huacheng.R
import com.talberel.huacheng.ui.fragment.contract.HomeContract
import com.talberel.huacheng.ui.fragment.presenter.HomeNewsPresenter
import com.talberel.lib_base.basenew.BaseNewActivity
import com.talberel.lib_base.helper.PreferencesHelper
import com.talberel.lib_base.utlis.StatusBarUtil
import com.talberel.lib_base.utlis.ToastUtils
import com.talberel.lib_base.webview.CommonWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.Calendar

/**
 * 首页新闻查看页
 */
class HomeNewsActivity : BaseNewActivity(), HomeContract.NewsView {

    private val presenter by lazy { HomeNewsPresenter() }
    /**
     * The minimum gap between accepted taps, in milliseconds.
     */
    private val clickInterval = 2000
    /**
     * Starts at zero, so the first tap is always accepted.
     */
    private var lastClickTime = 0L

    private var newsUrl: String? = null
    private var userId: String? = null

    /**
     * initView reads both fields, so this must run first. Either field is null if its extra is
     * missing.
     */
    override fun initData() {
        newsUrl = intent.getStringExtra("home_news_url")
        userId = intent.getStringExtra("home_news_userId")
    }

    override fun layoutId(): Int = R.layout.news_read_activity

    override fun initView() {
        presenter.attachView(this)
        val titleAreaRl = findViewById<RelativeLayout>(R.id.title_area_rl)
        StatusBarUtil.darkMode(this)
        StatusBarUtil.setPaddingSmart(this, titleAreaRl)
        val hasReadBtn = findViewById<TextView>(R.id.has_read_btn)
        val newsWebView = findViewById<CommonWebView>(R.id.home_news_read)
        // With no URL the web view stays blank. The second call reports the load to the analytics
        // SDK.
        newsUrl?.let {
            newsWebView.loadUrl(it)
            SensorsDataAutoTrackHelper.loadUrl2(newsWebView, it)
        }
        hasReadBtn.setOnClickListener {
            val time = Calendar.getInstance().timeInMillis
            // The gap must be more than 2000 ms. After an accepted tap at 10000, a tap at 11500 is
            // ignored and one at 12001 is accepted. With a null userId a tap still resets the
            // timer but sends nothing.
            if (time - lastClickTime > clickInterval) {
                lastClickTime = time
                userId?.let { presenter.noticeNewsData(it) }
            }
        }
    }

    override fun displayLoading(msg: String?) {
    }

    override fun dismissLoading() {
    }

    override fun showError(msg: String, errorCode: Int) {
        ToastUtils.getInstance()?.show(msg)
    }

    override fun hideNewsReadPage() {
        //首页弹出需要阅读的公告页，点击已读之后需要重新赋值，重新进入首页的时候之前的公告就不需要弹出了
        PreferencesHelper.getInstance(this).set("isShowNewsReadPage", false)
        finish()
    }

    override fun start() {

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // For the back key, super is skipped and false is returned, so the default back handling
        // never runs.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            false
        } else super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops the presenter from calling back into the destroyed activity.
        presenter.detachView()
    }
}
