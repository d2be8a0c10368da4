/*
 * Abstract fragment for a fingerprint prompt: it inflates a fixed layout, shows tip text that the
 * subclass supplies, and wires one button that stops authentication and closes the host activity.
 * onCreateView calls bindViews, which fills both view fields. startAnimation shakes the tip text
 * and relies on those fields, so it only works after the view has been created.
 */
package com.talberel.huacheng.ui.activity.fingerPrint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talberel.huacheng.R;
import com.mm.android.lc.dispatch.protocol.activity.BaseFragment;
import com.mm.android.lc.event.FingerAuthEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

/**
 * 指纹识别对话框基类
 */

public abstract class BaseFingerprintIdentifyFragment extends BaseFragment {
    public TextView button;
    public TextView contentView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        ViewGroup content = (ViewGroup) inflater.inflate(R.layout.user_module_fragment_fingerprint_identify, container, false);
        bindViews(content);
        return content;
    }

    /**
     * 按钮初始状态显示 取消
     */
    public final void bindViews(View root) {
        button = root.findViewById(R.id.fp_btn);
        contentView = root.findViewById(R.id.fp_content);
        // getTipText runs while the views are being bound, so a subclass must be able to return
        // its text before onCreateView finishes.
        contentView.setText(getTipText());

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                //取消按钮
                EventBus.getDefault().post(new FingerAuthEvent(FingerAuthEvent.FP_STOP_AUTH));
                // The stop event is posted first, so listeners get it even when the fragment is
                // detached and getActivity returns null.
                if (getActivity() != null) {
                    getActivity().finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * The returned text becomes the initial content of contentView.
     */
    public abstract String getTipText();


    /**
     * 左右抖动提示文字
     */
    public void startAnimation() {
        // Moves the text horizontally from +10 to -10 pixels. With 2 repeats in REVERSE mode it
        // makes three 100 ms passes (10→-10, -10→10, 10→-10), about 300 ms in total, and the
        // overshoot interpolator pushes slightly past each end.
        TranslateAnimation translateAnimation = new TranslateAnimation(10f, -10f, 0, 0);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setDuration(100);
        translateAnimation.setRepeatCount(2);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        contentView.startAnimation(translateAnimation);
    }
}
