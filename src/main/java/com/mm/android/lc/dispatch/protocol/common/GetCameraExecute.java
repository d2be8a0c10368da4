/*
 * Takes a photo for the getCamera call and uploads it. doExecute stores the activity and callback
 * in fields that later steps read, checks camera and then storage permission, and registers a
 * camera-result listener when the activity supports one. Permission results come back as
 * ShowPermissionsEvent over EventBus, and showR turns them into the next check, the camera launch
 * or a failure. The camera writes a timestamped JPEG under DCIM/Camera, the listener compresses it
 * with Luban, and uploadByTag sends it as a multipart image or, for private, to a signed OSS URL
 * whose result returns through handler.
 */
package com.mm.android.lc.dispatch.protocol.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.talberel.lib_base.bean.UploadFileBean;
import com.talberel.lib_base.bean.UploadToOssBean;
import com.talberel.lib_base.common.AppConstants;
import com.talberel.lib_base.dialog.CommonPermissionDialog;
import com.talberel.lib_base.dialog.CommonSettingDialog;
import com.talberel.lib_base.net.BaseResponseNew;
import com.talberel.lib_base.net.RetrofitManager;
import com.talberel.lib_base.net.exception.ExceptionHandle;
import com.talberel.lib_base.ossutils.OssUploadFileUtil;
import com.talberel.lib_base.rx.SchedulerUtils;
import com.talberel.lib_base.utlis.PermissionUtils;
import com.talberel.lib_base.utlis.RequestBodyUtils;
import com.talberel.lib_base.utlis.ToastUtils;
import com.lc.annotation.Protocol;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;
import com.lc.stl.mvp.IActivityResultDispatch;
import com.mm.android.lc.PreferencesHelper;
import com.mm.android.lc.dispatch.protocol.param.ImageUrlBean;
import com.mm.android.lc.dispatch.protocol.param.UploadTagParams;
import com.mm.android.lc.event.ShowPermissionsEvent;
import com.mm.android.lc.react.R;
import com.tencent.smtt.sdk.ValueCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @Desc:         -10005: "未获取到相机或存储相的权限"
 * @Desc:         -10002: "图片上传失败"
 * @Desc:         -10003: "取消"
 */
@Protocol(method = "getCamera", module = "common")
public class GetCameraExecute extends BaseProtocolInstance<UploadTagParams> {
    /**
     * Static, so one dialog reference is shared by all instances; showPermissionDialog with false
     * dismisses whichever one was stored last and clears the field.
     */
    public static CommonPermissionDialog permissionDialog;
    public static CommonSettingDialog settingDialog;

