/*
 * Fills market-complaint scan-result rows with the record's sn, a success or fail icon, and either
 * a failure reason or a time. The outcome comes from the type and failnum passed to updata. In ALL
 * mode the first failnum rows are failures and the rest are successes. SUCCESS mode marks all rows
 * as successes, and any other type marks all rows as failures. The time on success rows is the
 * clock at bind time, formatted by TimeUtils.stampToDateMinute.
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
import com.talberel.lib_base.bean.MarketComplaintScanResultBean
import com.talberel.lib_base.utlis.TimeUtils

class MarketComplaintScanResultAdapter(
    mContext: Context,
    data: ArrayList<MarketComplaintScanResultBean.Model>,
    layout: Int
) : CommonAdapter<MarketComplaintScanResultBean.Model>(mContext, data, layout) {
    var type: String? = null
    /**
     * Count of rows at the top of the list shown as failed in ALL mode; at 0 no row fails.
     */
    var failnum = 0

    //市场客户投诉筛选扫码结果
    @SuppressLint("SetTextI18n")
    override fun bindData(
        holder: ViewHolder,
        data: MarketComplaintScanResultBean.Model,
        position: Int
    ) {
        // A null sn is written as empty text so a reused holder does not keep old text.
        if (data.sn != null) {
            (holder.getView(R.id.sn) as TextView).text = data.sn
        } else {
            (holder.getView(R.id.sn) as TextView).text = ""
        }

        when {
            ScanResultType.ALL.toString() == type -> {
                // With failnum 3 and six rows, positions 0 to 2 show the fail icon and positions 3
                // to 5 show the success icon.
                if (failnum != 0 && position < failnum) {
                    // Without a failMessage, only the scan_result_because label is shown;
                    // otherwise the message is appended to it.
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
                // Reached for any type other than ALL or SUCCESS, null included, so every row is
                // shown as a failure.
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

    fun updata(data: ArrayList<MarketComplaintScanResultBean.Model>, type: String?, failnum: Int) {
        // The mode fields are stored before the list is replaced and rebound, so every row binds
        // with the new type and failnum.
        this.type = type
        this.failnum = failnum
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }
}
