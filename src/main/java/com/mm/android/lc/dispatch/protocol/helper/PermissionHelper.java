/*
 * Wraps RxPermissions around one FragmentActivity to check runtime permissions, request the
 * missing ones and show the dialogs that follow. A request first drops permissions that are
 * already granted; if none remain, the listener's onGranted fires at once. Otherwise an optional
 * explanation dialog leads to one combined system request. A denial calls the listener's onDenied,
 * and when that returns false a dialog offers to open this app's settings page. The location
 * helpers wrap the caller's listener, so that when CommonHelper.isAndroidQOrLater() is true a
 * partly granted location request still ends in a settings dialog for the missing part.
 */
package com.mm.android.lc.dispatch.protocol.helper;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talberel.lib_base.helper.CommonHelper;
import com.mm.android.lc.dialog.LCAlertDialog;
import com.mm.android.lc.react.R;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    /**
     * Request code used when the settings page is started for a result, so the host activity can
     * tell that result apart from others.
     */
    public static final int REQUEST_CODE_PERMISSION = 291;

    /**
     * Every check, dialog and settings intent in this helper runs against this one activity, and
     * rxPermissions is bound to the same activity at construction.
     */
    public FragmentActivity activity;
    public RxPermissions rxPermissions;

    public PermissionHelper(Fragment fragment) {
        // The activity is read once from the fragment, so the fragment must already be attached;
        // before that getActivity() gives null and that null would be stored and handed to
        // RxPermissions.
        this.activity = fragment.getActivity();
        rxPermissions = new RxPermissions(this.activity);
    }

    public PermissionHelper(FragmentActivity activity) {
        this.activity = activity;
        rxPermissions = new RxPermissions(activity);
    }

    /*------------------------------------------------------------------*/
    /*                            权限检测方法                           */
    /*------------------------------------------------------------------*/
    public static boolean hasPermission(Context context, String permission) {
        // A null or empty name counts as not granted and is never passed to ContextCompat.
        if (TextUtils.isEmpty(permission)) {
            return false;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Same check as the static overload, but against the held activity.
     */
    public boolean hasPermission(String permission) {
        if (TextUtils.isEmpty(permission)) {
            return false;
        }
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 是否拥有始终定位权限（高版本需要分别获取定位权限和后台定位权限，低版本获取ACCESS_FINE_LOCATION就行）
     */
    public boolean hasAlawaysLocationPermission() {
        if (CommonHelper.isAndroidQOrLater()) {
            return hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) && hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        } else {
            return hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /*------------------------------------------------------------------*/
    /*                              请求权限                             */
    /*------------------------------------------------------------------*/

    /**
     * 请求权限（若不同意权限，则显示权限说明，同意后才重新请求所有权限）
     */
    public void requestPermissions(String[] permissions, IPermissionListener listener) {
        requestPermissions(permissions, listener, true);
    }

    /**
     * 请求权限（若不同意权限，则显示权限说明，同意后才重新请求所有权限）
     *
     * @param showExplain 当有权限需要申请时是否显示说明弹窗
     */
    public void requestPermissions(String[] permissions, IPermissionListener listener, boolean showExplain) {
        // Keeps only the permissions not yet granted, in input order. Example: asking for CAMERA
        // and ACCESS_FINE_LOCATION while CAMERA is already granted leaves a list holding just the
        // location permission.
        List<String> permissionList = new ArrayList<>();

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }

        // With nothing missing, no dialog or system request appears; a null listener then gets no
        // callback at all.
        if (permissionList.isEmpty()) {
            if (listener != null) {
                listener.onGranted();
            }
        } else {
            // With showExplain, the system request waits until the user confirms the explanation
            // dialog.
            if (showExplain) {
                showExplainDialog(permissionList, listener);
            } else {
                requestPermissionsCombined(permissionList, listener);
            }
        }

    }

    /**
     * 分别获取定位权限和后台定位权限
     */
    public void requestLocationWithBackgroundPermission(IPermissionListener listener) {
        if (CommonHelper.isAndroidQOrLater()) {
            // The wrapper changes only onDenied; onGiveUp and onGranted pass straight to the
            // caller's listener when it is not null.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION}, new IPermissionListener() {
                @Override
                public boolean onDenied() {
                    if (listener == null) {
                        return false;
                    }
                    // The caller's onDenied runs first, and its result decides whether a fallback
                    // dialog is still needed.
                    boolean isCheckedDontAskAgain = listener.onDenied();
                    // If fine location ended up granted, the denial concerns background location,
                    // so a settings dialog is raised for it using a Permission built as not
                    // granted. Returning true afterwards stops requestPermissionsCombined from
                    // showing a second settings dialog for the same denial.
                    if(hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) && !isCheckedDontAskAgain){
                        Permission permission = new Permission(Manifest.permission.ACCESS_BACKGROUND_LOCATION,false);
                        showSettingsDialogFor(PermissionHelper.this, permission, listener);
                        isCheckedDontAskAgain = true;
                    }
                    return isCheckedDontAskAgain;
                }

                @Override
                public void onGiveUp() {
                    if (listener != null) {
                        listener.onGiveUp();
                    }
                }

                @Override
                public void onGranted() {
                    if (listener != null) {
                        listener.onGranted();
                    }
                }
            });
        } else {
            // Otherwise only fine location is requested, and the caller's listener is used
            // unwrapped.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, listener);
        }
    }

    /**
     * 定位权限获取（同时请求精确定位和模糊定位权限）
     */
    public void requestLocationWithLocationSerivcePermission(IPermissionListener listener) {
        if (CommonHelper.isAndroidQOrLater()) {
            // Same wrapping as the background variant, but the fallback settings dialog names
            // ACCESS_COARSE_LOCATION when fine location is held after the denial.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new IPermissionListener() {
                @Override
                public boolean onDenied() {
                    if (listener == null) {
                        return false;
                    }
                    boolean isCheckedDontAskAgain = listener.onDenied();
                    if(hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) && !isCheckedDontAskAgain){
                        Permission permission = new Permission(Manifest.permission.ACCESS_COARSE_LOCATION,false);
                        showSettingsDialogFor(PermissionHelper.this, permission, listener);
                        isCheckedDontAskAgain = true;
                    }
                    return isCheckedDontAskAgain;
                }

                @Override
                public void onGiveUp() {
                    if (listener != null) {
                        listener.onGiveUp();
                    }
                }

                @Override
                public void onGranted() {
                    if (listener != null) {
                        listener.onGranted();
                    }
                }
            });
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, listener);
        }
    }

    /*------------------------------------------------------------------*/
    /*                              对话框                               */
    /*------------------------------------------------------------------*/

    /**
     * 显示权限申请对话框（将所有未同意权限合为一组 描述说明）
     */
    public final void showExplainDialog(List<String> permissionList, IPermissionListener listener) {
        // Builds one message from the explanation of each permission and skips any text already
        // present. Fine and coarse location share one string, so [ACCESS_FINE_LOCATION,
        // ACCESS_COARSE_LOCATION, CAMERA] gives two lines: the location text, then the camera
        // text.
        StringBuffer msg = new StringBuffer();
        for (String permission : permissionList) {
            if (!msg.toString().contains(getExplain(permission))) {
                msg.append(getExplain(permission));
                msg.append("\n");
            }
        }

        // Back and outside touch cannot close this dialog, so the user must choose: cancel reports
        // onGiveUp, and confirm starts the combined system request for the same list.
        LCAlertDialog.Builder dialog = new LCAlertDialog.Builder(activity);
        dialog.setTitle(R.string.mobile_common_permission_apply)
             .setCancelable(false)
             .setMessage(msg.toString())
             .setCancelButton(R.string.mobile_common_permission_cance, new LCAlertDialog.OnClickListener() {
                 @Override
                 public void onClick(LCAlertDialog alertDialog, int which, boolean isCheck) {
                     if (listener != null) {
                         listener.onGiveUp();
                     }
                 }
             })
             .setConfirmButton(R.string.mobile_common_permission_go_to_start, new LCAlertDialog.OnClickListener() {
                 @Override
                 public void onClick(LCAlertDialog alertDialog, int which, boolean isCheck) {
                     requestPermissionsCombined(permissionList, listener);
                 }
             });
        LCAlertDialog alertDialog = dialog.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show(activity.getSupportFragmentManager(),null);
    }

    /**
     * Maps a permission name to the string resource for its explanation. The value -1 marks no
     * match, and any name not listed, such as READ_EXTERNAL_STORAGE, falls back to a generic
     * missing-permission text.
     */
    public String getExplain(String permission) {
        int permissionText = -1;
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                permissionText = R.string.mobile_common_permission_explain_access_location_usage;
                break;

            case Manifest.permission.CAMERA:
                permissionText = R.string.mobile_common_permission_explain_camera;
                break;

            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                permissionText = R.string.mobile_common_permission_storage;
                break;

            case Manifest.permission.CALL_PHONE:
                permissionText = R.string.mobile_common_permission_explain_read_phone_state;
                break;

            case Manifest.permission.READ_CONTACTS:
                permissionText = R.string.mobile_common_permission_explain_get_accounts;
                break;

            case Manifest.permission.WRITE_CONTACTS:
                permissionText = R.string.mobile_common_permission_explain_write_accounts;
                break;

            case Manifest.permission.ACCESS_BACKGROUND_LOCATION:
                permissionText = R.string.geofence_backgroud_location_permission_explain;
                break;

            default:
                break;
        }
        if(permissionText == -1){
            return activity.getString(R.string.mobile_common_lack_permission_then_exit);
        }else{
            return activity.getString(permissionText);
        }
    }

    public final void requestPermissionsCombined(List<String> permissionList, IPermissionListener listener) {
        // RxPermissions takes an array. requestEachCombined emits a single Permission for the
        // whole group, so each request leads to one grant or one denial path.
        String[] permisssions = new String[permissionList.size()];
        permisssions = permissionList.toArray(permisssions);
        rxPermissions.requestEachCombined(permisssions)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        // granted is true only when every permission in the group was granted.
                        if (permission.granted) {
                            if (listener != null) {
                                listener.onGranted();
                            }
                        } else {
                            // onDenied returns whether the listener handled the denial itself;
                            // only a false result leads to the settings dialog, and a null
                            // listener gets neither the callback nor the dialog.
                            if (listener != null && !listener.onDenied()) {
                                showSettingsDialogFor(PermissionHelper.this,permission, listener);
                            }
                        }
                    }
                });
    }

    /**
     * Static way into the instance dialog, used by the anonymous listeners, which hold the helper
     * as PermissionHelper.this.
     */
    public static void showSettingsDialogFor(PermissionHelper permissionHelper, Permission permission, IPermissionListener listener) {
        permissionHelper.showSettingsDialog(permission, listener);
    }

    /**
     * 显示前往设置开启权限的对话框
     */
    public final void showSettingsDialog(Permission permission, IPermissionListener listener) {
        LCAlertDialog.Builder dialog = new LCAlertDialog.Builder(activity);
        dialog.setTitle(R.string.mobile_common_permission_apply)
             .setCancelable(false)
             .setMessage(getExplain(permission.name.split(",")[0]))
             .setCancelButton(R.string.mobile_common_common_ignore, new LCAlertDialog.OnClickListener() {
                 @Override
                 public void onClick(LCAlertDialog alertDialog, int which, boolean isCheck) {
                     if (listener != null) {
                         listener.onGiveUp();  //放弃
                     }
                 }
             })
             .setConfirmButton(R.string.go_to_setting, new LCAlertDialog.OnClickListener() {
                 @Override
                 public void onClick(LCAlertDialog alertDialog, int which, boolean isCheck) {
                     // Opens the system details page for this app's package. Any result comes back
                     // to the held activity under REQUEST_CODE_PERMISSION.
                     Intent intent = new Intent();
                     intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                     intent.setData(Uri.fromParts("package", getActivity(PermissionHelper.this).getPackageName(), null));
                     getActivity(PermissionHelper.this).startActivityForResult(intent, REQUEST_CODE_PERMISSION);  //获取权限
                     alertDialog.dismiss();
                 }
             });
        LCAlertDialog alertDialog = dialog.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show(activity.getSupportFragmentManager(),null);
    }

    /**
     * Static accessor for the held activity, used from the anonymous click listeners.
     */
    public static FragmentActivity getActivity(PermissionHelper permissionHelper){
        return permissionHelper.activity;
    }

    /**
     * 展示文案提示
     *
     * @param msg        提示文案
     * @param cancelListener 取消事件
     */
    public void showCustomTip(String msg, LCAlertDialog.OnClickListener cancelListener) {
        // Same dialog layout as showSettingsDialog, but with caller text and caller cancel
        // handling; the confirm button always opens this app's settings page.
        LCAlertDialog.Builder dialog = new LCAlertDialog.Builder(activity);
        dialog.setTitle(R.string.mobile_common_permission_apply)
             .setCancelable(false)
             .setMessage(msg)
             .setCancelButton(R.string.mobile_common_common_ignore, cancelListener)
             .setConfirmButton(R.string.go_to_setting, new LCAlertDialog.OnClickListener() {
                 @Override
                 public void onClick(LCAlertDialog alertDialog, int which, boolean isCheck) {
                     Intent intent = new Intent();
                     intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                     intent.setData(Uri.fromParts("package", getActivity(PermissionHelper.this).getPackageName(), null));
                     getActivity(PermissionHelper.this).startActivityForResult(intent, REQUEST_CODE_PERMISSION);  //获取权限
                     alertDialog.dismiss();

                 }
             });
        LCAlertDialog lcAlertDialog = dialog.create();
        lcAlertDialog.setCanceledOnTouchOutside(false);
        lcAlertDialog.show(activity.getSupportFragmentManager(),null);
    }

    /**
     * onGranted means nothing was missing or the whole group was granted. onGiveUp means the user
     * backed out of a dialog. onDenied follows a system denial, and returning true tells the
     * helper not to show its own settings dialog.
     */
    public interface IPermissionListener {
        boolean onDenied();
        void onGiveUp();
        void onGranted();
    }
}
