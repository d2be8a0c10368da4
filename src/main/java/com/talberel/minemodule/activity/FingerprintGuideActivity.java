/*
 * Shows a small dimmed dialog-style window whose icon, title, message and two button labels come
 * from the "HELP_TO_ACT" bundle in the launching intent, and turns button taps into
 * FingerAuthEvent posts on the default EventBus. onCreate sizes and positions the window, then
 * initView looks up the views and initData fills them and attaches listeners, so initView must run
 * first. The string in flag, read from the same bundle, picks which event each button sends and
 * whether the window closes at once. Destroying the activity records "device_finger_guide" as true
 * in PreferencesHelper.
 */
package com.talberel.minemodule.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.talberel.lib_base.event.FingerAuthEvent;
import com.talberel.lib_base.helper.PreferencesHelper;
import com.talberel.minemodule.R;
import com.mm.android.lc.dispatch.protocol.activity.BaseFragmentActivity;
import com.mm.android.lc.utils.UIUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

public class FingerprintGuideActivity extends BaseFragmentActivity {
    public TextView titleView;
    public TextView messageView;
    public TextView openFingerprintView;
    public TextView cancelFingerprintView;
    public ImageView iconView;
    /**
     * Set from the bundle's "Flag" entry in initData and read by both click handlers; values other
     * than those matched there just close the window.
     */
    public String flag;
    /**
     * Request code for the settings screen opened by the "third" flag; onActivityResult matches it
     * to finish that path.
     */
    public static final int REQUEST_FINGER_SETTING = 9;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is locked to portrait only on releases before Android 8.0 (API 26).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // Vertical offset derived from the value UIUtils.getScreenDensity returns: with 2.75 it is
        // -(275 / 3) = -91.67, which the int cast truncates to -91; with 3.0 it is -100.
        wl.y = (int) -((UIUtils.getScreenDensity(this) * 100) / 3);
        getWindow().setAttributes(wl);

        // The window takes half the screen width, for example 540 px on a 1080 px wide display,
        // and wraps its content height.
        DisplayMetrics dm2 = getResources().getDisplayMetrics();
        int width = dm2.widthPixels;
        //获取屏幕分辨率宽度
        getWindow().setLayout(width / 2, WindowManager.LayoutParams.WRAP_CONTENT);
        // setContentView must come before initView, since findViewById finds nothing until the
        // layout is set.
        setContentView(R.layout.user_module_activity_main_guide_fingerprint);
        // Tapping outside does not dismiss the window; the buttons and back navigation still close
        // it.
        setFinishOnTouchOutside(false);
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public final void initView() {
        titleView = (TextView) findViewById(R.id.fp_tv_title);
        messageView = (TextView) findViewById(R.id.fp_tv_message);
        iconView = (ImageView) findViewById(R.id.fp_icon);
        openFingerprintView = (TextView) findViewById(R.id.tv_open_fp);
        cancelFingerprintView = (TextView) findViewById(R.id.tv_cancel_fp);
    }

    public final void initData() {
        Intent mIntent = getIntent();
        Bundle mBundle = mIntent.getBundleExtra("HELP_TO_ACT");
        // Without the bundle the method returns before any text is set or listeners attached, so
        // the views keep their layout state and taps on the buttons run no handler.
        if (mBundle == null) {
            return;
        }
        // Bundle.getInt returns 0 when the key is absent, so a missing icon takes the no-icon
        // branch.
        int iconID = mBundle.getInt("commonIcon");
        String title = mBundle.getString("commonTitle");
        String message = mBundle.getString("commonTips");
        String cancel = mBundle.getString("commonLeftBtnText");
        String done = mBundle.getString("commonRightBtnText");
        flag = mBundle.getString("Flag");
        if (iconID == 0) {
            //隐藏图标
            iconView.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
        } else {
            //显示图标
            iconView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
            iconView.setImageResource(iconID);
        }
        // Runs after the icon branch, so the title's visibility ends up depending on its text
        // alone: with an icon and a non-empty title both are shown, and an empty title is hidden
        // even when there is no icon.
        setTextOrHide(titleView, title);
        setTextOrHide(messageView, message);
        setTextOrHide(openFingerprintView, done);
        // The right-button text is passed as the third argument, so the left button's colour
        // depends on whether right-button text was supplied.
        setTextAndColor(cancelFingerprintView, cancel, done);
        setClickListeners();
    }

