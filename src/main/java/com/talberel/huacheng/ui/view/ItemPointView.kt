/*
 * Custom RelativeLayout that inflates user_wallet_item, the same layout ItemWalletView uses, but
 * binds only its coin section and split line to public lateinit fields for a caller to fill in.
 */
package com.talberel.huacheng.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.talberel.huacheng.R

class ItemPointView(context: Context?, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {
    lateinit var coinLayout: RelativeLayout
    lateinit var coinBgIv: ImageView
    lateinit var coinLabelTv: TextView
    lateinit var coinTv: TextView
    lateinit var walletSplitLine: View
    init {
        // Inflating with this as root attaches the layout's views directly under this view, which
        // is where the findViewById calls below search.
        LayoutInflater.from(context).inflate(R.layout.user_wallet_item, this)
        coinLayout = findViewById<View>(R.id.coin_layout) as RelativeLayout
        coinBgIv = findViewById<View>(R.id.coin_bg_iv) as ImageView
        coinLabelTv = findViewById<View>(R.id.coin_label_tv) as TextView
        coinTv = findViewById<View>(R.id.coin_tv) as TextView
        walletSplitLine = findViewById<View>(R.id.wallet_split_line) as View
    }
}
