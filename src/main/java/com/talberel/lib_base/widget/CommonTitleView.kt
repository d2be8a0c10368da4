/*
 * A compound title bar that inflates its own layout (background area, back arrow, title text and
 * two right-hand images) into itself. It exposes chained setters for each part's image, text,
 * colour and visibility, each returning the view so calls can be strung together. Clicks on the
 * back arrow and both images all reach this view's onClick, which passes the clicked child's id to
 * one OnClickCommonTitle listener and then reports the click to the analytics helper. Every
 * constructor runs initView, so the lateinit child references are set before any setter can run.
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

class CommonTitleView : RelativeLayout, View.OnClickListener {
    private lateinit var mRl: RelativeLayout
    private lateinit var mTitle: TextView
    private lateinit var mBack: ImageView
    private lateinit var mImg1: ImageView
    private lateinit var mImg2: ImageView
    /**
     * Only one listener is held; setting it again replaces the old one, and while it is null
     * clicks are still tracked but not forwarded.
     */
    var mOnClickCommonTitle: OnClickCommonTitle? = null

    interface OnClickCommonTitle {
        /**
         * Receives the resource id of the clicked child (com_title_back, right_img1 or
         * right_img2), so one callback serves all three.
         */
        fun callTitleBack(id: Int)
    }

    constructor(context: Context?) : super(context) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        initView(context)
    }

    constructor(
        context: Context?, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    fun initView(context: Context?) {
        // With attachToRoot true the layout's views become children of this view, and the returned
        // root is this view itself, so the lookups below search it.
        val mRootView =
            LayoutInflater.from(context).inflate(R.layout.common_title_view, this, true)
        mRl = mRootView.findViewById(R.id.title_area_rl)
        mBack = mRootView.findViewById(R.id.com_title_back)
        mTitle = mRootView.findViewById(R.id.title)
        mImg1 = mRootView.findViewById(R.id.right_img1)
        mImg2 = mRootView.findViewById(R.id.right_img2)
        // All three children share this view as listener, so onClick tells them apart by id; the
        // title text gets no listener.
        mBack.setOnClickListener(this)
        mImg1.setOnClickListener(this)
        mImg2.setOnClickListener(this)
    }

    /**
     * 设置标题颜色
     * @param color 颜色值
     * @param visibility 是否显示
     * @return 返回标题对象
     */
    fun setTitleColor(color: Int, visibility: Int): CommonTitleView {
        // visibility takes View.VISIBLE, INVISIBLE or GONE rather than a boolean; the same holds
        // for the other setters.
        mTitle.visibility = visibility
        mTitle.setTextColor(color)
        return this
    }

    /**
     * 设置标题背景资源文件颜色值
     * @param color 颜色值
     * @return 返回标题对象
     */
    fun setTitleBgColor(color: Int): CommonTitleView {
        mRl.setBackgroundColor(color)
        return this
    }

    /**
     * 设置标题内容
     * @param title 字体内容
     * @param visibility 是否显示
     * @return 返回标题对象
     */
    fun setTitle(title: String, visibility: Int): CommonTitleView {
        mTitle.visibility = visibility
        mTitle.text = title
        return this
    }

    /**
     * 设置标题返回箭头图片资源
     * @param resid 资源文件
     * @param visibility 是否显示
     * @return 返回标题对象
     */
    fun setBackImg(resid: Int, visibility: Int): CommonTitleView {
        mBack.visibility = visibility
        mBack.setImageResource(resid)
        return this
    }

    /**
     * 设置内容区域右边图片
     * @param resid 资源文件
     * @param visibility 是否显示
     * @return 返回当前标题对象
     */
    fun setRightImg1(resid: Int, visibility: Int): CommonTitleView {
        mImg1.visibility = visibility
        mImg1.setImageResource(resid)
        return this
    }

    /**
     * 设置内容区域最右边图片
     * @param resid 资源文件
     * @param visibility 是否显示
     * @return 返回标题对象
     */
    fun setRightImg2(resid: Int, visibility: Int): CommonTitleView {
        mImg2.visibility = visibility
        mImg2.setImageResource(resid)
        return this
    }

    /**
     * 点击事件
     * @param m OnClickCommonTitle对象
     */
    fun setOnClickCommonTitle(m: OnClickCommonTitle) {
        mOnClickCommonTitle = m
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing is forwarded.
        when (v?.id) {
            R.id.com_title_back -> {
                mOnClickCommonTitle?.callTitleBack(R.id.com_title_back)
            }
            R.id.right_img1 -> {
                mOnClickCommonTitle?.callTitleBack(R.id.right_img1)
            }
            R.id.right_img2 -> {
                mOnClickCommonTitle?.callTitleBack(R.id.right_img2)
            }
        }
        // Runs after the listener for every click, whether or not a listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


}
