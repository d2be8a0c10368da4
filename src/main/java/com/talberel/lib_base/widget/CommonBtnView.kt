/*
 * A compound button view inflated from common_btn_view. It exposes the text and enabled state of
 * its inner Button and forwards clicks to a registered callback. Both constructors call initView,
 * so mBtnView is set before any setter can run. Each click is also reported to Sensors Analytics
 * auto-tracking.
 */
package com.talberel.lib_base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.talberel.lib_base.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CommonBtnView : LinearLayout, View.OnClickListener {
    private lateinit var mBtnView: Button
    private var mOnCallBackClickListener: OnCallBackClickListener? = null

    interface OnCallBackClickListener {
        fun onCallBackClick(id: Int)
    }

    fun setOnCallBackClickListener(listener: OnCallBackClickListener) {
        this.mOnCallBackClickListener = listener
    }

    constructor (context: Context?) : super(context) {
        initView(context)
    }

    constructor(mContext: Context?, attributeSet: AttributeSet) : super(mContext, attributeSet) {
        initView(mContext)
    }

    private fun initView(mContext: Context?) {
        val decorView = LayoutInflater.from(mContext).inflate(R.layout.common_btn_view, this, true)
        // The !! throws if the layout has no common_btn Button.
        mBtnView = decorView?.findViewById<Button>(R.id.common_btn)!!

        mBtnView.setOnClickListener(this)
    }

    fun setTextDesc(str: String) {
        mBtnView.text = str
    }

    fun setBtnEnable(bool: Boolean) {
        mBtnView.isEnabled = bool
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Only clicks on the inner button reach the callback, and they pass R.id.common_btn as the
        // id. Nothing happens when no listener is set.
        if (v?.id == R.id.common_btn) {
            mOnCallBackClickListener?.onCallBackClick(R.id.common_btn)
        }
        // This runs for every click, after the callback, whether or not the id matched.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
