/*
 * Answers the "getLocationInfo" request of the "common" module with a one-time AMap location fix,
 * and reports province, city, district and address through the caller's callback. doExecute builds
 * a fresh client through initLocationClient and attaches a result listener. It then starts
 * locating at once, or, when permissions are missing, registers on EventBus, shows an explanation
 * dialog and requests permissions with request code 2. The grant result comes back as a
 * ShowPermissionsEvent to showR, which either starts locating or fails with -10010 and offers the
 * settings dialog. Both dialog fields are static, so every instance shares whichever dialog was
 * shown last, and showPermissionDialog with false is what closes it.
 */
package com.mm.android.lc.dispatch.protocol.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.talberel.lib_base.common.AppConstants;
import com.talberel.lib_base.dialog.CommonPermissionDialog;
import com.talberel.lib_base.dialog.CommonSettingDialog;
import com.talberel.lib_base.utlis.AlertDialog;
import com.talberel.lib_base.utlis.LocationUtils;
import com.talberel.lib_base.utlis.PermissionUtils;
import com.lc.annotation.Protocol;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;
import com.mm.android.lc.dispatch.protocol.entity.LocationRnInfo;
import com.mm.android.lc.event.ShowPermissionsEvent;
import com.mm.android.lc.react.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Each doExecute call overwrites context, callBack and mLocationClient, so one instance tracks
 * only its latest request.
 */
