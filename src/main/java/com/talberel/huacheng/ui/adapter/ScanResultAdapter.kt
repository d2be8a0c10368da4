/*
 * Shows scan results by serial number, each with a success or fail icon and either a failure
 * reason or a time. What each row shows depends on the type and failnum stored by updata, so
 * switching modes must go through updata.
 */
package com.talberel.huacheng.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.talberel.huacheng.R
import com.talberel.huacheng.ui.activity.ScanResultType
import com.talberel.lib_base.adapter.CommonAdapter
import com.talberel.lib_base.adapter.ViewHolder
import com.talberel.lib_base.bean.ScanResultBean
import com.talberel.lib_base.utlis.TimeUtils
import java.util.ArrayList

class ScanResultAdapter (mContext: Context, data: ArrayList<ScanResultBean.Model>, layout:Int) : CommonAdapter<ScanResultBean.Model>(mContext,data,layout){
    /**
     * Compared against the string forms of ScanResultType.ALL and SUCCESS; null or any other value
     * marks every row as failed.
     */
    var type: String?= null
    /**
     * Counts the leading failed entries in ALL mode. With failnum 2, positions 0 and 1 show as
     * failed and position 2 onward as succeeded. A value of 0 makes every row a success.
     */
    var failnum=0

    @SuppressLint("SetTextI18n")
    override fun bindData(holder: ViewHolder, data: ScanResultBean.Model, position: Int) {
        if(data.sn!= null){
            holder.getView<TextView>(R.id.sn).text = data.sn
        }else{
            holder.getView<TextView>(R.id.sn).text = ""
        }
        if(ScanResultType.ALL.toString() == type){
            // The first failnum entries are the failed ones
            if (failnum!=0 && position<failnum){
                if (data!!.message!= null){
                    holder.getView<ImageView>(R.id.pic_result).setImageResource(R.mipmap.fail_scan)
                    // The reason is the localized prefix followed by the message; a null message
                    // leaves only the prefix.
                    holder.getView<TextView>(R.id.because).text = getMContext().getText(R.string.scan_result_because).toString() + data!!.message
                }else{
                    holder.getView<ImageView>(R.id.pic_result).setImageResource(R.mipmap.fail_scan)
                    holder.getView<TextView>(R.id.because).text = getMContext().getText(R.string.scan_result_because).toString()
                }
            }else{
                holder.getView<ImageView>(R.id.pic_result).setImageResource(R.mipmap.success_scan)
                // Success rows show the current time at bind, formatted by TimeUtils.stampToDate,
                // so the shown time changes whenever a row is rebound.
                holder.getView<TextView>(R.id.because).text =
                        TimeUtils.stampToDate(System.currentTimeMillis())
            }
        }else if (ScanResultType.SUCCESS.toString() == type){
            holder.getView<ImageView>(R.id.pic_result).setImageResource(R.mipmap.success_scan)
            holder.getView<TextView>(R.id.because).text =
                    TimeUtils.stampToDate(System.currentTimeMillis())
        }else{
            if (data!!.message!= null){
                holder.getView<ImageView>(R.id.pic_result).setImageResource(R.mipmap.fail_scan)
                holder.getView<TextView>(R.id.because).text = getMContext().getText(R.string.scan_result_because).toString() + data!!.message
            }else{
                holder.getView<ImageView>(R.id.pic_result).setImageResource(R.mipmap.fail_scan)
                holder.getView<TextView>(R.id.because).text = getMContext().getText(R.string.scan_result_because).toString()
            }
        }
    }

    /**
     * Sets type and failnum before refilling the list and notifying, so the rebind that follows
     * reads the new values.
     */
    fun updata(data: ArrayList<ScanResultBean.Model>, type: String?, failnum:Int){
        this!!.type = type
        this!!.failnum = failnum
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }
}
