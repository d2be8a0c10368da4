/*
 * Handles the saveImage protocol call: it takes a comma-separated list of URL-encoded image
 * addresses, makes sure storage access is held, then downloads each image and copies it into the
 * system album. On API 30 and up it needs all-files access and opens the system settings screen
 * with code 122; below that it requests the two storage permissions with code 4. While waiting it
 * is registered on EventBus, and showR picks the branch by the event's request code. The activity
 * and URL list stay in fields for that later step.
 */
package com.mm.android.lc.dispatch.protocol.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.talberel.lib_base.common.AppConstants;
import com.talberel.lib_base.dialog.CommonPermissionDialog;
import com.talberel.lib_base.dialog.CommonSettingDialog;
import com.talberel.lib_base.utlis.ImageUtils;
import com.talberel.lib_base.utlis.PermissionUtils;
import com.talberel.lib_base.utlis.ToastUtils;
import com.lc.annotation.Protocol;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;
import com.mm.android.lc.PreferencesHelper;
import com.mm.android.lc.dispatch.protocol.param.ImageUrlBean;
import com.mm.android.lc.event.ShowPermissionsEvent;
import com.mm.android.lc.react.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 基础协议 -  保存图片到系统页面
 *
 */
@Protocol(method = "saveImage", module = "common")
public class SaveToAlbumExecute extends BaseProtocolInstance<ImageUrlBean> {
    /**
     * Set in doExecute and read later by showR, so the permission result is handled against the
     * same activity.
     */
    public Activity activity;
    /**
     * Raw comma-separated, URL-encoded list from the bean, kept so showR can save the same images
     * once access is granted.
     */
    public String imageUrl;

    /**
     * Set to true on denial and written to preferences, so later calls show the settings dialog
     * instead of asking again.
     */
    public boolean permissionDenied = false;
    private int pendingSaves = 0;
    private int savedCount = 0;
    public static CommonPermissionDialog permissionDialog;
    public static CommonSettingDialog settingDialog;

    public static CommonSettingDialog getSettingDialog() {
        return settingDialog;
    }

