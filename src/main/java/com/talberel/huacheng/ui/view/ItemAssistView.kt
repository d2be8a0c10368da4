/*
 * Custom RelativeLayout row that inflates user_assist_item into itself, binds its child views and
 * handles taps on its two sections. The view is the one OnClickListener for both; onClick switches
 * on the tapped view's id and navigates through ARouter, either to a feedback web page or to the
 * about-info route.
 */
package com.talberel.huacheng.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.talberel.huacheng.R
import com.talberel.lib_base.net.AppUrl
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/*
    个人中心 意见反馈和隐私政策界面
 */
class ItemAssistView(context: Context?, attrs: AttributeSet?) :
    RelativeLayout(context, attrs), View.OnClickListener {
    lateinit var opinionLayout: RelativeLayout
    lateinit var opinionBgIv: ImageView
    lateinit var opinionTv1: TextView
    lateinit var opinionTv2: TextView
    lateinit var assistSplitLine: View
    lateinit var securityLayout: RelativeLayout
    lateinit var securityBgIv: ImageView
    lateinit var securityTv1: TextView
    lateinit var securityTv2: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.user_assist_item, this)
        opinionLayout = findViewById<View>(R.id.opinion_layout) as RelativeLayout
        opinionBgIv = findViewById<View>(R.id.opinion_bg_iv) as ImageView
        opinionTv1 = findViewById<View>(R.id.opinion_tv1) as TextView
        opinionTv2 = findViewById<View>(R.id.opinion_tv2) as TextView
        assistSplitLine = findViewById<View>(R.id.assist_split_line)
        securityLayout = findViewById<View>(R.id.security_layout) as RelativeLayout
        securityBgIv = findViewById<View>(R.id.security_bg_iv) as ImageView
        securityTv1 = findViewById<View>(R.id.security_tv1) as TextView
        securityTv2 = findViewById<View>(R.id.security_tv2) as TextView
        // Must come after the lookups, because the listeners go on the lateinit layouts, which
        // would throw if still unset.
        initclick()
    }

    fun initclick() {
        opinionLayout.setOnClickListener(this)
        securityLayout.setOnClickListener(this)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // A null view gives a null id, which matches neither branch, so nothing navigates; any
        // other id is ignored the same way.
        when (v?.id) {
            R.id.opinion_layout -> {
                openWeb(AppUrl.TO_FEEDBACK)
            }
            R.id.security_layout -> {
                ARouter.getInstance().build("/minemodule/AboutInfoActivity").navigation()
            }
        }
        // Runs after either branch, and also for unmatched or null views, handing the view to the
        // Sensors Data click tracker.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun openWeb(url: String) {
        // Opens the shared web activity with the given url under the key "url" and an explicitly
        // null title.
        ARouter.getInstance().build("/activity/CommonBarWebActivity").withString("url", url).withString("title", null).navigation()
    }
}
