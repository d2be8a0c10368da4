/*
 * Lists protocol menu entries by title and forwards a tapped entry to a listener that the host
 * registers. Rows are inflated from item_protocol_view in onCreateViewHolder rather than from the
 * layout id passed to the base class, and setProtocolData swaps the whole list.
 */
package com.talberel.huacheng.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.talberel.huacheng.R
import com.talberel.lib_base.adapter.CommonAdapter
import com.talberel.lib_base.adapter.ViewHolder
import com.talberel.lib_base.bean.ProtocolBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.ArrayList
import kotlin.jvm.JvmName

class ProtocolAdapter(context: Context, data: ArrayList<ProtocolBean.ProtocolModule>) :
    CommonAdapter<ProtocolBean.ProtocolModule>(context, data, -1) {

    /**
     * Must be set through setProtocolItemClickListener before any row is tapped, or reading this
     * lateinit property throws.
     */
    lateinit var itemClickListener: ProtocolItemClickListener

    fun setProtocolItemClickListener(protocolItemClickListener: ProtocolItemClickListener) {
        this.itemClickListener = protocolItemClickListener
    }

    interface ProtocolItemClickListener {
        fun onProtocolItemClickListener(data: ProtocolBean.ProtocolModule)
    }

    override fun bindData(holder: ViewHolder, data: ProtocolBean.ProtocolModule, position: Int) {
        val tvTitle = holder.getView<TextView>(R.id.protocol_item_title)
        tvTitle.text = data.menuName

        val container = holder.getView<RelativeLayout>(R.id.protocol_item)
        container.setOnClickListener {
            // The listener runs before the analytics click is recorded.
            itemClickListener.onProtocolItemClickListener(data)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun inflaterView(mLayoutId: Int,parent: ViewGroup):View{
        val itemView = mInflater?.inflate(mLayoutId, parent, false)
        // If the inflater is null, an empty View is returned instead.
        return itemView?:View(parent.context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            inflaterView(R.layout.item_protocol_view,parent)
        )
    }

    /**
     * Java callers see this method as setProtocolData1; it clears and refills the shared list,
     * then redraws every row.
     */
    @JvmName("setProtocolData1")
    public fun setProtocolData(data:  ArrayList<ProtocolBean.ProtocolModule>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }
}
