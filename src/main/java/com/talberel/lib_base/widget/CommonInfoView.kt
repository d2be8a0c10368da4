/*
 * Shows a fixed block of informational text: a title, subtitle, description label, package
 * version, service name and service version, each in its own TextView from one inflated layout.
 * Every constructor runs initView, which inflates the layout into this view and caches the six
 * TextViews, so the setters can be used as soon as the view exists. Each setter only replaces one
 * view's text and returns this view, so callers can chain them in any order.
 */
package com.talberel.lib_base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.talberel.lib_base.R

class CommonInfoView : RelativeLayout {

    private lateinit var mTitle: TextView
    private lateinit var mSubTitle: TextView
    private lateinit var mDescName: TextView
    private lateinit var mServiceName: TextView
    private lateinit var mServiceVersion: TextView
    private lateinit var mPackageVersion: TextView


    constructor(context: Context?) : super(context) {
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

    private fun initView(context: Context?) {
        // With attachToRoot set to true, the layout's children are added to this view and inflate
        // returns this view, so the lookups below search this view's own subtree.
        val inflate = LayoutInflater.from(context).inflate(R.layout.common_info_view, this, true)
        mTitle = inflate.findViewById(R.id.title_name)
        mSubTitle = inflate.findViewById(R.id.sub_title)
        mDescName = inflate.findViewById(R.id.desc_name)
        mPackageVersion = inflate.findViewById(R.id.package_version)
        mServiceName = inflate.findViewById(R.id.service_name)
        mServiceVersion = inflate.findViewById(R.id.service_version)
    }

    /**
     * 设置标题
     */
    fun setTxtTitle(str: String): CommonInfoView {
        mTitle.text = str
        return this
    }

    /**
     * 设置副标题
     */
    fun setSubTitle(str: String): CommonInfoView {
        mSubTitle.text = str
        return this
    }

    /**
     * 设置描述标题
     */
    fun setTxtDescName(str: String): CommonInfoView {
        mDescName.text = str
        return this
    }

    /**
     * 设置套餐版本
     */
    fun setTxtPackageVersion(str: String): CommonInfoView {
        mPackageVersion.text = str
        return this
    }
    /**
     * 设置云服务名称
     */
    fun setTxtServiceName(str: String): CommonInfoView {
        mServiceName.text = str
        return this
    }
    /**
     * 设置云服务版本
     */
    fun setTxtServiceVersion(str: String): CommonInfoView {
        mServiceVersion.text = str
        return this
    }
}
