/*
 * Embeds an X5 web page in a fragment and connects it to native features through a JS bridge. The
 * page calls named handlers for the user token, scanning, camera or gallery images, location,
 * Alipay and WeChat payment, sharing, navigation and logout, and native code answers by calling
 * named page handlers through webView.callHandler. Work that leaves the app goes through
 * startActivityForResult with request codes 10001 to 10011, which onActivityResult dispatches. The
 * pending file-chooser callback valueCallback and the cameraPending flag are shared by the chrome
 * client, the permission flow, the chooser dialogs and onActivityResult, and each path settles
 * valueCallback at most once. Alipay results return from worker threads through payHandler, and
 * WeChat results return through paymentCode.
 */
package com.talberel.huacheng.ui.activity.h5;

import android.annotation.SuppressLint;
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
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.tencent.smtt.sdk.CookieManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.talberel.huacheng.R;
import com.talberel.huacheng.base.BaseFragment;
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
import com.talberel.lib_base.helper.PreferencesHelper;
import com.talberel.lib_base.net.AppUrl;
import com.talberel.lib_base.userbean.Logout;
import com.talberel.lib_base.userbean.RefreshData;
import com.talberel.lib_base.utlis.ImageUtils;
import com.talberel.lib_base.utlis.LocationUtils;
import com.talberel.lib_base.utlis.PackageUtils;
import com.talberel.lib_base.utlis.PermissionUtils;
import com.talberel.lib_base.widget.GlideEngine;
import com.talberel.usermodule.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lc.android.share.LcShare;
import com.lc.android.share.param.ELcShareChannel;
import com.lc.android.share.param.LcShareFileParam;
import com.lc.android.share.param.LcShareWebpageParam;
import com.lc.lib.dispatch.util.ActionHelper;
import com.lc.lib.dispatch.util.JsonHelper;
import com.lc.lib.dispatch.util.Strings;
import com.lc.lib.rn.RNSdk;
import com.luck.picture.lib.PictureSelector;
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
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.litepal.LitePal;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The four interfaces each feed results in: AMapLocationListener delivers fixes to
 * onLocationChanged, WXPayListener delivers WeChat pay codes to paymentCode, OnCancelListener lets
 * the image-source dialog settle the chooser callback, and PointListener supplies the points value
 * sent in the getAppVersion payload.
 */
public class BaseX5Fragment extends BaseFragment implements AMapLocationListener, WXPayListener, DialogInterface.OnCancelListener, MineNewFragment.PointListener {

    @BindView(R.id.immersive_view)
    public View immersive_view;
    @BindView(R.id.x5_web_view)
    public CommonX5WebView webView;
    @BindView(R.id.progress_bar)
    public ProgressBar progress_bar;

    /**
     * Created and registered in initView, then used by isWeChatPayAvailable and the getWxPayData
     * handler.
     */
    public IWXAPI wxApi;
    /**
     * Pending answer for the page's file chooser, stored by onShowFileChooser. Whoever consumes it
     * calls onReceiveValue once and then sets it to null, so a null value means no page request is
     * waiting.
     */
    public ValueCallback<Uri[]> valueCallback;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * True while a photo was requested through the startCamera bridge call. The compressed photo
     * then goes to the page as base64 through callBackImage instead of to valueCallback.
     * onShowFileChooser resets it to false for the chooser path.
     */
    public boolean cameraPending = false;
    /**
     * Static, so only one settings dialog and one permission explanation dialog are referenced
     * across all instances. onDestroy clears both references.
     */
    public static CommonSettingDialog settingDialog;
    public static CommonPermissionDialog permissionDialog;
    /**
     * Set to a timestamp by launchCamera. onActivityResult for 10004 rebuilds the same file path
     * from it, so it must keep its value between the camera launch and the result.
     */
    public String photoName = "test";
    /**
     * Limits the scanner that onLocationChanged opens to one launch per resume, because onResume
     * sets it back to zero.
     */
    public int scanCount = 0;
    /**
     * Time of the last back press that showed the exit toast. exitApp compares it with the current
     * time.
     */
    public long lastBackPressTime = 0L;
    /**
     * Sent as "integral" in the getAppVersion payload when registerHandler runs. If setPoints has
     * not been called by then, the value sent is null.
     */
    public String points;

    @Override
    public int initContentView() {
        return R.layout.fragment_base_x5;
    }

    @Override
    public void initData() {
        // Routes WeChat pay results to paymentCode. onDestroyView clears this listener again.
        WXPayEntryActivity.setWxPayListener(this);
        // Prepares a one-shot location client before any bridge call asks for location.
        initLocationClient();
    }

    @Override
    public void setPoints(@NotNull String points) {
        this.points = points;
    }

