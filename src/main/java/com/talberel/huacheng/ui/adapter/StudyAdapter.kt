/*
 * Binds a StudyModel per row: the picture is loaded by Glide with a gray placeholder and a rounded
 * transform, the file name becomes the description and the folder name the group label.
 */
package com.talberel.huacheng.ui.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.talberel.huacheng.R
import com.talberel.huacheng.utils.tab.UIUtils
import com.talberel.lib_base.adapter.CommonAdapter
import com.talberel.lib_base.adapter.ViewHolder
import com.talberel.lib_base.bean.StudyModel
import com.talberel.lib_base.utlis.CornerTransform
import java.util.ArrayList

class StudyAdapter(mContext: Context, data: ArrayList<StudyModel>, layoutId: Int) :
    CommonAdapter<StudyModel>(mContext, data, layoutId) {
    override fun bindData(holder: ViewHolder, data: StudyModel, position: Int) {
            // The corner radius is 10 dp converted to pixels, with only the first two of the four
            // corner flags set, the same shape PointAdapter uses for its pictures.
            val transform = CornerTransform(getMContext(), UIUtils.dip2px(getMContext(), 10F).toFloat())
            transform.setNeedCorner(true, true, false, false)
            val options = RequestOptions()
                    .transform(transform)
            Glide.with(getMContext())
                    .load(data.picture)
                    .apply(options)
                    .transition(DrawableTransitionOptions().crossFade())
                    .placeholder(R.drawable.common_gray_bg)
                    .into(holder.getView(R.id.pic))
            // Both texts are assigned directly, so each bind overwrites whatever a recycled row
            // showed.
            holder.getView<TextView>(R.id.txt_desc).text = data.fileName
            holder.getView<TextView>(R.id.txt_group).text = data.folderName
    }
}