    /**
     * Shows a settings dialog with the given message. Its confirm button dismisses it, clears the
     * static field, closes any open permission dialog and records the click for analytics.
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
     * The dialog field is static and shared by every instance. True builds and shows a new dialog
     * in that field; false dismisses and clears the current one, if any, and ignores the title and
     * text.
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
     * Picks the path by API level. The callback is never answered on any path here or in showR.
     */
    @Override
    @RequiresApi(api = 29)
    public void doExecute(Activity activity, ICallBack callback, ImageUrlBean bean) {
        if (activity == null) {
            return;
        }

        imageUrl = bean.getImageUrl();
        this.activity = activity;
        if (Build.VERSION.SDK_INT >= 30) {
            if (!Environment.isExternalStorageManager()) {
                // The stored flag is true only after showR has recorded a denial; while it is
                // false the user is asked again.
                boolean isNeedShowSetting = PreferencesHelper.getInstance(this.activity).getBoolean(AppConstants.IS_NEED_SHOW_SETTING_AD11);
                if (!isNeedShowSetting) {
                    // Registration comes before the settings screen opens so that showR can
                    // receive the result event with code 122.
                    EventBus.getDefault().register(this);
                    showPermissionDialog(activity,true,activity.getResources().getString(R.string.permission_storage_title), activity.getResources().getString(R.string.permission_storage_desc));
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.setData(Uri.parse("package:" + this.activity.getPackageName()));
                    this.activity.startActivityForResult(intent, 122);
                } else {
                    // After an earlier denial only the settings dialog is shown: nothing is
                    // requested and nothing is saved.
                    showGoSettingDialog(this.activity, "请至[设置]中开启文件管理权限");
                }
            } else {
                //图片保存到系统相册的方式
                try {
                    // A value with commas is split and each part decoded separately. For example,
                    // "a%2Fb.jpg,c.jpg" gives two downloads, "a/b.jpg" and "c.jpg"; without a
                    // comma the whole string is decoded once.
                    if (imageUrl.contains(",")) {
                        String[] imageUrls = imageUrl.split(",");
                        for (int i = 0; i <= imageUrls.length - 1; i++) {
                            saveImageToAlbum(this.activity, URLDecoder.decode(imageUrls[i], "UTF-8"));
                        }
                    } else {
                        saveImageToAlbum(this.activity, URLDecoder.decode(imageUrl, "UTF-8"));
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else {
            String[] permissions = {AppConstants.WRITE_STORAGE, AppConstants.READ_STORAGE};
            if (PermissionUtils.lacksPermissions(activity, permissions)) {
                // Uses a different preference key from the all-files path, so a denial recorded on
                // one path does not affect the other.
                boolean isNeedShowSetting = PreferencesHelper.getInstance(this.activity).getBoolean(AppConstants.IS_NEED_SHOW_SETTING);
                if (!isNeedShowSetting) {
                    EventBus.getDefault().register(this);
                    showPermissionDialog(activity,true,activity.getResources().getString(R.string.permission_storage_title), activity.getResources().getString(R.string.permission_storage_desc));
                    EasyPermissions.requestPermissions(activity, "您已关闭存储权限，是否重新打开？", 4, permissions);
                } else {
                    showGoSettingDialog(this.activity, this.activity.getResources().getString(R.string.permission_storage_refuse));
                }
            } else {
                //图片保存到系统相册的方式
                try {
                    if (imageUrl.contains(",")) {
                        String[] imageUrls = imageUrl.split(",");
                        for (int i = 0; i <= imageUrls.length - 1; i++) {
                            saveImageToAlbum(this.activity, URLDecoder.decode(imageUrls[i], "UTF-8"));
                        }
                    } else {
                        saveImageToAlbum(this.activity, URLDecoder.decode(imageUrl, "UTF-8"));
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }


    }

    /**
     * Runs on the main thread for each ShowPermissionsEvent while registered. On a grant it closes
     * the permission dialog and saves the stored URL list; on a denial it unregisters, stores the
     * denial flag and shows the settings dialog. Codes other than 4 and 122 are ignored, and the
     * instance stays registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = 30)
    public void showR(ShowPermissionsEvent permissionsEvent) {
        if (permissionsEvent.getRequestCode() == 4) {
            // A grant is a non-empty result whose first entry is 0, the platform's granted value.
            // Only the first entry is read, so [0, -1] counts as granted.
            if (permissionsEvent.getGrantResults().length > 0 && permissionsEvent.getGrantResults()[0] == 0) {
                showPermissionDialog(activity,false,"", "");
                try {
                    if (imageUrl.contains(",")) {
                        String[] imageUrls = imageUrl.split(",");
                        for (int i = 0; i <= imageUrls.length - 1; i++) {
                            saveImageToAlbum(activity, URLDecoder.decode(imageUrls[i], "UTF-8"));
                        }
                    } else {
                        saveImageToAlbum(activity, URLDecoder.decode(imageUrl, "UTF-8"));
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                EventBus.getDefault().unregister(this);
                permissionDenied = true;
                // Stores true under the pre-30 key, so later calls below API 30 go straight to the
                // settings dialog.
                PreferencesHelper.getInstance(activity).set(AppConstants.IS_NEED_SHOW_SETTING, permissionDenied);
                showGoSettingDialog(activity, activity.getResources().getString(R.string.permission_storage_refuse));
            }
        } else if(permissionsEvent.getRequestCode() == 122){
            showPermissionDialog(activity,false,"", "");
            if(Environment.isExternalStorageManager()){
                //图片保存到系统相册的方式
                try {
                    if (imageUrl.contains(",")) {
                        String[] imageUrls = imageUrl.split(",");
                        for (int i = 0; i <= imageUrls.length - 1; i++) {
                            saveImageToAlbum(activity, URLDecoder.decode(imageUrls[i], "UTF-8"));
                        }
                    } else {
                        saveImageToAlbum(activity, URLDecoder.decode(imageUrl, "UTF-8"));
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }else{
                EventBus.getDefault().unregister(this);
                permissionDenied = true;
                // Stores true under the key that the all-files branch of doExecute reads.
                PreferencesHelper.getInstance(activity).set(AppConstants.IS_NEED_SHOW_SETTING_AD11, permissionDenied);
                showGoSettingDialog(activity, activity.getResources().getString(R.string.permission_storage_refuse));
            }
        }
    }

    /**
     * Downloads one image through ImageUtils and, in the callback, saves it to an "lcd" folder in
     * external storage. It then copies that file to a new .jpg path from getSDcardDCIMFile and
     * adds the copy to the system album. The pending and saved counters make the toast show once
     * per batch, and only if at least one copy succeeded.
     */
    public final void saveImageToAlbum(Activity context, String imageUrl) {
        File lcdDir = new File(Environment.getExternalStorageDirectory(), "lcd");
        if (!lcdDir.exists()) {
            lcdDir.mkdir();
        }

        // 将 Activity 作为 Context 参数传递
        pendingSaves++;
        ImageUtils.returnBitmap(context, imageUrl, new ImageUtils.ImageCallback() {
            @RequiresApi(api = 30)
            @Override
            public void bitmap(Bitmap b) {
                // Decremented first, so the batch check below counts this image as done even when
                // saving it fails.
                pendingSaves--;
                File file = ImageUtils.saveToFile(b, lcdDir);
                if (file != null) {
                    String newPath = ImageUtils.getSDcardDCIMFile(".jpg");
                    // savedCount grows only when both the file save and the copy succeed; a null
                    // file skips the album step.
                    if (ImageUtils.copyFile(file.getPath(), newPath)) {
                        ImageUtils.saveImgToSystemAlbum(newPath,context);
                        savedCount++;
                    }
                }
                // Example: when two downloads start before either returns, pendingSaves is 2. The
                // first callback leaves 1 and shows nothing. The second reaches 0, shows the toast
                // if either image was saved and resets savedCount.
                if (pendingSaves == 0) {
                    if (savedCount > 0) {
                        ToastUtils.Companion.getInstance().show("图片已下载文案已复制");
                    }
                    savedCount = 0;
                }
            }
        });
        // This runs after each returnBitmap call, so a list of several URLs unregisters once per
        // image.
        EventBus.getDefault().unregister(this); //注销EventBus
    }
}