    /**
     * Shows a text-only prompt; its confirm button dismisses this dialog and also closes the
     * permission dialog, so both prompts go at once.
     */
    public static void showGoSettingDialog(Context context, String desc) {
        settingDialog = CommonSettingDialog.Builder(context)
                .setMessage(desc)
                .setOnConfirmClickListener("确定", new CommonSettingDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (settingDialog != null) {
                            settingDialog.dismiss();
                            settingDialog = null;
                        }
                        showPermissionDialog(context,false,"","");
                    }
                }).build().shown();
    }

    /**
     * True builds and shows a new dialog and stores it, replacing any earlier reference; false
     * only dismisses the stored one if any, so title and desc are ignored and callers pass empty
     * strings.
     */
    public static void showPermissionDialog(Context context, Boolean isShow, String title, String desc) {
        if (isShow) {
            permissionDialog = CommonPermissionDialog.Builder(context).setTitle(title)
                    .setMessage(desc).build().shown();
        } else {
            if (permissionDialog != null) {
                permissionDialog.dismiss();
                permissionDialog = null;
            }
        }
    }

    /**
     * Carries the private-upload outcome from the thread started in uploadFileAsync to the looper
     * this handler was created on: isSuccess true passes the serialized UploadToOssBean to
     * success, otherwise the call fails with -10006.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Boolean isSuccess = msg.getData().getBoolean("isSuccess");
            if (isSuccess) {
                success(callBack, msg.getData().getSerializable("successBean"));
            } else {
                fail(callBack, -10006, "文件私有化上传失败");
            }
        }
    };
    /**
     * Set by doExecute; the listener, permission steps and upload observers use these fields
     * rather than parameters, so a second getCamera call on the same instance sends later results
     * to the newer callback.
     */
    public Activity activity;
    public ICallBack callBack;
    /**
     * Base name of the photo without extension; openCamera sets it to the current time in
     * milliseconds and the result listener rebuilds the same path from it, so the two must agree.
     */
    public String fileName = "test";

    /**
     * Kept so showR can remove it when permission is refused; otherwise it would stay attached,
     * waiting for a camera result that never comes.
     */
    private IActivityResultDispatch.OnActivityResultListener resultListener;

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void doExecute(Activity activity, ICallBack callBack, UploadTagParams params) {
        // A null activity returns without touching the callback at all, unlike the other early
        // exits.
        if (activity == null) {
            return;
        }
        this.activity = activity;
        this.callBack = callBack;
        // Camera permission is checked first; storage is requested only once camera is held,
        // either directly here or through showR's request-code-1 branch.
        String[] cameraPermissions = {AppConstants.CAMERA};
        boolean isrp = PermissionUtils.lacksPermissions(activity, cameraPermissions);
        if (isrp) {
            // Registration comes before the request so the ShowPermissionsEvent carrying request
            // code 1 can reach showR.
            EventBus.getDefault().register(this);
            showPermissionDialog(activity, true, activity.getResources().getString(R.string.permission_camera_storage_title),
                    activity.getResources().getString(R.string.permission_camera_storage_desc));
            EasyPermissions.requestPermissions(activity, "您已关闭相机与存储权限，是否重新打开？", 1, cameraPermissions);
        } else {
            requestStoragePermission(this.activity);
        }
        // Each call adds a listener, which goes once its capture's result has come.
        if (activity instanceof IActivityResultDispatch) {
            resultListener = new IActivityResultDispatch.OnActivityResultListener() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Only the request code used by openCamera is handled, and the listener
                    // removes itself first so a later result cannot start this upload again.
                    if (requestCode == 10013) {
                        ((IActivityResultDispatch) activity).removeOnActivityResultListener(this);
                        if (resultCode == Activity.RESULT_OK) {
                            // Rebuilds the same DCIM/Camera path openCamera wrote to, relying on
                            // fileName still holding that capture's name.
                            String PATH = Environment.getExternalStorageDirectory() + File.separator +
                                    Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
                            File file = new File(PATH, fileName + ".jpg");
                            // The media scanner broadcast makes the new photo visible to gallery
                            // apps before compression starts.
                            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                            // Luban compresses asynchronously; ignoreBy(100) leaves files below
                            // 100 KB uncompressed, and onSuccess receives the file to upload.
                            Luban.with(activity)
                                    .load(file)//传人要压缩的图片
                                    .ignoreBy(100)
                                    .setCompressListener(new OnCompressListener() { //设置回调
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            if (file != null) {
                                                // With no params the tag defaults to public, which
                                                // means the multipart image upload.
                                                String uploadTag = params != null ? params.getUploadTag() : "public";
                                                uploadByTag(file, uploadTag);
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // 当压缩过程出现问题时调用
                                            fail(callBack, -10002, "图片上传失败");
                                        }
                                    }).launch();

                        } else {
                            // Any result other than RESULT_OK, such as backing out of the camera,
                            // fails with -10003.
                            fail(callBack, -10003, "取消");
                        }
                    }
                }
            };
            ((IActivityResultDispatch) activity).addOnActivityResultListener(resultListener);


        }
    }

    /**
     * 根据文件标签 决定文件上传方式
     *
     * @param uploadTag 文件标签 public 以图片形式上传，
     */
    public final void uploadByTag(File file, String uploadTag) {
        // A tag other than exactly public or private, including null, matches neither branch, so
        // nothing is uploaded and the callback is not called.
        if ("public".equals(uploadTag)) {
            uploadImage(file);
        } else if ("private".equals(uploadTag)) {
            uploadViaOssUrl(file);
        }
    }

    /**
     * First asks the server for an upload target by file name, then hands the returned
     * UploadToOssBean to uploadFileAsync.
     */
    public final void uploadViaOssUrl(File newFile) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("fileName", newFile.getName());
        RequestBody requestBody = RequestBodyUtils.toRequestBody(hashMap);
        RetrofitManager.INSTANCE.getService().getOssUrl(requestBody)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .subscribe(new Observer<BaseResponseNew<UploadToOssBean>>() {
                    public void onComplete() {
                    }

                    public void onError(@NotNull Throwable e) {
                        ExceptionHandle.Companion.handleException(e);
                        fail(callBack, -10002, "图片上传失败");
                    }

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                    }

                    public void onNext(@NotNull BaseResponseNew<UploadToOssBean> mOssUploadTokenResponse) {
                        // Only code 100000 counts as success; any other code shows the server's
                        // desc as a toast and fails with -10002.
                        if (mOssUploadTokenResponse == null || mOssUploadTokenResponse.getCode() != 100000) {
                            ToastUtils.Companion.getInstance().show(mOssUploadTokenResponse.getDesc());
                            fail(callBack, -10002, "图片上传失败");
                        } else {
                            // the signed URL grants upload access, so it is not written to the log
                            Log.i("=====OSS上传地址=====", "signed url received");
                            uploadFileAsync(newFile, mOssUploadTokenResponse.getData());
                        }
                    }
                });
    }

    /**
     * Holds the subscription of the most recent public image upload, set in its onSubscribe.
     */
    public Disposable disposable;

    public final void uploadImage(File newFile) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), newFile);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", newFile.getName(), requestFile);
        List<MultipartBody.Part> images = new ArrayList<>();
        images.add(body);

        RetrofitManager.INSTANCE.getService()
                .upLoadFile(images)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .subscribe(new Observer<BaseResponseNew<UploadFileBean>>() {
                    public void onComplete() {
                        // A completed public upload releases the EventBus registration made during
                        // the permission steps.
                        EventBus.getDefault().unregister(GetCameraExecute.this);
                    }

                    public void onError(@NotNull Throwable e) {
                        ToastUtils.Companion.getInstance().show(ExceptionHandle.Companion.handleException(e));
                        fail(callBack, -10002, "图片上传失败");
                    }

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        disposable = d;
                    }

                    public void onNext(@NotNull BaseResponseNew<UploadFileBean> t) {
                        // Success needs code 100000 and a non-null fileUrl; the URL is wrapped in
                        // ImageUrlBean as the protocol result.
                        if (t != null && t.getCode() == 100000) {
                            if (t.getData().getFileUrl() != null) {
                                ImageUrlBean imageUrlBean = new ImageUrlBean();
                                imageUrlBean.setImageUrl(t.getData().getFileUrl());
                                success(callBack, imageUrlBean);

                            } else {
                                fail(callBack, -10002, "图片上传失败");
                            }

                        } else {
                            Toast.makeText(activity, t.getDesc(), Toast.LENGTH_SHORT).show();
                            fail(callBack, -10002, "图片上传失败");
                        }
                    }
                });
    }

    /**
     * Runs the blocking OssUploadFileUtil.uploadFile on a new thread, then posts the outcome and
     * the bean to handler, which reports to the callback.
     */
    public final void uploadFileAsync(File file, UploadToOssBean mOssUploadTokenBean) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Boolean isSuccess = OssUploadFileUtil.uploadFile(file, mOssUploadTokenBean.signedUrl, mOssUploadTokenBean.fileType);
                Message msg = new Message();
                Bundle data = new Bundle();
                data.putSerializable("successBean", mOssUploadTokenBean);
                data.putBoolean("isSuccess", isSuccess);
                msg.setData(data);
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * On Android 11 and above, storage means all-files access as reported by
     * isExternalStorageManager; below that, the runtime write and read storage permissions are
     * checked.
     */
    public final void requestStoragePermission(Activity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                openCamera(activity);
            } else {
                //提醒用户开启存储权限
                EventBus.getDefault().register(this);
                // The IS_NEED_SHOW_SETTING_AD11 preference chooses between opening the system
                // all-files-access page with request code 122 and showing only a text prompt.
                if (!PreferencesHelper.getInstance(activity).getBoolean(AppConstants.IS_NEED_SHOW_SETTING_AD11)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivityForResult(intent, 122);
                } else {
                    showGoSettingDialog(activity, "请至[设置]中开启文件管理权限");
                }
            }
        } else {
            String[] storagePermissions = {AppConstants.WRITE_STORAGE, AppConstants.READ_STORAGE};
            boolean isrp = PermissionUtils.lacksPermissions(context, storagePermissions);
            if (isrp) {
                EventBus.getDefault().register(this);

                // When IS_NEED_SHOW_SETTING is unset, a runtime request with code 4 is made;
                // otherwise only the refusal prompt is shown and no request is made.
                if (!PreferencesHelper.getInstance(activity).getBoolean(AppConstants.IS_NEED_SHOW_SETTING)) {
                    EasyPermissions.requestPermissions(context, "您已关闭存储权限，是否重新打开？", 4, storagePermissions);
                } else {
                    String desc = context.getResources().getString(R.string.permission_camera_storage_refuse);
                    showGoSettingDialog(context, desc);
                }
            } else {
                openCamera(activity);
            }
        }
    }

    /**
     * Same storage branches as requestStoragePermission, but it also shows the explanation dialog
     * and does not register with EventBus; showR calls it after camera permission is granted, when
     * the instance is already registered.
     */
    public final void checkStoragePermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                //已经打开了权限开关
                openCamera(activity);

            } else {
                showPermissionDialog(activity, true, activity.getResources().getString(R.string.permission_camera_storage_title),
                        activity.getResources().getString(R.string.permission_camera_storage_desc));
                //未打开文件管理权限.
                if (!PreferencesHelper.getInstance(activity).getBoolean(AppConstants.IS_NEED_SHOW_SETTING_AD11)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivityForResult(intent, 122);
                } else {
                    showGoSettingDialog(activity, "请至[设置]中开启文件管理权限");
                }

            }
        } else {
            String[] storagePermissions = {AppConstants.WRITE_STORAGE, AppConstants.READ_STORAGE};
            boolean isrp = PermissionUtils.lacksPermissions(activity, storagePermissions);
            if (isrp) {
                showPermissionDialog(activity, true, activity.getResources().getString(R.string.permission_camera_storage_title),
                        activity.getResources().getString(R.string.permission_camera_storage_desc));
                //用户可能第一次未允许存储权限访问
                if (!PreferencesHelper.getInstance(activity).getBoolean(AppConstants.IS_NEED_SHOW_SETTING)) {
                    EasyPermissions.requestPermissions(activity, "您已关闭存储权限，是否重新打开？", 4, storagePermissions);
                } else {
                    String desc = activity.getResources().getString(R.string.permission_camera_storage_refuse);
                    showGoSettingDialog(activity, desc);
                }
            } else {
                openCamera(activity);
            }

        }
    }

    public boolean hasRequested = false;

    /**
     * Runs on the main thread for each ShowPermissionsEvent while this instance is registered;
     * codes 1 and 4 continue when the first grant result is granted, code 122 continues whenever
     * any result is present, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showR(ShowPermissionsEvent event) {
        if (event.getRequestCode() == 1) {
            if (event.getGrantResults().length > 0 && event.getGrantResults()[0] == PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog(activity, false, "", "");
                checkStoragePermission(activity);
                return;
            }
        } else if (event.getRequestCode() == 4) {
            if (event.getGrantResults().length > 0 && event.getGrantResults()[0] == PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog(activity, false, "", "");
                openCamera(activity);
                return;
            }
        } else if (event.getRequestCode() == 122) {
            // For the all-files page only a non-empty result array is checked, not its values, so
            // the camera opens without isExternalStorageManager being checked again.
            if (event.getGrantResults().length > 0) {

                showPermissionDialog(activity, false, "", "");
                openCamera(activity);
                return;
            }
        } else {
            // Events with other request codes leave the registration and the listener untouched.
            return;
        }
        //设置读取内存卡权限失败
        EventBus.getDefault().unregister(this);
        if (activity instanceof IActivityResultDispatch && resultListener != null) {
            ((IActivityResultDispatch) activity).removeOnActivityResultListener(resultListener);
        }
        String desc = activity.getResources().getString(R.string.permission_camera_storage_refuse);
        showGoSettingDialog(activity, desc);
        fail(callBack, -10005, "获取权限失败");
    }

    public final void openCamera(Activity activity) {
        String PATH = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        fileName = System.currentTimeMillis() + "";
        File file = new File(PATH, fileName + ".jpg");
        // The DCIM/Camera folder is created if missing, since the camera app writes to this exact
        // path.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        // From API 24 the file is shared through FileProvider with the authority
        // packageName.fileprovider, because a plain file URI given to another app is rejected
        // there; older versions pass the file URI directly.
        Uri uri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(this.activity, activity.getPackageName() + ".fileprovider", file) : Uri.fromFile(file);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Request code 10013 is the one the listener from doExecute waits for.
        activity.startActivityForResult(intent, 10013);
    }

    public ValueCallback<Uri[]> valueCallback;
}
