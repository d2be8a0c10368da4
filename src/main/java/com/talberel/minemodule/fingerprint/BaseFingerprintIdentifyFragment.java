/*
 * Builds the fingerprint prompt fragment that the identify activity hosts. onCreateView inflates a
 * shared layout, then bindViews finds the button and message text and fills the text from the
 * subclass's getContentString. Tapping the button posts a stop-auth FingerAuthEvent on EventBus
 * and finishes the host activity. startAnimation gives the message a short horizontal shake, which
 * the host calls after a repeated failure.
 */
package com.talberel.minemodule.fingerprint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talberel.lib_base.R;
import com.talberel.lib_base.event.FingerAuthEvent;
import com.mm.android.lc.dispatch.protocol.activity.BaseFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFingerprintIdentifyFragment extends BaseFragment {

    /**
     * Set in bindViews; null until onCreateView has run.
     */
    public TextView fpButton;

    public TextView contentText;

    /**
     * Final so every subclass keeps the same wiring; it needs the view to contain fp_btn and
     * fp_content, or the casts yield null and the next line throws.
     */
    public final void bindViews(View rootView) {
        fpButton = (TextView) rootView.findViewById(R.id.fp_btn);
        contentText = (TextView) rootView.findViewById(R.id.fp_content);
        // Calls the subclass hook here, while the fragment is attached, so getResources inside it
        // can resolve strings.
        contentText.setText(getContentString());
        fpButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Stop-auth is posted before finishing so listeners hear it even though the host
                // is about to close.
                EventBus.getDefault().post(new FingerAuthEvent(FingerAuthEvent.FP_STOP_AUTH));
                // getActivity returns null if the fragment is already detached; finishing is
                // skipped in that case.
                if(getActivity() != null) {
                    getActivity().finish();
                }
                // Reports the click to the Sensors Analytics SDK after the click is handled.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.user_module_fragment_fingerprint_identify, container, false);
        bindViews(root);
        return root;
    }

    public void startAnimation() {
        // Moves the text from +10 to -10 pixels on X only.
        Animation animation = new TranslateAnimation(10, -10, 0, 0);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(100);
        // Two repeats in REVERSE mode give three 100 ms runs (+10→-10, -10→+10, +10→-10), about
        // 300 ms in total; without fillAfter the text returns to its place.
        animation.setRepeatCount(2);
        animation.setRepeatMode(Animation.REVERSE);
        contentText.startAnimation(animation);
    }

    /**
     * Supplies the message text; it is called once from bindViews during onCreateView.
     */
    public abstract String getContentString();

}
