/*
 * Shows, as a dialog-styled window, one of the prompts that FingerAuthenticateHelper prepares, and
 * turns its two buttons into EventBus events chosen by the "Flag" extra. onCreate sizes and places
 * the window, then calls initView before initData, because initData writes into the views and
 * binds the click listeners. handleFlag and cancelAuth both read the flag field that initData
 * sets. Whenever the activity is destroyed, the "device_finger_guide" preference is set to true.
 */
package com.talberel.huacheng.ui.activity.fingerPrint;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.talberel.huacheng.R;
import com.talberel.huacheng.utils.tab.UIUtils;
import com.talberel.lib_base.helper.PreferencesHelper;
import com.mm.android.lc.dispatch.protocol.activity.BaseFragmentActivity;
import com.mm.android.lc.event.FingerAuthEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

public class FingerprintGuideActivity extends BaseFragmentActivity {

    /**
     * Request code that onActivityResult matches when the user returns from system Settings.
     */
    public static final int REQUEST_FINGER_SETTING = 9;
    public TextView titleView;
    public TextView messageView;
    public ImageView iconView;
    public TextView openButton;
    public TextView cancelButton;
    public static final String HELP_TO_ACT = "HELP_TO_ACT";
    /**
     * Set only in initData. The listeners that read it are bound only after it is set.
     */
    public String flag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int oem = Build.VERSION.SDK_INT;

        // The portrait lock is applied only below API 26.
        if (oem < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Dims the content behind the window so it looks like a dialog.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // 指定 FingerprintGuideActivity 布局位置。
        WindowManager.LayoutParams params = getWindow().getAttributes();
        float screenDensity = UIUtils.getScreenDensity(this);
        // Example: density 3.0 gives 100 px, while density 2.0 gives 66 px, because 66.67 is
        // truncated. The negative y moves the window up from its usual position.
        int dp_100 = (int) (100 * screenDensity / 3.0f);
        params.y = -dp_100;

        getWindow().setAttributes(params);
        // The window is half the screen width, for example 540 px on a 1080 px wide screen, and
        // its height wraps the content.
        getWindow().setLayout(getResources().getDisplayMetrics().widthPixels / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(R.layout.user_module_activity_main_guide_fingerprint);
        // Taps outside the window do not close it, so it closes only through the button handlers
        // or a settings result.
        setFinishOnTouchOutside(false);
        initView();
        initData();
    }

    /**
     * A null or empty string hides the view with GONE, so it takes no space.
     */
    public final void setTextOrHide(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    /**
     * The text color depends on whether the other button has text: c32 when cancel is the only
     * button, c50 when the open button is shown too.
     */
    public final void setTextAndColor(TextView view, String text, String rightBtnText) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
        view.setTextColor(TextUtils.isEmpty(rightBtnText) ? getResources().getColor(R.color.c32) : getResources().getColor(R.color.c50));
    }

    public final void initData() {
        Bundle extra = getIntent().getBundleExtra(FingerprintGuideActivity.HELP_TO_ACT);
        // Without extras the views keep their layout defaults, and no listeners are bound.
        if (extra == null) {
            return;
        }
        // getInt returns 0 when the key is missing, which takes the branch that hides the icon.
        int commonIcon = extra.getInt("commonIcon");
        String commonTitle = extra.getString("commonTitle");
        String commonTips = extra.getString("commonTips");
        String commonLeftBtnText = extra.getString("commonLeftBtnText");
        String commonRightBtnText = extra.getString("commonRightBtnText");
        flag = extra.getString("Flag");

        if (commonIcon == 0) {
            iconView.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
            iconView.setImageResource(commonIcon);
        }
        // This runs after the icon branch, so an empty title still hides the title even when the
        // icon is 0.
        setTextOrHide(titleView, commonTitle);
        setTextOrHide(messageView, commonTips);
        setTextOrHide(openButton, commonRightBtnText);
        setTextAndColor(cancelButton, commonLeftBtnText, commonRightBtnText);
        // Bound last, after flag has been read, so the handlers always see the current flag.
        bindClickListeners();
    }

    /**
     * 绑定点击事件
     * 1.“取消”点击事件：
     * 2.“去设定(管理)” 点击事件：
     */
    public final void bindClickListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                handleCancel(FingerprintGuideActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                handleOpen(FingerprintGuideActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public static void handleOpen(FingerprintGuideActivity activity) {
        activity.handleFlag();
    }

    public final void handleFlag() {
        // Flags without a case here, such as TRY_AGAIN and VERIFY_FINGERPRINT, fall through to the
        // finish call below.
        switch (flag) {
            case "second":
                EventBus.getDefault().post(new FingerAuthEvent(FingerAuthEvent.FP_FIRST_OPEN_DIALOG_FINISH));
                break;
            case "first":
                EventBus.getDefault().post(new FingerAuthEvent(FingerAuthEvent.FP_FIRST_OPEN_DIALOG));
                break;
            case "third":
                // Returns without finishing so the activity stays alive to receive the result in
                // onActivityResult.
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivityForResult(intent, REQUEST_FINGER_SETTING);
                return;
            case "FORBIT_FINGERPRINT":
                //禁止指纹授权
                EventBus.getDefault().post(new FingerAuthEvent(FingerAuthEvent.FP_FORBIT_FP));
                break;
            case "UP_TO_MAXIXUM_WRONG_TIMES":
                //选择了确认时，回到登录页面
                finish();
                EventBus.getDefault().post(new FingerAuthEvent(FingerAuthEvent.FP_TO_LOGIN_ACTIVITY));
                return;
        }
        finish();
    }

    public static void handleCancel(FingerprintGuideActivity activity) {
        activity.cancelAuth();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including cancel, posts the event that reopens the authorization prompt
        // and then closes this screen.
        if (requestCode == REQUEST_FINGER_SETTING) {
            // 从系统设置页返回后，重新弹出指纹授权
            EventBus.getDefault().post(new FingerAuthEvent(FingerAuthEvent.FP_FIRST_OPEN_DIALOG));
            finish();
        }
    }


    public final void cancelAuth() {
        // Only "first" tells listeners about the cancel. Every flag closes the activity.
        switch (flag) {
            case "first":
                //授权时点击了取消，通知取消对话框
                EventBus.getDefault().post(new FingerAuthEvent(FingerAuthEvent.FP_TO_CANCEL_DIALOG));
                break;
            default:
                break;
        }
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Set on every destroy, whichever path closed the activity.
        PreferencesHelper.getInstance(this).set("device_finger_guide", true);
        super.onDestroy();
    }

    /**
     * Must run before initData, which uses every view field set here.
     */
    public final void initView() {
        titleView = findViewById(R.id.fp_tv_title);
        messageView = findViewById(R.id.fp_tv_message);
        iconView = findViewById(R.id.fp_icon);
        openButton = findViewById(R.id.tv_open_fp);
        cancelButton = findViewById(R.id.tv_cancel_fp);
    }
}
