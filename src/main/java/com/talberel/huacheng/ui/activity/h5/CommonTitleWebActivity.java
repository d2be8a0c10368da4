/*
 * Hosts an X5 WebView page and connects it to native features through a JS bridge: payment,
 * sharing, scanning, location, camera and album, login and logout, and navigation back to native
 * screens. Requests start in handlers that registerHandler installs. Results come back in one of
 * two ways: by request code in onActivityResult, or through listeners (WeChat pay, the Alipay
 * payHandler, AMap location). Either way they reach the page through webView.callHandler. Several
 * fields are shared across these flows. valueCallback holds a pending file-chooser answer,
 * cameraPending decides whether a photo goes to that callback or is pushed as base64, and
 * photoName ties startCamera to the 10004 result. Static fields hold the permission dialogs and
 * pendingImagePath. initView's ARouter injection must fill url before initData reads it.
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
import android.view.Gravity;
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

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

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
import com.talberel.huacheng.utils.ShareContentCustomizeDemo;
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
import com.talberel.lib_base.widget.GlideEngine;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lc.lib.dispatch.util.ActionHelper;
import com.lc.lib.dispatch.util.Strings;
import com.lc.lib.rn.RNSdk;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mm.android.lc.PreferencesHelper;
import com.mm.android.lc.dispatch.protocol.param.RNContainer;
import com.mm.android.lc.utils.LogUtil;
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

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Registered with ARouter under this path; callers pass the page address and title as "url" and
 * "title" extras. The interfaces let AMap, the image-source dialog, the WeChat pay result activity
 * and MineNewFragment call back into this page.
 */
@Route(path = "/activity/CommonTitleWebActivity")
public class CommonTitleWebActivity extends BaseActivity implements AMapLocationListener, DialogInterface.OnCancelListener, WXPayListener, MineNewFragment.PointListener {

    /**
     * Static, so the last dialog shown by any instance is the one showPermissionDialog(false)
     * dismisses; onDestroy drops the reference.
     */
    public static CommonPermissionDialog mPermissionDialog;//权限说明对话框

    /**
     * Created and registered in initView; getWxPayData sends PayReq through it, and isWxPayReady
     * asks it about the installed WeChat app.
     */
    public IWXAPI wxApi;//微信支付

