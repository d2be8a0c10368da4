/*
 * Renders the distribution menu as icon-and-title rows from DistributionMenuBean entries. A tap on
 * a row is forwarded to one MenuClickListener as that entry's menu id. Each bind captures the bean
 * for its row, so the callback reports the item shown at bind time. setMenuClickListener has to be
 * called before any row is tapped, because the click handler invokes the listener directly.
 */
package com.talberel.huacheng.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talberel.huacheng.R;
import com.talberel.lib_base.bean.DistributionMenuBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * 分销中心菜单 adapter
 */
public class DistributionMenuAdapter extends RecyclerView.Adapter<DistributionMenuAdapter.DistributionMenuViewHolder> {

    /**
     * Used by reference as the data source. A null list makes getItemCount throw.
     */
    public ArrayList<DistributionMenuBean> menuList = null;
    public MenuClickListener menuClickListener;

    public DistributionMenuAdapter(ArrayList<DistributionMenuBean> menuList) {
        this.menuList = menuList;
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final DistributionMenuViewHolder holder, int position) {
        final DistributionMenuBean distributionMenuBean = menuList.get(position);
        holder.iconView.setImageResource(distributionMenuBean.getIconId());
        holder.titleView.setText(distributionMenuBean.getName());
        // Tags the row with its adapter position so code holding only the view can find the item.
        // The tag is rewritten on each rebind of a recycled row.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // A new click listener replaces the row's previous one on every bind, so a recycled
            // row never reports the bean it showed before.
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 回调菜单 id
                menuClickListener.onMenuClickListener(distributionMenuBean.getMenuId());
                // The analytics call runs after the menu callback, so it is skipped if the
                // callback throws.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @NonNull
    @Override
    public DistributionMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_distribution_menu_item,parent,false);
        return new DistributionMenuViewHolder(itemView);
    }

    public static class DistributionMenuViewHolder extends RecyclerView.ViewHolder {

        /**
         * rootView is the same object as itemView.
         */
        public View rootView;
        public ImageView iconView;
        public TextView titleView;

        public DistributionMenuViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            iconView = itemView.findViewById(R.id.menu_item_pic);
            titleView = itemView.findViewById(R.id.menu_item_title);

        }
    }
    /**
     * 模块点击监听
     */
    public interface MenuClickListener {
        /**
         * Receives the menuId stored in the tapped DistributionMenuBean, not the row position.
         */
        void onMenuClickListener(int menuId);
    }

    /**
     * 点击监听 set
     */
    public void setMenuClickListener(MenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

}
