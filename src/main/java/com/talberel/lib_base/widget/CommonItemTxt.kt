/*
 * Renders a clickable list row with a title, a subtitle, a divider line and a right-hand arrow
 * image, inflated from one layout by initView, which every constructor calls. A tap on the inner
 * row layout reaches onClick, which calls the registered listener if there is one and then reports
 * the click to the analytics helper. The setters return this view so they can be chained; the
 * visibility setters take raw View visibility constants and the color setters take color ints.
 */
package com.talberel.lib_base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.talberel.lib_base.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CommonItemTxt : RelativeLayout, View.OnClickListener {

    private lateinit var mRl: RelativeLayout
    private lateinit var mTitle: TextView
    private lateinit var mSubTitle: TextView
    private lateinit var mLine: View
    private lateinit var mArrow: ImageView

    /**
     * Null until a caller assigns it directly or through setOnClickCommonListener; while it is
     * null, taps are still tracked but reach no callback.
     */
    var mOnClickTxtCommmonListener: OnClickTxtCommmonListener? = null

    constructor(context: Context?) : super(context) {
        initView(context)
    }


    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)  {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context?) {
        val inflate = LayoutInflater.from(context).inflate(R.layout.common_txt_view, this, true)
        mRl = inflate.findViewById(R.id.txt_rl)
        mTitle = inflate.findViewById(R.id.title_name)
        mSubTitle = inflate.findViewById(R.id.sub_title)
        mLine = inflate.findViewById(R.id.line)
        mArrow = inflate.findViewById(R.id.iv_next)
        // The listener is attached to the inner row layout rather than to this view, so taps are
        // dispatched from that child.
        mRl.setOnClickListener(this)
    }

    fun setTxtTitle(str: String): CommonItemTxt {
        mTitle.text = str
        return this
    }

    fun setSubTitle(str: String): CommonItemTxt {
        mSubTitle.text = str
        return this
    }

    /**
     * Reads back whatever text the subtitle currently shows, converted from its CharSequence to a
     * String.
     */
    fun getSubTitle(): String {
        return mSubTitle.text.toString()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        mOnClickTxtCommmonListener?.onClickTxtCommon()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    fun updateSubTitle(str: String): CommonItemTxt {
        mSubTitle.text = str
        return this
    }

    fun setLineVisiable(value: Int): CommonItemTxt {
        mLine.visibility = value
        return this
    }

    fun setArrowVisiable(value: Int): CommonItemTxt {
        mArrow.visibility = value
        return this
    }

    fun setSubTileVisiable(value: Int): CommonItemTxt {
        mSubTitle.visibility = value
        return this
    }

    fun setLineColor(color: Int): CommonItemTxt {
        mLine.setBackgroundColor(color)
        return this
    }

    fun setSubTitleColor(color: Int): CommonItemTxt {
        mSubTitle.setTextColor(color)
        return this
    }

    /**
     * Expects a drawable resource id, which replaces the arrow image.
     */
    fun setRightImageSource(value: Int): CommonItemTxt {
        mArrow.setImageResource(value)
        return this
    }

    interface OnClickTxtCommmonListener {
        fun onClickTxtCommon()
    }

    fun setOnClickCommonListener(onClickTxtCommmonListener: OnClickTxtCommmonListener) {
        mOnClickTxtCommmonListener = onClickTxtCommmonListener
    }

}
