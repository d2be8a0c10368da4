/*
 * Fills delivery scan-result rows with each record's sn, a success or fail icon, and a reason or
 * time line, choosing the outcome from the type and failnum set through updata. In ALL mode the
 * list is read as failures first: rows before failnum are failures and the rest are successes.
 * SUCCESS mode shows every row as a success, and any other type shows every row as a failure.
 * Success rows show the current time at bind, formatted by TimeUtils.stampToDateMinute, not a time
 * from the record.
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
import com.talberel.lib_base.bean.DistributionScanResultBean
import com.talberel.lib_base.utlis.TimeUtils

class DistributionScanResultAdapter(
    mContext: Context,
    data: ArrayList<DistributionScanResultBean.Model>,
    layout: Int
) : CommonAdapter<DistributionScanResultBean.Model>(mContext, data, layout) {
    var type: String? = null
    /**
     * Number of leading rows treated as failures in ALL mode; 0 makes every row a success.
     */
    var failnum = 0

    //配送的筛选扫码结果
    @SuppressLint("SetTextI18n")
    override fun bindData(
        holder: ViewHolder,
        data: DistributionScanResultBean.Model,
        position: Int
    ) {
        // Blank text for a null sn keeps a reused holder from showing an earlier row's sn.
        if (data.sn != null) {
            (holder.getView(R.id.sn) as TextView).text = data.sn
        } else {
            (holder.getView(R.id.sn) as TextView).text = ""
        }

        when {
            ScanResultType.ALL.toString() == type -> {
                // Example: failnum 2 over five rows marks positions 0 and 1 as failures and
                // positions 2 to 4 as successes.
                if (failnum != 0 && position < failnum) {
                    // The reason line is the scan_result_because text followed by failMessage, or
                    // that text alone when failMessage is null.
                    if (data.failMessage != null) {
                        (holder.getView(R.id.pic_result) as ImageView).setImageResource(R.mipmap.fail_scan)
                        (holder.getView(R.id.because) as TextView).text =
                            "${mContext.getText(R.string.scan_result_because)}${data.failMessage}"
                    } else {
                        (holder.getView(R.id.pic_result) as ImageView).setImageResource(R.mipmap.fail_scan)
                        (holder.getView(R.id.because) as TextView).text =
                            mContext.getText(R.string.scan_result_because).toString()
                    }
                } else {
                    (holder.getView(R.id.pic_result) as ImageView).setImageResource(R.mipmap.success_scan)
                    (holder.getView(R.id.because) as TextView).text =
                        TimeUtils.stampToDateMinute(System.currentTimeMillis())
                }
            }
            ScanResultType.SUCCESS.toString() == type -> {
                (holder.getView(R.id.pic_result) as ImageView).setImageResource(R.mipmap.success_scan)
                (holder.getView(R.id.because) as TextView).text =
                    TimeUtils.stampToDateMinute(System.currentTimeMillis())
            }
            else -> {
                // Any other type, including null, marks every row as failed.
                if (data.failMessage != null) {
                    (holder.getView(R.id.pic_result) as ImageView).setImageResource(R.mipmap.fail_scan)
                    (holder.getView(R.id.because) as TextView).text =
                        "${mContext.getText(R.string.scan_result_because)}${data.failMessage}"
                } else {
                    (holder.getView(R.id.pic_result) as ImageView).setImageResource(R.mipmap.fail_scan)
                    (holder.getView(R.id.because) as TextView).text =
                        mContext.getText(R.string.scan_result_because).toString()
                }
            }
        }
    }

    fun updata(data: ArrayList<DistributionScanResultBean.Model>, type: String?, failnum: Int) {
        // type and failnum are set before the data swap and notifyDataSetChanged, so the rebind
        // already uses the new mode.
        this.type = type
        this.failnum = failnum
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }
}
