/*
 * Sets up logging, routing, storage and SDK initialisation when the process starts, and exposes
 * itself as a static instance. onCreate runs the steps in a fixed order. Network, tracking and
 * foreground tracking start only when the startInit preference is true. Foreground tracking runs
 * only in the process named after the package, where returning after at least 30 seconds away
 * triggers another tracking report.
 */
package com.talberel.huacheng;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talberel.huacheng.utils.ToastUtils;
import com.talberel.lib_base.base.BaseApp;
import com.talberel.lib_base.common.AppConstants;
import com.talberel.lib_base.helper.preference.PreferencesUtil;
import com.talberel.lib_base.net.RetrofitManager;
import com.talberel.lib_base.sensatrack.SensaTrackInit;
import com.talberel.lib_base.utlis.Logger;
import com.lc.lf.api.init.InitManager;
import com.lc.stl.helper.BuildHelper;
import com.lc.stl.util.ThreadUtil;
import com.mm.android.lc.PreferencesHelper;
import com.mm.android.lc.utils.LogUtil;
import com.orhanobut.logger.AndroidLogAdapter;
import com.tencent.mmkv.MMKV;

public class HuaChengApplication extends BaseApp {
    public static HuaChengApplication instance;

    /**
     * Null until initInstance runs inside onCreate.
     */
    public static HuaChengApplication getContext() {
        return instance;
    }

    public static HuaChengApplication getInstance() {
        return getContext();
    }

    public final void initRouter() {
        // Reads the flag onCreate sets just before calling this, so router logging and debug mode
        // follow whether the APK is debuggable.
        if (Logger.getEnabled()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
    }

    public final void initInstance() {
        instance = this;
        ToastUtils.getInstance();
    }

    public final void initForProcess(String processName) {
        // Secondary processes, whose name differs from the package name, skip tracking and the
        // foreground listener.
        if (!TextUtils.equals(processName, getPackageName())) {
            return;
        }
        SensaTrackInit.toReportTrack();
        ForegroundCallback.init(this).setListener(new ForegroundCallback.Listener() {
            @Override // com.talberel.huacheng.ForegroundCallback.Listener
            public void onBecameForeground(long deltaTimeSeconds) {
                // Short absences are ignored: 29 s gives no report, 30 s does; the first resume
                // after registration passes 0 and is skipped too.
                if (deltaTimeSeconds < 30) {
                    return;
                }
                SensaTrackInit.toReportTrack();
            }

            @Override // com.talberel.huacheng.ForegroundCallback.Listener
            public void onBecameBackground() {
            }
        });
    }

    public PackageInfo getPackageInfo() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e("获取RnInfo失败", e);
        }
        // Never returns null; a failed lookup yields an empty PackageInfo.
        return packageInfo == null ? new PackageInfo() : packageInfo;
    }

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        com.talberel.lib_base.utlis.Logger.setEnabled(BuildHelper.isApkDebugable(this));
        com.talberel.lib_base.utlis.Logger.d("禁用LOGGER" + BuildHelper.isApkDebugable(this));
        initRouter();
        LogUtil.setContext(this);
        MMKV.initialize(this);
        // This adapter's isLoggable answers false for every priority and tag.
        com.orhanobut.logger.Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override // com.orhanobut.logger.AndroidLogAdapter
            public boolean isLoggable(int priority, @Nullable String tag) {
                return false;
            }
        });
        initInstance();
        Log.d("getToken", "RN的初始化");
        // Must precede the PreferencesUtil.getInstance call below that reads startInit.
        PreferencesUtil.init(this);
        InitManager.getInstance().init(this, 0);
        // The default true means a missing key skips the second init call.
        if (!PreferencesHelper.getInstance(getApplicationContext()).getBoolean(AppConstants.IS_NEED_DECLARE_KEY, true)) {
            InitManager.getInstance().init(this, 4);
        }
        if (PreferencesUtil.getInstance().getBoolean("startInit", false)) {
            RetrofitManager.INSTANCE.init(new NetWorkRequestInfo());
            SensaTrackInit.initSenSATrack(this);
            initForProcess(ThreadUtil.getProgressName(this));
        }
    }
}
