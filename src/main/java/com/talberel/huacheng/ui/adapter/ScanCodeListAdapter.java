/*
 * Lists scanned codes with the code_info_item layout, writing each string into tv_code with an
 * "SN:" prefix. The caller's list is used by reference, so changes appear only after a notify
 * call.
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

public class ScanCodeListAdapter extends RecyclerView.Adapter<ScanCodeListAdapter.ScanCodeViewHolder> {

    /**
     * A null list makes getItemCount throw.
     */
    public ArrayList<String> codeList;
    public Context context;

    public ScanCodeListAdapter(Context context, ArrayList<String> codeList){
        this.codeList = codeList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return codeList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ScanCodeViewHolder holder, int position) {
        // Example: the entry "A1" displays as "SN:A1". String concatenation turns a null entry
        // into "SN:null".
        holder.mScanCode.setText("SN:" + codeList.get(position));
    }

    @NotNull
    @Override
    public ScanCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScanCodeViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.code_info_item, parent, false));
    }

    public static class ScanCodeViewHolder extends RecyclerView.ViewHolder {

        public TextView mScanCode;

        public ScanCodeViewHolder(View itemView) {
            super(itemView);
            // Only tv_code is looked up. The other views in code_info_item keep their layout
            // defaults.
            mScanCode = itemView.findViewById(R.id.tv_code);
        }
    }
}
