/*
 * Hosts an X5 (Tencent TBS) web page and acts as its native side through a JavaScript bridge.
 * Named handlers are registered on the web view, and each one turns a web call into native work
 * such as navigation, sharing, scanning, location or image capture. Results from other activities
 * come back through onActivityResult and are passed back to the page by callHandler. Permission
 * prompts go through requestPermissions, which runs the action at once if access is already
 * granted and otherwise waits for onPermissionResult. Two fields steer image capture:
 * valueCallback holds the page's open file-chooser request, and cameraPending decides whether a
 * photo goes to that callback or is sent to the page as base64.
 */
package com.talberel.huacheng.ui.activity.h5;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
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
import com.talberel.huacheng.utils.DESUtils;
import com.talberel.huacheng.utils.ToastUtils;
import com.talberel.huacheng.utils.tab.GsonUtils;
import com.talberel.huacheng.utils.x5WebView.view.CommonX5WebView;
import com.talberel.huacheng.utils.x5WebView.view.x5WithJsBridge.interfacePackage.BridgeHandler;
import com.talberel.huacheng.utils.x5WebView.view.x5WithJsBridge.interfacePackage.CallBackFunction;
import com.talberel.huacheng.utils.x5WebView.view.x5WithJsBridge.interfacePackage.X5DoAction;
import com.talberel.lib_base.ITabbarStatu;
import com.talberel.lib_base.common.AppConstants;
import com.talberel.lib_base.database.SubDataModel;
import com.talberel.lib_base.database.UserDBModel;
import com.talberel.lib_base.dialog.CommonPermissionDialog;
import com.talberel.lib_base.dialog.CommonSettingDialog;
import com.talberel.lib_base.net.AppUrl;
import com.talberel.lib_base.userbean.Logout;
import com.talberel.lib_base.utlis.ImageUtils;
import com.talberel.lib_base.utlis.LocationUtils;
import com.talberel.lib_base.utlis.PackageUtils;
import com.talberel.lib_base.utlis.PermissionUtils;
import com.talberel.lib_base.utlis.StatusBarUtil;
import com.talberel.lib_base.utlis.update.CheckForUpdate;
import com.talberel.lib_base.widget.GlideEngine;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lc.android.share.LcShare;
import com.lc.android.share.param.ELcShareChannel;
import com.lc.android.share.param.LcShareFileParam;
import com.lc.android.share.param.LcShareWebpageParam;
import com.lc.lib.dispatch.util.ActionHelper;
import com.lc.lib.dispatch.util.Strings;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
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
import com.tencent.smtt.export.external.TbsCoreSettings;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Base web-container activity. It is the location listener, the cancel listener for the image
 * chooser dialog, and the target of the tab-bar bridge calls.
 */
public class BaseX5Activity extends BaseActivity implements AMapLocationListener, DialogInterface.OnCancelListener, ITabbarStatu {
    @BindView(R.id.x5_web_view)
    public CommonX5WebView webView;
    @BindView(R.id.progress_bar)
    public ProgressBar progress_bar;
    @BindView(R.id.prim_activity_bar)
    public View primTitle;
    @BindView(R.id.immersive_view)
    public View immersive_view;


    //定位
    public AMapLocationClient mLocationClient = null;

    /**
     * Rebuilt on every initLocationClient call together with mLocationClient, so it only holds the
     * options for the client that is currently running.
     */
    public AMapLocationClientOption mLocationOption = null;
    /**
     * The pending file-chooser callback from onShowFileChooser. It must be answered exactly once,
     * with a URI array or null, and is then cleared. A callback that is never answered leaves the
     * page waiting.
     */
    public ValueCallback<Uri[]> valueCallback;
    /**
     * Base name of the current camera photo. startCamera sets it to a millisecond timestamp, and
     * the 10004 result branch rebuilds the same DCIM/Camera path from it to find the file.
     */
    public String photoName = "test";
    /**
     * True when the photo was requested by the page's startCamera bridge, so it is sent back as
     * base64. False when it answers valueCallback. onShowFileChooser and sendImageToWeb set it
     * back to false.
     */
    public boolean cameraPending = false;

    /**
     * Limits the automatic scan screen to one launch per resume. onLocationChanged checks it and
     * raises it, and onResume sets it back to 0.
     */
    public int scan_open_count = 0;
    /**
     * Static fields, so all instances share one setting dialog and one permission dialog.
     * onDestroy clears them so they do not keep a finished activity's context.
     */
    public static CommonSettingDialog settingDialog;
    public static CommonPermissionDialog permissionDialog;

