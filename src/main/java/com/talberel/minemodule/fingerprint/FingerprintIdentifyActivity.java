/*
 * Shows the fingerprint prompt as a dimmed, half-width window. It starts with
 * FingerprintIdentifyFragment and reacts to FingerAuthEvent codes that reach it through the base
 * class's onMessageEvent. A failure code swaps in FingerprintIdentifyAgainFragment, and later
 * failures shake that fragment's text. Success, error and cancel codes close the window, some
 * after posting a matching close-back event for other listeners. Pausing posts stop-auth and
 * finishes, so the prompt never survives going to the background.
 */
package com.talberel.minemodule.fingerprint;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.talberel.lib_base.event.BaseEvent;
import com.talberel.lib_base.event.FingerAuthEvent;
import com.talberel.minemodule.R;
import com.mm.android.lc.dispatch.protocol.activity.BaseFragmentActivity;
import com.mm.android.lc.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

public class FingerprintIdentifyActivity extends BaseFragmentActivity {

    /**
     * Tracks which prompt is showing; after recreation it stays null, because the restored
     * fragment is not reassigned here, and failure events are then ignored.
     */
    public BaseFingerprintIdentifyFragment currentFragment;

    public void adapterSize() {
        // Dims whatever lies behind this window.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Offset is 100 times UIUtils.getScreenDensity divided by 3, negated and truncated: a
        // value of 3.0 gives y = -100.
        layoutParams.y = - (int) (100 * UIUtils.getScreenDensity(this) / 3);
        this.getWindow().setAttributes(layoutParams);
        // Width is half the display width, e.g. 1080 px gives 540 px, with height wrapping the
        // content.
        getWindow().setLayout(getResources().getDisplayMetrics().widthPixels / 2, WindowManager.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置竖屏
        if(Build.VERSION.SDK_INT< Build.VERSION_CODES.O){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        adapterSize();
        setContentView(R.layout.user_module_common_activity);
        // Touches outside do not close the window; only events, the button or pausing finish it.
        this.setFinishOnTouchOutside(false);

        // On recreation the fragment manager restores the previous fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            currentFragment = new FingerprintIdentifyFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.comment, currentFragment).commit();
        }
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        // The base class handles the event first; this method only adds FingerAuthEvent handling.
        super.onMessageEvent(event);
        if (event instanceof FingerAuthEvent) {
            String intEvent = event.getCode();
            // Finishes before posting the success close-back event.
            if (FingerAuthEvent.FP_LG_SUCCESS.equals(intEvent)) {
                finish();
                EventBus.getDefault().post(new FingerAuthEvent(FingerAuthEvent.FP_LG_SUCCESS_DIALOG_CLOSE_BACK));
            } else if (FingerAuthEvent.FP_LG_FAILED.equals(intEvent) || FingerAuthEvent.FP_ACT_PWD_FAILED.equals(intEvent)) {
                // Failure events are dropped when no fragment is tracked.
                if(currentFragment == null) {
                    return;
                }
                // First failure replaces the prompt with the retry fragment; any further failure
                // only shakes the retry text.
                if (currentFragment instanceof FingerprintIdentifyFragment) {
                    this.switchFingerprintIdentifyAgainFragment();
                } else if (currentFragment instanceof FingerprintIdentifyAgainFragment) {
                    currentFragment.startAnimation();
                }
            } else if (FingerAuthEvent.FP_LG_ERROR.equals(intEvent)) {
                // Here the close-back event is posted before finishing, the reverse order of the
                // success case.
                EventBus.getDefault().post(new FingerAuthEvent(FingerAuthEvent.FP_LG_ERROR_DIALOG_CLOSE_BACK));
                finish();
            }  else if (FingerAuthEvent.FP_ACT_PWD_SUCCESS.equals(intEvent)
                    ||FingerAuthEvent.FP_ACT_PWD_ERROR.equals(intEvent)
                    || FingerAuthEvent.FP_DEVICE_LOCKED.equals(intEvent)
                    || FingerAuthEvent.FP_IDENTITY_CANCEL.equals(intEvent)){
                // Of these four codes, only FP_ACT_PWD_ERROR posts a close-back event; the others
                // just finish.
                if (FingerAuthEvent.FP_ACT_PWD_ERROR.equals(intEvent)){
                    EventBus.getDefault().post(new FingerAuthEvent(FingerAuthEvent.FP_ACT_PWD_ERROR_DIALOG_CLOSE_BACK));
                }
                finish();
            }
        }
    }

    @Override
    public void onPause() {
        // onPause also runs after any finish() above, so every way of closing this window posts
        // stop-auth once it pauses.
        EventBus.getDefault().post(new FingerAuthEvent(FingerAuthEvent.FP_STOP_AUTH));
        finish();
        super.onPause();
    }

    /**
     * Reassigns currentFragment before the replace commits, so the next failure event already sees
     * the retry fragment; commit applies asynchronously.
     */
    public void switchFingerprintIdentifyAgainFragment() {
        currentFragment = new FingerprintIdentifyAgainFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.comment, currentFragment).commit();
    }

}
