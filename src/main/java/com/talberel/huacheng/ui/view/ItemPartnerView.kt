/*
 * Custom RelativeLayout for the home join card: it inflates item_home_join into itself and exposes
 * the texts, button and image button as public fields, setting no listeners itself.
 */
package com.talberel.huacheng.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.talberel.huacheng.R

/*
    首页合作加入的自定义控件
 */
class ItemPartnerView(context: Context?, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {
    lateinit var joinTv2: TextView
    lateinit var joinBtn: Button
    lateinit var joinTv1: TextView
    lateinit var imageJoinIb: ImageButton
    init {
        LayoutInflater.from(context).inflate(R.layout.item_home_join, this)
        // Each lookup is cast to its widget type, so a missing id or a wrong widget type in the
        // layout makes construction fail.
        joinTv2 = findViewById<View>(R.id.join_tv_02) as TextView
        joinBtn = findViewById<View>(R.id.join_btn) as Button
        joinTv1 = findViewById<View>(R.id.join_tv_01) as TextView
        imageJoinIb = findViewById<View>(R.id.image_join_ib) as ImageButton
    }
}