    /**
     * 权限缺失，引导去系统设置页面开启
     */
    public static void showGoSettingDialog(Context context, String desc) {
        // The confirm listener reads the static field rather than a local variable. On confirm it
        // dismisses the dialog and also closes any open permission explanation dialog.
        settingDialog = CommonSettingDialog.Builder(context)
                .setMessage(desc)
                .setOnConfirmClickListener("确定", new CommonSettingDialog.OnConfirmClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        settingDialog.dismiss();
                        showPermissionDialog(context,false,"","");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                })
                .build()
                .shown();
    }

    /**
     * isShow is a boxed Boolean that gets unboxed, so null throws. With true, a new explanation
     * dialog is shown and replaces the shared reference. With false, only the last one shown is
     * dismissed, and title and desc are ignored.
     */
    public static void showPermissionDialog(Context context,Boolean isShow,String title,String desc) {
        if (isShow){
            permissionDialog = CommonPermissionDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(desc)
                    .build()
                    .shown();
        }else{
            if (permissionDialog != null){
                permissionDialog.dismiss();
            }
        }
    }

    @Override
    public int initContentView() {
        return R.layout.activity_tab_home;
    }

    /**
     * Wires the web view: progress updates drive the bar, bridge handlers are registered, the app
     * version is pushed to the page, and the chrome client that handles file choosers is
     * installed.
     */
    @Override
    public void initEvent() {
        webView.setDoAction(new X5DoAction() {
            @Override
            public void updateProgress(int newProgress) {
                // At 100 the bar is hidden. Any other value shows it if it is hidden and sets its
                // progress, so a new page load makes it visible again.
                if (newProgress == 100) {
                    progress_bar.setVisibility(View.GONE);
                } else {
                    if (View.VISIBLE != progress_bar.getVisibility()) {
                        progress_bar.setVisibility(View.VISIBLE);
                    }
                    progress_bar.setProgress(newProgress);
                }
            }

            @Override
            public void showStatusPage(String pageType) {
            }
        });

        // Handlers have to be in place before the page calls them. sendAppVersion right after
        // relies on webView already being bound.
        registerHandler();
        sendAppVersion();
        setupWebChromeClient();
    }

    @Override
    public void initView() {
        // Sets up the X5 core before the web view is used. It also sets the status bar to dark
        // mode and pads the title bar by the status bar height.
        initX5Sdk();
        StatusBarUtil.Companion.darkMode(this);
        StatusBarUtil.Companion.setPaddingSmart(this, primTitle);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * Dispatches on the request code. Most branches return early. Any path that falls through,
     * such as 10003 without RESULT_OK, 10006 from the GPS settings screen, or a cancelled camera
     * with no pending camera bridge call, ends in resetValueCallback, which answers a waiting
     * chooser with null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Scan result: the string extra "result" is forwarded to the page's setScanResult handler.
        // Nothing happens if there is no data or no web view.
        if (requestCode == 10001) {
            if (data == null) return;
            final String result = data.getStringExtra("result");
            if (webView == null) return;
            webView.callHandler("setScanResult", result, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
            return;
        } else if (requestCode == 10002) {

            // Login result: the token in the "result" extra goes to the page's setToken handler.
            if (data == null) return;
            final String token = data.getStringExtra("result");
            Logger.d("HomeActivity Token received");
            webView.callHandler("setToken", token, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
            return;
        } else if (requestCode == 10005) {//合同签署 刷新当前页面
            // The signing page (opened with 10005 by goToSignUrl) reloads the web view only when
            // it returns refresh=true.
            if (data != null) {
                boolean result = data.getBooleanExtra("refresh", false);
                if (result) {
                    webView.reload();
                }
            }
            return;
        } else if (requestCode == 10011) {
            try {
                Uri fileUri = data == null ? null : data.getData();
                if (valueCallback != null) {
                    if (fileUri != null) {
                        valueCallback.onReceiveValue(new Uri[]{fileUri});
                    } else {
                        valueCallback.onReceiveValue(new Uri[]{});
                    }
                    valueCallback = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        } else if (requestCode == 10003) {//图库回调
            // Gallery result. The compress path is used because openGalleryPicker turns
            // compression on. An empty selection answers with an empty array.
            if (resultCode == Activity.RESULT_OK) {
                if (valueCallback != null) {
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    if (result != null && result.size() > 0) {
                        File file = new File(result.get(0).getCompressPath());
                        valueCallback.onReceiveValue(new Uri[]{Uri.fromFile(file)});
                    } else {
                        valueCallback.onReceiveValue(new Uri[]{});
                    }
                    valueCallback = null;
                    return;
                }
            }
        } else if (requestCode == 10004) {//相机回调
            if (resultCode == Activity.RESULT_OK) {
                // Rebuilds the path startCamera wrote to. The media-scanner broadcast makes the
                // new photo visible to the gallery before it is compressed.
                String str = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
                File newFile = new File(str, photoName + ".jpg");
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(newFile)));
                // Luban leaves files under about 100 KB uncompressed (ignoreBy is in KB). The
                // compressed file is then sent either to the page or to the chooser, depending on
                // cameraPending.
                Luban.with(this)
                        .load(newFile)
                        .ignoreBy(100)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                if (file != null) {
                                    // A camera bridge call wants base64 through callBackImage. A
                                    // file-chooser call gets a file URI and valueCallback is
                                    // cleared.
                                    if (cameraPending) {//上传图片
                                        sendImageToWeb(file);
                                    } else {
                                        valueCallback.onReceiveValue(new Uri[]{Uri.fromFile(file)});
                                        valueCallback = null;
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed compression answers any waiting chooser with null.
                                resetValueCallback();
                            }
                        }).launch();
                return;
            } else {//拍照取消
                // On cancel, a camera bridge request has no chooser to answer, so the method
                // returns. Otherwise it falls through to resetValueCallback.
                ToastUtils.getInstance().show("已取消");
                if (cameraPending) {
                    return;
                }
            }
        }
        // Shared cancel path for every branch above that did not return.
        resetValueCallback();
    }

    /**
     * Each registerHandler name is what the page calls. Handlers get the page's data string, and
     * most ignore the callback. Only locationauth and getLockInfo answer through it. Other results
     * reach the page later through callHandler.
     */
    public void registerHandler() {


        webView.registerHandler("goToScan", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });
        // Opens login for result 10002, and onActivityResult forwards the returned token to the
        // page.
        webView.registerHandler("goToLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ARouter.getInstance().build("/usermodule/LoginActivity")
                        .withString("TYPE", "goToLogin")
                        .navigation(BaseX5Activity.this, 10002);
            }
        });
        // Replies "1" or "0" at once, depending on the current permission state.
        webView.registerHandler("locationauth", (s, callBackFunction) -> responseLocationAuth(s, callBackFunction));
        // Deletes every stored user and sub-account row before finishing. The Logout event then
        // lets other screens react.
        webView.registerHandler("exitLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LitePal.deleteAll(UserDBModel.class);
                LitePal.deleteAll(SubDataModel.class);
                finish();
                EventBus.getDefault().post(new Logout("logout"));
            }
        });

        // The page's data string is used directly as the URL of the new web screen.
        webView.registerHandler("gotoSmartLock", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ARouter.getInstance().build("/activity/CommonBarWebActivity")
                        .withString("url", data)
                        .withString("title", "服务派单")
                        .navigation();
            }
        });
        // share and shareExcel both parse ShareModel and differ only in the link: share uses
        // getUrl, shareExcel uses getDownLoadUrl.
        webView.registerHandler("share", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Gson gson = new Gson();
                ShareModel model = gson.fromJson(data, ShareModel.class);
                shareWebpage(BaseX5Activity.this, model.getTitle(), model.getPlanDepict(), model.getUrl(), model.getImg());
            }
        });
        webView.registerHandler("shareExcel", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Gson gson = new Gson();
                ShareModel model = gson.fromJson(data, ShareModel.class);
                shareWebpage(BaseX5Activity.this, model.getTitle(), model.getPlanDepict(), model.getDownLoadUrl(), model.getImg());
            }
        });
        // data is passed as the image URL for the file-share dialog.
        webView.registerHandler("shareImg", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                shareImage(BaseX5Activity.this, data);
            }
        });
        // Parses the download description and opens its filePath in a viewer or browser.
        webView.registerHandler("downLoadFile", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Gson gson = new Gson();
                DownLoadModel model = gson.fromJson(data, DownLoadModel.class);
                Logger.i(model.toString());
                downloadFile(BaseX5Activity.this, model);
            }
        });

        // If either location permission is missing, an in-app explanation is shown first. The
        // system request is made only after "确定". "取消" only records the click.
        webView.registerHandler("getLocation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Passed to PermissionUtils.lacksPermissions, which decides whether the
                // explanation alert is shown first.
                String[] permissions = new String[]{AppConstants.LOCATION, AppConstants.LOCATION_COARSE};

                if (PermissionUtils.lacksPermissions(BaseX5Activity.this, permissions)) {
                    new com.talberel.lib_base.utlis.AlertDialog(BaseX5Activity.this).builder().setCancelable(false).setMsg("为了确保您当前位置属于合理范围，请您允许示例应用使用位置权限").setNegativeButton("取消", v -> {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }).setPositiveButton("确定", v -> {
                        requestLocation(data, v);
                    }).show();
                } else {
                    requestLocation(data);
                }
            }

            // Shows the permission explanation dialog, then routes through requestPermissions with
            // type "LOCATION". That starts one-shot positioning, whose result reaches the page
            // through getLocationInfo.
            private void requestLocation(String data) {
                showPermissionDialog(BaseX5Activity.this,true,
                        getResources().getString(R.string.permission_location_title),
                        getResources().getString(R.string.permission_location_desc));
                String[] permissions = new String[]{AppConstants.LOCATION, AppConstants.LOCATION_COARSE};
                requestPermissions("LOCATION", data, 0, permissions);
            }

            // Same as the overload above, but also records the click on the alert's confirm
            // button.
            @SensorsDataInstrumented
            private void requestLocation(String data, View v) {
                showPermissionDialog(BaseX5Activity.this,true,
                        getResources().getString(R.string.permission_location_title),
                        getResources().getString(R.string.permission_location_desc));
                String[] permissions = new String[]{AppConstants.LOCATION, AppConstants.LOCATION_COARSE};
                requestPermissions("LOCATION", data, 0, permissions);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Builds the signing URL by appending "?orderMasterId=" and the id to the model URL, for
        // example id 42 gives "...?orderMasterId=42". Opening it with 10005 lets a refresh flag
        // reload this page afterwards.
        webView.registerHandler("goToSignUrl", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Gson gson = new Gson();
                SignModel model = gson.fromJson(data, SignModel.class);
                String url = model.getUrl() + "?orderMasterId=" + model.getOrderMasterId();
                Logger.i(url);

                ARouter.getInstance().build("/activity/CommonBarWebActivity")
                        .withString("url", url)
                        .withString("title", "电子签章")
                        .navigation(BaseX5Activity.this, 10005);
            }
        });

        // Uses the most recently saved sub-account row. The reply is JSON of client type, mobile
        // and the DES-encrypted mobile. With no row stored, the callback is never called.
        webView.registerHandler("getLockInfo", (data, callBack) -> {
            SubDataModel loginModel = LitePal.findLast(SubDataModel.class);
            if (loginModel != null) {
                String mobile = loginModel.getMobile();
                String clientType = loginModel.getClientType();
                String password = DESUtils.encrypt(mobile);
                String lock = JSON.toJSONString(new LockModel(clientType, mobile, password));
                callBack.onCallBack(lock);
            }
        });
        // The device choice string picks whether the scan screen opens.
        webView.registerHandler("startScan", (data, callBack) -> {
            startScanActivity(data, callBack);
        });
        // Starts the camera-only capture flow, whose photo returns to the page as base64.
        webView.registerHandler("startCamera", (data, callBack) -> {
            handleStartCamera(data, callBack);
        });
        // Opens the URL in an external app. If no app can handle it, the exception is only logged.
        webView.registerHandler("goBrowser", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(data));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        webView.registerHandler("pushRNContainer", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // Parsing happens inside the try, so malformed page JSON is logged rather than
                    // thrown.
                    RNContainer param = GsonUtils.fromJson(data, RNContainer.class);
                    String props = new Gson().toJson(param.getProps());
                    ActionHelper.doAction(BaseX5Activity.this, Strings.format("lcd://common/pushRNContainer?moduleKey=%s&moduleName=%s&props=%s", param.getModuleKey(), param.getModuleName(), props));
                } catch (Exception e) {
                    LogUtil.printDebug("NOTICE_OPEN_RN", e.toString());
                }
            }
        });

        // Broadcasts PUSH_BACK with tab index 0. A PrimTabHomeActivity stays open, and any other
        // subclass returns RESULT_OK and finishes.
        webView.registerHandler("backToHome", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                boolean isPrim = false;
                Intent mIntent = new Intent("com.talberel.huacheng.receiver.PUSH_BACK");
                mIntent.putExtra("index", 0);
                if (BaseX5Activity.this instanceof PrimTabHomeActivity) {
                    isPrim = true;
                }
                sendBroadcast(mIntent);//发送广播
                if (!isPrim) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });

        // Same broadcast, but with index 3 and the order URL. This screen always finishes with
        // RESULT_OK.
        webView.registerHandler("backToProductCar", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Intent mIntent = new Intent("com.talberel.huacheng.receiver.PUSH_BACK");
                mIntent.putExtra("index", 3);
                mIntent.putExtra("order_url", AppUrl.Companion.getORDER_URL());
                sendBroadcast(mIntent);//发送广播
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

        // Inside the tab home screen the web view goes back one page instead of closing the
        // activity.
        webView.registerHandler("closeWebview", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                if (BaseX5Activity.this instanceof PrimTabHomeActivity) {
                    webView.goBack();
                } else {
                    finish();

                }
            }
        });
        // Both tab-bar handlers pass through setTabStatu, which is empty here, so what they do
        // depends on an override.
        webView.registerHandler("hideTabbar", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                setTabStatu("hideTabbar");
            }
        });

        webView.registerHandler("showTabbar", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                setTabStatu("showTabbar");
            }
        });


    }


    /**
     * 跳转到扫描
     */
    private void startScanActivity(String choiceDevice, CallBackFunction callback) {
        // Only "1" and "2" open the scan screen, for result 10001. Other values do nothing. A null
        // string throws, because switch on a String unboxes it. The callback is unused, and the
        // result reaches the page through setScanResult.
        switch (choiceDevice) {
            case "1":
            case "2":
                Intent mIntent = new Intent(BaseX5Activity.this, DeviceSingleScanActivity.class);
                startActivityForResult(mIntent, 10001);
                break;
        }
    }


    /**
     * Checks the PermissionUtils.mPermissions set, not the two location constants used by
     * getLocation.
     */
    private void responseLocationAuth(String data, CallBackFunction callBack) {
        boolean hasAuth = false;
        // "1" only when nothing in the set is missing.
        if (!PermissionUtils.lacksPermissions(BaseX5Activity.this, PermissionUtils.mPermissions)) {
            hasAuth = true;
        }
        callBack.onCallBack(hasAuth ? "1" : "0");
    }


    /**
     * Sets cameraPending before asking, so the photo from this flow is sent as base64 instead of
     * answering a chooser.
     */
    private void handleStartCamera(String acceptType, CallBackFunction callBack) {
        // Must be set before requestPermissions, because when access is already granted the dialog
        // opens at once.
        cameraPending = true;
        showPermissionDialog(this,true, getResources().getString(R.string.permission_camera_storage_title),
                getResources().getString(R.string.permission_camera_storage_desc));
        String[] permissions = new String[]{AppConstants.CAMERA, AppConstants.WRITE_STORAGE, AppConstants.READ_STORAGE};
        requestPermissions("ONLY_CAMERA", "image/camera", 0, permissions);
    }

    /**
     * 权限请求结果回调
     *
     * @param successfulStr 请求类型
     */
    private void onPermissionResult(String successfulStr, String accept, Permission permission) throws Exception {
        // Three outcomes of the combined request: all granted, denied but can ask again, or denied
        // with "don't ask again". Each branch closes or replaces the explanation dialog.
        if (permission.granted) {// 用户已经同意该权限
            showPermissionDialog(this,false,"","");
            // Same actions as the already-granted path in requestPermissions, so both paths behave
            // the same.
            switch (successfulStr) {
                case "LOCATION":
                    showLoading("");
                    checkGpsEnabled();
                    initLocationClient();
                    mLocationClient.startLocation();
                    break;
                case "CAMERA":
                    showImageChooser(accept);
                    break;
                case "ONLY_CAMERA":
                    showCameraOnlyDialog();
                    break;
                default:

                    break;
            }
        } else if (permission.shouldShowRequestPermissionRationale) {// 用户拒绝了该权限，没有选中『不再询问』
            // A LOCATION denial stops the loading indicator and reports "0". A CAMERA denial
            // answers the waiting chooser with null.
            if ("LOCATION".equals(successfulStr)) {
                hideLoading();
                sendLocationAuth("0");
            } else if ("CAMERA".equals(successfulStr)) {
                resetValueCallback();
            } else {
                ToastUtils.getInstance().show("用户未授权权限");
            }
            showPermissionDialog(this,false,"","");
            ToastUtils.getInstance().show("用户未授权权限,无法使用该功能");

        } else {// 用户拒绝了该权限，并且选中『不再询问』
            // On a permanent denial, the user is sent to a settings-guidance dialog for location
            // or for camera and storage. Both camera types clear any pending chooser.
            if ("LOCATION".equals(successfulStr)) {
                sendLocationAuth("1");
                showGoSettingDialog(this, getResources().getString(R.string.permission_location_refuse));
            }
            if ("CAMERA".equals(successfulStr)||"ONLY_CAMERA".equals(successfulStr)) {

                resetValueCallback();
                showGoSettingDialog(this, getResources().getString(R.string.permission_camera_storage_refuse));
            }
        }
    }

    public final void showCameraOnlyDialog() {
        String[] items = {"拍照"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择图片");
        // There is only one item, so any selection starts the camera. No cancel listener is
        // attached here because this flow does not use valueCallback.
        builder.setItems(items, (dialog, which) -> {
            startCamera();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        builder.show();
    }

    /**
     * successfulStr picks the action: "LOCATION", "CAMERA" or "ONLY_CAMERA". accept is passed on
     * to showImageChooser. When all permissions in arr are already held, the action runs
     * synchronously. Otherwise it runs later in onPermissionResult.
     */
    public final void requestPermissions(String successfulStr, String accept, int code, String... arr) {
        // Must be built from the activity itself, because RxPermissions attaches to it to make the
        // request.
        RxPermissions rxPermissions = new RxPermissions(this);// where this is an Activity instance
        // The shortcut also closes the explanation dialog that the caller has just opened.
        if (EasyPermissions.hasPermissions(this, arr)) {
            showPermissionDialog(this,false,"","");
            switch (successfulStr) {
                case "LOCATION":
                    showLoading("");
                    checkGpsEnabled();
                    initLocationClient();
                    mLocationClient.startLocation();
                    break;
                case "CAMERA":
                    showImageChooser(accept);
                    break;
                case "ONLY_CAMERA":
                    showCameraOnlyDialog();
                    break;
                default:
                    break;
            }
        } else {
            // requestEachCombined emits a single combined Permission, so onPermissionResult runs
            // once per request.
            rxPermissions
                    .requestEachCombined(arr)
                    .subscribe(permission -> {
                        onPermissionResult(successfulStr, accept, permission);
                    });
        }
    }


    /**
     * Called when the image chooser dialog is dismissed without a choice. The page's file chooser
     * gets null so it is not left waiting.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        resetValueCallback();
    }

    /**
     * Any click handled by the share dialog content shares imgUrl as a file through the
     * ShareToWxChat channel and then closes the dialog.
     */
    public final void showShareDialog(String imgUrl) {
        DialogPlus dialog = null;
        dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_share))
                .setOnClickListener((dialog1, view) -> shareFileToWx(imgUrl, dialog1, view))
                .setExpanded(false)
                .setGravity(Gravity.BOTTOM)
                .create();
        dialog.show();
    }

    /**
     * Also the click handler for the dialog built in showShareDialog.
     */
    private void shareFileToWx(String imgUrl, DialogPlus dialog1, View view) {
        LcShareFileParam param = new LcShareFileParam(BaseX5Activity.this, ELcShareChannel.ShareToWxChat).setShareUrlImage(imgUrl);
        LcShare.shareFile(param);
        dialog1.dismiss();
    }


    /**
     * Writes the full-size photo to DCIM/Camera/<timestamp>.jpg. The 10004 result branch finds it
     * again through photoName.
     */
    public final void startCamera() {
        String str = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        // Example: a call at 1700000000000 ms gives photoName "1700000000000" and the file
        // "1700000000000.jpg".
        photoName = System.currentTimeMillis() + "";
        File newFile = new File(str, photoName + ".jpg");
        if (!newFile.getParentFile().exists()) {
            newFile.getParentFile().mkdirs();
        }
        Uri fileUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { /*7.0以上要通过FileProvider将File转化为Uri*/
            fileUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", newFile);
        } else {
            /*7.0以下则直接使用Uri的fromFile方法将File转化为Uri*/
            fileUri = Uri.fromFile(newFile);
        }
        //调用系统相机
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //授予临时读取URI权限
            intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // If no camera app resolves the intent, nothing is launched and no 10004 result arrives.
        if (intentCamera.resolveActivity(getPackageManager()) != null) {
            intentCamera.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            startActivityForResult(intentCamera, 10004);
        }
    }

    /**
     * 发送cancel
     */
    public final void resetValueCallback() {
        // Null means the chooser was cancelled. The field is cleared so the same callback is never
        // answered twice.
        if (valueCallback != null) {
            valueCallback.onReceiveValue(null);
            valueCallback = null;
        }
    }

    /**
     * Sends the compressed photo as a data URL, then clears cameraPending so a later photo goes to
     * the chooser by default.
     */
    public final void sendImageToWeb(File compressedFile) {
        // The prefix always says PNG, whatever format the file has.
        String imgBase64 = "data:image/png;base64," + ImageUtils.imageToBase64(compressedFile.getPath());
        if (webView != null && imgBase64 != null) {
            webView.callHandler("callBackImage", imgBase64, data -> {

            });
        }
        cameraPending = false;
    }


    /**
     * Does not stop positioning. Callers start location right after, whatever the user picks. "确定"
     * opens the system location settings with 10006, whose result only passes through the common
     * reset path.
     */
    public final void checkGpsEnabled() {
        // The explanation dialog is shown again next to the GPS alert, and either button closes
        // it.
        if (!LocationUtils.isOPen(this)) {
            showPermissionDialog(this,true,
                getResources().getString(R.string.permission_location_title),
                getResources().getString(R.string.permission_location_desc));
            new com.talberel.lib_base.utlis.AlertDialog(this).builder().setCancelable(false).setMsg("您未开启GPS,可能会影响定位结果，是否去开启？").setNegativeButton("取消", new View.OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    showPermissionDialog(BaseX5Activity.this,false,"","");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }).setPositiveButton("确定", new View.OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    showPermissionDialog(BaseX5Activity.this,false,"","");
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 10006);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }).show();
        }
    }

    /**
     * Debounces refresh. A reload runs only when the loading flag is clear, and the flag clears
     * 500 ms later. For example, taps at 0 ms and 300 ms give one reload, and a tap at 600 ms
     * reloads again.
     */
    public void reloadUrl() {
        if (!webView.isLoading()) {
            webView.setLoading(true);
            webView.reload();
            // The handler is tied to the thread that calls reloadUrl, normally the UI thread.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    webView.setLoading(false);
                    handler.removeCallbacks(this);
                }
            }, 500);
        }
    }

    /**
     * Stops and destroys any earlier client first, so repeated getLocation calls never leave two
     * clients reporting to this listener.
     */
    public final void initLocationClient() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        // One-shot mode with the latest fix. A single callback arrives and onLocationChanged then
        // stops the client.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setMockEnable(true);//设置是否允许模拟位置
        mLocationOption.setHttpTimeOut(20000);//设置网络请求超时时间
        mLocationOption.setLocationCacheEnable(false);//设置是否使用缓存定位
        // Options must be set before startLocation. Callers start the client right after this
        // method returns.
        mLocationClient.setLocationOption(mLocationOption);

    }

    /**
     * 发送定位权限状态
     */
    public final void sendLocationAuth(String auth) {
        // Sends the permission state string to the page's getLocationAuth handler and ignores its
        // reply.
        webView.callHandler("getLocationAuth", auth, data -> {

        });
    }

    /**
     * Loading is hidden on every callback, including errors. A fix with no province or city is
     * dropped silently, so the page gets no getLocationInfo call for it.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        hideLoading();
        if (null != aMapLocation) {
            // An error code of 0 means a valid fix. Any other code is only logged.
            if (aMapLocation.getErrorCode() == 0) {
                if (TextUtils.isEmpty(aMapLocation.getProvince()) || TextUtils.isEmpty(aMapLocation.getCity()))
                    return;
                MLocation location = new MLocation();
                location.setProvince(aMapLocation.getProvince());
                location.setCity(aMapLocation.getCity());
                location.setArea(aMapLocation.getDistrict());
                Logger.i(aMapLocation.getAddress());
                // The JSON holds only province, city and area (the district). The full address is
                // logged but not sent.
                String json = JSON.toJSONString(location);
                // The page's reply decides whether to scan. When state is 1 and no scan has opened
                // since the last resume, the scan screen opens for 10001 and the counter rises, so
                // it opens once at most.
                webView.callHandler("getLocationInfo", json, new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        Logger.i("示例应用:" + data);
                        if (!TextUtils.isEmpty(data)) {
                            ScanModel model = new Gson().fromJson(data, ScanModel.class);
                            if (model != null) {
                                if (model.getState() == 1) {
                                    if (getScanOpenCount() == 0) {
                                        Intent mIntent = new Intent(BaseX5Activity.this, DeviceSingleScanActivity.class);
                                        startActivityForResult(mIntent, 10001);
                                        incrementScanOpenCount();
                                    }
                                }
                            }

                        }
                    }
                });
                // Stops this client once the fix has been handed to the page.
                mLocationClient.stopLocation();
            } else {
                Logger.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());

            }
        }
    }

    /**
     * Only the refresh button is bound, and it goes through the debounced reloadUrl.
     */
    @OnClick(R.id.btn_refresh)
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                reloadUrl();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private int getScanOpenCount() {
        return scan_open_count;
    }

    /**
     * Post-increment returns the value before the increment. Callers ignore it, and only the field
     * changes.
     */
    private int incrementScanOpenCount() {
        return scan_open_count++;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to this screen allows one more automatic scan launch.
        scan_open_count = 0;
    }

    /**
     * Clears the shared dialog references and frees the location client so neither outlives the
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        settingDialog = null;
        permissionDialog = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * Sets TBS options before initX5Environment so they apply when the core loads. Also allows the
     * core download on mobile data and runs the app update check.
     */
    public final void initX5Sdk() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(TbsCoreSettings.TBS_SETTINGS_USE_SPEEDY_CLASSLOADER, true);
        map.put(TbsCoreSettings.TBS_SETTINGS_USE_DEXLOADER_SERVICE, true);
        QbSdk.initTbsSettings(map);
        QbSdk.initX5Environment(getApplicationContext(), null);
        QbSdk.setDownloadWithoutWifi(true);
        CheckForUpdate.checkUpdates(this);
    }

    /**
     * Sends the page this app's version name and the "homeBack" compatibility flag through
     * getAppVersion, as JSON such as {"version":"1.2.0","functionCompatible":"homeBack"}.
     */
    public final void sendAppVersion() {
        String versionName = PackageUtils.getVersionName(this);
        JsonObject data = new JsonObject();
        data.addProperty("version", versionName);
        data.addProperty("functionCompatible", "homeBack");
        String sendData = new Gson().toJson(data);
        webView.callHandler("getAppVersion", sendData, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    /**
     * Empty here. hideTabbar and showTabbar reach this method with their names as the value.
     */
    @Override
    public void setTabStatu(String tabStatu) {

    }

    /**
     * Routes every web file input to the native image flow instead of a browser chooser.
     */
    public final void setupWebChromeClient() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
                // Stored before the permission request, because an already-granted request can
                // open the chooser synchronously.
                valueCallback = filePathCallback;
                // 激活系统相机
                startCameraFromWeb(BaseX5Activity.this, params.getAcceptTypes()[0]);
                // Cleared after the request, so a photo taken from this chooser answers
                // valueCallback rather than the camera bridge.
                cameraPending = false;
                return true;
            }
        });
    }

    /**
     * Only the first accept type is used to decide which chooser items appear.
     */
    private void startCameraFromWeb(BaseX5Activity activity, String acceptType) {
        activity.requestCameraPermission(acceptType);
    }

    /**
     * The static helpers below only forward to the instance methods of the given activity.
     */
    private static void shareWebpage(BaseX5Activity activity, String title, String summary, String url, String img) {
        activity.showWebpageShareDialog(title, summary, url, img);
    }

    private static void shareImage(BaseX5Activity baseX5Activity, String data) {
        baseX5Activity.showShareDialog(data);
    }

    private static void downloadFile(BaseX5Activity baseX5Activity, DownLoadModel model) {
        baseX5Activity.openDownloadUrl(model);
    }

    /**
     * 请求相机权限并在允许后打开图片选择器
     *
     * @param acceptType 接收的文件类型
     */
    public final void requestCameraPermission(String acceptType) {
        // Uses request type "CAMERA", so when access is granted showImageChooser runs with
        // acceptType.
        showPermissionDialog(this,true, getResources().getString(R.string.permission_camera_storage_title),
                getResources().getString(R.string.permission_camera_storage_desc));
        String[] permissions = new String[]{AppConstants.CAMERA, AppConstants.WRITE_STORAGE, AppConstants.READ_STORAGE};
        requestPermissions("CAMERA", acceptType, 0, permissions);
    }

    /**
     * 展示分享对话框
     *
     * @param title   分享标题
     * @param summary 分享内容
     * @param url     分享链接
     * @param img     分享图片
     */
    public final void showWebpageShareDialog(String title, String summary, String url, String img) {
        // Shares a web page link through the ShareToWxChat channel, with title and summary from
        // the page.
        LcShareWebpageParam param = new LcShareWebpageParam(this, ELcShareChannel.ShareToWxChat, url);
        param.setTitle(title).setSummary(summary);
        // The prefix picks the thumbnail source: "http" (which also matches https) means a URL,
        // "file" means a parsed Uri, and anything else means a local path. An empty or null img
        // falls back to the default cover URL.
        if (!TextUtils.isEmpty(img)) {
            if (img.startsWith("http")) {
                param.setThumbImageUrl(img);
            } else if (img.startsWith("file")) {
                param.setThumbImageUri(Uri.parse(img));
            } else {
                param.setThumbImagePath(img);
            }
        } else {
            param.setThumbImageUrl(ShareUtil.mShareCoverUrl);
        }

        // The share runs only from a click inside the dialog. Building the param does not send
        // anything.
        DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_share))
                .setOnClickListener((dialog, view) -> LcShare.shareWebpage(param))
                .setExpanded(false)
                .setGravity(Gravity.BOTTOM)
                .create()
                .show();
    }

    /**
     * 打开下载链接
     *
     * @param model 下载模型对象
     */
    public final void openDownloadUrl(DownLoadModel model) {
        // The file path is opened as a browsable VIEW intent, so a browser or another handler does
        // the download.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri url = Uri.parse(model.getFilePath());
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(url);
        startActivity(intent);
    }

    /**
     * 显示图片选择器
     *
     * @param acceptType 接收的文件类型
     */
    public final void showImageChooser(String acceptType) {
        // Example: "image/camera" gives only "拍照", "image/photo" gives only "相册", and any other
        // type gives "拍照", "相册" and "文件".
        String[] items;
        if ("image/camera".equals(acceptType)) {
            items = new String[]{"拍照"};
        } else if ("image/photo".equals(acceptType)) {
            items = new String[]{"相册"};
        } else {
            items = new String[]{"拍照", "相册", "文件"};
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Dismissing without a choice reaches onCancel, which answers the waiting chooser with
        // null.
        builder.setOnCancelListener(this);
        builder.setTitle("选择图片");
        // Item indexes depend on the list that was built. Index 0 is the camera, except when the
        // only item is the gallery. Index 1 is always the gallery. Index 2 is the generic file
        // picker.
        builder.setItems(items, (dialog, which) -> {
            switch (which) {
                case 0:
                    // With "image/photo" the single item at index 0 is "相册", so it opens the
                    // gallery instead of the camera.
                    if (!"image/photo".equals(acceptType)) {
                        startCamera();
                    } else {
                        openGalleryPicker();
                    }
                    break;
                case 1:
                    openGalleryPicker();
                    break;
                // Any MIME type can be picked here, and the URI comes back through the 10011
                // branch.
                case 2:
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(intent, 10011);
                    break;
            }
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        builder.show();
    }

    /**
     * 打开相册选择器
     */
    public final void openGalleryPicker() {
        // Single image with no camera shortcut. Compression is on, with a 100 KB minimum size and
        // quality 50, and the picker returns right after one pick. The result arrives as 10003,
        // where the compress path is read.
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
}
