/*
 * Shows per-code scan results from BatchScanBean.ResultList items in the code_info_item layout.
 * Each row shows the serial number and a success or failure icon, and failures also show the
 * getSource text. Every bind hides the failure message before choosing a branch. This stops a
 * recycled row that showed a failure from keeping its message when it is reused for a success.
 */
package com.talberel.huacheng.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talberel.huacheng.R;
import com.talberel.lib_base.bean.BatchScanBean;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class SingleScanResultAdapter extends RecyclerView.Adapter<SingleScanResultAdapter.SingleScanResultViewHolder> {

    public ArrayList<BatchScanBean.ResultList> resultList;
    public Context context;

    public SingleScanResultAdapter(Context context, ArrayList<BatchScanBean.ResultList> resultList){
        this.resultList = resultList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return resultList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SingleScanResultViewHolder holder, int position) {
        // The font is loaded from assets on every bind. createFromAsset throws if
        // fonts/HarmonyOS_Sans_Medium.ttf is absent from assets.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(),"fonts/HarmonyOS_Sans_Medium.ttf");
        holder.mScanCode.setTypeface(typeface);
        holder.mScanFailMsg.setVisibility(View.GONE);
        holder.mScanCode.setText(resultList.get(position).getSn());
        // Only the exact string "success" counts as success. Any other value takes the failure
        // branch, including "SUCCESS" or null, which shows the fail icon and the message.
        if ("success".equals(resultList.get(position).getStatus())){
            holder.mIvScanResult.setImageResource(R.mipmap.icon_scan_success);
        }
        else{
            holder.mIvScanResult.setImageResource(R.mipmap.icon_scan_fail);
            holder.mScanFailMsg.setVisibility(View.VISIBLE);
            // The getSource value is shown as the failure reason.
            holder.mScanFailMsg.setText(resultList.get(position).getSource());
        }
    }

    @NotNull
    @Override
    public SingleScanResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SingleScanResultViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.code_info_item, parent, false));
    }

    public static class SingleScanResultViewHolder extends RecyclerView.ViewHolder {

        public TextView mScanCode;
        public TextView mScanFailMsg;
        public ImageView mIvScanResult;

        public SingleScanResultViewHolder(View itemView) {
            super(itemView);
            mIvScanResult = itemView.findViewById(R.id.iv_result_icon);
            mScanCode = itemView.findViewById(R.id.tv_code);
            // All three views come from code_info_item, so that layout must contain iv_result_icon
            // and tv_fail_msg as well as tv_code.
            mScanFailMsg = itemView.findViewById(R.id.tv_fail_msg);
        }
    }
}
