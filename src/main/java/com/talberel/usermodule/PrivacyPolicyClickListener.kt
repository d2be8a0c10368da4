/*
 * Opens the privacy policy page in the shared web activity through an ARouter path with a title,
 * then reports the click to Sensors Data analytics.
 */
package com.talberel.usermodule

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 隐私条例点击监听
 */
object PrivacyPolicyClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        ARouter.getInstance().build("/activity/CommonBarWebActivity")
                .withString("url", "https://app.example/#/privacyPolicy")
                .withString("title", "隐私政策")
                .navigation()
        // Analytics tracking runs after navigation is requested, for the same clicked view.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);//===========神策
    }
}
