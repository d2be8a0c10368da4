/*
 * Lays out home topic entries in a grid. Each entry has a title and a Glide-loaded icon, and taps
 * go to an optional OnItemClickListener with the tapped TreeList. Each bind also scans the whole
 * list for entries whose enCode is "kka-invite" and saves their URL in preferences under
 * "qr_code_url". Item widths are set per bind from the screen width, so the RecyclerView must use
 * a GridLayoutManager for the layout-params cast to succeed.
 */
package com.talberel.huacheng.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.talberel.huacheng.R;
import com.talberel.lib_base.bean.HomeDataBean;
import com.talberel.lib_base.helper.preference.PreferencesUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder> {

    public List<HomeDataBean.TreeList> topicList;
    /**
     * Number of equal parts the usable width is split into for each item. It does not change the
     * layout manager's own column count.
     */
    public int spanCount = 4;
    public Context context;
    public OnItemClickListener itemClickListener;

    public TopicAdapter(Context context, List<HomeDataBean.TreeList> topicList) {
        this.topicList = topicList;
        this.context = context;
    }

    public interface OnItemClickListener {
        void onTopicItemClick(HomeDataBean.TreeList topicBean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return topicList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every item shares the single TopicViewHolder layout.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder holder, int position) {
        final HomeDataBean.TreeList topic = topicList.get(position);
        // A null entry returns early, so the recycled row keeps its previous title, icon and click
        // listener.
        if (topic == null) {
            return;
        }
        // The loop checks all entries on every bind, so n items cost n checks per bound row. If
        // several entries match, the last one's URL is the one left stored.
        for (int i = 0; i < topicList.size(); i++) {
            if ("kka-invite".equals(topicList.get(i).getEnCode())) {
                //保存邀请二维码URL地址
                PreferencesUtil.getInstance().putCodeString("qr_code_url",topicList.get(i).getUrlAddress());
            }
        }
        holder.title.setText(topic.getFullName());
        // If the icon load fails, default_kka is shown instead. The cross-fade animates the switch
        // from the previous drawable.
        Glide.with(context).load(topic.getIcon()).transition(DrawableTransitionOptions.withCrossFade()).error(R.mipmap.default_kka).into(holder.mPic);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onTopicItemClick(topic);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The cast holds only when items are laid out by a GridLayoutManager. Any other layout
        // manager supplies different params and the cast throws ClassCastException.
        GridLayoutManager.LayoutParams param = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // Example: on a screen 1080 pixels wide, (1080 - 80) / 4 gives 250 pixels per item, and
        // integer division drops any remainder. The 80 is raw pixels, not dp, so it does not scale
        // with screen density.
        int width = context.getResources().getDisplayMetrics().widthPixels - 80;
        param.width = width / spanCount;
        holder.itemView.setLayoutParams(param);
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_topic_item, parent, false));
    }

    public static class TopicViewHolder extends RecyclerView.ViewHolder {
        public ImageView mPic;
        public TextView title;

        public TopicViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            // Title and icon views are looked up once per holder, so binds only update content.
            mPic = itemView.findViewById(R.id.pic);


        }
    }
}
