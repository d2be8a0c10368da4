/*
 * Handles the startScan protocol call by opening a device scanning screen through ARouter once the
 * camera permission is held. If the permission is missing, the instance registers on EventBus,
 * shows a permission dialog and requests the permission with code 5. showR then launches the scan
 * on a grant or shows a settings dialog on a denial. The params and activity stay in fields for
 * that later step, and both dialogs are static and shared by every instance.
 */
package com.mm.android.lc.dispatch.protocol.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talberel.lib_base.common.AppConstants;
import com.talberel.lib_base.dialog.CommonPermissionDialog;
import com.talberel.lib_base.dialog.CommonSettingDialog;
import com.talberel.lib_base.utlis.PermissionUtils;
import com.lc.annotation.Protocol;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;
import com.mm.android.lc.dispatch.protocol.param.StartScanParams;
import com.mm.android.lc.event.ShowPermissionsEvent;
import com.mm.android.lc.react.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 基础协议 -  跳转到扫码界面
 *
 */
@Protocol(method = "startScan", module = "common")
public class StartScanExecute extends BaseProtocolInstance<StartScanParams> {
    /**
     * Kept from doExecute so launchScanActivity can read them after the permission result arrives.
     */
    public StartScanParams params;
    public Activity activity;

    /**
     * Static, so showPermissionDialog with false closes whichever dialog was shown last, from any
     * instance.
     */
    public static CommonPermissionDialog permissionDialog;
    public static CommonSettingDialog settingDialog;


    public static CommonSettingDialog getSettingDialog() {
        return settingDialog;
    }

    /**
     * The confirm button dismisses this dialog, clears the field, closes any permission dialog and
     * records the click for analytics.
     */
    public static void showGoSettingDialog(Context context, String str) {
        settingDialog = CommonSettingDialog.Builder(context)
                .setMessage(str)
                .setOnConfirmClickListener("确定", new CommonSettingDialog.OnConfirmClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (getSettingDialog() != null) {
                            getSettingDialog().dismiss();
                            settingDialog = null;
                        }
                        showPermissionDialog(context, false, "", "");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }).build().shown();
    }

    /**
     * True builds and shows a new dialog in the shared field; false dismisses and clears it and
     * ignores the text.
     */
    public static void showPermissionDialog(Context context, Boolean bShow, String title, String strDesc) {
        if (bShow) {
            permissionDialog = CommonPermissionDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(strDesc)
                    .build().shown();
        } else {
            if (permissionDialog != null) {
                permissionDialog.dismiss();
                permissionDialog = null;
            }
        }
    }


    /**
     * Bundles the activity id, province, city and a true FORM flag, and adds the from value as the
     * scan tag when it is non-empty. It then routes on from: "distribution" opens the single scan
     * screen, and any other value, null included, opens the batch screen.
     */
    public final void launchScanActivity() {
        Bundle bundle = new Bundle();
        bundle.putInt(AppConstants.ACTIVITYID, params.getActivityId());
        bundle.putString(AppConstants.PROVINCE, params.getLocalProvince());
        bundle.putString(AppConstants.CITY, params.getLocalCity());
        bundle.putBoolean(AppConstants.FORM, true);
        if (params.getFrom() != null && !params.getFrom().equals("")) {
            bundle.putString(AppConstants.RNSCAN_TAG, params.getFrom());
        }
        // Example: from "distribution" gives the single screen with the tag set; from "" gives the
        // batch screen with no tag.
        if (params.getFrom() != null && params.getFrom().equals("distribution")) {
            ARouter.getInstance().build("/activity/DeviceSingleScanActivity").withBundle("bundle", bundle).navigation();
        } else {
            ARouter.getInstance().build("/activity/DeviceBatchScanActivity").withBundle("bundle", bundle).navigation();
        }
    }

    @Override
    public void doExecute(Activity activity, ICallBack callback, StartScanParams params) {
        super.doExecute(activity, callback, params);
        if (activity == null) {
            return;
        }
        this.activity = activity;
        Log.i("ggggg", "调用了扫码并接收到参数::" + params.toString());
        this.params = params;
        String[] permissions = {AppConstants.CAMERA};
        if (PermissionUtils.lacksPermissions(activity, permissions)) {
            // Registered before the request so the result event reaches showR, which checks for
            // the same code 5.
            EventBus.getDefault().register(this);
            showPermissionDialog(activity, true, activity.getResources().getString(R.string.permission_camera_title), activity.getResources().getString(R.string.permission_camera_desc));
            EasyPermissions.requestPermissions(activity, "您已关闭相机权限，是否重新打开？", 5, permissions);
        } else {
            launchScanActivity();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showR(ShowPermissionsEvent permissionsEvent) {
        Log.i("ggggg", "requestCode::showR 我执行了");
        // A grant means a non-empty result whose first entry is 0, the platform's granted value.
        if (permissionsEvent.getRequestCode() == 5) {
            if (permissionsEvent.getGrantResults().length > 0 && permissionsEvent.getGrantResults()[0] == 0) {
                showPermissionDialog(activity, false, "", "");
                launchScanActivity();
            } else {
                // Unlike the storage flow, a denial stores no flag here, so the next call asks
                // again.
                showGoSettingDialog(activity, activity.getResources().getString(R.string.permission_camera_refuse));
            }
        }
        // Unregisters after any event, including ones with another request code, so only the first
        // event after a request is handled.
        EventBus.getDefault().unregister(this); //注销EventBus
    }
}