@Protocol(method = "getLocationInfo", module = "common")
public class GetLocationExecute extends BaseProtocolInstance {
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Kept because showR runs later from EventBus and still needs the caller; the location
     * listener uses the captured back parameter instead.
     */
    public ICallBack callBack;
    public Activity context;
    /**
     * Static, so it is reachable from the static getSettingDialog; the confirm click dismisses it
     * and resets it to null.
     */
    public static CommonSettingDialog settingDialog;
    public static CommonPermissionDialog permissionDialog;

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void doExecute(Activity context, ICallBack back, Object params) {
        super.doExecute(context, back, params);
        // A null activity ends the call with no callback at all.
        if (context == null) {
            return;
        }
        this.context = context;
        // Must run before setLocationListener below, since mLocationClient stays null until
        // initLocationClient assigns it.
        initLocationClient(context);
        //回调监听
        callBack = back;
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // A null location is ignored: no callback fires and the client is not destroyed.
                if (null != amapLocation) {
                    if (amapLocation.getErrorCode() == 0) {
                        // An error code of 0 is not enough; an empty province or city still
                        // reports failure, while an empty district or address still counts as
                        // success.
                        if (TextUtils.isEmpty(amapLocation.getProvince()) || TextUtils.isEmpty(amapLocation.getCity())) {
                            failNoAddress(GetLocationExecute.this, back);
                        } else {
                            LocationRnInfo rnInfo = new LocationRnInfo();
                            rnInfo.setLocalProvince(amapLocation.getProvince());
                            rnInfo.setLocalCity(amapLocation.getCity());
                            rnInfo.setLocalArea(amapLocation.getDistrict());
                            rnInfo.setLocalAddress(amapLocation.getAddress());
                            String str = rnInfo.toString();
                            Log.i("ggggg", "str::" + str);
                            // The LocationRnInfo object is handed to the base class success as the
                            // response.
                            notifySuccess(GetLocationExecute.this, back, rnInfo);
                            // Updates stop only after a full address is sent. The client is
                            // released once any result arrives.
                            mLocationClient.stopLocation();
                        }
                    } else {
                        failLocationError(GetLocationExecute.this, back);
                    }
                    mLocationClient.onDestroy();
                }
            }

        });
        //动态权限
        String[] perms = {AppConstants.LOCATION, AppConstants.LOCATION_COARSE};
        //校验是否已具备权限
        if (PermissionUtils.lacksPermissions(context, perms)) {
            // Registration has to come before the request so the ShowPermissionsEvent reaches
            // showR, which unregisters once it handles code 2.
            EventBus.getDefault().register(this);
            showPermissionDialog(context,true,context.getResources().getString(R.string.permission_location_title),context.getResources().getString(R.string.permission_location_desc));
            EasyPermissions.requestPermissions(context, "您已关闭位置权限，是否重新打开？", 2, perms);
        } else {
            // The GPS check only warns; startLocation runs right after whatever the user picks in
            // that dialog.
            checkLocationService(context);
            mLocationClient.startLocation();
        }
    }

    //没有权限的框
    public void showGoSettingDialog(final Context context, String msg) {
        // Stored in the static field so the confirm listener, through getSettingDialog, dismisses
        // this exact dialog; confirming also closes any open permission explanation dialog.
        settingDialog = CommonSettingDialog.Builder(context)
                .setMessage(msg)
                .setOnConfirmClickListener("确定", new CommonSettingDialog.OnConfirmClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (getSettingDialog() != null) {
                            getSettingDialog().dismiss();
                            settingDialog = null;
                        }
                        showPermissionDialog(context,false,"","");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .build()
                .shown();

    }

    public static CommonSettingDialog getSettingDialog() {
        return settingDialog;
    }

    //权限说明的框
    public static void showPermissionDialog(Context context, Boolean isShow, String title,
                                             String message) {
        // Showing overwrites the static reference; hiding dismisses the held dialog and clears it,
        // and does nothing when none is held, so repeated hides are harmless.
        if (isShow) {
            permissionDialog = CommonPermissionDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .build()
                    .shown();

        } else {
            if (permissionDialog != null) {
                permissionDialog.dismiss();
                permissionDialog = null;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showR(ShowPermissionsEvent event) {
        Log.i("hhhhhhhhhhhh", "requestCode::showR 我执行了");
        // Events with other request codes are ignored and leave this instance registered until the
        // code 2 result arrives.
        if (event.getRequestCode() == 2) {
            // Only the first grant result decides, and results follow the perms order, so
            // [GRANTED, DENIED] for fine and coarse location still starts locating.
            if (event.getGrantResults().length > 0 && event.getGrantResults()[0] == PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog(context,false,"","");
                checkLocationService(context);
                mLocationClient.startLocation();
            } else {
                // The client is released before the failure is reported, so the listener will not
                // fire for this request.
                mLocationClient.onDestroy();
                showGoSettingDialog(context, context.getResources().getString(R.string.permission_location_refuse));
                fail(callBack, -10010, "位置权限已拒绝");
            }
            EventBus.getDefault().unregister(this);
        }
    }


    public final void checkLocationService(Activity mContext) {
        // When LocationUtils reports the service off, the explanation dialog and a non-cancelable
        // prompt are shown together, and either button closes the explanation dialog.
        if (!LocationUtils.isOPen(mContext)) {
            showPermissionDialog(mContext,true,mContext.getResources().getString(R.string.permission_location_title),mContext.getResources().getString(R.string.permission_location_desc));
            new AlertDialog(mContext).builder().setCancelable(false)
                    .setMsg("您未开启GPS,可能会影响定位结果，是否去开启？")
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            showPermissionDialog(GetLocationExecute.this.context,false,"","");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }).setPositiveButton("确定", new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    //关闭弹窗dialog
                    showPermissionDialog(GetLocationExecute.this.context,false,"","");
                    // 设置位置服务
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Locating has already been started by the caller, so this only lets the user
                    // turn the location service on.
                    context.startActivityForResult(intent, 10006);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }).show();

        }
    }

    //初始化定位
    public final void initLocationClient(Activity context) {
        //初始化client
        mLocationClient = new AMapLocationClient(context.getApplicationContext());
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocationLatest(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(true);
        //设置定位请求超时时间，单位是毫秒
        mLocationOption.setHttpTimeOut(15000);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        mLocationOption.setInterval(350);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

    }

    /**
     * Static forwarders that take the instance explicitly; the anonymous listener calls them with
     * GetLocationExecute.this to reach the base class success and fail_other.
     */
    public static Object notifySuccess(GetLocationExecute that, ICallBack iCallBack, Object response) {
        return that.success(iCallBack, response);
    }

    /**
     * Both failure forwarders call fail_other without a code, so the caller gets the same failure
     * for a missing province or city as for a locating error.
     */
    public static Object failNoAddress(GetLocationExecute that, ICallBack iCallBack) {
        return that.fail_other(iCallBack);
    }

    public static Object failLocationError(GetLocationExecute that, ICallBack iCallBack) {
        return that.fail_other(iCallBack);
    }


}
