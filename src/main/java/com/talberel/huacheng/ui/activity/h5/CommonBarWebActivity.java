/*
 * Hosts one web page in an X5 WebView and exposes native features to it through named JS-bridge
 * handlers: login and token data, payment, sharing, camera and gallery picks, image saving,
 * location, scanning and navigation. Page calls arrive in the handlers set up by registerHandler.
 * Many of them pass a permission check in checkAndRequestPermissions, and then either its granted
 * branch or onPermissionResult runs the feature. Results return to the page through
 * webView.callHandler. Activity results are matched by request code in onActivityResult, and the
 * page's pending file-chooser callback in valueCallback is answered once and then cleared. Alipay
 * calls run on worker threads and report back through payHandler on the main thread, while WeChat
 * results arrive through the WXPayListener callback.
 */
package com.talberel.huacheng.ui.activity.h5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.talberel.huacheng.R;
import com.talberel.huacheng.base.BaseActivity;
import com.talberel.huacheng.model.DownLoadModel;
import com.talberel.huacheng.model.LockModel;
import com.talberel.huacheng.model.MLocation;
import com.talberel.huacheng.model.ScanModel;
import com.talberel.huacheng.model.ShareModel;
import com.talberel.huacheng.model.SignModel;
import com.talberel.huacheng.ui.activity.prim.PrimTabHomeActivity;
import com.talberel.huacheng.ui.fragment.MineNewFragment;
import com.talberel.huacheng.utils.DESUtils;
import com.talberel.huacheng.utils.ToastUtils;
import com.talberel.huacheng.utils.tab.GsonUtils;
import com.talberel.huacheng.utils.x5WebView.view.CommonX5WebView;
import com.talberel.huacheng.utils.x5WebView.view.x5WithJsBridge.interfacePackage.BridgeHandler;
import com.talberel.huacheng.utils.x5WebView.view.x5WithJsBridge.interfacePackage.CallBackFunction;
import com.talberel.huacheng.utils.x5WebView.view.x5WithJsBridge.interfacePackage.X5DoAction;
import com.talberel.huacheng.utils.x5WebView.view.x5WithJsBridge.tools.X5BridgeWebViewClient;
import com.talberel.huacheng.wxapi.AuthResult;
import com.talberel.huacheng.wxapi.PayResult;
import com.talberel.huacheng.wxapi.WXPayEntryActivity;
import com.talberel.huacheng.wxapi.WXPayListener;
import com.talberel.huacheng.wxapi.WXPayModel;
import com.talberel.lib_base.common.AppConstants;
import com.talberel.lib_base.database.SubDataModel;
import com.talberel.lib_base.database.UserDBModel;
import com.talberel.lib_base.dialog.CommonPermissionDialog;
import com.talberel.lib_base.dialog.CommonSettingDialog;
import com.talberel.lib_base.helper.preference.PreferencesUtil;
import com.talberel.lib_base.net.AppUrl;
import com.talberel.lib_base.userbean.Close;
import com.talberel.lib_base.userbean.Logout;
import com.talberel.lib_base.userbean.RNClose;
import com.talberel.lib_base.userbean.RefreshData;
import com.talberel.lib_base.utlis.AlertDialog;
import com.talberel.lib_base.utlis.ImageUtils;
import com.talberel.lib_base.utlis.LocationUtils;
import com.talberel.lib_base.utlis.PackageUtils;
import com.talberel.lib_base.utlis.PermissionUtils;
import com.talberel.lib_base.utlis.StatusBarUtil;
import com.talberel.lib_base.widget.CommonTitleView;
import com.talberel.lib_base.widget.GlideEngine;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lc.android.share.LcShare;
import com.lc.android.share.param.ELcShareChannel;
import com.lc.android.share.param.LcShareFileParam;
import com.lc.android.share.param.LcShareWebpageParam;
import com.lc.lib.dispatch.util.ActionHelper;
import com.lc.lib.dispatch.util.Strings;
import com.lc.lib.rn.RNSdk;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mm.android.lc.PreferencesHelper;
import com.mm.android.lc.dispatch.protocol.param.RNContainer;
import com.mm.android.lc.utils.LogUtil;
import com.mm.android.lc.utils.ShareUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.logger.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Routed under "/activity/CommonBarWebActivity"; the gotoSmartLock and goToSignUrl handlers open
 * further instances of this same screen with their own url and title.
 */
