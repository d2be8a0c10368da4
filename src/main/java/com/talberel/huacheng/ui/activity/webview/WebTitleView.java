/*
 * Builds a title bar for web pages from a fixed layout with left, second-left, right, second-right
 * and center slots plus a progress bar. Each constructor chains to the three-argument one, which
 * inflates the layout and looks up the views, so every field is set once construction returns.
 * Callers toggle slot visibility and register one listener that receives a numeric slot id for
 * each click.
 */
package com.talberel.huacheng.ui.activity.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talberel.huacheng.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class WebTitleView extends FrameLayout {

    /**
     * Slot ids passed to TitleClickListener.onTitleClick. They are labels, not positions, so
     * ID_LEFT_2 is 3 while ID_RIGHT_2 is 2.
     */
    public static final int ID_LEFT = 0;
    public static final int ID_RIGHT = 1;
    public static final int ID_RIGHT_2 = 2;
    public static final int ID_LEFT_2 = 3;
    public static final int ID_CENTER = 4;

    public interface TitleClickListener {
        void onTitleClick(int click);
    }

    public TextView titleCenterTv;
    public TextView titleRightTv;

    public LinearLayout titleLeftLayout;
    public LinearLayout titleLeft2Layout;
    public LinearLayout titleRightLayout;
    public LinearLayout titleRight2Layout;

    public ProgressBar progressBar;

    public WebTitleView(@NonNull Context context) {
        this(context, null);
    }

    public WebTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebTitleView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Inflating with this view as root attaches the layout as a child of the frame, which is
        // why findViewById on this view can resolve the ids right after.
        LayoutInflater.from(context).inflate(R.layout.layout_view_webview_title, this);

        progressBar = findViewById(R.id.progressBar);
        titleLeftLayout = findViewById(R.id.ll_title_left);
        titleRightLayout = findViewById(R.id.ll_title_right);
        titleRight2Layout = findViewById(R.id.ll_title_right_2);
        titleCenterTv = findViewById(R.id.tv_title_center);
        titleRightTv = findViewById(R.id.tv_title_right);
        titleLeft2Layout = findViewById(R.id.ll_title_left_2);
    }

    /**
     * Both getters expose views looked up in initView, so they are available from construction on.
     */
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public TextView getTitleRightTv() {
        return titleRightTv;
    }

    public void setTitleCenter(String title) {
        titleCenterTv.setText(title);
    }

    /**
     * Each visibility setter uses GONE rather than INVISIBLE, so a hidden slot gives up its space
     * in the bar.
     */
    public void setTitleLeft2Visiable(boolean visiable) {
        titleLeft2Layout.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    public void setTitleLeftVisiable(boolean visiable) {
        titleLeftLayout.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    public void setTitleRight1LlVisiable(boolean visiable) {
        titleRightLayout.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    public void setTitleRight2LlVisiable(boolean visiable) {
        titleRight2Layout.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces the click listeners of all five slots with ones that forward to listener, which
     * must be non-null by the time of a click. Each click calls the listener first and then
     * reports the click to the Sensors Data helper, so an exception in the listener skips the
     * tracking call. titleRightTv gets no listener of its own here.
     */
    public void setTitleListener(TitleClickListener listener) {
        titleLeftLayout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onTitleClick(ID_LEFT);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        titleRightLayout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onTitleClick(ID_RIGHT);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        titleRight2Layout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onTitleClick(ID_RIGHT_2);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        titleLeft2Layout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onTitleClick(ID_LEFT_2);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        titleCenterTv.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onTitleClick(ID_CENTER);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
