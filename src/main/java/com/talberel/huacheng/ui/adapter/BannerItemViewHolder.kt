/*
 * Plain RecyclerView holder that wraps an item view and binds nothing itself.
 */
package com.talberel.huacheng.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BannerItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
