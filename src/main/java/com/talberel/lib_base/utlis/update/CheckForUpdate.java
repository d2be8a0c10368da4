/*
 * Asks the server for the latest app version and shows a non-cancelable update dialog when the
 * rules below are met. All state is held in static fields. checkUpdates stores the context and
 * calls initDialog, which builds the dialog and caches its views, so it must run before
 * showUpdateDialog or the download callbacks use those views. The untyped response is
 * re-serialized with fastjson into a VersionUpdateModel and compared with the installed version
 * code. checkPermissions allows downloadApk only after both storage permissions are granted.
 * downloadApk then switches the dialog between its progress bar and its button through the updater
 * callbacks.
 */
package com.talberel.lib_base.utlis.update;

import android.Manifest;
import android.content.Context;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.talberel.lib_base.R;
import com.talberel.lib_base.dialog.CommonPermissionDialog;
import com.talberel.lib_base.helper.CommonHelper;
import com.talberel.lib_base.net.BaseResponse;
import com.talberel.lib_base.net.RetrofitManager;
import com.talberel.lib_base.rx.SchedulerUtils;
import com.talberel.lib_base.userbean.VersionUpdateModel;
import com.talberel.lib_base.utlis.PackageUtils;
import com.talberel.lib_base.utlis.RequestBodyUtils;
import com.talberel.lib_base.utlis.ToastUtils;
import com.talberel.lib_base.utlis.progress.ButtonDelayUtil;
import com.talberel.lib_base.utlis.progress.NumberProgressBar;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.UpdateConfig;
import com.king.app.updater.callback.UpdateCallback;
import com.king.app.updater.http.OkHttpManager;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.logger.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class CheckForUpdate {
    /**
     * Set on every checkUpdates call and read by every other method. checkPermissions casts it to
     * FragmentActivity, so it must be an activity at that point.
     */
    public static Context mContext;
    public static final String destfilename = "lechengdao.apk";
    /**
     * Computed once when the class loads, from the external storage root plus "/download".
     */
    public static final String destfiledir = Environment.getExternalStorageDirectory().getPath() + "/download";
    public static String WRITE_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static String READ_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    /**
     * Keeps the last permission dialog that was shown, so a later call with isShown false can
     * dismiss it.
     */
    public static CommonPermissionDialog commonPermissionDialog = null;
    public static DialogPlus dialogPlus = null;
    /**
     * These views are cached by initDialog from the dialog layout. They are null until it runs and
     * are replaced on each checkUpdates call.
     */
    public static TextView tvVersionName, tvDesc, tvTip;
    public static NumberProgressBar progressBar;
    public static Button button;

    public static void checkUpdates(Context context) {
        mContext = context;
        // The dialog is built before the request is sent, so its views exist when the response
        // arrives. Each call creates a new dialog.
        initDialog();
        HashMap<String, Object> map = new HashMap<>();
        // The request body carries only the platform name, converted by RequestBodyUtils.
        map.put("terminalSystem", "Android");
        RetrofitManager
                .INSTANCE
                .getService()
                .checkedUpdate(RequestBodyUtils.toRequestBody(map))
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BaseResponse<Object> objectBaseResponse) {
                        // Any other code is ignored without a message.
                        if (objectBaseResponse.getCode() == 200) {
                            // The result arrives as an untyped Object, so it is written back to
                            // JSON text and parsed again as VersionUpdateModel to get typed
                            // fields.
                            String s = JSON.toJSONString(objectBaseResponse.getResult());
                            Logger.i("转换后:" + s);
                            VersionUpdateModel versionUpdateModel = JSON.parseObject(s, VersionUpdateModel.class);
                            int localVersionCode = PackageUtils.getVersionCode(mContext);
                            // The dialog appears only when the server version is higher and
                            // forcedUpgrade equals 1. For example, server 12, local 11 and flag 0
                            // shows nothing.
                            if (versionUpdateModel.getVersionNo() > localVersionCode && versionUpdateModel.getForcedUpgrade() == 1) {
                                showUpdateDialog(versionUpdateModel);
                            }
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // Request failures are only logged. The user sees no dialog or message.
                        Logger.i(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 检查权限
     */
    private static void checkPermissions(VersionUpdateModel versionUpdateModel) {
        // RxPermissions needs a FragmentActivity, so this cast throws ClassCastException if
        // mContext is any other kind of context.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) mContext);
        // When both permissions are already granted, the prompt is skipped and the download starts
        // at once.
        if (rxPermissions.isGranted(WRITE_STORAGE) && rxPermissions.isGranted(READ_STORAGE)) {
            downloadApk(versionUpdateModel);
        } else {
            // Shows an explanation dialog while the system request is open. Each outcome below
            // dismisses it.
            showPermissionDialog(mContext, true, mContext.getResources().getString(R.string.permission_storage_title), mContext.getResources().getString(R.string.permission_storage_desc));
            rxPermissions
                    .requestEachCombined(WRITE_STORAGE, READ_STORAGE)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            showPermissionDialog(mContext, false, "", "");
                            downloadApk(versionUpdateModel);
                        } else {
                            // Rationale true means the app may ask again. False means the denial
                            // is permanent, so the message points the user to system settings.
                            if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtils.Companion.getInstance().show("未授权权限,更新功能无法使用");
                            } else {
                                ToastUtils.Companion.getInstance().show("用户拒绝授权权限,请到设置界面手动开启");
                            }
                            showPermissionDialog(mContext, false, "", "");
                        }
                    });
        }
    }

    /**
     * 下载
     */
    private static void downloadApk(VersionUpdateModel versionUpdateModel) {
        UpdateConfig updateConfig = new UpdateConfig();
        // The only setting taken from the server response is the download link.
        updateConfig.setUrl(versionUpdateModel.getDownloadLink());
        updateConfig.setSound(true);
        new AppUpdater(mContext, updateConfig)
                .setHttpManager(OkHttpManager.getInstance())
                .setUpdateCallback(new UpdateCallback() {
                    @Override
                    public void onStart(String url) {
                        // Resets the bar and hides the button while the download runs.
                        progressBar.setProgress(0);
                        progressBar.setVisibility(View.VISIBLE);
                        button.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        // Error, cancel and finish all bring the button back, so the user can try
                        // again.
                        progressBar.setVisibility(View.INVISIBLE);
                        button.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCancel() {
                        progressBar.setVisibility(View.INVISIBLE);
                        button.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onProgress(long progress, long total, boolean isChange) {
                        // Uses float math so that integer division does not truncate the result to
                        // 0. For example, 512 of 2048 bytes gives 0.25 × 100 = 25.
                        int curr = (int) (progress * 1.0F / total * 100);
                        // The bar is updated only when the callback marks the value as changed.
                        if (isChange) {
                            progressBar.setProgress(curr);
                        }
                    }

                    @Override
                    public void onFinish(File file) {
                        progressBar.setVisibility(View.INVISIBLE);
                        button.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDownloading(boolean isDownloading) {
                        button.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        // The flag picks the toast: true warns that a download is already running,
                        // and false says it has started in the background.
                        if (isDownloading) {
                            ToastUtils.Companion.getInstance().show("已经在下载中,请勿重复下载!");
                        } else {
                            ToastUtils.Companion.getInstance().show("已开始在后台下载，请及时安装更新");
                        }
                    }
                })
                .start();
    }


    /**
     * 初始化dialog
     */
    private static void initDialog() {
        WindowManager wm1 = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        wm1.getDefaultDisplay().getWidth();
        wm1.getDefaultDisplay().getHeight();

        dialogPlus = DialogPlus
                .newDialog(mContext)
                .setContentHolder(new ViewHolder(R.layout.dialog_update))
                .setContentBackgroundResource(R.drawable.shape_update_dialog_new)
                .setCancelable(false)
                .setContentWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 305, mContext.getResources().getDisplayMetrics()))
                .setContentHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 340, mContext.getResources().getDisplayMetrics()))
                .setGravity(Gravity.CENTER)
                .create();
        // Each view is looked up once here and kept in a static field for showUpdateDialog and the
        // download callbacks.
        tvVersionName = (TextView) dialogPlus.findViewById(R.id.tv_version_name);
        tvDesc = (TextView) dialogPlus.findViewById(R.id.tv_update_desc);
        progressBar = (NumberProgressBar) dialogPlus.findViewById(R.id.progressbar);
        button = (Button) dialogPlus.findViewById(R.id.btn_update);
        tvTip = (TextView) dialogPlus.findViewById(R.id.tv_Tip);
    }

    /**
     * 显示权限对话框
     */
    public static void showPermissionDialog(Context context, Boolean isShown, String tvTitle, String tvMessage) {
        // true builds and shows a new dialog and replaces the stored reference. false dismisses
        // only the stored dialog and does nothing when none exists.
        if (isShown) {
            //每次重新获取
            commonPermissionDialog = CommonPermissionDialog.Builder(context)
                    .setTitle(tvTitle)
                    .setMessage(tvMessage)
                    .build()
                    .shown();
        } else {
            if (commonPermissionDialog != null) {
                commonPermissionDialog.dismiss();
            }
        }
    }

    /**
     * 更新版本
     */
    private static void showUpdateDialog(VersionUpdateModel versionUpdateModel) {
        // Fills the cached views before the dialog is shown, which works only after initDialog has
        // run.
        tvVersionName.setText(versionUpdateModel.getVersionName());
        tvDesc.setText(versionUpdateModel.getDescription());
        dialogPlus.show();
        // The listener is replaced each time the dialog is shown, so it uses the download link of
        // the current model.
        button.setOnClickListener(v -> {
            // The link is opened only when ButtonDelayUtil.isFastClick() returns true. The click
            // is tracked for analytics in either case.
            if (ButtonDelayUtil.isFastClick()) {
                CommonHelper.gotoPlayStore(mContext, versionUpdateModel.getDownloadLink(), "lcd");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
