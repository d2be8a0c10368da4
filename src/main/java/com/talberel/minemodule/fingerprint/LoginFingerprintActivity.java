/*
 * Drives the fingerprint unlock screen, which is reached through the ARouter path on the class.
 * onCreate builds the handler, binds the views, shows the newest stored user's customer name and
 * starts identification through valideFinger. The identify callbacks take no direct action; they
 * post FingerAuthEvent codes on EventBus. onMessageEvent reacts to the dialog-close, stop and
 * notification codes by setting a result, finishing, cancelling or storing a bundle. Each
 * successful start also queues a FingerprintHandler message that shows the guide dialog on the
 * main thread. The back key is swallowed, so the screen is left only through finish.
 */
package com.talberel.minemodule.fingerprint;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talberel.lib_base.common.AppConstants;
import com.talberel.lib_base.database.CurrentUser;
import com.talberel.lib_base.database.UserDBModel;
import com.talberel.lib_base.event.BaseEvent;
import com.talberel.lib_base.event.FingerAuthEvent;
import com.talberel.lib_base.helper.preference.PreferencesUtil;
import com.talberel.minemodule.R;
import com.mm.android.lc.dispatch.protocol.activity.BaseFragmentActivity;
import com.mm.android.lc.utils.UIUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

@Route(path = "/minemodule/LoginFingerprintActivity")
public class LoginFingerprintActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * the fingerprint icon
     */
    public TextView fingerprintIcon;
    /**
     * the use pwd login
     */
    public TextView usePwdLoginView;

    public TextView userAccountView;
    public ImageView fingerImage;
    /**
     * Replaced on every valideFinger call, and cancelled on FP_STOP_AUTH and in onDestroy; it
     * stays null until the first start.
     */
    public FingerprintIdentify fingerprintIdentify;
    /**
     * Holds the activity only through a WeakReference, so a queued message does not keep a closed
     * activity alive. Every message shows the guide dialog whatever its what value.
     */
    public static class FingerprintHandler extends Handler {

        public WeakReference<LoginFingerprintActivity> activityRef;

        /**
         * constructor
         *
         * @param activity activity
         */
        public FingerprintHandler(LoginFingerprintActivity activity) {
            this.activityRef = new WeakReference<LoginFingerprintActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Returns null once the activity has been collected; the message is then dropped.
            LoginFingerprintActivity activity = activityRef.get();
            if (null != activity) {
                activity.showFingerprintDialog();
            }
        }

    }
    /**
     * fingerprint identify callbacks
     */
    public BaseFingerprint.IdentifyListener identifyListener = new BaseFingerprint.IdentifyListener() {

        @Override
        public void onSucceed() {

            EventBus.getDefault().post(new FingerAuthEvent(FingerAuthEvent.FP_LG_SUCCESS));
        }

        @Override
        public void onNotMatch(int availableTimes) {

            // availableTimes is not passed on; every mismatch posts the same code.
            EventBus.getDefault().post(new FingerAuthEvent(FingerAuthEvent.FP_LG_FAILED));
        }

        @Override
        public void onFailed(boolean isDeviceLocked) {
            // isDeviceLocked is ignored, so a lockout and any other failure post the same error
            // code.
            EventBus.getDefault().post(new FingerAuthEvent(FingerAuthEvent.FP_LG_ERROR));
        }

        @Override
        public void onStartFailedByDeviceLocked() {
            // Identification never started, so the guide-dialog message queued by valideFinger is
            // removed before it can show.
            handler.removeMessages(authMessageWhat);
            toast(R.string.multi_verify_error_try_later);
        }
    };

    /**
     * 验证消息类型
     */
    public final int authMessageWhat = 1000;
    /**
     * fingerprint handler
     */
    public FingerprintHandler handler;

    /**
     * auth started
     */
    public boolean authStarted = false;

    /**
     * user's current info
     */
    public CurrentUser currentUser;

    /**
     * bundle delivered by a notification click event
     */
    public Bundle notificationBundle;

    /**
     * LitePal.findLast returns the last CurrentUser row. When the table is empty it gives null,
     * and the account view keeps its layout text.
     */
    public final void loadCurrentUser() {

        currentUser = LitePal.findLast(CurrentUser.class);
        if (currentUser != null) {
            showCustomerName();
        }
    }

    /**
     * 显示当前用户名称
     */
    public final void showCustomerName() {
        // A null or empty customer name shows as "" instead of reaching setText.
        String customName = "";
        if (!TextUtils.isEmpty(currentUser.getCustomerName())) {
            customName = currentUser.getCustomerName();
        }
        userAccountView.setText(customName);
    }

    @Override
    public void finish() {
        // Every finish, including the ones from onClick and onMessageEvent, closes the activity
        // 200 ms later through a post on the icon view. Calling finish twice schedules two
        // super.finish calls.
        fingerprintIcon.postDelayed(new Runnable() {

            @Override
            public void run() {
                LoginFingerprintActivity.super.finish();
            }
        }, 200);
    }

    /**
     * initView
     */
    public final void initView() {

        fingerprintIcon = findViewById(R.id.iv_fingerprint);
        usePwdLoginView = findViewById(R.id.use_pwd_login);
        userAccountView = findViewById(R.id.user_account);
        fingerImage  = findViewById(R.id.iv_finger);
        fingerImage.setOnClickListener(this);
        usePwdLoginView.setOnClickListener(this);
        fingerprintIcon.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_finger) {
            // A fast second tap returns early but still records the click for analytics.
            if(UIUtils.isFastDoubleClick()){
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            valideFinger();
        } else if (id == R.id.use_pwd_login) {
            // Because finish is delayed, the session reset and the navigation to the password
            // login below run before the activity closes. The reset sets the user key to "0",
            // empties the token and deletes all UserDBModel rows.
            finish();
            PreferencesUtil.getInstance().putCodeString("user_key", "0");
            PreferencesUtil.getInstance().putCodeString("token", "");
            PreferencesUtil.getInstance().putCodeString("user_password", "lcd");
            LitePal.deleteAll(UserDBModel.class);
            ARouter.getInstance().build("/usermodule/LoginActivity").navigation();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

                @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_fingerprint);
        authStarted = false;
        handler = new FingerprintHandler(this);
        initView();
        loadCurrentUser();
                    valideFinger();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed. Other keys return false without calling super, so the base class
            // never sees them.
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onMessageEvent(BaseEvent event) {

        super.onMessageEvent(event);
        if (event instanceof FingerAuthEvent) {
            String code = event.getCode();
            if (FingerAuthEvent.FP_TO_LOGIN_ACTIVITY.equals(code)) {
                // FP_TO_LOGIN_ACTIVITY hands the caller AppConstants.FP_ERROR_TO_LOGIN so that it
                // can open the password login.
                setResult(AppConstants.FP_ERROR_TO_LOGIN);
                finish();
            } else if (FingerAuthEvent.FP_LG_SUCCESS_DIALOG_CLOSE_BACK.equals(code)) {

                // -1 is Activity.RESULT_OK.
                setResult(-1);
                finish();
            }else if(FingerAuthEvent.FP_LG_ERROR_DIALOG_CLOSE_BACK.equals(code)){
                FingerAuthenticateHelper.showFingerprintDialog(this, "UP_TO_MAXIXUM_WRONG_TIMES");
            }else if (FingerAuthEvent.FP_STOP_AUTH.equals(code)) {
                // A stop request that arrives before any identification has started is ignored.
                if (fingerprintIdentify == null) {
                    return;
                }
                fingerprintIdentify.cancelIdentify();
            }else if (FingerAuthEvent.FP_NOTIFICATION_CLICK_INTENT.equals(code)) {
                FingerAuthEvent event1 = (FingerAuthEvent)event;
                notificationBundle = event1.getBundle();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Cancels any identification still in progress before the activity is torn down.
        if (fingerprintIdentify != null) {
            fingerprintIdentify.cancelIdentify();
        }
        super.onDestroy();
    }

    public void showFingerprintDialog() {
        FingerAuthenticateHelper.showFingerprintGuideDialog(this);
    }

    /**
     * Each call cancels the previous identifier and builds a new one on the application context.
     * The checks run in order: sensor present, then a fingerprint enrolled, then identification
     * enabled. When the sensor exists but identification is disabled, nothing happens and no
     * message is shown.
     */
    public void valideFinger() {
        if (fingerprintIdentify != null) {
            fingerprintIdentify.cancelIdentify();
        }
        fingerprintIdentify = new FingerprintIdentify(getApplicationContext());
        fingerprintIdentify.init();
        if (fingerprintIdentify.isHardwareEnable()) {
            if (!fingerprintIdentify.isRegisteredFingerprint()) {
                toast(R.string.not_set_touch_id_open);
                return;
            }
            if (fingerprintIdentify.isFingerprintEnable()) {
                // 5 is the number of attempts the library allows before it reports failure.
                fingerprintIdentify.startIdentify(5, identifyListener);
                // The message is handled on a later pass of the main looper, so the guide dialog
                // opens after identification has started.
                handler.sendEmptyMessage(authMessageWhat);
            }
        } else {
            toast(R.string.user_fingerprint_not_support_fingerprint);
        }
    }

}
