/*
 * Builds the order entries as icon-and-title rows from MineOrderBean items. Tapping an entry opens
 * an H5 page through the ARouter route to CommonBarWebActivity. The URL joins the base address
 * from AppUrl, the bean's own address and a type query equal to the row position plus one. The
 * order of orderList therefore decides which type each entry requests.
 */
package com.talberel.huacheng.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talberel.huacheng.R;
import com.talberel.lib_base.bean.MineOrderBean;
import com.talberel.lib_base.net.AppUrl;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class MineOrderAdapter extends RecyclerView.Adapter<MineOrderAdapter.MineOrderViewHolder> {

    /**
     * Used by reference as the data source. A null list makes getItemCount throw.
     */
    public ArrayList<MineOrderBean> orderList = null;

    public MineOrderAdapter(ArrayList<MineOrderBean> orderList) {
        this.orderList = orderList;
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MineOrderViewHolder holder, int position) {
        final MineOrderBean mineOrderBean = orderList.get(position);
        holder.iconView.setImageResource(mineOrderBean.getIconId());
        holder.titleView.setText(mineOrderBean.getName());
        // The row is tagged with its position. The tag is rewritten on every rebind of a recycled
        // row.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Example: the third row (position 2) opens the base address, then its urlAddress,
                // then "?type=3". The position used is the value captured when the row was bound.
                toWebActivity(AppUrl.Companion.getHOME_URL()+mineOrderBean.getUrlAddress()+"?type="+(position+1),"");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @NonNull
    @Override
    public MineOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_order_item,parent,false);
        return new MineOrderViewHolder(itemView);
    }

    /**
     * 跳转 H5
     */
    public void toWebActivity(String url, String title) {
        // The title parameter is not read. The "title" extra is passed as null, so the web page
        // receives no title from this adapter.
        ARouter.getInstance().build("/activity/CommonBarWebActivity")
                .withString("url", url)
                .withString("title", null)
                .navigation();

    }

    public static class MineOrderViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public ImageView iconView;
        public TextView titleView;

        public MineOrderViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            iconView = itemView.findViewById(R.id.order_item_pic);
            titleView = itemView.findViewById(R.id.order_item_title);

        }
    }

}
