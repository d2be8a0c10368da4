/*
 * Shows a list of strings in a banner, one text page per string. Each page is inflated from the
 * same layout. Its holder finds the message TextView once, when the page is created, so binding
 * each string only sets that view's text.
 */
package com.talberel.huacheng.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talberel.huacheng.R
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class TopLineAdapter(datas: ArrayList<String>?) :
    BannerAdapter<String, TopLineAdapter.TopLineHolder>(datas) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): TopLineHolder {
        // The parent is forced non-null with !!, so a null parent throws here instead of
        // inflating.
        return TopLineHolder(BannerUtils.getView(parent!!, R.layout.item_text_banner_simple))
    }

    override fun onBindView(holder: TopLineHolder?, data: String?, position: Int, size: Int) {
        holder?.message?.text = data
    }

    class TopLineHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var message: TextView = itemView.findViewById(R.id.message)
    }

}
