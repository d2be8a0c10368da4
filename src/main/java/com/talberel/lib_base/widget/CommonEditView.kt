/*
 * A compound form row inflated from common_edit_view that holds a title TextView, an EditText, a
 * container and a divider line. Both constructors call initView, which binds the four views. The
 * setters then change only the hint, the input text or the title.
 */
package com.talberel.lib_base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.talberel.lib_base.R

class CommonEditView : LinearLayout {
    constructor(context: Context?) : super(context) {
        initView(context)
    }

    /**
     * These have no initializer, so declaring them after the first constructor does not reset the
     * values that initView assigns.
     */
    private lateinit var mItemLinearLayout: LinearLayout
    private lateinit var mItemTv: TextView
    private lateinit var mItemEditText: EditText
    private lateinit var mItemLine: View

    constructor(mContext: Context?, attributeSet: AttributeSet) : super(mContext, attributeSet) {
        initView(mContext)
    }

    private fun initView(mContext: Context?) {
        val decorView = LayoutInflater.from(mContext).inflate(R.layout.common_edit_view, this, true)
        // Each !! throws if the inflated layout lacks that id.
        mItemLinearLayout = decorView?.findViewById<LinearLayout>(R.id.item_liner)!!
        mItemTv = decorView?.findViewById<TextView>(R.id.tv_item)!!
        mItemEditText = decorView?.findViewById<EditText>(R.id.et_item)!!
        mItemLine = decorView?.findViewById<View>(R.id.line_item)!!

    }

    fun setItemHint(str: String) {
        mItemEditText.hint = str
    }

    fun setItemText(str: String) {
        // This replaces the user's input; the hint from setItemHint shows only while the field is
        // empty.
        mItemEditText.setText(str)
    }

    fun setItemTitle(str: String) {
        mItemTv.text = str
    }
}
