/*
 * Splash screen that decides where the app goes at launch. initView ends a duplicate launcher
 * start, records whether the device is rooted and handles any deep link. A link that carries an
 * accessToken is exchanged for a token, and that token replaces the saved user rows before the
 * flow continues. Either way initEvents waits 2.5 seconds and calls decideNextPage. That method
 * shows the consent dialog until the user has agreed once, and after that routes to the
 * fingerprint check, the home screen or the login screen, using the saved LitePal user rows and
 * preference flags to choose.
 */
package com.talberel.huacheng.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talberel.huacheng.ForegroundCallback;
import com.talberel.huacheng.HuaChengApplication;
import com.talberel.huacheng.NetWorkRequestInfo;
import com.talberel.huacheng.R;
import com.talberel.huacheng.base.BaseActivity;
import com.talberel.huacheng.ui.activity.h5.ToolBarWebActivity;
import com.talberel.huacheng.utils.ToastUtils;
import com.talberel.lib_base.common.AppConstants;
import com.talberel.lib_base.database.UserDBModel;
import com.talberel.lib_base.helper.CommonHelper;
import com.talberel.lib_base.helper.PreferencesHelper;
import com.talberel.lib_base.helper.preference.PreferencesUtil;
import com.talberel.lib_base.net.AppUrl;
import com.talberel.lib_base.net.BaseResponseNew;
import com.talberel.lib_base.net.RetrofitManager;
import com.talberel.lib_base.rx.SchedulerUtils;
import com.talberel.lib_base.sensatrack.SensaTrackInit;
import com.talberel.lib_base.userbean.GeetestSwitchBean;
import com.talberel.lib_base.userbean.RefreshData;
import com.talberel.lib_base.userbean.WakeUpTokenModel;
import com.talberel.lib_base.utlis.Logger;
import com.talberel.lib_base.utlis.PackageUtils;
import com.talberel.lib_base.utlis.RequestBodyUtils;
import com.talberel.lib_base.utlis.StatusBarUtil;
import com.talberel.lib_base.webview.CommonWebView;
import com.talberel.minemodule.fingerprint.LoginFingerprintActivity;
import com.lc.lf.api.init.InitManager;
import com.lc.stl.util.ThreadUtil;
import com.mm.android.lc.init.LCRNInit;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.litepal.LitePal;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.iv_content)
    public ImageView iv_content;
    @BindView(R.id.tv_version)
    public TextView tv_version;
    /**
     * Both agreement URLs are read once, when the activity object is created, and are opened from
     * links inside the consent dialog.
     */
    public String privacyPolicyUrl = AppUrl.Companion.getPRIVACY_POLICY();
    public String serviceAgreementUrl = AppUrl.Companion.getSERVICE_AGREEMENT();
    public int versionCode;

    //两次连续点击事件间隔不小于2000ms
    public Long clickIntervalMillis = 2000L;
    /**
     * Time of the last accepted agree tap. Because it starts at 0, the first tap always passes the
     * interval check.
     */
    public Long lastClickTime = 0L;

    /**
     * Request code that ties onActivityResult back to the fingerprint screen started by
     * startFingerprintLogin.
     */
    public final int fingerprintRequestCode = 1001;

    /**
     * Set in initView and read in onDestroy, so the root warning toast appears when the splash
     * screen closes, not when the check runs.
     */
    public boolean isRootDevice = false;

    @Override
    public int initContentView() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.Companion companion = StatusBarUtil.Companion;
        companion.darkMode(WelcomeActivity.this);
        companion.setPaddingSmart(WelcomeActivity.this, iv_content);
        //添加欢迎页背景
        iv_content.setBackgroundResource(R.mipmap.welcome4);
        //版本
        versionCode = PackageUtils.getVersionCode(this);
        // The label shows the version name from the application's package info, not the numeric
        // versionCode stored above.
        String versionName = HuaChengApplication.getContext().getPackageInfo().versionName;
        tv_version.setText(versionName);
    }

    @Override
    public void initEvent() {

    }

    /**
     * Each call posts its own delayed decideNextPage. Every deep-link handling, on first launch or
     * through onNewIntent, therefore schedules one routing pass.
     */
    public void initEvents() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The 2500 ms wait can outlive the screen, for example when the user backs out
                // during it, so routing is skipped in that case.
                if (WelcomeActivity.this.isFinishing() || WelcomeActivity.this.isDestroyed()) return;
                WelcomeActivity.this.decideNextPage();
            }
        }, 2500);
    }

    @Override
    public void initView() {
        // When the app's task already exists and the launcher starts this screen again, finishing
        // it leaves the task's existing screens in front instead of running the splash flow a
        // second time. The return also skips the deep-link handling below.
        if (!isTaskRoot() && getIntent() != null) {
            String action = getIntent().getAction();
            if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        Logger.d("WelcomeActivity：欢迎界面");
        isRootDevice = CommonHelper.isRootSystem();
        handleDeepLink(getIntent());
    }

    public final void decideNextPage() {
        // Fingerprint login counts as switched on only when the stored fpSwitchStatus string
        // equals "open".
        boolean hasOpenFingerprint = PreferencesUtil.getInstance().getString("fpSwitchStatus").equals("open");
        boolean deviceSupport;
        // Any error from the fingerprint library, including one thrown by init, is treated as
        // missing hardware, so routing falls back to the home or login path.
        try {
            FingerprintIdentify mFingerprintIdentify = new FingerprintIdentify(getApplicationContext());
            mFingerprintIdentify.init();
            deviceSupport = mFingerprintIdentify.isHardwareEnable();
        } catch (Throwable t) {
            t.printStackTrace();
            deviceSupport = false;
        }
        // The declaration flag defaults to true. Until the agree button runs
        // initRnAndMarkDeclared, the consent dialog is shown and nothing else happens here.
        if (PreferencesHelper.getInstance(WelcomeActivity.this).getBoolean(AppConstants.IS_NEED_DECLARE_KEY, true)) {
            showPolicyDialog();
        } else {
            // The switch request is not waited on; its result only updates a preference.
            requestGeetestSwitch();
            List<UserDBModel> datas = LitePal.findAll(UserDBModel.class);
            // Fingerprint is offered only when a saved user exists, the hardware is present and
            // the switch is open. Example: a saved user on a phone without a sensor goes straight
            // to navigateToHome.
            if (datas.size() > 0 && deviceSupport && hasOpenFingerprint) {
                startFingerprintLogin();
            } else {
                navigateToHome();
            }
        }
    }

    /**
     * Exchanges a deep-link access token for an app token. Success and failure both continue with
     * the same delayed routing, so a failed exchange keeps whatever user rows were saved before.
     */
    public final void loginWithAccessToken(String accessToken) {
        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("accessToken", accessToken);
        RetrofitManager.INSTANCE.getService()
                .getTokenByAccessToken(RequestBodyUtils.toRequestBody(requestBody))
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .subscribe(new Observer<WakeUpTokenModel>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull WakeUpTokenModel baseResponse) {
                        if (baseResponse != null && baseResponse.getData() != null && baseResponse.getData().getToken() != null) {
                            // Old rows are deleted first so the new token is the only row.
                            // navigateToHome's findLast and AccountInfoProvider's first-row read
                            // then both return it.
                            LitePal.deleteAll(UserDBModel.class);
                            UserDBModel model = new UserDBModel();
                            model.setFToken(baseResponse.getData().getToken());
                            model.save();
                            // 通知刷新数据
                            EventBus.getDefault().post(new RefreshData(""));
                        }
                        // Runs even when the response holds no token, so the app still routes with
                        // the previous login state.
                        initEvents();
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        initEvents();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Only a non-empty accessToken query parameter starts the exchange. A link without it, or an
     * intent with no data, goes straight to the delayed routing.
     */
    public final void handleDeepLink(Intent intent) {
        Uri data = intent.getData();
        if (data != null) {
            String accessToken = data.getQueryParameter("accessToken");
            if (!TextUtils.isEmpty(accessToken)) {
                loginWithAccessToken(accessToken);
            } else {
                initEvents();
            }
        } else {
            initEvents();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new deep link delivered to the running screen is handled like the first one and
        // schedules another routing pass.
        handleDeepLink(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InitManager.getInstance().init(getApplication(), 2);
    }

    @Override
    public void onDestroy() {
        if (isRootDevice) {
            ToastUtils.getInstance().show(getResources().getString(R.string.device_in_root_environment));
        }
        super.onDestroy();
    }

    public final void navigateToHome() {
        Postcard postcard;
        // When rows exist, the last one supplies the token that is saved to preferences and passed
        // to the home screen. With no rows the user goes to login.
        List<UserDBModel> datas = LitePal.findAll(UserDBModel.class);
        if (datas.size() > 0) {
            UserDBModel model = LitePal.findLast(UserDBModel.class);
            PreferencesUtil.getInstance().putCodeString("token", model.getFToken());
            postcard = ARouter.getInstance().build("/activity/PrimTabHomeActivity").withString("token", model.getFToken());
        } else {
            postcard = ARouter.getInstance().build("/usermodule/LoginActivity");
        }
        postcard.navigation();
        // The splash screen finishes after navigating, so pressing back on the next screen does
        // not return here.
        finish();
    }

    public final void startFingerprintLogin() {
        startActivityForResult(new Intent(this, LoginFingerprintActivity.class), fingerprintRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including the user backing out of the fingerprint
        // screen, logs the user out.
        if (requestCode == fingerprintRequestCode) {
            if (resultCode == RESULT_OK) {
               navigateToHome();
            } else {
                logoutAndGoToLogin();
            }
        }
    }

    public final void logoutAndGoToLogin() {
        // finish only marks the activity for closing, so the reset and navigation below still run.
        finish();
        //指纹登录失败时重置本地登录信息并跳转到登录页
        PreferencesUtil.getInstance().putCodeString("user_key", "0");
        PreferencesUtil.getInstance().putCodeString("token", "");
        PreferencesUtil.getInstance().putCodeString("user_password", "lcd");
        LitePal.deleteAll(UserDBModel.class);
        ARouter.getInstance().build("/usermodule/LoginActivity").navigation();
    }

    public final void requestGeetestSwitch() {
        HashMap<String, Object> map = new HashMap<>();
        // When the consent dialog was skipped, the network client may not be set up yet, because
        // the agree handler is the other place in this class that sets it up. Initialising only
        // when it is missing keeps any existing setup.
        if (RetrofitManager.INSTANCE.getINetworkRequiredInfo() == null) {
            RetrofitManager.INSTANCE.init(new NetWorkRequestInfo());
        }
        RetrofitManager.INSTANCE.getService().geetestSwitch(RequestBodyUtils.toRequestBody(map))
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .subscribe(new Observer<BaseResponseNew<GeetestSwitchBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResponseNew<GeetestSwitchBean> baseResponse) {
                        // geeTestFlag is written only when the code is 100000. Other codes and
                        // network errors leave the stored flag unchanged.
                        if (baseResponse.getCode() == 100000) {
                            Boolean geetestEnable = baseResponse.getData().getGeetestEnable();
                            PreferencesUtil.getInstance().setBoolean("geeTestFlag", geetestEnable);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                });

    }

    public final void initRnAndMarkDeclared() {
        // Clearing the declaration flag here is what lets decideNextPage skip the consent dialog
        // on later launches.
        PreferencesHelper.getInstance(WelcomeActivity.this).set(AppConstants.IS_NEED_DECLARE_KEY, false);

        LCRNInit.initUnpackRN(getApplication());
    }

    public final void initSensorsTracking() {

        // startInit is set to true before the tracking SDK is initialised.
        PreferencesUtil.getInstance().setBoolean("startInit", true);
        //初始化神策
        SensaTrackInit.initSenSATrack(WelcomeActivity.this);
        //上报策略
        String processName = ThreadUtil.getProgressName(WelcomeActivity.this);
        reportTrackIfMainProcess(processName);
    }

    public final void reportTrackIfMainProcess(String processName) {
        // Reports only in the main process, whose name equals the package name. Other processes of
        // the app skip both the immediate report and the foreground listener.
        if (!TextUtils.equals(processName, getPackageName())) return;
        SensaTrackInit.toReportTrack();
        ForegroundCallback.init(getApplication()).setListener(new ForegroundCallback.Listener() {
            @Override
            public void onBecameForeground(long duration) {
                // Coming back to the foreground reports again only when duration is at least 30;
                // shorter absences send nothing.
                if (duration < 30) return;
                SensaTrackInit.toReportTrack();
            }

            @Override
            public void onBecameBackground() {

            }
        });
    }

    private void onPolicyButtonClick(DialogPlus dialog, View view) {
        switch (view.getId()) {
            case R.id.tv_agree:
                Long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                // Taps closer than clickIntervalMillis to the last accepted one are ignored, and
                // only accepted taps move lastClickTime. Example: a tap 1500 ms after the last
                // accepted one does nothing, and one 2001 ms after runs. A tap exactly 2000 ms
                // after is also ignored because the test is strict.
                if (currentTimeMillis - lastClickTime > clickIntervalMillis) {
                    lastClickTime = currentTimeMillis;
                    // Agreeing sets up networking, the declared flag, the switch request and
                    // tracking before navigateToHome leaves the screen.
                    RetrofitManager.INSTANCE.init(new NetWorkRequestInfo());
                    initRnAndMarkDeclared();
                    requestGeetestSwitch();
                    initSensorsTracking();
                    navigateToHome();
                }
                break;
            case R.id.tv_disagree:
                // Declining closes this screen and ends the process, so the app does not go on
                // without consent.
                finish();
                System.exit(0);
        }
    }

    public void showPolicyDialog() {

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Width example: a 1080-pixel screen gives 1080 / 7 = 154 by integer division, and 154 × 6
        // = 924 pixels for the dialog.
        int width = wm.getDefaultDisplay().getWidth();
        // The dialog is built non-cancelable, so back presses and outside taps do not dismiss it,
        // and the agree and disagree buttons handled in onPolicyButtonClick decide what happens
        // next.
        DialogPlus mDialogPlus = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_policy_view))
                .setContentBackgroundResource(R.drawable.shape_lucky_item)
                .setCancelable(false)
                .setContentWidth(width / 7 * 6)
                .setGravity(Gravity.CENTER)
                .setOnClickListener(this::onPolicyButtonClick)
                .create();
        CommonWebView webView = (CommonWebView) mDialogPlus.findViewById(R.id.web_policy);
        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // The dialog text is a bundled asset page, and its links are intercepted by the client set
        // below.
        String policy = "file:///android_asset/protocol/tips.html";
        webView.loadUrl(policy);
        SensorsDataAutoTrackHelper.loadUrl2(webView, policy);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links are matched by substring. Any URL containing "index" opens the privacy
                // policy; otherwise any URL containing "service" opens the user agreement. Each
                // opens in a separate web screen, and a URL containing both goes to the privacy
                // policy.
                if (url != null && url.contains("index")) {
                    Intent intent = new Intent(WelcomeActivity.this, ToolBarWebActivity.class);
                    intent.putExtra("title", "隐私政策");
                    intent.putExtra("url", privacyPolicyUrl);
                    startActivity(intent);
                    return true;
                } else if (url != null && url.contains("service")) {
                    Intent intent = new Intent(WelcomeActivity.this, ToolBarWebActivity.class);
                    intent.putExtra("title", "用户服务协议");
                    intent.putExtra("url", serviceAgreementUrl);
                    startActivity(intent);
                    return true;
                }
                // Any other URL returns false and loads inside the dialog's own WebView.
                return false;
            }
        });
        mDialogPlus.show();
    }
}
