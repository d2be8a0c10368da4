/*
 * Shows scanned code strings one per row. It inflates code_record_item and writes each string
 * unchanged into its tv_sn_code view. The adapter reads the caller's list directly, so the caller
 * must call a notify method after changing it.
 */
package com.talberel.huacheng.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talberel.huacheng.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class BatchScanResultAdapter extends RecyclerView.Adapter<BatchScanResultAdapter.ScanCodeViewHolder> {

    /**
     * Kept by reference from the constructor, not copied. A null list makes getItemCount throw.
     */
    public ArrayList<String> codeList;
    public Context context;

    public BatchScanResultAdapter(Context context, ArrayList<String> codeList){
        this.codeList = codeList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return codeList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ScanCodeViewHolder holder, int position) {
        // position indexes codeList directly, so the list must not shrink without a matching
        // notify call.
        holder.mScanCode.setText(codeList.get(position));
    }

    @NotNull
    @Override
    public ScanCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScanCodeViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.code_record_item, parent, false));
    }

    public static class ScanCodeViewHolder extends RecyclerView.ViewHolder {

        public TextView mScanCode;

        public ScanCodeViewHolder(View itemView) {
            super(itemView);
            // The text view is looked up once per holder, so later binds only set text.
            mScanCode = itemView.findViewById(R.id.tv_sn_code);
        }
    }
}
