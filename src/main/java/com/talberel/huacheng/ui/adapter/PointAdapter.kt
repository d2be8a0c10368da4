/*
 * Binds one PointModel per row: the first picture URL is loaded through Glide with a
 * rounded-corner transform and a gray placeholder, the product name fills the description, and the
 * point count is drawn in an asset font with a 积分 suffix.
 */
package com.talberel.huacheng.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.talberel.huacheng.R
import com.talberel.huacheng.utils.tab.UIUtils
import com.talberel.lib_base.adapter.CommonAdapter
import com.talberel.lib_base.adapter.ViewHolder
import com.talberel.lib_base.bean.PointModel
import com.talberel.lib_base.utlis.CornerTransform
import java.util.ArrayList

class PointAdapter(mContext: Context, data: ArrayList<PointModel>, layoutId: Int) :
    CommonAdapter<PointModel>(mContext, data, layoutId) {
    override fun bindData(holder: ViewHolder, data: PointModel, position: Int) {

            // mainPictrue may hold several URLs joined by commas, and only the first is shown, so
            // "a.jpg,b.jpg" loads "a.jpg" while a value with no comma is used whole.
            var pic = data.mainPictrue
            if (data.mainPictrue.contains(",")){
                pic = data.mainPictrue.split(",")[0]
            }
        val typeface: Typeface = Typeface.createFromAsset(getMContext().assets,"fonts/HarmonyOS_Sans_Medium.ttf")
        // The radius is 10 dp converted to pixels, and only the first two of the four corner flags
        // are enabled.
        val transform =  CornerTransform(getMContext(), UIUtils.dip2px(getMContext(), 10F).toFloat())
        transform.setNeedCorner(true, true, false, false)
        val options = RequestOptions()
            .transform(transform)
        Glide.with(getMContext())
            .load(pic)
            .apply(options)
            .transition(DrawableTransitionOptions().crossFade())
            .placeholder(R.drawable.common_gray_bg)
            .into(holder.getView(R.id.pic))
        holder.getView<TextView>(R.id.desc).text = data.productName
        holder.getView<TextView>(R.id.point).typeface = typeface
        // An integral of 120 displays as "120积分".
        holder.getView<TextView>(R.id.point).text = data.integral.toString()+"积分"

    }
}
