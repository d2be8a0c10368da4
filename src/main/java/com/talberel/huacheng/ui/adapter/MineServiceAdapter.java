/*
 * Renders service modules as title-and-icon rows. Taps go to an optional OnItemClickListener
 * together with the tapped ModuleList. Icons load from each module's icon URL through Glide. The
 * exception is the module whose enCode is "signProtocol": when showRedDot is true it shows a
 * bundled red-dot image instead.
 */
package com.talberel.huacheng.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.talberel.huacheng.R;
import com.talberel.lib_base.bean.MineDataBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class MineServiceAdapter extends RecyclerView.Adapter<MineServiceAdapter.ServiceViewHolder> {

    public ArrayList<MineDataBean.ModuleList> moduleList = null;

    public Context context;

    public OnItemClickListener itemClickListener;

    //是否开始红点功能
    public Boolean showRedDot;

    public interface OnItemClickListener {
        void onServiceItemClick(MineDataBean.ModuleList serviceItem);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The context is the one handed to Glide for every icon request in this adapter.
     */
    public MineServiceAdapter(Context context, ArrayList<MineDataBean.ModuleList> moduleList, Boolean showRedDot) {
        this.moduleList = moduleList;
        this.context = context;
        this.showRedDot = showRedDot;
    }

    @Override
    public int getItemCount() {
        return moduleList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceViewHolder holder, int position) {

        final MineDataBean.ModuleList module = moduleList.get(position);

        DrawableCrossFadeFactory drawableCrossFadeFactory = new DrawableCrossFadeFactory.Builder(50)
                .setCrossFadeEnabled(true)
                .build();

        // A null entry returns before any view is touched. The row then keeps whatever title, icon
        // and click listener it had from its earlier binding.
        if (module == null) {
            return;
        }
        holder.mServiceTitle.setText(module.getFullName());
        // showRedDot is a boxed Boolean that is unboxed here only when enCode matches, so a null
        // value throws at that point. In the red-dot branch, the holder's Glide request is cleared
        // first so that an earlier load for a recycled row cannot later replace the local image.
        if (TextUtils.equals(module.getEnCode(),"signProtocol")&&showRedDot){
            //显示带有红点的资源图标
            Glide.with(context).clear(holder.mServicePic);
            holder.mServicePic.setImageResource(R.mipmap.mine_reddot_protocal);
        }else {
            // The mine_service_item image shows as a placeholder while the icon URL loads.
            Glide.with(context).load(module.getIcon()).placeholder(R.mipmap.mine_service_item).into(holder.mServicePic);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The listener is optional. With none set, a tap only reaches the analytics call.
                if (itemClickListener != null) {
                    itemClickListener.onServiceItemClick(module);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }


    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_service_item, parent, false));
    }

    public static class ServiceViewHolder extends RecyclerView.ViewHolder {

        public TextView mServiceTitle;
        public ImageView mServicePic;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            mServiceTitle = itemView.findViewById(R.id.service_item_title);
            // Title and icon views are looked up once per holder, so binds only update content.
            mServicePic = itemView.findViewById(R.id.service_item_pic);
        }
    }

}
