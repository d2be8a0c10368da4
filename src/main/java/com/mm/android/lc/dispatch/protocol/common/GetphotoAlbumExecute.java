/*
 * Handles the "photoAlbum" request: the user picks an image from the gallery through
 * PictureSelector, the image is compressed, and it is uploaded publicly or privately according to
 * the request's upload tag, with the resulting URL or bean reported through the callback.
 * doExecute checks storage permissions; when they are missing it requests them with code 3 and
 * waits in showR, otherwise it opens the picker with request code 10003 and attaches an
 * activity-result listener if the activity implements IActivityResultDispatch. That listener sends
 * each picked file to uploadByTag. The public path posts a multipart upload and reports the file
 * URL. The private path first fetches a signed URL, then uploadToOss transfers the file on a
 * worker thread and hands the outcome to handler.
 */
package com.mm.android.lc.dispatch.protocol.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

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
import com.talberel.lib_base.widget.GlideEngine;
import com.lc.annotation.Protocol;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;
import com.lc.stl.mvp.IActivityResultDispatch;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mm.android.lc.dispatch.protocol.param.ImageUrlBean;
import com.mm.android.lc.dispatch.protocol.param.UploadTagParams;
import com.mm.android.lc.event.ShowPermissionsEvent;
import com.mm.android.lc.react.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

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

/**
 * callBack, activity and resultListener are overwritten by each doExecute, so one instance follows
 * a single request at a time.
 */
@Protocol(method = "photoAlbum", module = "common")
public class GetphotoAlbumExecute extends BaseProtocolInstance<UploadTagParams> {

    public final ArrayList<UploadToOssBean> uploadResults = new ArrayList<>();
    public final ArrayList<ImageUrlBean> imageUrls = new ArrayList<>();
    public Activity activity;
    public static CommonSettingDialog settingDialog;
    public static CommonPermissionDialog permissionDialog;

    public String defaultTag = "test";

    public ICallBack callBack;
    /**
     * Kept so showR can detach the activity-result listener after a refusal; it is only assigned
     * when the activity implements IActivityResultDispatch.
     */
    private IActivityResultDispatch.OnActivityResultListener resultListener;
    /**
     * Set only by the public upload's onSubscribe; the private path never assigns it.
     */
    public Disposable disposable;