    /**
     * Only the refresh button is bound here. The analytics call runs after the switch for any view
     * that is passed in.
     */
    @OnClick({R.id.btn_refresh})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                reloadUrl();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void initEvent() {

        webView.setDoAction(new X5DoAction() {
            @Override
            public void showStatusPage(String pageWhat) {

            }

            @Override
            public void updateProgress(int progress) {
                // The bar is hidden only at exactly 100. For example, a progress of 40 makes the
                // bar visible if it was hidden and sets it to 40.
                if (progress == 100)
                    progress_bar.setVisibility(View.GONE);
                else {
                    if (View.VISIBLE != progress_bar.getVisibility()) progress_bar.setVisibility(View.VISIBLE);
                    progress_bar.setProgress(progress);
                }

            }
        });

        // Registers the bridge handlers first, because registerHandler also pushes the
        // getAppVersion payload to the page. The chrome client that handles file choosing is
        // attached after that.
        registerHandler();
        initWebChromeClient();
    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        // The WeChat API object must exist before the getWxPayData handler or isWeChatPayAvailable
        // use it.
        wxApi = WXAPIFactory.createWXAPI(getContext(), null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Sets up the X5 kernel settings for the web view that is bound in this fragment.
        initX5Sdk();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10001 is the scanner started by startScanActivity or onLocationChanged. Its "result"
        // extra is forwarded to the page's setScanResult handler, and a null intent sends nothing.
        if (requestCode == 10001) {
            if (data == null) return;
            String result = data.getStringExtra("result");
            if (webView == null) return;
            webView.callHandler("setScanResult", result, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });
        } else if (requestCode == 10002) {
            if (data == null) return;
            String token = data.getStringExtra("result");
            Logger.d("HomeActivity Token received");
            webView.callHandler("setToken", token, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
        } else if (requestCode == 10005) {
            if (data != null && data.getBooleanExtra("refresh", false)) {
                webView.reload();
            }
        } else if (requestCode == 10011) {
            try {
                Uri uri = null;
                if (data == null) {
                    uri = null;

                } else {
                    uri = data.getData();
                }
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

        } else if (requestCode == 10003) {
            if (resultCode == Activity.RESULT_OK) {
                if (valueCallback != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        File file = new File(selectList.get(0).getCompressPath());
                        valueCallback.onReceiveValue(new Uri[]{Uri.fromFile(file)});
                    } else {
                        valueCallback.onReceiveValue(new Uri[]{});
                    }
                    valueCallback = null;
                }
            } else {
                clearValueCallback();
            }
        } else if (requestCode == 10004) {
            if (resultCode == Activity.RESULT_OK) {
                String filePath = Environment.getExternalStorageDirectory() + File.separator
                        + Environment.DIRECTORY_DCIM
                        + File.separator + "Camera" + File.separator;
                File file = new File(filePath, photoName + ".jpg");
                getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(file)));
                Luban.with(getContext()).load(file).ignoreBy(100).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        if (file != null) {
                            if (cameraPending) {
                                sendImageToWeb(file);
                            } else {
                                valueCallback.onReceiveValue(new Uri[]{Uri.fromFile(file)});
                                valueCallback = null;
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        clearValueCallback();
                    }
                }).launch();
                // Returns so that the clearValueCallback call below does not answer the chooser
                // before the asynchronous compression listener does.
                return;

            } else {
                // On a cancelled camera shot in the startCamera path, the method returns early and
                // does not touch valueCallback. In the chooser path, execution falls through and
                // the chooser receives null.
                ToastUtils.getInstance().show("已取消");
                if (cameraPending) {
                    return;
                }
            }
            clearValueCallback();
        } else {
            // Any other request code, including 10006 from the GPS settings screen, answers a
            // pending chooser with null.
            clearValueCallback();
        }


    }

    @Override
    public void onCancel(DialogInterface dialog) {
        clearValueCallback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static dialog references are dropped so they do not outlive this fragment. The
        // location client is stopped and released.
        settingDialog = null;
        permissionDialog = null;
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops WeChat results from reaching a fragment whose view is gone.
        WXPayEntryActivity.setWxPayListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the next location answer that asks for a scan open the scanner once more.
        scanCount = 0;
    }

    public void ContainerTabBarStatu() {
    }

    /**
     * When the user confirms, the message dialog closes and any permission explanation dialog
     * still showing is also closed. The static field lets the click listener reach the dialog it
     * belongs to.
     */
    public static void showGoSettingDialog(Context context, String message) {
        settingDialog = CommonSettingDialog.Builder(context)
                .setMessage(message)
                .setOnConfirmClickListener("确定", new CommonSettingDialog.OnConfirmClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        settingDialog.dismiss();
                        showPermissionDialog(context, false, "", "");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                }).build().shown();

    }

    /**
     * With isShow true, any existing dialog is dismissed before a new one is built, so only the
     * newest dialog stays referenced. With false, the current dialog is just dismissed and the
     * reference is kept.
     */
    public static void showPermissionDialog(Context context, Boolean isShow, String title, String message) {
        if (isShow) {
            if (null != permissionDialog) permissionDialog.dismiss();
            permissionDialog = CommonPermissionDialog.Builder(context).
                    setTitle(title).
                    setMessage(message).
                    build().shown();
        } else {
            if (null != permissionDialog) {
                permissionDialog.dismiss();
            }
        }
    }

    /**
     * Replies "0" when any permission in PermissionUtils.mPermissions is lacking and "1" when all
     * are held. The data argument is not read.
     */
    private void checkLocationPermission(String data, CallBackFunction function) {
        boolean flag = PermissionUtils.lacksPermissions(getContext(), PermissionUtils.mPermissions);
        function.onCallBack((flag == true ? 0 : 1) + "");
    }

    /**
     * Only flags "1" and "2" open the scanner, which uses request 10001. Any other flag does
     * nothing, and the page gets no reply.
     */
    private void startScanActivity(String flag, CallBackFunction function) {
        switch (flag) {
            case "1":
            case "2":
                Intent intent = new Intent(getActivity(), DeviceSingleScanActivity.class);
                startActivityForResult(intent, 10001);
                break;
        }
    }

    /**
     * Marks the startCamera path before asking for permissions, so the resulting photo goes back
     * to the page through callBackImage. The permission request is made with the "image/camera"
     * type whatever the page sent, and grant leads to the single-option photo dialog.
     */
    private void requestCameraFromWeb(String mimeType, CallBackFunction function) {
        cameraPending = true;
        showPermissionDialog(getContext(), true, getActivity().getResources().getString(R.string.permission_camera_storage_title), getActivity().getResources().getString(R.string.permission_camera_storage_desc));
        requestPermissions("ONLY_CAMERA", "image/camera", 0, AppConstants.CAMERA, AppConstants.WRITE_STORAGE, AppConstants.READ_STORAGE);
    }


    /**
     * With RxPermissions' requestEachCombined, a single Permission stands for the whole set:
     * granted means every permission was granted. The second branch is a denial that can still be
     * asked about again. The last branch is a denial with "don't ask again", where only the
     * settings screen can help.
     */
    private void onPermissionResult(String requestCode, String mimeType, Permission permission) throws Exception {
        if (permission.granted) {
            showPermissionDialog(getContext(), false, "", "");
            switch (requestCode) {
                // showLoading is paired with hideLoading in onLocationChanged. A fresh client is
                // built before starting, so each request uses a newly configured one-shot client.
                case "LOCATION":
                    showLoading("");
                    checkGpsOpen();
                    initLocationClient();
                    mLocationClient.startLocation();
                    break;
                case "CAMERA":
                    showImageSourceDialog(mimeType);
                    break;
                case "ONLY_CAMERA":
                    showTakePhotoDialog();
                    break;
            }
        } else if (permission.shouldShowRequestPermissionRationale) {
            // After a plain denial, location tells the page "0" and a CAMERA request answers the
            // chooser with null. ONLY_CAMERA only shows a toast here, so these branches show two
            // toasts in a row.
            if ("LOCATION".equals(requestCode)) {
                hideLoading();
                sendLocationAuth("0");
            } else if ("CAMERA".equals(requestCode)) {
                clearValueCallback();
            } else {
                ToastUtils.getInstance().show("用户未授权权限");
            }
            showPermissionDialog(getContext(), false, "", "");
            ToastUtils.getInstance().show("用户未授权权限,无法使用该功能");
        } else {
            // After a permanent denial, location tells the page "1", and both camera variants
            // answer any chooser with null. Each then points the user to the settings dialog.
            if ("LOCATION".equals(requestCode)) {
                sendLocationAuth("1");
                showGoSettingDialog(getContext(), getContext().getResources().getString(R.string.permission_location_refuse));
            }
            if ("CAMERA".equals(requestCode) || "ONLY_CAMERA".equals(requestCode)) {
                clearValueCallback();
                showGoSettingDialog(getContext(), getContext().getResources().getString(R.string.permission_camera_storage_refuse));
            }

        }
    }

    /**
     * If every permission is already held, the action runs at once through the same switch as the
     * granted branch of onPermissionResult. Otherwise a generic explanation dialog replaces the
     * caller's dialog, and the system request is made. onPermissionResult declares Exception,
     * which the RxJava consumer lambda is allowed to throw.
     */
    public void requestPermissions(String requestCode, String mimeType, int storageVersion, String... permissions) {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        if (!EasyPermissions.hasPermissions(getContext(), permissions)) {
            showPermissionDialog(getContext(), true, "相机权限与位置权限申请说明:", "为了确保到店访销位置和设备扫码位置在规定区域内，请允许“示例助手”使用您的相机与位置权限。");
            rxPermissions.requestEachCombined(permissions).subscribe(permission -> onPermissionResult(requestCode, mimeType, permission));
        } else {
            showPermissionDialog(getContext(), false, "", "");
            switch (requestCode) {
                case "LOCATION":
                    showLoading("");
                    checkGpsOpen();
                    initLocationClient();
                    mLocationClient.startLocation();
                    break;
                case "CAMERA":
                    showImageSourceDialog(mimeType);
                    break;
                case "ONLY_CAMERA":
                    showTakePhotoDialog();
                    break;
            }

        }
    }

    /**
     * The dialog has a single "take photo" entry, so any pick launches the camera.
     */
    public final void showTakePhotoDialog() {
        final String[] items = {"拍照"};
        new AlertDialog.Builder(getContext())
                .setTitle("选择图片")
                .setItems(items, (dialog, item) -> {
                    launchCamera();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, item);
                })
                .show();
    }

    /**
     * Codes sent to the page's getLocationAuth handler: "0" after a plain denial and "1" after a
     * permanent denial.
     */
    public final void sendLocationAuth(String authorization) {
        webView.callHandler("getLocationAuth", authorization, new CallBackFunction() {

            @Override
            public void onCallBack(String data) {

            }
        });
    }

    /**
     * Any click inside the share sheet shares the given image reference to WeChat chat and closes
     * the sheet.
     */
    public final void showShareDialog(String data) {
        DialogPlus.newDialog(getContext())
                .setContentHolder(new com.orhanobut.dialogplus.ViewHolder(R.layout.dialog_share))
                .setOnClickListener((dialog, clickedView) -> {
                    shareImageToWeChat(data, dialog, clickedView);
                })
                .setExpanded(false)
                .setGravity(Gravity.BOTTOM)
                .create()
                .show();
    }

    private void shareImageToWeChat(String data, DialogPlus dialog, View clickedView) {
        // The clicked view is not checked, so every click shares to the same channel.
        LcShare.shareFile(new LcShareFileParam(getContext(), ELcShareChannel.ShareToWxChat)
                .setShareUrlImage(data));
        dialog.dismiss();
    }

    public final void showImageSourceDialog(String mimeType) {
        //适配手机相册，拍照，文件
        final String[] items = "image/camera".equals(mimeType) ? new String[]{
                "拍照"
        } : "image/photo".equals(mimeType) ? new String[]{
                "相册"
        } : new String[]{
                "拍照",
                "相册",
                "文件"
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Cancelling the dialog routes to onCancel so the page's chooser does not wait forever.
        builder.setOnCancelListener(this::onCancel);
        builder.setTitle("选择图片");
        builder.setItems(items, (dialog, item) -> {
            switch (item) {
                case 0:
                    if (!"image/photo".equals(mimeType)) {
                        launchCamera();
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
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(intent, 10011);
                default:
                    break;
            }
            SensorsDataAutoTrackHelper.trackDialog(dialog, item);
        });
        builder.show();
    }

    /**
     * Answers the page's chooser with null and drops the reference. A second call with nothing
     * pending does nothing.
     */
    public final void clearValueCallback() {
        if (valueCallback != null) {
            valueCallback.onReceiveValue(null);
            valueCallback = null;
        }
    }

    /**
     * Checks GPS only. The location request that follows runs whether or not the user goes to
     * settings. The settings screen is opened under 10006, whose result lands in the final else
     * branch of onActivityResult.
     */
    public final void checkGpsOpen() {
        //判断GPS的开关状态
        if (!LocationUtils.isOPen(getContext())) {
            showPermissionDialog(getContext(), true, getActivity().getResources().getString(R.string.permission_location_title), getActivity().getResources().getString(R.string.permission_location_desc));
            new com.talberel.lib_base.utlis.AlertDialog(getContext()).builder().setCancelable(false)
                    .setMsg("您未开启GPS,可能会影响定位结果，是否去开启？")
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            showPermissionDialog(getContext(), false, "", "");
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    }).setPositiveButton("确定", new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    showPermissionDialog(getContext(), false, "", "");
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 10006);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            }).show();
        }
    }

    /**
     * Stops and destroys any earlier client first, so only one client reports to this listener.
     * The options ask for one fix in high-accuracy mode, with address, the latest fix, a 20000 ms
     * HTTP timeout and no cached locations.
     */
    public final void initLocationClient() {
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // 初始化client
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        // 设置定位监听
        mLocationClient.setLocationListener(this);
        // 设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置只定位一次
        mLocationOption.setOnceLocation(true);
        // 设置返回地址信息
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocationLatest(true);
        // 设置允许模拟位置
        mLocationOption.setMockEnable(true);
        // 单位是毫秒
        mLocationOption.setHttpTimeOut(20000);

        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        // 给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
    }

    /**
     * authV2 blocks while Alipay runs, so it runs on a new thread. The result map is posted as
     * what=2 to payHandler, which handles it on the handler's thread.
     */
    public final void startAlipayAuth(String authInfo) {
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                AuthTask authTask = new AuthTask(getActivity());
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
     * Stores the page's callback, then starts the permission and chooser flow using the first
     * accepted MIME type, and marks this as the chooser path. Returning true tells the web view
     * that the app will deliver the answer through that callback.
     */
    public final void initWebChromeClient() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                valueCallback = filePathCallback;
                requestCameraPermission(fileChooserParams.getAcceptTypes()[0]);
                cameraPending = false;
                return true;
            }
        });
    }

    /**
     * The accepted type is passed on as the mimeType that showImageSourceDialog later uses to pick
     * the dialog entries.
     */
    public final void requestCameraPermission(String mineType) {
        showPermissionDialog(getContext(), true, getActivity().getResources().getString(R.string.permission_camera_storage_title), getActivity().getResources().getString(R.string.permission_camera_storage_desc));
        requestPermissions("CAMERA", mineType, 0, AppConstants.CAMERA, AppConstants.WRITE_STORAGE, AppConstants.READ_STORAGE);
    }

    public final void shareWebpage(String title, String planDepict, String url, String img) {
        final LcShareWebpageParam param = new LcShareWebpageParam(getContext(), ELcShareChannel.ShareToWxChat, url);
        param.setTitle(title).setSummary(planDepict);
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
        // Each click inside the sheet shares the prepared page. The sheet is not dismissed here.
        DialogPlus.newDialog(getContext())
                .setContentHolder(new ViewHolder(R.layout.dialog_share))
                .setOnClickListener((dialog, clickedView) -> LcShare.shareWebpage(param))
                .setExpanded(false)
                .setGravity(Gravity.BOTTOM)
                .create()
                .show();
    }

    /**
     * Hands the model's file path to any activity that can browse it, so the download itself
     * happens outside the app.
     */
    public final void openDownloadLink(DownLoadModel downLoadModel) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(downLoadModel.getFilePath());
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * Same pattern as startAlipayAuth: payV2 blocks, so it runs on a new thread, and the result
     * map goes to payHandler as what=1.
     */
    public final void startAlipayPay(String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(payInfo, true);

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
     * Reports code -6 to the page through paymentCode and returns false when WeChat is not
     * installed, when its supported API level is below the fixed minimum, or when any exception is
     * thrown. Only when every check passes does it return true.
     */
    public final boolean isWeChatPayAvailable() {
        try {
            if (!wxApi.isWXAppInstalled()) {//判断 是否 有安装微信
                paymentCode(-6);
                return false;
            } else if (wxApi.getWXAppSupportAPI() < 570425345) {//判断 vx api 是否支持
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

    @Override
    public void paymentCode(int code) {
        Logger.i("微信返回code", code);
        webView.callHandler("wxPayResult", code + "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                ToastUtils.getInstance().show(code + "");
            }
        });
    }

    public void aliPayAuthResult(String msg) {
        String aliPayAuthResult = "aliPayAuthResult";
        webView.callHandler(aliPayAuthResult, msg, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    public void aliPayResult(String msg) {
        String aliPayResult = "aliPayResult";
        webView.callHandler(aliPayResult, msg, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    /**
     * Web history goes back first. Only when there is no page to return to does the call go to
     * exitApp and return false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            exitApp();
        }
        return false;
    }

    /**
     * Exiting takes two presses within 2000 ms. For example, a press at t=10000 shows the toast,
     * and a press at 11500 (1500 ms later) exits. A press at 12500 (2500 ms later) would show the
     * toast again. Because lastBackPressTime starts at 0, the first press shows the toast.
     */
    public void exitApp() {
        long now = System.currentTimeMillis();
        if (now - lastBackPressTime > 2000) { // 两秒内再次按返回键才退出
            Toast.makeText(getContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = now;
        } else {
            // Creates the X5 cookie sync manager before clearing all cookies. The login state held
            // in cookies is then gone before the host activity finishes.
            CookieSyncManager.createInstance(getContext());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            getActivity().finish();
        }
    }

    /**
     * The TBS settings are passed before initX5Environment so the kernel starts with them. The X5
     * kernel may also be downloaded over mobile data.
     */
    public final void initX5Sdk() {
        //初始化内核参数
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        QbSdk.initX5Environment(getContext(), null);
        QbSdk.setDownloadWithoutWifi(true);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        hideLoading();
        if (null != aMapLocation) {
            //解析定位结果
            if (aMapLocation.getErrorCode() == 0) {

                if (TextUtils.isEmpty(aMapLocation.getProvince()) || TextUtils.isEmpty(aMapLocation.getCity())) {
                    return;
                }
                MLocation mLocation = new MLocation();
                mLocation.setProvince(aMapLocation.getProvince());
                mLocation.setCity(aMapLocation.getCity());
                mLocation.setArea(aMapLocation.getDistrict());
                Logger.i(aMapLocation.getAddress());
                // The province, city and district are sent as JSON to getLocationInfo. If the page
                // answers with a ScanModel whose state is 1, the scanner opens, but only when
                // scanCount is still zero.
                String location = JSON.toJSONString(mLocation);
                webView.callHandler("getLocationInfo", location, new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        Logger.i("示例助手:" + data);
                        if (!TextUtils.isEmpty(data)) {
                            ScanModel model = new Gson().fromJson(data, ScanModel.class);
                            if (model != null && model.getState() == 1) {
                                if (scanCount == 0) {
                                    Intent intent = new Intent(getActivity(), DeviceSingleScanActivity.class);
                                    startActivityForResult(intent, 10001);
                                    scanCount++;
                                }
                            }
                        }
                    }
                });
                // Stops the client once a usable fix has been sent. Failed fixes only show a toast
                // and are logged.
                mLocationClient.stopLocation();
            } else {
                // 定位失败
                ToastUtils.getInstance().show(aMapLocation.getErrorInfo());
                // The error code and text come straight from the AMap result.
                Logger.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * A Handler built with no arguments binds to the looper of the thread that creates the
     * fragment. Results posted from the Alipay worker threads are therefore handled there. what=1
     * is a payment and what=2 is an authorization.
     */
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // Only the status string goes to the page's aliPayResult handler. resultInfo
                    // is read but not sent.
                    aliPayResult(resultStatus);
                    break;
                case 2:
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatuss = authResult.getResultStatus();
                    // resultStatus 为“9000”且result_code为“200”时回传授权码
                    if (TextUtils.equals(resultStatuss, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        aliPayAuthResult(authResult.getAuthCode());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The file is read into base64 and prefixed with a fixed "image/png" data-URL header before it
     * goes to callBackImage. Clearing cameraPending ends the startCamera path.
     */
    public final void sendImageToWeb(File file) {
        String imgBase64 = ImageUtils.imageToBase64(file.getPath());
        String suffix = "data:image/png;base64,";
        String imgPre = suffix + imgBase64;
        if (webView != null && imgPre != null) {
            webView.callHandler("callBackImage", imgPre, s -> {
            });
        }
        cameraPending = false;
    }

    /**
     * Writes to DCIM/Camera/<timestamp>.jpg, creating the folder if needed. From API 24 the file
     * is exposed through the FileProvider authority "<package>.fileprovider" with read permission
     * granted. Below API 24 a plain file Uri is used.
     */
    public final void launchCamera() {
        String filePath = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DCIM
                + File.separator + "Camera" + File.separator;
        photoName = System.currentTimeMillis() + "";
        File file = new File(filePath, photoName + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri fileUri = null;
        if (Build.VERSION.SDK_INT < 24) {
            fileUri = Uri.fromFile(file);
        } else {
            fileUri = FileProvider.getUriForFile(getContext(), getActivity().getPackageName() + ".fileprovider", file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // The camera starts only if some activity can handle the capture intent. Otherwise nothing
        // is launched and any pending chooser stays unanswered.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            startActivityForResult(intent, 10004);
        }

    }

    /**
     * Single selection (mode 1) with no camera tile. Images of 100 or more are compressed at
     * quality 50, and the picker returns as soon as one image is picked. onActivityResult for
     * 10003 reads the compressed path.
     */
    public final void openGalleryPicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(1)
                .isCamera(false)
                .compress(true)
                .minimumCompressSize(100)
                .compressQuality(50)
                .isSingleDirectReturn(true)
                .setLanguage(2)
                .forResult(10003);
    }

    /**
     * The loading flag blocks repeated refresh taps for 500 ms. For example, a tap at 0 ms
     * reloads, a tap at 200 ms is ignored, and a tap at 600 ms reloads again.
     */
    public void reloadUrl() {
        if (!webView.isLoading()) {
            webView.setLoading(true);
            webView.reload();
            Handler handler = new Handler();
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
     * Registers every native handler the page may call, and in the middle of that sends the
     * getAppVersion payload once. Handlers registered after that push are not yet in place when
     * the page first receives it.
     */
    public void registerHandler() {
        webView.registerHandler("getUserInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The token comes from the last stored UserDBModel row, or is empty if there is
                // none. It is handed only to pages that AppUrl.isOwnPage accepts.
                UserDBModel userDBModel = LitePal.findLast(UserDBModel.class);
                String token = "";
                if (userDBModel != null) {
                    token = userDBModel.getFToken();
                }
                LogUtil.infoLog("9999999", "token::" + (TextUtils.isEmpty(token) ? "empty" : "***"));
                // Another site's page gets no token.
                function.onCallBack(AppUrl.isOwnPage(webView.getUrl()) ? token : "");
            }
        });


        // The handler body is empty, so the page's call gets no reply.
        webView.registerHandler("goToScan", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });

        webView.registerHandler("goToLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Login results return under 10002, and onActivityResult pushes them to setToken.
                startActivityForResult(new Intent(getActivity(), LoginActivity.class).putExtra("TYPE", "goToLogin"), 10002);
            }
        });

        webView.registerHandler("locationauth", (data, function) -> {
            checkLocationPermission(data, function);
        });

        // Logging out deletes both user tables, closes the host activity and posts a Logout event
        // for other listeners.
        webView.registerHandler("exitLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LitePal.deleteAll(UserDBModel.class);
                LitePal.deleteAll(SubDataModel.class);
                getActivity().finish();
                EventBus.getDefault().post(new Logout("logout"));
            }
        });

        // The page's data is used directly as the URL for the common bar web activity.
        webView.registerHandler("gotoSmartLock", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ARouter.getInstance().build("/activity/CommonBarWebActivity")
                        .withString("url", (data))
                        .withString("title", "服务派单")
                        .navigation();
            }
        });

        webView.registerHandler("share", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The data must be ShareModel JSON. The shared link is the model's url.
                ShareModel shareModel = new Gson().fromJson(data, ShareModel.class);
                shareWebpage(shareModel.getTitle(), shareModel.getPlanDepict(), shareModel.getUrl(), shareModel.getImg());
            }
        });

        webView.registerHandler("shareExcel", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Same as share, except that the link is the model's download URL.
                ShareModel shareModel = new Gson().fromJson(data, ShareModel.class);
                shareWebpage(shareModel.getTitle(), shareModel.getPlanDepict(), shareModel.getDownLoadUrl(), shareModel.getImg());
            }
        });

        webView.registerHandler("shareImg", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                showShareDialog(data);
            }
        });

        webView.registerHandler("downLoadFile", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The data must be DownLoadModel JSON. Its file path is opened outside the app.
                DownLoadModel downLoadModel = new Gson().fromJson(data, DownLoadModel.class);
                Logger.i(downLoadModel.toString());
                openDownloadLink(downLoadModel);
            }
        });

        webView.registerHandler("getLocation", new BridgeHandler() {
            @SensorsDataInstrumented
            private void requestLocationPermission(String data, View view) {
                showPermissionDialog(getContext(), true, getActivity().getResources().getString(R.string.permission_location_title), getActivity().getResources().getString(R.string.permission_location_desc));
                requestPermissions("LOCATION", data, 0, AppConstants.LOCATION, AppConstants.LOCATION_COARSE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void handler(String data, CallBackFunction function) {
                // lacksPermissions returning true means at least one location permission is
                // missing. In that case a custom dialog explains the need first, and only its
                // confirm button starts the request. Cancel just records the click, and the page
                // gets no reply.
                String[] permissions = {AppConstants.LOCATION, AppConstants.LOCATION_COARSE};
                boolean flag = PermissionUtils.lacksPermissions(getActivity(), permissions);
                if (flag) {
                    new com.talberel.lib_base.utlis.AlertDialog(getActivity()).builder().setCancelable(false)
                            .setMsg("为了确保您当前位置属于合理范围，请您允许示例助手使用位置权限")
                            .setNegativeButton("取消", view -> {
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);

                            }).setPositiveButton("确定", view -> {
                                requestLocationPermission(data, view);
                    }).show();

                } else {
                    // Both permissions are already held, so requestPermissions skips the system
                    // prompt and runs the LOCATION action directly.
                    showPermissionDialog(getContext(), true, getActivity().getResources().getString(R.string.permission_location_title), getActivity().getResources().getString(R.string.permission_location_desc));
                    requestPermissions("LOCATION", data, 0, AppConstants.LOCATION, AppConstants.LOCATION_COARSE);
                }
            }
        });

        webView.registerHandler("goToSignUrl", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                SignModel signModel2 = new Gson().fromJson(data, SignModel.class);
                // The order id is appended as a query string. For example, url "/sign" and id 12
                // give "/sign?orderMasterId=12". Opening it under 10005 lets the signing page ask
                // for a reload when it returns.
                String url = signModel2.getUrl() + "?orderMasterId=" + signModel2.getOrderMasterId();
                Logger.i(url);
                ARouter.getInstance().build("/activity/CommonBarWebActivity")
                        .withString("url", url)
                        .withString("title", "电子签章")
                        .navigation(getActivity(), 10005);
            }
        });

        webView.registerHandler("getLockInfo", (data, function) -> {
            SubDataModel userDBModel = LitePal.findLast(SubDataModel.class);
            if (userDBModel != null) {
                // The mobile number is sent both as is and encrypted through DESUtils as the
                // userId. With no SubDataModel row, the page gets no reply.
                String userId = DESUtils.encrypt(userDBModel.getMobile());
                function.onCallBack(JSON.toJSONString(new LockModel(userDBModel.getClientType(), userDBModel.getMobile(), userId)));
            }
        });

        webView.registerHandler("startScan", (data, function) -> {
            startScanActivity(data, function);
        });

        webView.registerHandler("startCamera", (data, function) -> {
            requestCameraFromWeb(data, function);
        });

        webView.registerHandler("exitLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LitePal.deleteAll(UserDBModel.class);
                LitePal.deleteAll(SubDataModel.class);
                getActivity().finish();
                EventBus.getDefault().post(new Logout("logout"));
            }
        });

        webView.registerHandler("getAliPayData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Empty data is ignored, so the Alipay SDK starts only when there is an order
                // string.
                if (!TextUtils.isEmpty(data)) {
                    startAlipayPay(data);
                }
            }
        });

        webView.registerHandler("getWxPayData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // isWeChatPayAvailable reports -6 itself, so returning here sends nothing more.
                // Otherwise every PayReq field is copied from the page's WXPayModel. The outcome
                // arrives later through paymentCode.
                if (!TextUtils.isEmpty(data)) {
                    boolean weChatPayAvailable = isWeChatPayAvailable();
                    if (!weChatPayAvailable) {
                        return ;
                    }
                    WXPayModel wxPayModel = new Gson().fromJson(data, WXPayModel.class);
                    if (null != wxApi && null != wxPayModel) {
                        PayReq request = new PayReq();
                        request.appId = wxPayModel.getAppId();
                        request.partnerId = wxPayModel.getPartnerId();
                        request.prepayId = wxPayModel.getPrepayId();
                        request.nonceStr = wxPayModel.getNonceStr();
                        request.timeStamp = wxPayModel.getTimeStamp();
                        request.packageValue = wxPayModel.getPackageValue();
                        request.sign = wxPayModel.getSign();
                        wxApi.sendReq(request);
                    }
                }
            }
        });

        webView.registerHandler("getAliPayAuth", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Empty data is ignored. Otherwise the auth string goes to the Alipay auth thread.
                if (!TextUtils.isEmpty(data)) {
                    startAlipayAuth(data);
                }
            }
        });

        webView.registerHandler("goBrowser", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri url = Uri.parse(data);
                intent.setData(url);
                // A missing browser only logs the error, and the page gets no reply.
                try {
                    getActivity().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        webView.registerHandler("pushRNContainer", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // Builds the internal pushRNContainer action from the module key, the module
                    // name and the props serialized to JSON. Any parsing or dispatch failure is
                    // logged and dropped.
                    RNContainer rnContainer = GsonUtils.fromJson(data, RNContainer.class);
                    ActionHelper.doAction(getActivity(),
                            Strings.format("lcd://common/pushRNContainer?unpack=true&moduleKey=%s&moduleName=%s&props=%s",
                                    rnContainer.getModuleKey(), rnContainer.getModuleName(), JsonHelper.toJSONString(rnContainer.getProps())));
                } catch (Exception e) {
                    LogUtil.printDebug("NOTICE_OPEN_RN", e.toString());
                }
            }
        });

        webView.registerHandler("backToHome", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Intent intent = new Intent("com.talberel.huacheng.receiver.PUSH_BACK");
                intent.putExtra("index", 0);
                //1.如果是tab过来的webView不能finish
                //2.其余走原流程
                if (getActivity() instanceof PrimTabHomeActivity) {
                    getActivity().sendBroadcast(intent);
                } else {
                    getActivity().sendBroadcast(intent);
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        });
        webView.registerHandler("backToProductCar", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Broadcasts index 3 with the order URL, then ends the host with RESULT_OK.
                Intent intent = new Intent("com.talberel.huacheng.receiver.PUSH_BACK");
                intent.putExtra("index", 3);
                intent.putExtra("order_url", AppUrl.Companion.getORDER_URL());
                getActivity().sendBroadcast(intent);
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });

        webView.registerHandler("closeWebview", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Inside the tab home activity this only goes back in web history, so the tab host
                // stays open. Anywhere else the host activity finishes.
                if (getActivity() instanceof PrimTabHomeActivity) {
                    webView.goBack();
                } else {
                    getActivity().finish();
                }
            }
        });

        webView.registerHandler("getCustomerType", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.d("rrr", "cu::" + data);
                // The raw data is stored as "CustomerType" in the app's preferences.
                PreferencesHelper.getInstance(getActivity().getApplicationContext()).set("CustomerType", data);
            }
        });

        webView.registerHandler("addressResult", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Wraps the data as {"state":"addressResult","data":...}, notifies React Native on
                // App_Notice_RN and closes the host.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("state", "addressResult");
                jsonObject.addProperty("data", data);
                RNSdk.noticeRn("App_Notice_RN", new Gson().toJson(jsonObject));
                getActivity().finish();
            }
        });

        String version = PackageUtils.getVersionName(getContext());

        // The payload carries the app version, the supported functions, the points, the stored
        // token and two stored preference strings for the current user and the tree data.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("version", version);
        jsonObject.addProperty("functionCompatible", "homeBack,personal");
        jsonObject.addProperty("integral", points);

        UserDBModel userDBModel = LitePal.findLast(UserDBModel.class);
        String token = null;
        if (userDBModel != null) {
            token = userDBModel.getFToken();
        }

        jsonObject.addProperty("token", token);
        jsonObject.addProperty("userInfo", com.mm.android.lc.PreferencesHelper.getInstance(getContext()).getString("CurrentUser"));
        jsonObject.addProperty("tree", com.mm.android.lc.PreferencesHelper.getInstance(getContext()).getString("treeH5"));


        String jsonString = new Gson().toJson(jsonObject);
        Log.i("jjjjj", "getAppVersion: " + version);
        // Pushed to the page once when handlers are registered. No reply is expected.
        webView.callHandler("getAppVersion", jsonString, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });

        webView.registerHandler("exchangeToken", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Replaces every stored user row with a single row that holds only the new token.
                LitePal.deleteAll(UserDBModel.class);
                UserDBModel userDBModel = new UserDBModel();
                userDBModel.setFToken(data);
                userDBModel.save();
            }
        });

        webView.registerHandler("exchangeTokenToHome", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Posts RefreshData so other screens reload, then closes the host activity.
                EventBus.getDefault().post(new RefreshData(""));
                getActivity().finish();
            }
        });

    }


}
