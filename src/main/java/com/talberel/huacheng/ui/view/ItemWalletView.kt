/*
 * Custom RelativeLayout for the profile page's coin and points panel. The constructor loads a font
 * from assets, inflates user_wallet_item into itself and binds the coin and point views to public
 * @JvmField fields that Java callers read as plain fields. It then applies the font to the two
 * label texts.
 */
package com.talberel.huacheng.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.talberel.huacheng.R

/*
    我的界面智享币与积分显示界面
 */
class ItemWalletView(context: Context?, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {
    /**
     * These are non-null and not lateinit, so each one must be assigned in init before
     * construction ends.
     */
    @JvmField
    var coinLayout: RelativeLayout
    @JvmField
    var coinBgIv: ImageView
    @JvmField
    var coinLabelTv: TextView
    @JvmField
    var coinTv: TextView
    @JvmField
    var walletSplitLine: View
    @JvmField
    var pointLayout: RelativeLayout
    @JvmField
    var pointBgIv: ImageView
    @JvmField
    var pointLabelTv: TextView
    @JvmField
    var pointTv: TextView

    init {
        val assets = getContext().assets //获得assets资源管理器
        // Loaded anew for every instance; a missing font file makes createFromAsset throw, so
        // construction fails.
        val typeFace = Typeface.createFromAsset(assets, "fonts/HarmonyOS_Sans_Medium.ttf") //使用字体
        LayoutInflater.from(context).inflate(R.layout.user_wallet_item, this)
        coinLayout = findViewById<View>(R.id.coin_layout) as RelativeLayout
        coinBgIv = findViewById<View>(R.id.coin_bg_iv) as ImageView
        coinLabelTv = findViewById<View>(R.id.coin_label_tv) as TextView
        coinTv = findViewById<View>(R.id.coin_tv) as TextView
        walletSplitLine = findViewById(R.id.wallet_split_line)
        pointLayout = findViewById<View>(R.id.point_layout) as RelativeLayout
        pointBgIv = findViewById<View>(R.id.point_bg_iv) as ImageView
        pointLabelTv = findViewById<View>(R.id.point_label_tv) as TextView
        pointTv = findViewById<View>(R.id.point_tv) as TextView
        setTypeStyle(typeFace)
    }
    /**
     * Only the two label views get the font, while coinTv and pointTv keep the layout's typeface.
     * Being public, it lets a caller swap the font later.
     */
    fun setTypeStyle(type: Typeface){
        coinLabelTv.typeface=type
        pointLabelTv.typeface=type
    }
}