@Route(path = "/activity/CommonBarWebActivity")
public class CommonBarWebActivity extends BaseActivity implements AMapLocationListener, DialogInterface.OnCancelListener, WXPayListener, MineNewFragment.PointListener {
    @BindView(R.id.common_web_title)
    public CommonTitleView immersive_title;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.x5_web_view)
    public CommonX5WebView webView;
    @BindView(R.id.top_title)
    public Toolbar toolbar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    /**
     * Filled from the "url" intent extra by the generated injector when initView calls ARouter
     * inject; initData loads nothing when it is null or empty.
     */
    @Autowired(name = "url")
    public String url;
    /**
     * A null title hides the toolbar; an empty string shows it and lets onPageFinished copy the
     * page's own title in.
     */
    @Autowired(name = "title")
    public String title;
    /**
     * Created and registered in initView; getWxPayData sends pay requests through it, and
     * isWxReady asks it whether WeChat is installed and recent enough.
     */
    public IWXAPI wxApi;
    // 声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Pending answer for the page's file input, stored by onShowFileChooser and answered by the
     * camera, gallery or file-picker result, or by clearFileCallback; each path nulls it after
     * answering so it is used once.
     */
    public ValueCallback<Uri[]> valueCallback;
    /**
     * Static, so shared by every instance of this activity and reachable from the static helpers
     * and lambdas; onDestroy sets both dialogs to null.
     */
    public static CommonSettingDialog settingDialog;
    public static CommonPermissionDialog permissionDialog;
    /**
     * Base name of the photo file the camera writes; startCamera sets it and the request-10004
     * result rebuilds the same DCIM/Camera path from it, so it must not change in between.
     */
    public String photoName = "test";
    /**
     * True while a photo was asked for by the page's startCamera handler; then the compressed
     * photo goes to the page as base64 instead of to the file-chooser callback. onShowFileChooser
     * and sendImageToPage reset it.
     */
    public boolean awaitingCamera = false;
    /**
     * Counts scanner launches triggered by location replies; onResume resets it to 0, so the
     * scanner opens at most once per resume.
     */
    public int scanPromptCount = 0;
    /**
     * Set through setPoints and reported to the page as "integral" by getAppVersion; null until
     * set.
     */
    public String points;
    /**
     * Image URL or path the page asked to save, kept static so the request-121 result can still
     * save it after the user returns from the all-files-access settings screen.
     */
    public static String savePath = "";

    @Override
    public int initContentView() {
        return R.layout.common_web_activity;
    }

    /**
     * 支付宝支付及授权结果回调
     */
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The handler is created while the activity is constructed on the main thread, so
            // messages posted from the payment and auth worker threads are handled there, where
            // the WebView may be called. A what of 1 carries a pay result map, 2 an authorization
            // result map, and any other value is ignored.
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked") PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only the status string is passed on to the page, through aliPayResult.
                    aliPayResult(resultStatus);
                    break;
                }
                case 2: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // resultStatus 为“9000”且 resultCode 为“200”时回传授权码
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // Authorization results with any other status or code are dropped, so the
                        // page gets no reply for them.
                        aliPayAuthResult(authResult.getAuthCode());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void initView() {
        // Must run before initData reads url and title; the generated injector copies both from
        // the intent extras.
        ARouter.getInstance().inject(this);
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        initX5();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Example: a null title hides the toolbar; a title of "" shows it with empty text until
        // onPageFinished copies the page title; a non-null title with no tvTitle bound changes
        // nothing.
        if (title == null) {
            toolbar.setVisibility(View.GONE);
        } else if (tvTitle != null) {
            toolbar.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        // Nothing loads for a null or empty url; the second call reports the same load to the
        // analytics helper.
        if (!TextUtils.isEmpty(url)) {
            WebView webView1 = webView;
            String url1 = url;
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView1, url1);
        }
        // Makes this activity the receiver of WeChat pay result codes through paymentCode;
        // onDestroy clears it.
        WXPayEntryActivity.setWxPayListener(this);
        // Prepares a single-shot location client now; the LOCATION permission path rebuilds it
        // before each start.
        initLocation();
    }

    @Override
    public void initEvent() {
        webView.setDoAction(new X5DoAction() {
            @Override
            public void showStatusPage(String url) {
            }

            @Override
            public void updateProgress(int progress) {
                // At 100 the bar is hidden, and any lower value shows it again; for example, a
                // later navigation reporting 10 makes it visible with progress 10.
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (android.view.View.VISIBLE != progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(progress);
                }
            }
        });
        // Needed for close(Close) to receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setWebViewClientWithTitle();
        // setFileChooser runs after this, and setWebChromeClient replaces the earlier client, so
        // the client that keeps the chooser callback is the one left installed.
        setDefaultChromeClient();
        registerHandler();
        setFileChooser();
    }

    public final void requestLocationAuth(String status) {
        // Reports a denied location permission to the page: "0" when the user can still be asked
        // again, "1" when it is permanently refused; the page's reply is ignored.
        webView.callHandler("getLocationAuth", status, s -> {

        });
    }

    public final void clearFileCallback() {
        // Answers the pending chooser with null, which the WebView treats as a cancelled pick,
        // then drops it so no later result can answer it a second time.
        if (valueCallback != null) {
            valueCallback.onReceiveValue(null);
            valueCallback = null;
        }
    }

    private void checkLocationAuth(String data, CallBackFunction function) {
        // Replies "0" while any permission in PermissionUtils.mPermissions is missing, and "1"
        // when all are granted.
        function.onCallBack((PermissionUtils.lacksPermissions(this, PermissionUtils.mPermissions) ? 0 : 1) + "");
    }

    private void startScanPage(String data, CallBackFunction function) {
        switch (data) {
            // Only "1" and "2" open the scanner, with request code 10001, whose result goes back
            // to the page as setScanResult; any other value does nothing.
            case "1":
            case "2": {
                Intent intent = new Intent(this, DeviceSingleScanActivity.class);
                startActivityForResult(intent, 10001);
            }
            break;
        }
    }

    private void onPermissionResult(String type, String data, Permission permission) throws Exception{
        // The Permission is the combined result from requestEachCombined, so granted means every
        // requested permission was granted. The explanation dialog is dismissed here, or, when the
        // permission is permanently refused, when the settings dialog is confirmed.
        if (permission.granted) {
            showPermissionDialog(this, false, "", "");
            switch (type) {
                case "ONLY_CAMERA":
                    showCameraChooser();
                    break;
                case "CAMERA":
                    showImagePickerDialog(data);
                    break;
                case "ALBUM":
                    saveImageToAlbum(this, data);
                    break;
                case "LOCATION":
                    showLoading("");
                    checkGpsEnabled();
                    initLocation();
                    // The loading indicator shown here is hidden in onLocationChanged;
                    // initLocation rebuilds the client first, so mLocationClient is not null when
                    // started.
                    mLocationClient.startLocation();
                    break;
            }
        } else if (permission.shouldShowRequestPermissionRationale) {
            showPermissionDialog(this, false, "", "");
            if ("LOCATION".equals(type)) {
                hideLoading();
                requestLocationAuth("0");
            } else if ("CAMERA".equals(type)) {
                clearFileCallback();
            }
            ToastUtils.getInstance().show("用户未授权权限,无法使用该功能");
        } else {
            if ("LOCATION".equals(type)) {
                requestLocationAuth("1");
                showGoSettingDialog(this, getResources().getString(R.string.permission_location_refuse));
            }
            if ("CAMERA".equals(type) || "ONLY_CAMERA".equals(type)) {
                clearFileCallback();
                showGoSettingDialog(this, getResources().getString(R.string.permission_camera_storage_refuse));
            }
            if ("ALBUM".equals(type)) {
                showGoSettingDialog(this, getResources().getString(R.string.permission_storage_refuse));
            }
        }
    }

    /**
     * These static helpers only forward to instance members or fields; the lambdas and anonymous
     * handlers call them with this activity.
     */
    public static void requestCamera(CommonBarWebActivity activity, String type) {
        activity.requestCameraPermission(type);
    }

    public static boolean isAwaitingCamera(CommonBarWebActivity activity) {
        return activity.awaitingCamera;
    }

    public static boolean setAwaitingCamera(CommonBarWebActivity activity, boolean b) {
        return activity.awaitingCamera = b;
    }

    public static Handler getPayHandler(CommonBarWebActivity activity) {
       return activity.payHandler;
    }

    public static void forwardImageToPage(CommonBarWebActivity activity, File file) {
        activity.sendImageToPage(file);
    }

    public static void clearFileCallbackStatic(CommonBarWebActivity activity) {
        activity.clearFileCallback();
    }

    public static int getScanPromptCount(CommonBarWebActivity activity) {
        return activity.scanPromptCount;
    }

    public static int incrementScanPromptCount(CommonBarWebActivity activity) {
        // Returns the old count and stores count + 1; for example, 0 is returned and the field
        // becomes 1, which blocks further scanner launches until onResume.
        int count = activity.scanPromptCount;
        activity.scanPromptCount = count + 1;
        return count;
    }

    public static CommonSettingDialog getSettingDialog() {
        return settingDialog;
    }

    public static void startAliPayStatic(CommonBarWebActivity activity, String data) {
        activity.startAliPay(data);
    }

    public static void startAliAuthStatic(CommonBarWebActivity activity, String data) {
        activity.startAliAuth(data);
    }

    public static boolean isWxReadyStatic(CommonBarWebActivity activity) {
        return activity.isWxReady();
    }

    public static void shareWebpage(CommonBarWebActivity activity, String title1, String description, String link, String image) {
        activity.shareWebpageDialog(title1, description, link, image);
    }

    public static void showShareDialogStatic(CommonBarWebActivity activity, String imagePath) {
        activity.showShareDialog(imagePath);
    }

    public static void showGoSettingDialog(Context context, String message) {
        // The dialog is kept in the static settingDialog so its own confirm listener can dismiss
        // it; confirming also dismisses any permission explanation still showing.
        settingDialog = CommonSettingDialog.Builder(context).setMessage(message).setOnConfirmClickListener("确定", view -> {
            getSettingDialog().dismiss();
            showPermissionDialog(context, false, "", "");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }).build().shown();
    }

    public static void showPermissionDialog(Context context, Boolean b, String title1, String permissionStr) {
        // With b true, builds, shows and remembers an explanation dialog with the given title and
        // text. With b false, dismisses the last one remembered, or does nothing when none was
        // shown.
        if (b) {
            permissionDialog = CommonPermissionDialog.Builder(context).setTitle(title1).setMessage(permissionStr).build().shown();
        } else {
            if (permissionDialog != null) {
                permissionDialog.dismiss();
            }
        }
    }

    public static void downloadFileStatic(CommonBarWebActivity activity, DownLoadModel model) {
        activity.openDownloadUrl(model);
    }

    public final void openDownloadUrl(DownLoadModel downLoadModel) {
        // Hands the model's file path, as a browsable VIEW intent, to whichever app handles that
        // URL.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(downLoadModel.getFilePath());
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(content_url);
        startActivity(intent);
    }

    // 初始化定位
    public final void initLocation() {
        // Destroys any earlier client, so repeated calls (one per LOCATION request) leave a single
        // live client with this activity as listener.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置单次定位
        mLocationOption.setOnceLocation(true);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //单次定位时获取最近的定位结果
        mLocationOption.setOnceLocationLatest(true);
        //允许模拟位置
        mLocationOption.setMockEnable(true);
        //设置网络请求超时时间
        mLocationOption.setHttpTimeOut(20000);
        //关闭定位缓存
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
    }

    public final void setFileChooser() {
        //设置文件选择支持
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Kept for the camera, gallery or file-picker result; the first accept type
                // decides which sources are offered, so "image/photo" offers only the gallery.
                valueCallback = filePathCallback;
                requestCamera(CommonBarWebActivity.this, fileChooserParams.getAcceptTypes()[0]);
                // Cleared after the request so a photo taken for this chooser goes to
                // filePathCallback, not to the page as base64. Returning true tells the WebView
                // the app will answer the callback.
                awaitingCamera = false;
                return true;
            }

        });
    }

    public final void initX5() {
        // Sets dark status-bar content and pads the title view below the status bar.
        StatusBarUtil.Companion.darkMode(this);
        StatusBarUtil.Companion.setPaddingSmart(this, immersive_title);
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        // The loader options are applied before the X5 environment is initialized; the last call
        // allows the engine download without Wi-Fi.
        QbSdk.initTbsSettings(map);
        QbSdk.initX5Environment(getApplicationContext(), null);//预初始化X5环境
        QbSdk.setDownloadWithoutWifi(true);
    }

    /**
     * 选择拍照处理
     */
    public final void showCameraChooser() {
        // With one item, any selection calls startCamera; this dialog serves the ONLY_CAMERA type
        // used by the page's startCamera handler.
        final String[] items = {"拍照"};
        new androidx.appcompat.app.AlertDialog.Builder(this).setTitle("选择图片")
                .setItems(items, this::onCameraChoice)
                .show();
    }

    @SensorsDataInstrumented
    private void onCameraChoice(DialogInterface dialog, int which) {
        startCamera();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    public final void setWebViewClientWithTitle() {
        webView.setWebViewClient(new X5BridgeWebViewClient(webView) {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Fills the header only when no title was passed; for example, a null or "" title
                // with a page titled "Orders" shows "Orders", while a passed title always wins.
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(view.getTitle())) {
                    tvTitle.setText(view.getTitle());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.R)
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch handles one request code. Branches that do not return fall through to
        // clearFileCallback at the end, so an unmatched or failed chooser result still answers the
        // page.
        if (requestCode == 10001) {
            // A scanner that returns no data sends nothing to the page.
            if(data == null) {
                return;
            }
            String result = data.getStringExtra("result");
            if(webView == null) {
                return;
            }
            webView.callHandler("setScanResult", result, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });
            return;
        } else if (requestCode == 10002) {
            if(data == null) {
                return;
            }
            String token = data.getStringExtra("result");
            Logger.d("HomeActivity Token received");
            // The token from the login screen opened by goToLogin with code 10002 is passed to the
            // page's setToken handler.
            webView.callHandler("setToken", token, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });
            return;
        } else if (requestCode == 10005) {
            // The signing screen opened by goToSignUrl with code 10005 asks for a reload by
            // returning a "refresh" extra of true.
            if (data!=null && data.getBooleanExtra("refresh", false)){
                webView.reload();
            }
            return;
        } else if (requestCode == 10011){
            try {
                // File-picker result: a missing URI is answered with an empty array, and the
                // callback is cleared once answered; any exception is only logged.
                Uri clipData = data == null ? null : data.getData();
                if(valueCallback != null) {
                    if(clipData != null) {
                        valueCallback.onReceiveValue(new Uri[]{clipData});
                    } else {
                        valueCallback.onReceiveValue(new Uri[] {});
                    }
                    valueCallback = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        } else if (requestCode == 10003) {
            // Gallery result: the compressed copy is used because openGalleryPicker enables
            // compression. When the pick was cancelled or no callback is pending, control reaches
            // clearFileCallback below.
            if(resultCode == RESULT_OK && valueCallback != null) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if(selectList != null && selectList.size() > 0) {
                    LocalMedia media = selectList.get(0);
                    File imageFile = new File(media.getCompressPath());
                    Uri uri = Uri.fromFile(imageFile);
                    valueCallback.onReceiveValue(new Uri[]{uri});
                } else {
                    valueCallback.onReceiveValue(new Uri[]{});
                }
                valueCallback = null;
                return;
            }
        } else if (requestCode == 10004) {
            if (resultCode == RESULT_OK) {
                // Same DCIM/Camera folder and photoName that startCamera passed as EXTRA_OUTPUT,
                // so this points at the photo just taken.
                String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
                File imageFile = new File(path, photoName + ".jpg");
                // The media-scanner broadcast makes the new photo visible in the gallery. Luban
                // then compresses it off the main thread and leaves files up to 100 KB as they
                // are.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
                Luban.with(this)
                        .load(imageFile)                                   // 原图片文件
                        .ignoreBy(100)
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                            }
                            @Override
                            public void onSuccess(File file) {
                                if (file!=null) {
                                    // A photo for the page's startCamera handler goes to the page
                                    // as base64; one taken for a file input goes to the chooser
                                    // callback.
                                    if (isAwaitingCamera(CommonBarWebActivity.this)) {
                                        CommonBarWebActivity.forwardImageToPage(CommonBarWebActivity.this, file);
                                    } else {
                                        valueCallback.onReceiveValue(new Uri[]{Uri.fromFile(file)});
                                        valueCallback = null;
                                    }
                                }
                            }
                            @Override
                            public void onError(Throwable e) {
                                // When compression fails, the chooser gets null so the file input
                                // is not left waiting.
                                CommonBarWebActivity.clearFileCallbackStatic(CommonBarWebActivity.this);
                            }
                        }).launch();
                return;
            } else {
                ToastUtils.getInstance().show("已取消");
                // A cancelled camera started by the page's startCamera handler returns here;
                // otherwise control falls through to clearFileCallback.
                if (awaitingCamera) return;
            }
        } else if (requestCode == 121) {
            // Back from the all-files-access screen opened by saveImages; the static savePath is
            // saved only if access was granted.
            if (!Environment.isExternalStorageManager()) {
                showGoSettingDialog(this, "请至[设置]中开启文件管理权限");
                return;
            }
            showPermissionDialog(this, false, "", "");
            saveImageToAlbum(this, savePath);
            return;
        }
        // Reached by request codes not matched above, such as 10006 from the location settings
        // screen, and by the branches that do not return.
        clearFileCallback();
    }

    public final void sendImageToPage(File imageFile) {
        // The image is read and prefixed as a data URL, then passed to the page's callBackImage
        // handler; awaitingCamera is reset whether or not the WebView exists.
        String base64Image = "data:image/png;base64,"+ ImageUtils.imageToBase64(imageFile.getPath());
        if (webView!=null&&base64Image!=null){
            webView.callHandler("callBackImage", base64Image, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
        }
        awaitingCamera = false;
    }

    public final void checkGpsEnabled() {
        // Only when location services are off: shows the location explanation and asks whether to
        // open the location settings screen (code 10006). Either button dismisses the explanation
        // dialog.
        if (!LocationUtils.isOPen(this)) {
            showPermissionDialog(this, true, getResources().getString(R.string.permission_location_title), getResources().getString(R.string.permission_location_desc));
            new AlertDialog(this).builder().setCancelable(false).setMsg("您未开启GPS,可能会影响定位结果，是否去开启？")
                    .setNegativeButton("取消", view -> {
                        showPermissionDialog(this, false, "", "");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    })
                    .setPositiveButton("确定", view -> {
                        showPermissionDialog(this, false, "", "");
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 10006);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }).show();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Same as the back key: steps back in web history first and finishes only when
                // there is none; with no WebView, nothing happens.
                if (webView != null) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    public void finish() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialogs are static, so they are cleared here to stop them holding this activity's
        // context after it is gone.
        permissionDialog = null;
        settingDialog = null;
        if (webView != null) {
            webView.destroy();
        }
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }

        // Stops WeChat results and EventBus events from reaching this destroyed activity.
        WXPayEntryActivity.setWxPayListener(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys get default handling. Back steps through web history and finishes only on the
        // first page, then returns false so the event is not marked consumed.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        finish();
        return false;
    }

    //定位回调
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Ends the loading indicator shown by the LOCATION path, whatever the outcome.
        hideLoading();
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                if (TextUtils.isEmpty(amapLocation.getProvince()) || TextUtils.isEmpty(amapLocation.getCity())) {
                    // A fix without province or city is dropped: nothing goes to the page and the
                    // client is not stopped here.
                    return;
                }
                MLocation mLocation = new MLocation();
                mLocation.setCity(amapLocation.getCity());
                mLocation.setProvince(amapLocation.getProvince());
                mLocation.setArea(amapLocation.getDistrict());
                Logger.i(amapLocation.getAddress());
                // Sends the city, province and district as JSON to the page's getLocationInfo
                // handler. If the page's reply parses to a ScanModel with state 1, the scanner
                // opens once per resume.
                String mLocationJson = JSON.toJSONString(mLocation);

                webView.callHandler("getLocationInfo", mLocationJson, new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        Logger.i("示例应用:" + data);
                        if (!TextUtils.isEmpty(data)) {
                            Gson gson1 = new Gson();

                            ScanModel scanModel = gson1.fromJson(data, ScanModel.class);
                            if (scanModel != null) {
                                if (scanModel.getState() == 1) {
                                    if (CommonBarWebActivity.getScanPromptCount(CommonBarWebActivity.this) == 0) {
                                        Intent intent = new Intent(CommonBarWebActivity.this, DeviceSingleScanActivity.class);
                                        startActivityForResult(intent, 10001);
                                        incrementScanPromptCount(CommonBarWebActivity.this);
                                    }
                                }
                            }
                        }
                    }
                });
                // Location errors are only logged; the page gets no reply.
                mLocationClient.stopLocation();
            } else {
                //定位失败时，通过ErrCode（错误码）和errInfo（错误信息）确定失败的原因
                Logger.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the once-per-resume limit on scanner launches triggered by location replies.
        scanPromptCount = 0;
    }

    @Override
    public void paymentCode(int errorCode) {
        // Receives WeChat pay result codes through WXPayEntryActivity, plus -6 from isWxReady, and
        // passes each to the page's wxPayResult handler as a string.
        Logger.i("错误码:"+errorCode);
        webView.callHandler("wxPayResult", errorCode + "", new CallBackFunction() {

            @Override
            public void onCallBack(String data) {

            }
        });
    }

    public void aliPayAuthResult(String status) {
        // Forwards the auth code delivered by payHandler to the page; the page's reply is ignored.
        webView.callHandler("aliPayAuthResult", status, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    public void aliPayResult(String status) {
        // Forwards the pay status delivered by payHandler to the page; the page's reply is
        // ignored.
        webView.callHandler("aliPayResult", status, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

    public void registerHandler() {
        // Read once, when the handlers are registered, so a value stored later is not seen by
        // responsePromotionsInfo; "no_content" is returned when none is stored.
        String promotionsInfo = PreferencesUtil.getInstance().getCodeString("promotionsInfo", "no_content");
        webView.registerHandler("responsePromotionsInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack(promotionsInfo);
            }
        });

        webView.registerHandler("getAppVersion", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                String versionName = PackageUtils.getVersionName(CommonBarWebActivity.this);
                JsonObject jsonBean = new JsonObject();
                // The reply is one JSON object holding the version, a feature list, points, token,
                // user info, tree data and the client UA.
                jsonBean.addProperty("version", versionName);
                jsonBean.addProperty("functionCompatible", "homeBack,personal");
                jsonBean.addProperty("integral", points);
                UserDBModel userModel = LitePal.findLast(UserDBModel.class);
                // The login token and the user go only to the app's own pages.
                boolean ownPage = AppUrl.isOwnPage(webView.getUrl());
                // Checked against the URL loaded when the call arrives, so a page outside the
                // app's own pages gets null for both token and user info.
                jsonBean.addProperty("token", ownPage && userModel!=null?userModel.getFToken():null);
                jsonBean.addProperty("userInfo", ownPage ? PreferencesHelper.getInstance(CommonBarWebActivity.this.getApplicationContext()).getString("CurrentUser") : null);
                jsonBean.addProperty("tree", PreferencesHelper.getInstance(CommonBarWebActivity.this.getApplicationContext()).getString("treeH5"));
                jsonBean.addProperty("clientUA", PreferencesUtil.getInstance().getCodeString("client_ua", "lcd"));
                function.onCallBack(new Gson().toJson(jsonBean));
            }
        });
        webView.registerHandler("goToLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The login result comes back as request 10002 and is forwarded to the page as
                // setToken.
                ARouter.getInstance().build("/usermodule/LoginActivity").withString("TYPE","goToLogin").navigation(CommonBarWebActivity.this, 10002);
            }
        });
        webView.registerHandler("closeWebview", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (getParent() instanceof PrimTabHomeActivity) {
                    webView.goBack();
                } else {
                    finish();  // 不在 PrimTabHomeActivity 中时直接关闭页面
                }
            }
        });
        webView.registerHandler("exitLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Clears both local user tables before closing the screen.
                LitePal.deleteAll(UserDBModel.class);
                LitePal.deleteAll(SubDataModel.class);
                finish();
                EventBus.getDefault().post(new Logout("logout"));
                //退出登录后通知app刷新用户信息
            }
        });
        webView.registerHandler("share", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Gson gson = new Gson();
                ShareModel shareModel = gson.fromJson(data, ShareModel.class);
                // share and shareExcel differ only in the link: the page URL here, the download
                // URL in shareExcel. The ShareModel fields come from the page's JSON.
                shareWebpage(CommonBarWebActivity.this, shareModel.getTitle(), shareModel.getPlanDepict(), shareModel.getUrl(), shareModel.getImg());
            }
        });
        webView.registerHandler("closeFindPassword", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });
        webView.registerHandler("shareExcel", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Gson gson = new Gson();
                ShareModel shareModel = gson.fromJson(data, ShareModel.class);
                shareWebpage(CommonBarWebActivity.this, shareModel.getTitle(), shareModel.getPlanDepict(), shareModel.getDownLoadUrl(), shareModel.getImg());
            }
        });
        webView.registerHandler("getAliPayData", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                // An empty order string is ignored; otherwise payment runs on a worker thread and
                // the result reaches the page as aliPayResult.
                if(!TextUtils.isEmpty(s))
                    startAliPayStatic(CommonBarWebActivity.this, s);
            }
        });

        webView.registerHandler("getWxPayData", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                // isWxReady itself reports -6 to the page when WeChat is missing or too old.
                // Fields are copied one to one from the page's JSON into the pay request, and the
                // outcome returns later through paymentCode.
                if(!TextUtils.isEmpty(s) && isWxReadyStatic(CommonBarWebActivity.this)) {
                    Gson gson = new Gson();
                    WXPayModel wxPayModel = gson.fromJson(s, WXPayModel.class);

                    if(wxApi != null && wxPayModel != null) {
                        PayReq req = new PayReq();
                        req.appId = wxPayModel.getAppId();
                        req.partnerId = wxPayModel.getPartnerId();
                        req.prepayId = wxPayModel.getPrepayId();
                        req.nonceStr = wxPayModel.getNonceStr();
                        req.timeStamp = wxPayModel.getTimeStamp();
                        req.packageValue = wxPayModel.getPackageValue();
                        req.sign = wxPayModel.getSign();
                        wxApi.sendReq(req);
                    }
                }
            }
        });

        webView.registerHandler("getAliPayAuth", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                if(!TextUtils.isEmpty(s)) {
                    // The authorization runs on a worker thread; its result reaches payHandler as
                    // what 2.
                    startAliAuthStatic(CommonBarWebActivity.this, s);
                }
            }
        });

        webView.registerHandler("pushRNContainer", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                try {
                    RNContainer container = GsonUtils.fromJson(s, RNContainer.class);
                    String params = new Gson().toJson(container.getProps());
                    ActionHelper.doAction(CommonBarWebActivity.this, Strings.format("lcd://common/pushRNContainer?moduleKey=%s&moduleName=%s&props=%s", container.getModuleKey(), container.getModuleName(), params));
                } catch (Exception exception) {
                    LogUtil.printDebug("NOTICE_OPEN_RN", exception.toString());
                }
            }
        });

        webView.registerHandler("shareImg", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                // The string from the page is used as the image to share.
                showShareDialogStatic(CommonBarWebActivity.this, s);
            }
        });

        webView.registerHandler("downLoadFile", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                Gson gson = new Gson();
                // The parsed model's file path is opened by openDownloadUrl.
                DownLoadModel downLoadModel = gson.fromJson(s, DownLoadModel.class);
                Logger.i(downLoadModel.toString());
                downloadFileStatic(CommonBarWebActivity.this, downLoadModel);
            }
        });

        webView.registerHandler("saveImages", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The explanation dialog is shown first. On Android 11 and later without all-files
                // access, the path is stored and the settings screen opened (result 121); with
                // access, the image is saved at once. On older versions, the ALBUM permission flow
                // saves it.
                showPermissionDialog(CommonBarWebActivity.this, true, getResources().getString(R.string.permission_storage_title), getResources().getString(R.string.permission_storage_desc));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    boolean isExternalStorageManager = Environment.isExternalStorageManager();
                    setSavePath(data);
                    if (!isExternalStorageManager) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, 121);
                    } else {
                        showPermissionDialog(CommonBarWebActivity.this, false, "", "");
                        saveImageStatic(CommonBarWebActivity.this, CommonBarWebActivity.this, getSavePath());
                    }
                } else {
                    checkAndRequestStatic(CommonBarWebActivity.this, "ALBUM", data, 0, AppConstants.WRITE_STORAGE, AppConstants.READ_STORAGE);
                }
            }
        });

        webView.registerHandler("backToHome", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The broadcast asks the tab host to switch to tab index 0. Inside the tab host
                // only the broadcast is sent; otherwise this screen also returns RESULT_OK, closes
                // and posts RNClose.
                Intent intent = new Intent("com.talberel.huacheng.receiver.PUSH_BACK");
                intent.putExtra("index", 0);
                if (getParent() instanceof PrimTabHomeActivity) {
                    sendBroadcast(intent);
                } else {
                    sendBroadcast(intent);
                    setResult(RESULT_OK);
                    finish();
                    EventBus.getDefault().post(new RNClose("close"));
                }
            }
        });

        webView.registerHandler("backToProductCar", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Intent intent = new Intent("com.talberel.huacheng.receiver.PUSH_BACK");
                // Always closes: asks for tab index 3 with the order URL, returns RESULT_OK and
                // posts RNClose.
                intent.putExtra("index", 3);
                intent.putExtra("order_url", AppUrl.Companion.getORDER_URL());
                sendBroadcast(intent);
                setResult(RESULT_OK);
                finish();
                EventBus.getDefault().post(new RNClose("close"));
            }
        });

        webView.registerHandler("closeWebview", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (getParent() instanceof PrimTabHomeActivity) {
                    webView.goBack();
                } else {
                    finish();  // 不在 PrimTabHomeActivity 中时直接关闭页面
                }
            }
        });

        // Replies "0" or "1" through checkLocationAuth.
        webView.registerHandler("locationauth", (data, function) -> checkLocationAuth(data, function));

        webView.registerHandler("getLocation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                String[] lacksPermissionDialogs = new String[]{AppConstants.LOCATION, AppConstants.LOCATION_COARSE};
                // Missing permissions get an in-app explanation first and are requested only after
                // the positive button; with both granted, checkAndRequestStatic finds them and
                // starts location at once. The negative button only records the tap.
                if (PermissionUtils.lacksPermissions(CommonBarWebActivity.this, lacksPermissionDialogs)) {
                    new AlertDialog(CommonBarWebActivity.this).builder().setCancelable(false).setMsg("为了确保您当前位置属于合理范围，请您允许示例应用使用位置权限")
                            .setNegativeButton("取消", view -> SensorsDataAutoTrackHelper.trackViewOnClick(view))
                            .setPositiveButton("确定", view -> {
                                requestLocation(data, view);
                            }).show();
                } else {
                    showPermissionDialog(CommonBarWebActivity.this, true, getResources().getString(R.string.permission_location_title), getResources().getString(R.string.permission_location_desc));
                    checkAndRequestStatic(CommonBarWebActivity.this, "LOCATION", data, 0, AppConstants.LOCATION, AppConstants.LOCATION_COARSE);
                }
            }

            @SensorsDataInstrumented
            private void requestLocation(String data, View view) {
                showPermissionDialog(CommonBarWebActivity.this, true, getResources().getString(R.string.permission_location_title), getResources().getString(R.string.permission_location_desc));
                checkAndRequestStatic(CommonBarWebActivity.this, "LOCATION", data, 0, AppConstants.LOCATION, AppConstants.LOCATION_COARSE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        webView.registerHandler("startCamera", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Set before the request so the compressed photo is sent to the page as base64 by
                // sendImageToPage. The "image/camera" type is not read by the ONLY_CAMERA
                // branches, which always show the one-item camera chooser.
                setAwaitingCamera(CommonBarWebActivity.this, true);
                showPermissionDialog(CommonBarWebActivity.this, true, getResources().getString(R.string.permission_camera_storage_title), getResources().getString(R.string.permission_camera_storage_desc));
                checkAndRequestStatic(CommonBarWebActivity.this, "ONLY_CAMERA", "image/camera", 0, AppConstants.CAMERA, AppConstants.WRITE_STORAGE, AppConstants.READ_STORAGE);
            }
        });

        webView.registerHandler("goBrowser", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(data);
                intent.setData(uri);
                // Without an app that can open the URL, the exception is logged and nothing else
                // happens.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        webView.registerHandler("gotoSmartLock", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Opens a new instance of this screen for the URL from the page, with a fixed
                // title and no result expected.
                ARouter.getInstance().build("/activity/CommonBarWebActivity").withString("url", data).withString("title", "服务派单").navigation();
            }
        });
        webView.registerHandler("startScan", (data, function) -> startScanPage(data, function));

        webView.registerHandler("goToSignUrl", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Gson gson = new Gson();
                SignModel signModel = gson.fromJson(data, SignModel.class);
                // Example: a url of "sign" and an orderMasterId of 42 give
                // "sign?orderMasterId=42"; the screen opened with code 10005 can ask this page to
                // reload.
                String signBuilder = signModel.getUrl() + "?orderMasterId=" + signModel.getOrderMasterId();
                Logger.i(signBuilder);
                ARouter.getInstance().build("/activity/CommonBarWebActivity").withString("url", signBuilder).withString("title", "电子签章").navigation(CommonBarWebActivity.this, 10005);
            }
        });
        webView.registerHandler("getLockInfo", (data, callBackFunction) -> {
            // No reply is sent when no sub-account row exists; otherwise the reply holds the
            // client type, the mobile number and that number encrypted by DESUtils.
            SubDataModel subDataModel = LitePal.findLast(SubDataModel.class);
            if (subDataModel != null) {
                LockModel model = new LockModel(subDataModel.getClientType(), subDataModel.getMobile(), DESUtils.encrypt(subDataModel.getMobile()));
                String param = JSON.toJSONString(model);
                callBackFunction.onCallBack(param);
            }
        });
        webView.registerHandler("addressResult", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Gson gson = new Gson();
                JsonObject jsonBean = new JsonObject();
                // Sends an object with state "addressResult" and the page's data to the React
                // Native side, then closes this screen.
                jsonBean.addProperty("state", "addressResult");
                jsonBean.addProperty("data", data);
                RNSdk.noticeRn("App_Notice_RN", gson.toJson(jsonBean));
                finish();
            }
        });
        webView.registerHandler("getCustomerType", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.d("rrr", "cu::" + data);
                // Stores the page's customer type as a preference under "CustomerType"; no reply
                // is sent.
                PreferencesHelper.getInstance(CommonBarWebActivity.this.getApplicationContext()).set("CustomerType", data);
            }
        });
        webView.registerHandler("exchangeToken", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Replaces all stored user rows with a single one that holds only the new token.
                LitePal.deleteAll(UserDBModel.class);
                UserDBModel userDBModel = new UserDBModel();
                userDBModel.setFToken(data);
                userDBModel.save();
            }
        });

        webView.registerHandler("exchangeTokenToHome", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Posts a refresh event and closes this screen.
                RefreshData refreshData = new RefreshData("");
                EventBus.getDefault().post(refreshData);
                finish();
            }
        });

    }

    /**
     * 请求拍照权限
     *
     * @param type 文件选择器接受的类型
     */
    public final void requestCameraPermission(String type) {
        // The explanation dialog comes first; then camera plus both storage permissions are
        // requested, and type is the chooser's accept type that showImagePickerDialog reads.
        showPermissionDialog(this, true, getResources().getString(R.string.permission_camera_storage_title), getResources().getString(R.string.permission_camera_storage_desc));
        checkAndRequestPermissions("CAMERA", type, 0, AppConstants.CAMERA, AppConstants.WRITE_STORAGE, AppConstants.READ_STORAGE);
    }

    public final void showImagePickerDialog(String type) {
        String[] items;

        // Items follow the accept type: "image/camera" gives camera only, "image/photo" gallery
        // only, and anything else camera, gallery and file. The cancel listener answers the
        // chooser with null.
        if ("image/camera".equals(type)) {
            items = new String[]{"拍照"};
        } else if ("image/photo".equals(type)) {
            items = new String[]{"相册"};
        } else {
            items = new String[]{"拍照",
                    "相册",
                    "文件"};
        }

        androidx.appcompat.app.AlertDialog.Builder alertBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        alertBuilder.setOnCancelListener(this);
        alertBuilder.setTitle("选择图片");
        alertBuilder.setItems(items, (dialog, which) -> onImageSourceChosen(type, dialog, which));
        alertBuilder.show();
    }

    @SensorsDataInstrumented
    private void onImageSourceChosen(String type, DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // Index 0 is the camera except in the gallery-only list; for example, type
                // "image/photo" has the single item 相册 at index 0, so that choice opens the
                // gallery.
                boolean cameraOnly = !"image/photo".equals(type);

                if (cameraOnly) {
                    startCamera();
                } else {
                    openGalleryPicker();
                }
                break;
            case 1:
                openGalleryPicker();
                break;
            case 2:
                // The file picker's result returns as request 10011.
                Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
                fileIntent.setType("*/*");
                fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(fileIntent, 10011);
                break;
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
    public final void openGalleryPicker() {
        // Images only, with no camera tile and compression enabled, so the request-10003 result
        // has a compress path; isSingleDirectReturn returns right after a pick.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())                    //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())               // 外部传入图片加载引擎
                .selectionMode(1)
                .isCamera(false)
                .compress(true)
                .minimumCompressSize(100)
                .compressQuality(50)
                .isSingleDirectReturn(true)
                .setLanguage(2)
                .forResult(10003);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Only the image picker dialog registers this activity as its cancel listener; cancelling
        // that dialog answers the chooser with null.
        clearFileCallback();
    }

    public final void saveImageToAlbum(Activity activity, String path) {
        // Creates an "lcd" folder at the external storage root to hold the first saved copy.
        final File downloadFile = new File(Environment.getExternalStorageDirectory(), "lcd");
        if (!downloadFile.exists()) {
            downloadFile.mkdir();
        }
        ImageUtils.returnBitmap(activity, path, new ImageUtils.ImageCallback() {
            @Override
            public void bitmap(Bitmap bitmap) {
                File file = ImageUtils.saveToFile(bitmap, downloadFile);
                // The toast appears only after the copy to the DCIM file succeeds; a failed save
                // or copy shows no message.
                if (file != null) {
                    String filePath = ImageUtils.getSDcardDCIMFile(".jpg");
                    if (ImageUtils.copyFile(file.getPath(), filePath)) {
                        ImageUtils.saveImgToSystemAlbum(filePath, activity);
                        ToastUtils.getInstance().show("图片已保存");
                    }
                }
            }
        });
    }

    public final void setDefaultChromeClient() {
        // Its onShowFileChooser returns true without keeping the callback; initEvent later
        // replaces this client with the one from setFileChooser.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return true;
            }
        });
    }

    public final void startCamera() {
        String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        // If currentTimeMillis returns N, the photo is DCIM/Camera/N.jpg under external storage;
        // the request-10004 branch rebuilds this path from photoName.
        this.photoName = System.currentTimeMillis() + "";
        File imageFile = new File(path, photoName + ".jpg");
        if (!imageFile.getParentFile().exists()) {
            imageFile.getParentFile().mkdirs();
        }

        Uri imageUri;

        int currentApi = Build.VERSION.SDK_INT;
        if (currentApi >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imageFile);
        } else {
            imageUri = Uri.fromFile(imageFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (currentApi >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // If no camera app handles the intent, nothing starts and no result arrives.
        if (intent.resolveActivity(getPackageManager()) != null) {
            intent.setAction(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, 10004);
        }
    }

    public final void checkAndRequestPermissions(String permissionsName, String type, int requestCode, String... PERMISSIONS_MYSELF) {
        // 声明一个请求权限的请求
        RxPermissions rxPermission = new RxPermissions(this);
        // 先检查是否获取了权限
        if (EasyPermissions.hasPermissions(this, PERMISSIONS_MYSELF)) {
            showPermissionDialog(this, false, "", "");
            // 之前已经获取过了权限
            // 直接执行需要调用的方法即可
            switch (permissionsName) {
                case "CAMERA":
                    showImagePickerDialog(type);
                    break;
                case "ALBUM":
                    saveImageToAlbum(this, type);
                    break;
                case "ONLY_CAMERA":
                    showCameraChooser();
                    break;
                case "LOCATION":
                    showLoading("");
                    checkGpsEnabled();
                    initLocation();
                    mLocationClient.startLocation();
                    break;
            }

            return;
        }
        // 之前没有获取过了权限----调用系统请求权限api
        rxPermission.requestEachCombined(PERMISSIONS_MYSELF).subscribe(permission -> onPermissionResult(permissionsName, type, permission));
    }

    public static void checkAndRequestStatic(CommonBarWebActivity activity, String permissionsName, String type, int requestCode, String... PERMISSIONS_MYSELF) {
        activity.checkAndRequestPermissions(permissionsName, type, requestCode, PERMISSIONS_MYSELF);
    }

    public static void saveImageStatic(CommonBarWebActivity activity, Activity activity1, String path) {
        activity.saveImageToAlbum(activity1, path);
    }

    public static String getSavePath() {
        return savePath;
    }

    public static String setSavePath(String data) {
        // The assignment also returns the stored value.
        return savePath = data;
    }

    public final boolean isWxReady() {
        try {
            // Any failure, including a WeChat API level below the fixed threshold or an exception,
            // reports -6 to the page through paymentCode and returns false.
            if (!wxApi.isWXAppInstalled()) {
                paymentCode(-6);
                return false;
            }

            int wxSdkVersion = wxApi.getWXAppSupportAPI();

            if (wxSdkVersion < 570425345) {
                paymentCode(-6);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            paymentCode(-6);
            return false;
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(Close close) {
        finish();
    }

    public final void startAliAuth(String data) {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(CommonBarWebActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(data, true);
                // The result map goes to payHandler as what 2, which hands the auth code to the
                // page only when the status is "9000" and the code "200".
                Message msg = new Message();
                msg.what = 2;
                msg.obj = result;
                CommonBarWebActivity.getPayHandler(CommonBarWebActivity.this).sendMessage(msg);
            }
        };
        // 在子线程中调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    public final void startAliPay(String data) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(CommonBarWebActivity.this);
                // payV2 runs on this worker thread; the result map is then handed to payHandler as
                // what 1.
                Map<String, String> result = alipay.payV2(data, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                CommonBarWebActivity.getPayHandler(CommonBarWebActivity.this).sendMessage(msg);
            }
        };
        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public final void showShareDialog(String imagePath) {
        // Any click inside the share sheet shares the image to a WeChat chat and dismisses the
        // sheet; gravity 80 is Gravity.BOTTOM.
        final DialogPlus dialogPlus = DialogPlus.newDialog(this).setContentHolder(new ViewHolder(R.layout.dialog_share)).setOnClickListener((dialog, view) -> {
            shareImageToWeChat(imagePath, dialog, view);
        }).setExpanded(false).setGravity(80).create();
        dialogPlus.show();
    }

    private void shareImageToWeChat(String imagePath, DialogPlus dialogPlus, View view) {
        LcShareFileParam lcShareFileParam = new LcShareFileParam(this, ELcShareChannel.ShareToWxChat);
        lcShareFileParam.setShareUrlImage(imagePath);
        LcShare.shareFile(lcShareFileParam);
        dialogPlus.dismiss();
    }

    public final void shareWebpageDialog(String title, String description, String link, String imagePath) {
        LcShareWebpageParam lcShareWebpageParam = new LcShareWebpageParam(this, ELcShareChannel.ShareToWxChat, link);
        lcShareWebpageParam.setTitle(title).setSummary(description);
        // The thumbnail source follows the value's form: empty uses the default cover URL, "http…"
        // (also https) a URL, "file…" a URI, and anything else a local path.
        if (TextUtils.isEmpty(imagePath)) {
            lcShareWebpageParam.setThumbImageUrl(ShareUtil.mShareCoverUrl);
        }else {
            if (imagePath.startsWith("http")) {
                lcShareWebpageParam.setThumbImageUrl(imagePath);
            } else if (imagePath.startsWith("file")) {
                lcShareWebpageParam.setThumbImageUri(Uri.parse(imagePath));
            } else {
                lcShareWebpageParam.setThumbImagePath(imagePath);
            }
        }

        // Each click inside the sheet shares the webpage to a WeChat chat; the sheet is not
        // dismissed here.
        DialogPlus dialogPlus = DialogPlus.newDialog(this).setContentHolder(new ViewHolder(R.layout.dialog_share)).setOnClickListener((dialog, view) -> {
            LcShare.shareWebpage(lcShareWebpageParam);
        }).setExpanded(false).setGravity(80).create();
        dialogPlus.show();
    }

    @Override
    public void setPoints(String s1) {
        // Called through MineNewFragment.PointListener; getAppVersion reports this value as
        // "integral".
        this.points = s1;
    }
}
