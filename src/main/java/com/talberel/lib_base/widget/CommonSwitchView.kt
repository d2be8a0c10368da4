/*
 * Shows a description line and a switch button over a background row, inflated by initView from
 * one layout when any constructor runs. Only the switch button gets a click listener; onClick
 * checks the clicked view's id, forwards the button's id to the registered callback if one is set,
 * and then passes the click to the analytics helper. The setters change the description's text,
 * color and visibility and the row's background, and each returns this view for chaining.
 */
package com.talberel.lib_base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.talberel.lib_base.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CommonSwitchView : RelativeLayout, View.OnClickListener {

    private var mOnCallBackClickListener: OnCallBackClickListener? = null
    private lateinit var mRl:RelativeLayout
    private lateinit var mSwitchDesc: TextView
    private lateinit var mSwitchButton: TextView

    constructor(context: Context?) : super(context){
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    fun initView(context: Context?){
        val inflate = LayoutInflater.from(context).inflate(R.layout.common_switch_view, this, true)
        mRl = inflate.findViewById(R.id.title_area_rl)
        mSwitchDesc = inflate.findViewById(R.id.switch_desc)
        mSwitchButton = inflate.findViewById(R.id.switch_button)
        mSwitchButton.setOnClickListener(this)
    }

    /**
     * 设置描述文字及可见性
     */
    fun setSwitchDesc(item:String,vb:Int):CommonSwitchView{
        // Visibility is applied together with the text, so passing View.GONE here hides the
        // description even though new text is set.
        mSwitchDesc.visibility = vb
        mSwitchDesc.text = item
        return this
    }

    /**
     * 设置描述字体颜色
     */
    fun setSwitchDescColor(color:Int,vb:Int):CommonSwitchView{
        // This also overwrites the visibility, so a caller that only wants a new color must pass
        // the current visibility again.
        mSwitchDesc.visibility = vb
        mSwitchDesc.setTextColor(color)
        return this
    }

    /**
     * 设置背景颜色
     */
    fun setSwitchBgColor(color:Int):CommonSwitchView{
        mRl.setBackgroundColor(color)
        return this
    }

    interface OnCallBackClickListener{
        fun onCallBackClick(id:Int)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.switch_button -> mOnCallBackClickListener?.onCallBackClick(R.id.switch_button)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun setOnCallBackClickListener(listener: OnCallBackClickListener) {
        mOnCallBackClickListener = listener
    }
}