    @Override
    public void doExecute(Activity mContext, ICallBack back, UploadTagParams params) {
        // A null activity ends the call with no callback.
        if (mContext == null) {
            return;
        }
        this.activity = mContext;
        callBack = back;

        String[] perms = {AppConstants.WRITE_STORAGE, AppConstants.READ_STORAGE};
        // When permissions are missing, the picker waits for showR, and request code 3 here must
        // match the check there.
        if (PermissionUtils.lacksPermissions(mContext, perms)) {
            EventBus.getDefault().register(this);
            showPermissionDialog(mContext,true,mContext.getResources().getString(R.string.permission_storage_title),mContext.getResources().getString(R.string.permission_storage_desc));
            EasyPermissions.requestPermissions(mContext, "您已关闭存储权限，是否重新打开？", 3, perms);
        } else {
            // With permissions already held, the picker opens before the listener below is
            // attached; the pick result arrives later through the activity.
            openGallery2();
        }

        // The listener is attached in both permission branches, but only for activities that
        // implement IActivityResultDispatch.
        if (mContext instanceof IActivityResultDispatch) {
            ((IActivityResultDispatch) mContext).addOnActivityResultListener(resultListener = new IActivityResultDispatch.OnActivityResultListener() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Results with other request codes leave this listener attached; only 10003,
                    // the code openGallery2 uses, is consumed and detaches it.
                    if (requestCode != 10003)
                        return;
                    ((IActivityResultDispatch) mContext).removeOnActivityResultListener(this);
                    if (resultCode == Activity.RESULT_OK) {
                        // 图片选择结果回调
                        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                        // Every returned item is uploaded, and each upload reports to the same
                        // callBack on its own.
                        if (result != null && result.size() > 0) {
                            for (int i = 0; i < result.size(); i++) {
                                // The compressed path is used, which matches compress(true) in
                                // openGallery2.
                                File file = new File(result.get(i).getCompressPath());
                                // A null params falls back to the "public" tag; any tag other than
                                // "public" or "private" makes uploadByTag do nothing, so no
                                // callback fires.
                                if (params != null) {
                                    uploadByTag(file, params.getUploadTag());
                                } else {
                                    uploadByTag(file, "public");
                                }
                            }
                        } else {
                            // An empty pick is reported as success with a null payload, not as a
                            // failure.
                            notifyNoFileSuccess(GetphotoAlbumExecute.this, callBack, null);
                        }
                    } else {//取消选择
                        // Any non-OK result, such as the user backing out, fails with -10003
                        // through back, the same callback this request stored in callBack.
                        notifyCancelled(GetphotoAlbumExecute.this, back, -10003, "取消");
                    }
                }
            });
        }


    }

    public final void uploadByTag(File file, String uploadTag) {
        // equals makes the match exact and case-sensitive; "Public" or a null tag starts no
        // upload.
        if ("public".equals(uploadTag)) {
            uploadPublic(file);
        } else if ("private".equals(uploadTag)) {
            uploadPrivate(file);
        }
    }

    public final void uploadPublic(File file) {
        // 上传文件
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        // The form part is named "file" and carries the file's own name.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(filePart);
        RetrofitManager.INSTANCE.getService().upLoadFile(parts)
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .subscribe(new Observer<BaseResponseNew<UploadFileBean>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(BaseResponseNew<UploadFileBean> fileBeanBaseResponseNew) {
                        // Success needs a non-null response and code 100000; any other code shows
                        // the server's desc as a toast and then fails through fail_other.
                        if (fileBeanBaseResponseNew != null && fileBeanBaseResponseNew.getCode() == 100000) {
                            if (null != fileBeanBaseResponseNew.getData().getFileUrl()) {
                                // 上传成功，获取文件URL
                                ImageUrlBean imageUrl = new ImageUrlBean();
                                // The payload is an ImageUrlBean that wraps only the returned
                                // fileUrl.
                                imageUrl.setImageUrl(fileBeanBaseResponseNew.getData().getFileUrl());

                                notifyImageUrlSuccess(GetphotoAlbumExecute.this, callBack, imageUrl);

                            } else {
                                notifyNoFileUrl(GetphotoAlbumExecute.this, callBack);
                            }

                        } else {
                            // 上传失败，处理失败情况
                            Toast.makeText(activity, fileBeanBaseResponseNew.getDesc(), Toast.LENGTH_SHORT).show();
                            notifyUploadFailed(GetphotoAlbumExecute.this,callBack);
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // The failure reaches the caller through fail_other, just like a rejected
                        // response, so the caller cannot tell a network error from a server
                        // refusal.
                        ToastUtils.Companion.getInstance().show(ExceptionHandle.Companion.handleException(e));
                        notifyUploadError(GetphotoAlbumExecute.this, callBack);
                    }

                    @Override
                    public void onComplete() {
                        EventBus.getDefault().unregister(GetphotoAlbumExecute.this);
                    }
                });
    }

    public final void uploadPrivate(File file) {
        // Only the file name goes to the server, which returns the signed URL and file type that
        // uploadToOss needs.
        HashMap<String, Object> params = new HashMap<>();
        params.put("fileName", file.getName());

        RetrofitManager.INSTANCE.getService().getOssUrl(RequestBodyUtils.toRequestBody(params))
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .subscribe(new Observer<BaseResponseNew<UploadToOssBean>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NotNull BaseResponseNew<UploadToOssBean> UploadToOssBeanBaseResponse) {
                        // A code other than 100000 fails with -10002, the same code and message as
                        // onError below, so both look alike to the caller.
                        if (null != UploadToOssBeanBaseResponse && UploadToOssBeanBaseResponse.getCode() == 100000) {
                            Log.i("=====OSS上传地址=====", UploadToOssBeanBaseResponse.getData().signedUrl);
                            uploadToOss(file, UploadToOssBeanBaseResponse.getData());
                        } else {
                            ToastUtils.Companion.getInstance().show(UploadToOssBeanBaseResponse.getDesc());
                            notifyOssUrlFailed(GetphotoAlbumExecute.this, callBack, -10002, "图片上传失败");
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        ExceptionHandle.Companion.handleException(e);
                        notifyOssUrlError(GetphotoAlbumExecute.this, callBack, -10002, "图片上传失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * OssUploadFileUtil.uploadFile returns its boolean only when the transfer ends, so it runs on
     * a new thread, and the result is posted back together with the bean.
     */
    public final void uploadToOss(final File ossFile, final UploadToOssBean uploadBean) {
        // 在子线程上传到OSS，结果交给handler
        Log.i("=====OSS上传地址=====", uploadBean.signedUrl);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The file type returned with the signed URL is passed along with it.
                boolean isSuccess = OssUploadFileUtil.uploadFile(ossFile, uploadBean.signedUrl, uploadBean.fileType);
                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putSerializable("successBean", uploadBean);
                bundle.putBoolean("isSuccess", isSuccess);
                msg.setData(bundle);
                // The no-argument Handler is bound to the looper of the thread that built this
                // instance, so handleMessage runs there and not on this worker thread.
                handler.sendMessage(msg);
            }
        }).start();
    }

    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            boolean isSuccess = data.getBoolean("isSuccess");
            if (isSuccess) {
                // Private success reports the whole UploadToOssBean, while the public path reports
                // only an ImageUrlBean.
                notifyUploadSuccess(GetphotoAlbumExecute.this, callBack, data.getSerializable("successBean"));
            } else {
                // -10006 marks a failed transfer to the signed URL, as distinct from -10002, a
                // failure to obtain that URL.
                notifyHandlerFailed(GetphotoAlbumExecute.this, callBack, -10006, "文件私有化上传失败");
            }
        }
    };

    /**
     * forResult(10003) must match the filter in doExecute's result listener; with isCamera(false)
     * only existing gallery images can be chosen.
     */
    public final void openGallery2() {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(1)
                .isCamera(false)
                .compress(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .compressQuality(50)
                .isSingleDirectReturn(true)
                .setLanguage(0)
                .forResult(10003);
    }

    //没有权限的框
    public static void showGoSettingDialog(final Context context, String msg) {
        // Stored in the static field so the confirm listener dismisses this exact dialog through
        // getSettingDialog; confirming also closes the permission explanation dialog.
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
    public static void showPermissionDialog(android.content.Context context, Boolean isShow, String title,
                                             String message) {
        // Showing overwrites the static reference; hiding dismisses and clears the held dialog,
        // and does nothing when none is held.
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
        // Only request code 3 is handled here; other codes leave this instance registered.
        if (event.getRequestCode() == 3) {
            // Only grantResults[0], the write-storage entry given the perms order, decides, so
            // granting write while refusing read still opens the picker.
            if (event.getGrantResults().length > 0 && event.getGrantResults()[0] == PackageManager.PERMISSION_GRANTED) {
                // Both branches unregister first, so a second code 3 event is not handled again.
                EventBus.getDefault().unregister(this);

                openGallery2();
                showPermissionDialog(activity,false,"","");
            } else {
                EventBus.getDefault().unregister(this);
                // Detaching the listener stops a later 10003 result from starting an upload after
                // the request has already failed with -10005.
                if (activity instanceof IActivityResultDispatch && resultListener != null) {
                    ((IActivityResultDispatch) activity).removeOnActivityResultListener(resultListener);
                }
                showGoSettingDialog(activity, activity.getResources().getString(R.string.permission_storage_refuse));
                fail(callBack, -10005, "获取权限失败");
            }
        }
    }

    /**
     * These static helpers take the instance as a parameter and only delegate to it, adding no
     * logic of their own.
     */
    public static void dispatchUpload(GetphotoAlbumExecute that, File file, String uploadTag) {
        that.uploadByTag(file, uploadTag);
    }

    public static void startOssUpload(GetphotoAlbumExecute that, File file, UploadToOssBean uploadBean) {
        that.uploadToOss(file, uploadBean);
    }

    /**
     * Failures without a code go through fail_other, and those with a code go through fail, which
     * passes the given code and message on.
     */
    public static Object notifyNoFileUrl(GetphotoAlbumExecute that, ICallBack iCallBack) {
        return that.fail_other(iCallBack);
    }

    public static Object notifyNoFileSuccess(GetphotoAlbumExecute that, ICallBack iCallBack, Object response) {
        return that.success(iCallBack, response);
    }

    public static Object notifyCancelled(GetphotoAlbumExecute that, ICallBack iCallBack, int code, String message) {
        return that.fail(iCallBack, code, message);
    }

    public static Object notifyUploadError(GetphotoAlbumExecute that, ICallBack iCallBack) {
        return that.fail_other(iCallBack);
    }

    public static Object notifyUploadFailed(GetphotoAlbumExecute that, ICallBack iCallBack) {
        return that.fail_other(iCallBack);
    }

    public static Object notifyOssUrlFailed(GetphotoAlbumExecute that, ICallBack iCallBack, int errorCode, String msg) {
        return that.fail(iCallBack, errorCode, msg);
    }

    public static Object notifyOssUrlError(GetphotoAlbumExecute that, ICallBack iCallBack, int errorCode, String msg) {
        return that.fail(iCallBack, errorCode, msg);
    }

    public static Object notifyUploadSuccess(GetphotoAlbumExecute that, ICallBack iCallBack, Object response) {
        return that.success(iCallBack, response);
    }

    public static Object notifyHandlerFailed(GetphotoAlbumExecute that, ICallBack iCallBack, int errorCode, String msg) {
        return that.fail(iCallBack, errorCode, msg);
    }

    public static Object notifyImageUrlSuccess(GetphotoAlbumExecute that, ICallBack iCallBack, Object response) {
        return that.success(iCallBack, response);
    }

    public static Activity getActivity(GetphotoAlbumExecute that) {
        return that.activity;
    }

    public static ICallBack getCallBack(GetphotoAlbumExecute that) {
        return that.callBack;
    }
}
