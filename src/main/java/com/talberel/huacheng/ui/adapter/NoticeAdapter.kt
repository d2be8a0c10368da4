/*
 * Binds notice rows: the picture with rounded corners and a default image on error, the fullHead
 * text, and only the part of releaseDate before the first space.
 */
package com.talberel.huacheng.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.talberel.huacheng.R
import com.talberel.lib_base.adapter.CommonAdapter
import com.talberel.lib_base.adapter.ViewHolder
import com.talberel.lib_base.bean.NoticeModel

class NoticeAdapter(mContext: Context, data: ArrayList<NoticeModel>, layoutId: Int) :
    CommonAdapter<NoticeModel>(mContext, data, layoutId) {
    /**
     * RoundedCorners takes a radius in pixels, so the corners are 10 px whatever the screen
     * density.
     */
    var options: RequestOptions = RequestOptions.bitmapTransform(RoundedCorners(10))
    override fun bindData(holder: ViewHolder, data: NoticeModel, position: Int) {
        Glide.with(mContext).load(data.picture)
            .error(R.mipmap.default_pic)
            .apply(options)
            .into(holder.getView<View>(R.id.pic) as ImageView)
        (holder.getView<View>(R.id.desc) as TextView).text = data.fullHead
        val time = data.releaseDate
        // Splitting on a space keeps the leading token, for example the day part of a releaseDate
        // that also holds a time.
        val times = time.split(" ")
        if (times.isNotEmpty()) {
            (holder.getView<View>(R.id.time_show) as TextView).text = times[0]
        }
    }
}