    /**
     * Loaded by initData only when not empty; ARouter injection fills it from the "url" extra.
     */
    @Autowired(name = "url")
    public String url;
    @Autowired(name = "title")
    public String title;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.x5_web_view)
    public CommonX5WebView webView;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Pending answer for the page's file input, stored by onShowFileChooser. Each result path that
     * ends a choice answers it once and then sets it to null, so a later chooser starts from a
     * clean state. clearFileCallback answers with null, meaning no file.
     */
    public ValueCallback<Uri[]> valueCallback;
    public AMapLocationClient mLocationClient = null;//声明AMapLocationClient类对象
    public AMapLocationClientOption mLocationOption = null;//声明mLocationOption对象
    /**
     * Overwritten by startCamera with a millisecond timestamp string; the 10004 result rebuilds
     * DCIM/Camera/<photoName>.jpg from it, so both places must use the same directory and
     * extension.
     */
    public String photoName = "test";

    /**
     * True while a photo was requested through the "startCamera" bridge handler. In that case the
     * compressed photo is pushed to the page as base64 by sendImageToH5 instead of answering
     * valueCallback. onShowFileChooser and sendImageToH5 reset it to false.
     */
    public boolean cameraPending = false;

    /**
     * Set through setPoints and reported to the page as "integral" by getAppVersion; null until
     * setPoints is called.
     */
    public String points;
    /**
     * 定位回调中跳转扫码的次数，onResume时重置
     */
    public int openScan = 0;

    @Override
    public int initContentView() {
        return R.layout.common_web_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A null or empty url leaves the WebView blank; nothing else in the class loads a first
        // page.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
            // Hands the same url to the Sensors Analytics helper after the WebView has started
            // loading it.
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        }
        //注册微信支付回调接口
        WXPayEntryActivity.setWxPayListener(this);
        // Builds the location client ahead of time; later calls from the LOCATION permission path
        // return early, so no second client is created.
        initLocationClient();
    }

    @Override
    public void initEvent() {

        // Drives the progress bar from page load progress. For example, 40 makes the bar visible
        // with progress 40, and 100 hides it.
        webView.setDoAction(new X5DoAction() {
            @Override
            public void updateProgress(int newProgress) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (View.VISIBLE != progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void showStatusPage(String tag) {

            }
        });

        // Needed for close(Close) to receive events; onDestroy unregisters, so this registration
        // must happen once per instance.
        EventBus.getDefault().register(CommonTitleWebActivity.this);
        // Installs the bridge-aware WebViewClient; both overrides defer entirely to it.
        webView.setWebViewClient(new X5BridgeWebViewClient(webView) {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return super.shouldOverrideUrlLoading(webView, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            //Android 5.0+
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return true;
            }
        });

        registerHandler();

        // This client is the one in effect after initEvent because it is set last. Page titles go
        // to the toolbar text, and file-input requests go into the camera/album flow.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                tvTitle.setText(title);
            }

            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Keeps the callback until a result path answers it.
                valueCallback = filePathCallback;

                // The first accept type picks the dialog items in showImageSourceDialog.
                // "image/camera" offers only the camera, "image/photo" only the album, and any
                // other value offers camera, album and file.
                requestCameraPermission(fileChooserParams.getAcceptTypes()[0]);
                // Cleared after the request so that a photo taken in this flow answers
                // valueCallback rather than being sent as base64.
                cameraPending = false;
                return true;
            }
        });
    }

    @Override
    public void initView() {
        // Runs the generated Autowired injector, filling url and title from the launching Intent's
        // extras.
        ARouter.getInstance().inject(this);
        wxApi = WXAPIFactory.createWXAPI(this, null);
        // Registers the app id with the WeChat SDK; the appId in each PayReq comes from the page's
        // payment data instead.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        //X5内核初始化（优化）
        HashMap<String, Object> map = new HashMap<>();
        // These TBS settings are passed to QbSdk before initX5Environment so they apply when the
        // X5 core starts.
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        //X5内核初始化
        QbSdk.initX5Environment(getApplicationContext(), null);
        //非wifi下也允许下载X5内核
        QbSdk.setDownloadWithoutWifi(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(Close close) {
        finish();
    }

    @OnClick({R.id.iv_back})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        // The back icon walks back through web history first and finishes only when there is none;
        // with a null webView it does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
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
    @RequiresApi(api = Build.VERSION_CODES.R)
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of ScanActivity or BatchScanActivity, started by "startScan" or by the location
        // reply. The "result" extra goes to the page's setScanResult handler whatever resultCode
        // says; no data means nothing is sent.
        if (requestCode == 10001) {
            if (data != null) {
                String result = data.getStringExtra("result");
                if (null != webView) {
                    webView.callHandler("setScanResult", result, new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {

                        }
                    });
                }

            }
        } else if (requestCode == 10002) {
            if (data != null) {
                // Result of the login screen opened by "goToLogin"; its "result" extra is passed
                // to the page as the token via setToken.
                String token = data.getStringExtra("result");
                Logger.d("HomeActivity Token received");
                webView.callHandler("setToken", token, new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {

                    }
                });

            }
        } else if (requestCode == 10005) {
            if (data != null) {
                // Result of the signing page opened by "goToSignUrl": the page reloads only when
                // that page returned "refresh" = true.
                boolean isRefresh = data.getBooleanExtra("refresh", false);
                if (isRefresh) {
                    webView.reload();
                }
            }
        } else if (requestCode == 10011) {
            // Result of the generic file picker (item 2 of the image-source dialog). The chooser
            // receives the picked Uri, or an empty array when none came back; exceptions are
            // printed and ignored.
            try {
                Uri uri = data == null ? null : data.getData();
                if (valueCallback != null) {
                    if (uri != null) {
                        valueCallback.onReceiveValue(new Uri[]{uri});
                    } else {
                        valueCallback.onReceiveValue(new Uri[]{});
                    }
                    valueCallback = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 10003) {  //相册回调
            // Album result from openGalleryPicker. Because that picker compresses, the first
            // item's compress path is what the page receives. Any non-OK result answers the
            // chooser with null.
            if (resultCode == RESULT_OK) {
                if (valueCallback != null) {
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    if (result != null && result.size() > 0) {
                        File cameraFile = new File(result.get(0).getCompressPath());
                        valueCallback.onReceiveValue(new Uri[]{Uri.fromFile(cameraFile)});
                    } else {
                        valueCallback.onReceiveValue(new Uri[]{});
                    }
                    valueCallback = null;
                }
            } else {
                clearFileCallback();
            }
        } else if (requestCode == 10004) {  //拍照返回
            if (resultCode == RESULT_OK) {
                // Rebuilds the same path startCamera wrote to, using the photoName set there.
                String photoPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
                File cameraFile = new File(photoPath, photoName + ".jpg");
                // Asks the media scanner to index the new photo so it shows up in the gallery.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(cameraFile)));

                Luban.with(this)
                        .load(cameraFile)                                   //传人要压缩的图片
                        .ignoreBy(100)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                if (file != null) {
                                    // The startCamera bridge flow sends the image to the page as
                                    // base64; the file-input flow answers valueCallback with the
                                    // compressed file's Uri.
                                    if (cameraPending) {
                                        sendImageToH5(file);
                                    } else {
                                        valueCallback.onReceiveValue(new Uri[]{Uri.fromFile(file)});
                                        valueCallback = null;
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A compression failure answers the chooser with null.
                                clearFileCallback();
                            }
                        }).launch();
            } else {
                ToastUtils.getInstance().show("已取消");
                // A cancelled capture answers the chooser only in the file-input flow; the
                // startCamera flow has no pending callback to answer.
                if (!cameraPending) {
                    clearFileCallback();
                }
            }
        } else if (requestCode == 121) {
            // Return from the all-files-access settings screen opened by "saveImages". If access
            // was granted, the explanation dialog is hidden and the remembered image is saved;
            // otherwise the user is told to enable it in settings.
            if (Environment.isExternalStorageManager()) {
                showPermissionDialog(this, false, "", "");
                saveImageToAlbum(this, pendingImagePath);
            } else {
                showGoSettingDialog(this, "请至[设置]中开启文件管理权限");
            }

        } else {
            // Any other request code, including 10006 from the location settings screen, answers a
            // pending chooser with null.
            clearFileCallback();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Called when the image-source dialog is cancelled, so the page's file input gets a null
        // answer.
        clearFileCallback();
    }

    /**
     * Answers the pending chooser with null, meaning no file, and drops it; does nothing when no
     * chooser is pending.
     */
    public final void clearFileCallback() {
        if (valueCallback != null) {
            valueCallback.onReceiveValue(null);
            valueCallback = null;
        }
    }

    /**
     * Shows the camera/storage explanation, then requests camera plus both storage permissions.
     * Once granted, sType reaches showImageSourceDialog.
     */
    public final void requestCameraPermission(String sType) {
        showPermissionDialog(this, true, getResources().getString(R.string.permission_camera_storage_title), getResources().getString(R.string.permission_camera_storage_desc));
        requestPermissionAndRun("CAMERA", sType, 0, AppConstants.CAMERA, AppConstants.WRITE_STORAGE, AppConstants.READ_STORAGE);
    }

    /**
     * 请求权限
     */
    public final void requestPermissionAndRun(final String sType, final String data, int code, final String... permissions) {
        final RxPermissions rxPermissions = new RxPermissions(this);
        if (EasyPermissions.hasPermissions(this, permissions)) {

            showPermissionDialog(this, false, "", "");

            switch (sType) {
                case "CAMERA"://1.相册 + 拍照
                    showImageSourceDialog(data);
                    break;
                case "LOCATION"://2.定位
                    // The location result arrives later in onLocationChanged, which hides this
                    // loading view.
                    showLoading("");
                    showLocationSettingsPrompt();
                    initLocationClient();
                    mLocationClient.startLocation();
                    break;
                case "ONLY_CAMERA"://仅拍照
                    showCameraOnlyDialog(); // 直接弹窗
                    break;
                case "ALBUM"://3.保存
                    //保存到相册
                    saveImageToAlbum(this, data);
                    break;
            }
            return;
        }

        // requestEachCombined emits one Permission that is granted only when all requested
        // permissions were granted.
        rxPermissions.requestEachCombined(permissions).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) {
                if (permission.granted) {
                    // Every outcome hides the explanation dialog shown before the request.
                    showPermissionDialog(CommonTitleWebActivity.this, false, "", "");

                    switch (sType) {
                        case "CAMERA"://1.相册 + 拍照
                            showImageSourceDialog(data);
                            break;
                        case "LOCATION"://2.定位
                            showLoading("");
                            showLocationSettingsPrompt();
                            initLocationClient();
                            mLocationClient.startLocation();
                            break;
                        case "ONLY_CAMERA"://仅拍照
                            showCameraOnlyDialog(); // 直接弹窗
                            break;
                        case "ALBUM"://3.保存
                            //保存到相册
                            saveImageToAlbum(CommonTitleWebActivity.this, data);
                            break;
                    }
                } else if (permission.shouldShowRequestPermissionRationale) {
                    //拒绝但未勾选不再提示
                    showPermissionDialog(CommonTitleWebActivity.this, false, "", "");

                    if (sType.equals("LOCATION")) {
                        hideLoading();//关闭定位弹窗
                        // Tells the page "0" for a denial that can still be asked again, and the
                        // CAMERA case answers the file input with null; ONLY_CAMERA and ALBUM only
                        // show the toast.
                        reportLocationAuth("0");
                    } else if (sType.equals("CAMERA")) {
                        clearFileCallback();
                    }

                    ToastUtils.getInstance().show("用户未授权权限,无法使用该功能");
                } else {
                    if (sType.equals("LOCATION")) {
                        // A permanent denial reports "1" for location and then points the user at
                        // the settings dialog with a message specific to the feature.
                        reportLocationAuth("1");
                        showGoSettingDialog(CommonTitleWebActivity.this, getResources().getString(R.string.permission_location_refuse));
                    }

                    if (sType.equals("CAMERA") || sType.equals("ONLY_CAMERA")) {
                        clearFileCallback();
                        showGoSettingDialog(CommonTitleWebActivity.this, getResources().getString(R.string.permission_camera_storage_refuse));
                    }

                    if (sType.equals("ALBUM")) {
                        showGoSettingDialog(CommonTitleWebActivity.this, getResources().getString(R.string.permission_storage_refuse));
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through web history first. With no history the page finishes and the key is
        // reported as not handled.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static dialog fields would otherwise keep dialogs built with this activity after it
        // is gone.
        mPermissionDialog = null;
        settingDialog = null;
        if (webView != null) {
            webView.destroy();
        }
        // Stops and destroys the AMap client so it stops calling onLocationChanged on this
        // destroyed page.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        //设置微信支付回调为空
        WXPayEntryActivity.setWxPayListener(null);
        EventBus.getDefault().unregister(CommonTitleWebActivity.this);
    }

    @Override
    public void finish() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        super.finish();
    }

    /**
     * 微信支付结果回调
     *
     * @param code 错误码
     */
    @Override
    public void paymentCode(int code) {
        // Forwards the WeChat result code to the page's wxPayResult handler as a decimal string;
        // isWxPayReady also calls this with -6.
        Logger.i("错误码:" + code);
        webView.callHandler("wxPayResult", code + "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    /**
     * H5相关交互
     */
    public void registerHandler() {

        // Each handler gets the page's data string and a callback. Only getAppVersion,
        // locationauth and getLockInfo answer through the callback; the others act natively or
        // report later through callHandler.
        webView.registerHandler("getAppVersion", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Answers with a JSON object of app version, a fixed feature list, the points
                // value, the token of the most recently stored user, the stored user info, the
                // "treeH5" value and the client UA, which defaults to "lcd".
                String appVersionName = PackageUtils.getVersionName(CommonTitleWebActivity.this);

                JsonObject json = new JsonObject();
                json.addProperty("version", appVersionName);
                json.addProperty("functionCompatible", "homeBack,personal");
                json.addProperty("integral", points);
                UserDBModel user = LitePal.findLast(UserDBModel.class);
                // The login token and the user go only to the app's own pages.
                boolean ownPage = AppUrl.isOwnPage(webView.getUrl());
                json.addProperty("token", ownPage && user != null ? user.getFToken() : null);
                json.addProperty("userInfo", ownPage ? PreferencesHelper.getInstance(getApplicationContext()).getString("CurrentUser") : null);
                json.addProperty("tree", PreferencesHelper.getInstance(getApplicationContext()).getString("treeH5"));
                json.addProperty("clientUA", PreferencesUtil.getInstance().getCodeString("client_ua", "lcd"));

                String appInfo = new Gson().toJson(json);
                function.onCallBack(appInfo);

            }
        });

        webView.registerHandler("goToLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                // Opens the login screen with request code 10002; the token comes back through
                // onActivityResult.
                ARouter.getInstance().build("/usermodule/LoginActivity").withString("TYPE", "goToLogin").navigation(CommonTitleWebActivity.this, 10002);
            }
        });


        //关闭当前页面
        webView.registerHandler("closeWebview", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // When this activity runs inside PrimTabHomeActivity, finishing would close a tab,
                // so the web history steps back instead.
                if (getParent() instanceof PrimTabHomeActivity) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });

        webView.registerHandler("exitLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Wipes all stored user and sub-data rows before finishing, then posts Logout so
                // other subscribers react.
                LitePal.deleteAll(UserDBModel.class);
                LitePal.deleteAll(SubDataModel.class);
                finish();
                EventBus.getDefault().post(new Logout("logout"));
            }
        });

        //分享商品
        webView.registerHandler("share", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Expects JSON with title, planDepict, url and img; the url becomes both the
                // shared link and the title link.
                ShareModel shareModel = new Gson().fromJson(data, ShareModel.class);
                showShareDialog(shareModel.getTitle(), shareModel.getPlanDepict(), shareModel.getUrl(), shareModel.getImg());

            }
        });

        //找回密码关闭当前页面
        webView.registerHandler("closeFindPassword", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();

            }
        });

        //分享excel
        webView.registerHandler("shareExcel", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ShareModel shareModel = new Gson().fromJson(data, ShareModel.class);
                // Same as "share" except the shared link is the model's download URL.
                showShareDialog(shareModel.getTitle(), shareModel.getPlanDepict(), shareModel.getDownLoadUrl(), shareModel.getImg());

            }
        });

        webView.registerHandler("getAliPayData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    // The raw data string is the order info handed to PayTask; the outcome comes
                    // back through payHandler and aliPayResult.
                    payWithAlipay(data);
                }
            }
        });

        webView.registerHandler("getWxPayData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    // isWxPayReady already reported -6 to the page when it returns false, so
                    // nothing more is sent here.
                    if (isWxPayReady()) {
                        WXPayModel wxPayModel = new Gson().fromJson(data, WXPayModel.class);
                        if (wxApi != null && wxPayModel != null) {
                            // Each PayReq field is copied unchanged from the page's JSON; the
                            // outcome reaches the page later through paymentCode.
                            PayReq payReq = new PayReq();
                            payReq.appId = wxPayModel.getAppId();
                            payReq.partnerId = wxPayModel.getPartnerId();
                            payReq.prepayId = wxPayModel.getPrepayId();
                            payReq.nonceStr = wxPayModel.getNonceStr();
                            payReq.timeStamp = wxPayModel.getTimeStamp();
                            payReq.packageValue = wxPayModel.getPackageValue();
                            payReq.sign = wxPayModel.getSign();
                            wxApi.sendReq(payReq);
                        }
                    }
                }
            }
        });

        webView.registerHandler("getAliPayAuth", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    // The raw data string is the auth info for AuthTask; only a successful auth
                    // sends a code back through aliPayAuthResult.
                    authWithAlipay(data);
                }
            }
        });

        //跳转到RN界面
        webView.registerHandler("pushRNContainer", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    RNContainer rnContainer = GsonUtils.fromJson(data, RNContainer.class);
                    String props = new Gson().toJson(rnContainer.getProps());
                    ActionHelper.doAction(CommonTitleWebActivity.this, Strings.format("lcd://common/pushRNContainer?moduleKey=%s&moduleName=%s&props=%s", rnContainer.getModuleKey(), rnContainer.getModuleName(), props));
                } catch (Exception e) {
                    LogUtil.printDebug("NOTICE_OPEN_RN", e.toString());
                }
            }
        });

        webView.registerHandler("shareImg", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The data string is used directly as the image URL to share.
                showImageShareDialog(data);
            }
        });

        //H5打开文件
        webView.registerHandler("downLoadFile", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Only opens filePath through a browsable VIEW intent; the file is handed to
                // whichever app handles that URI.
                DownLoadModel downLoadModel = new Gson().fromJson(data, DownLoadModel.class);
                Logger.i(downLoadModel.toString());
                downloadFile(downLoadModel);
            }
        });

        webView.registerHandler("saveImages", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The explanation dialog is shown before any check and hidden on each path that
                // finishes here or in onActivityResult 121.
                showPermissionDialog(CommonTitleWebActivity.this, true, getResources().getString(R.string.permission_storage_title), getResources().getString(R.string.permission_storage_desc));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    boolean granted = Environment.isExternalStorageManager();
                    // Stored in the static field because, when access is missing, the page leaves
                    // for system settings and the save happens later in onActivityResult 121.
                    setPendingImagePath(data);

                    if (!granted) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, 121);  // 用户去系统设置页面授权
                    } else {
                        showPermissionDialog(CommonTitleWebActivity.this, false, "", "");
                        // 已经授权
                        saveImageToAlbum(CommonTitleWebActivity.this, getPendingImagePath());
                    }
                } else {
                    // Android 11 以下
                    requestPermissionAndRun("ALBUM", data, 0, AppConstants.WRITE_STORAGE, AppConstants.READ_STORAGE);
                }

            }
        });

        webView.registerHandler("backToHome", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Broadcasts PUSH_BACK with tab index 0. Outside the tab host, the page also sets
                // RESULT_OK, finishes and posts RNClose.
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
                // Same broadcast as "backToHome" but with tab index 3 and an order_url extra, and
                // this page always finishes.
                intent.putExtra("index", 3);
                intent.putExtra("order_url","https://shop.example/#/productCar?from=tabbar");
                sendBroadcast(intent);
                setResult(RESULT_OK);
                finish();
                EventBus.getDefault().post(new RNClose("close"));
            }
        });

        //监听返回退出到原生
        webView.registerHandler("closeWebview", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (getParent() instanceof PrimTabHomeActivity) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });

        //是否开启定位权限传给H5（1已授权，0未授权）
        webView.registerHandler("locationauth", (data, function) -> function.onCallBack("" + (!PermissionUtils.lacksPermissions(CommonTitleWebActivity.this, PermissionUtils.mPermissions) ? 1 : 0)));

        //H5获取位置信息
        webView.registerHandler("getLocation", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {

                // If fine or coarse location is missing, an explanatory alert comes first; only
                // its confirm button goes on to the permission request, while cancel just records
                // the click. With both already held, the request path runs straight away. Either
                // way the position reaches the page through getLocationInfo.
                String[] mPermissions = new String[]{AppConstants.LOCATION, AppConstants.LOCATION_COARSE};

                if (PermissionUtils.lacksPermissions(CommonTitleWebActivity.this, mPermissions)) {
                    new AlertDialog(CommonTitleWebActivity.this).builder()
                            .setCancelable(false)
                            .setMsg("为了确保您当前位置属于合理范围，请您允许示例应用使用位置权限")//内容
                            .setNegativeButton("取消", view -> SensorsDataAutoTrackHelper.trackViewOnClick(view))
                            .setPositiveButton("确定", view -> {
                                showPermissionDialog(CommonTitleWebActivity.this, true, getResources().getString(R.string.permission_location_title), getResources().getString(R.string.permission_location_desc));
                                requestPermissionAndRun("LOCATION", data, 0, AppConstants.LOCATION, AppConstants.LOCATION_COARSE);
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }).show();
                } else {
                    showPermissionDialog(CommonTitleWebActivity.this, true, getResources().getString(R.string.permission_location_title), getResources().getString(R.string.permission_location_desc));
                    requestPermissionAndRun("LOCATION", data, 0, AppConstants.LOCATION, AppConstants.LOCATION_COARSE);
                }

            }
        });

        webView.registerHandler("startCamera", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Marks the bridge flow so the photo is returned as base64; ONLY_CAMERA skips the
                // image-source choice.
                cameraPending = true;
                showPermissionDialog(CommonTitleWebActivity.this, true, getResources().getString(R.string.permission_camera_storage_title), getResources().getString(R.string.permission_camera_storage_desc));
                requestPermissionAndRun("ONLY_CAMERA", "image/camera", 0, AppConstants.CAMERA, AppConstants.WRITE_STORAGE, AppConstants.READ_STORAGE);
            }
        });

        webView.registerHandler("goBrowser", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Opens the data string as a URI in another app; if no app can handle it, the
                // exception is only printed.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(data));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        webView.registerHandler("startScan", (data, function) -> {
            Intent intent1;

            // "1" opens single scan and "2" batch scan, both with request code 10001; any other
            // value does nothing.
            switch (data) {
                case "1":
                    //单扫
                    intent1 = new Intent(this, ScanActivity.class);
                    startActivityForResult(intent1, 10001);
                    break;
                case "2":
                    intent1 = new Intent(this, BatchScanActivity.class);
                    startActivityForResult(intent1, 10001);
                    break;
            }
        });

        webView.registerHandler("gotoSmartLock", new BridgeHandler() {//安防
            @Override
            public void handler(String data, CallBackFunction function) {
                // Opens CommonBarWebActivity with the data string as its url and a fixed title.
                ARouter.getInstance().build("/activity/CommonBarWebActivity").withString("url", data).withString("title", "服务派单").navigation();
            }
        });

        webView.registerHandler("goToSignUrl", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                SignModel mSignModel = new Gson().fromJson(data, SignModel.class);
                // For example, url U and id 42 give U?orderMasterId=42. The page opens with
                // request code 10005, and its "refresh" result reloads this page.
                String url = mSignModel.getUrl() + "?orderMasterId=" + mSignModel.getOrderMasterId();
                Logger.i(url);
                ARouter
                        .getInstance()
                        .build("/activity/CommonBarWebActivity")
                        .withString("url", url)
                        .withString("title", "电子签章")
                        .navigation(CommonTitleWebActivity.this, 10005);
            }
        });

        webView.registerHandler("getLockInfo", (data, function) -> {

            // Answers only when a SubDataModel row exists; otherwise the page's callback is never
            // called. The mobile number is sent both plain and encrypted with DESUtils.
            SubDataModel configModel = LitePal.findLast(SubDataModel.class);
            if (configModel != null) {
                String lock = JSON.toJSONString(new LockModel(configModel.getClientType(), configModel.getMobile(), DESUtils.encrypt(configModel.getMobile())));

                function.onCallBack(lock);
            }
        });

        webView.registerHandler("addressResult", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Wraps the data as {"state":"addressResult","data":...} for the React Native
                // side, then closes this page.
                JsonObject param = new JsonObject();
                param.addProperty("state", "addressResult");
                param.addProperty("data", data);
                RNSdk.noticeRn("App_Notice_RN", new Gson().toJson(param));
                finish();
            }
        });

        webView.registerHandler("getCustomerType", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.d("rrr", "cu::" + data);
                // Stores the raw data string under "CustomerType" without parsing it.
                PreferencesHelper.getInstance(getApplicationContext()).set("CustomerType", data);
            }
        });


        webView.registerHandler("exchangeToken", (s, callBackFunction) -> {
            // Replaces all stored users with a single row that holds only the given token.
            LitePal.deleteAll(UserDBModel.class);

            UserDBModel userModel = new UserDBModel();
            userModel.setFToken(s);
            userModel.save();
        });

        webView.registerHandler("exchangeTokenToHome", (s, callBackFunction) -> {
            // Posts RefreshData so other screens reload, then closes this page.
            EventBus.getDefault().post(new RefreshData(""));
            finish();
        });

    }

    public final void showImageSourceDialog(String sType) {

        String[] items;
        // The item list depends on sType, so the same index means different things. Index 0 opens
        // the camera, unless the list is only the album. Index 1 opens the album and index 2 the
        // generic file picker, which exist only in the three-item list.
        if (sType.equals("image/camera")) {
            items = new String[]{"拍照"};
        } else if (sType.equals("image/photo")) {
            items = new String[]{"相册"};
        } else {
            items = new String[]{"拍照", "相册", "文件"};
        }

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        // Dismissing the dialog without a choice answers the file input with null through
        // onCancel.
        builder.setOnCancelListener(this::onCancel);
        builder.setTitle("选择图片");
        builder.setItems(items, (DialogInterface.OnClickListener) (dialog, which) -> {
            switch (which) {
                case 0:
                    if (!sType.equals("image/photo")) {
                        startCamera();
                    } else {
                        openGalleryPicker();
                    }
                    break;
                case 1:
                    openGalleryPicker();
                    break;
                case 2:
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE); // 确保获得可打开的文件
                    // Any file type, limited to openable content; the result is handled under
                    // 10011.
                    startActivityForResult(intent, 10011);


                    break;
            }
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        builder.show();
    }

    public final void openGalleryPicker() {

        // Single image, no in-picker camera, compressed at quality 50 with a minimum size of 100;
        // the result returns under 10003, where the compress path is read.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .compress(true)
                .minimumCompressSize(100)
                .compressQuality(50)
                .isSingleDirectReturn(true)
                .setLanguage(2)
                .forResult(10003);
    }

    public final void startCamera() {
        String photoPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        // A new timestamp name per capture, so onActivityResult 10004 finds this photo and not an
        // older one.
        photoName = System.currentTimeMillis() + "";
        File cameraFile = new File(photoPath, photoName + ".jpg");

        if (!cameraFile.getParentFile().exists()) cameraFile.getParentFile().mkdirs();

        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
        } else {
            imageUri = Uri.fromFile(cameraFile);
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        // The capture starts only when some app can handle ACTION_IMAGE_CAPTURE.
        if (intent.resolveActivity(getPackageManager()) != null) {
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, 10004);
        }
    }

    public final void sendImageToH5(File file) {
        // The image is sent as a data URL labelled image/png whatever its real format.
        String base64 = ImageUtils.imageToBase64(file.getPath());
        base64 = "data:image/png;base64," + base64;
        if (null != webView && base64 != null) {
            webView.callHandler("callBackImage", base64, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
        }
        // Ends the bridge photo flow so the next capture goes back to the file-input path by
        // default.
        cameraPending = false;
    }

    /**
     * 用浏览器打开文件
     */
    public final void downloadFile(DownLoadModel downLoadModel) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(downLoadModel.getFilePath());
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * 保存图片
     */
    public final void saveImageToAlbum(Activity context, String imageUrl) {
        // Makes sure an "lcd" folder exists at the root of external storage; the bitmap is saved
        // there first.
        File file1 = new File(Environment.getExternalStorageDirectory(), "lcd");
        if (!file1.exists()) {
            file1.mkdir();
        }
        // The bitmap arrives through the ImageUtils callback. It is saved, copied to a new .jpg
        // path under DCIM and added to the system album. The toast shows only when the copy
        // succeeds.
        ImageUtils.returnBitmap(context, imageUrl, new ImageUtils.ImageCallback() {
            @Override
            public void bitmap(Bitmap bitmap) {
                File file = ImageUtils.saveToFile(bitmap, file1);
                if (null != file) {
                    String sdCardFile = ImageUtils.getSDcardDCIMFile(".jpg");
                    if (ImageUtils.copyFile(file.getPath(), sdCardFile)) {
                        ImageUtils.saveImgToSystemAlbum(sdCardFile, context);
                        ToastUtils.getInstance().show("图片已保存");
                    }
                }
            }
        });

    }

    /**
     * Image URL waiting to be saved while the user grants all-files access; set by "saveImages",
     * read on request 121.
     */
    public static String pendingImagePath = "";

    public static void setPendingImagePath(String path) {
        pendingImagePath = path;
    }

    public static String getPendingImagePath() {
        return pendingImagePath;
    }

    ///////////////分享///////////////
    public final void showImageShareDialog(String imageUrl) {
        // Bottom sheet from dialog_share. A click in it shares the image URL to WeChat through
        // OnekeyShare and closes the sheet.
        DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_share))
                .setOnClickListener((DialogPlus dialog, View view) -> {

                    OnekeyShare oks = new OnekeyShare();
                    oks.setPlatform(ShareSDK.getPlatform(Wechat.NAME).getName());
                    oks.setText("分享图片");
                    oks.setImageUrl(imageUrl);
                    oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
                    oks.show(this);
                    dialog.dismiss();
                })
                .setExpanded(false)
                .setGravity(Gravity.BOTTOM)
                .create().show();
    }

    /**
     * Same bottom sheet; a click shares the given title, text, link and image to WeChat through
     * shareContent.
     */
    public final void showShareDialog(String title, String planDepict, String url, String img) {
        DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_share))
                .setOnClickListener((DialogPlus dialog, View view) -> {
                    shareContent(ShareSDK.getPlatform(Wechat.NAME).getName(), title, planDepict, url, img);
                    dialog.dismiss();
                })
                .setExpanded(false)
                .setGravity(Gravity.BOTTOM)
                .create().show();
    }

    public final void shareContent(String platformToShare, String title, String text, String url, String img) {
        OnekeyShare oks = new OnekeyShare();
        // With a null platform, OnekeyShare keeps its own default choice.
        if (platformToShare != null) {
            oks.setPlatform(platformToShare);
        }

        oks.setDisappearShareToast(true);

// 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // The link is used both as the title link and as the shared URL.
        oks.setTitle(title);
        oks.setTitleUrl(url);
        oks.setText(text);
        oks.setImageUrl(img);
        oks.setUrl(url);

        // Each outcome only shows a toast; the page is not told the result.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.getInstance().show("分享已取消");
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.getInstance().show("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.getInstance().show("分享失败");
            }
        });
        oks.show(this);
    }

    /////////////////支付/////////////////
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // The page gets Alipay's resultStatus string unchanged.
                    aliPayResult(resultStatus);
                    break;
                case 2:
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultAuthStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (resultAuthStatus.equals("9000") && authResult.getResultCode().equals("200")) {
                        aliPayAuthResult(authResult.getAuthCode());
                    }
                    break;
            }


        }


    };

    public void aliPayAuthResult(String authCode) {
        webView.callHandler("aliPayAuthResult", authCode, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

    public void aliPayResult(String resultStatus) {
        webView.callHandler("aliPayResult", resultStatus, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

    /**
     * payV2 waits until the payment ends, so it runs on a new thread and posts its result map to
     * payHandler with what = 1.
     */
    public final void payWithAlipay(String paymentInfo) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(CommonTitleWebActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(paymentInfo, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Same pattern as payWithAlipay, using authV2 and what = 2.
     */
    public final void authWithAlipay(String authInfo) {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(CommonTitleWebActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                Message msg = new Message();
                msg.what = 2;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Reports -6 to the page and returns false in three cases: WeChat is not installed, its
     * supported API level is below the fixed minimum, or either query throws.
     */
    public final boolean isWxPayReady() {
        try {
            if (!wxApi.isWXAppInstalled()) {
                paymentCode(-6);
                return false;
            }
            int wxSdkVersion = wxApi.getWXAppSupportAPI();

            //版本不支持
            if (wxSdkVersion < 0x22000001) {
                paymentCode(-6);
                return false;
            }
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            paymentCode(-6);
            return false;
        }
    }

    ///////////////定位///////////////
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {

        // Runs before any check so the loading view shown when location started always closes,
        // even on error or a null result.
        hideLoading();

        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                // Only a fix with both province and city is sent. The page gets {province, city,
                // area} as JSON through getLocationInfo.
                if (!TextUtils.isEmpty(amapLocation.getProvince()) && !TextUtils.isEmpty(amapLocation.getCity())) {
                    MLocation mLocation = new MLocation();
                    mLocation.setProvince(amapLocation.getProvince());
                    mLocation.setCity(amapLocation.getCity());
                    mLocation.setArea(amapLocation.getDistrict());

                    Logger.i(amapLocation.getAddress());

                    String json = JSON.toJSONString(mLocation);
                    webView.callHandler("getLocationInfo", json, new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                            Logger.i("示例应用:" + data);
                            if (!TextUtils.isEmpty(data)) {
                                ScanModel scanModel = new Gson().fromJson(data, ScanModel.class);
                                if (scanModel != null) {
                                    // A reply with state 1 asks for a scan: type 1 opens single
                                    // scan and any other type batch scan. The openScan count
                                    // allows it only once until the next onResume.
                                    if (scanModel.getState() == 1) {
                                        if (getScanRedirectCount() == 0) {
                                            Intent intent;
                                            if (scanModel.getType() == 1) {
                                                intent = new Intent(CommonTitleWebActivity.this, ScanActivity.class);
                                            } else {
                                                intent = new Intent(CommonTitleWebActivity.this, BatchScanActivity.class);
                                            }

                                            startActivityForResult(intent, 10001);
                                            incrementScanRedirectCount();
                                        }
                                    }
                                }
                            }
                        }
                    });

                    // The client is stopped only on this branch; errors and fixes without province
                    // or city leave it as is.
                    mLocationClient.stopLocation();
                }

            } else {
                //定位失败
                Logger.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from a scan screen resumes this page, which reopens the gate for the next
        // location reply.
        openScan = 0;
    }

    public int getScanRedirectCount() {
        return openScan;
    }

    public void incrementScanRedirectCount() {
        openScan += 1;
    }

    public final void initLocationClient() {
        // Builds the client once and reuses it afterwards. It is set up for one high-accuracy fix
        // with address data, a 20000 ms network timeout, no cache and mock locations allowed.
        if (mLocationClient != null) {
            return;
        }
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);

        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        /**
         * 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
         */
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //单次定位时获取最近的精确结果
        mLocationOption.setOnceLocationLatest(true);

        //设置true表示允许使用模拟定位
        mLocationOption.setMockEnable(true);

        //设置网络连接超时时间
        mLocationOption.setHttpTimeOut(20000);

        //设置是否单次定位，true表示单次定位，false表示多次定位
        mLocationOption.setOnceLocation(true);

        //设置是否开启返回逆地理接口信息，true是开启返回逆地理信息，false是不开启
        mLocationOption.setNeedAddress(true);

        //设置是否开启缓存策略为false，不开启
        mLocationOption.setLocationCacheEnable(false);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
    }

    public final void showLocationSettingsPrompt() {
        // Shown only when LocationUtils reports location services off. Both buttons hide the
        // explanation; confirm opens system location settings with code 10006, whose result only
        // reaches the final else in onActivityResult.
        if (!LocationUtils.isOPen(this)) {
            showPermissionDialog(this, true, getResources().getString(R.string.permission_location_title), getResources().getString(R.string.permission_location_desc));
            new AlertDialog(this).builder()
                    .setCancelable(false)
                    .setMsg("您未开启GPS,可能会影响定位结果，是否去开启？")//内容
                    .setNegativeButton("取消", view -> {
                        showPermissionDialog(CommonTitleWebActivity.this, false, "", "");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    })
                    .setPositiveButton("确定", view -> {
                        showPermissionDialog(CommonTitleWebActivity.this, false, "", "");
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS); //此为设置完成后返回到获取界面
                        startActivityForResult(intent, 10006);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }).show();
        }
    }

    public final void reportLocationAuth(String lacksPermissions) {
        // Sends "0" after a denial that can be asked again and "1" after a permanent one.
        webView.callHandler("getLocationAuth", lacksPermissions, data -> {

        });
    }

    ///////////////仅拍照选择///////////////
    public final void showCameraOnlyDialog() {
        // A single item, so index 0 is the only choice. No cancel listener is set, which fits the
        // startCamera flow having no pending file input.
        String[] items = {"拍照"};

        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle("选择图片")
                .setItems(items, (dialog, which) -> {
                    switch (which) {
                        case 0:
                            startCamera();
                            break;
                    }
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                })
                .show();
    }

    ///////////////权限说明弹框///////////////
    public static void showPermissionDialog(Context context, Boolean isShow, String title, String message) {
        // true builds, shows and stores a new dialog; false dismisses whichever dialog was stored
        // last and keeps the reference.
        if (isShow) {
            // 显示弹框
            mPermissionDialog = CommonPermissionDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .build()
                    .shown();
        } else {
            // 隐藏弹框
            if (mPermissionDialog != null) {
                mPermissionDialog.dismiss();
            }
        }
    }

    public static CommonSettingDialog settingDialog;

    public static CommonSettingDialog getSettingDialog() {
        return settingDialog;
    }

    public static void showGoSettingDialog(Context context, String message) {
        // Stored statically so its own confirm listener can reach it through getSettingDialog.
        // Confirm only closes it and the explanation dialog; it does not open system settings.
        settingDialog = CommonSettingDialog.Builder(context)
                .setMessage(message)
                .setOnConfirmClickListener("确定", new CommonSettingDialog.OnConfirmClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View button) {
                        getSettingDialog().dismiss();
                        showPermissionDialog(context, false, "", "");
                        SensorsDataAutoTrackHelper.trackViewOnClick(button);
                    }
                }).build().shown();
    }

    @Override
    public void setPoints(String messages) {
        // Called by MineNewFragment; the value is reported as "integral" by getAppVersion.
        points = messages;
    }
}