    public final void setClickListeners() {
        cancelFingerprintView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The handler runs before tracking, and finish does not stop this method, so the
                // click is still reported after the window starts closing.
                handleCancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        openFingerprintView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                handleOpenFingerprint();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Every flag closes the window; only "first" also posts FP_TO_CANCEL_DIALOG beforehand.
     */
    public final void handleCancel() {
        switch (flag) {
            case "first":
                EventBus.getDefault().post(new FingerAuthEvent(FingerAuthEvent.FP_TO_CANCEL_DIALOG));
                break;
        }
        finish();
    }

    /**
     * Each matched flag posts one event and then closes, except "third", which opens settings and
     * leaves the window open until onActivityResult, and the wrong-times case, which finishes
     * before posting and returns so finish is not called twice. Unmatched flags only close.
     */
    public final void handleOpenFingerprint() {
        switch (flag) {
            case "first":
                EventBus.getDefault().post(new FingerAuthEvent(FingerAuthEvent.FP_FIRST_OPEN_DIALOG));
                break;
            case "second":
                EventBus.getDefault().post(new FingerAuthEvent(FingerAuthEvent.FP_FIRST_OPEN_DIALOG_FINISH));
                break;
            case "third":
                // Opens the system's main settings screen; its result comes back to
                // onActivityResult under REQUEST_FINGER_SETTING.
                Intent intent = new Intent("android.settings.SETTINGS");
                startActivityForResult(intent, REQUEST_FINGER_SETTING);
                return;
            case "FORBIT_FINGERPRINT":
                EventBus.getDefault().post(new FingerAuthEvent(FingerAuthEvent.FP_FORBIT_FP));
                break;
            case "UP_TO_MAXIXUM_WRONG_TIMES":
                finish();
                EventBus.getDefault().post(new FingerAuthEvent(FingerAuthEvent.FP_TO_LOGIN_ACTIVITY));
                return;
        }
        finish();
    }

    /**
     * Empty or null text hides the view with GONE, so it takes no space; otherwise the view is
     * shown with that text.
     */
    public final void setTextOrHide(TextView mTextView, String message) {
        if (TextUtils.isEmpty(message)) {
            mTextView.setVisibility(View.GONE);
        } else {
            mTextView.setVisibility(View.VISIBLE);
            mTextView.setText(message);
        }
    }

    /**
     * Same show-or-hide rule as setTextOrHide for message, plus a colour chosen by cancelColor:
     * empty gives R.color.c32, any text gives c50. The colour is applied even when the view is
     * hidden.
     */
    public final void setTextAndColor(TextView view, String message, String cancelColor) {
        if (TextUtils.isEmpty(message)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(message);
        }
        //右侧按钮文字为空时，界面只有一个按钮
        if (TextUtils.isEmpty(cancelColor)) {
            view.setTextColor(getResources().getColor(R.color.c32));
        } else {
            view.setTextColor(getResources().getColor(R.color.c50));
        }
    }

    @Override
    public void onDestroy() {
        // Written on every destroy, whichever button or path closed the window.
        PreferencesHelper.getInstance(this).set("device_finger_guide", true);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // The result code and data are ignored: coming back from settings by any means posts
            // FP_FIRST_OPEN_DIALOG and closes.
            case REQUEST_FINGER_SETTING:
                EventBus.getDefault().post(new FingerAuthEvent(FingerAuthEvent.FP_FIRST_OPEN_DIALOG));
                finish();
                break;
        }
    }
}
