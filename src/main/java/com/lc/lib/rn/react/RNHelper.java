package com.lc.lib.rn.react;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lc.lib.dispatch.callback.Callback;
import com.lc.lib.dispatch.util.DefaultPoolExecutor;
import com.lc.lib.rn.Logs;
import com.lc.lib.rn.cache.IBundleCache;
import com.lc.lib.rn.dispatch.IRnApp;
import com.lc.lib.rn.download.FileCheckAndDownLoad;
import com.lc.lib.rn.download.RNCacheHelper;
import com.lc.lib.rn.react.bean.RNBundleCache;
import com.lc.lib.rn.react.bean.RnRunningApp;
import com.lc.lib.rn.react.unpack.PreLoadCacheManager;
import com.lc.lib.rn.react.unpack.UnpackEngineManager;
import com.lc.lib.rn.react.unpack.UnpackScriptLoadHelper;
import com.lc.stl.helper.ContextHelper;
import com.mm.android.lc.dispatch.protocol.param.PushRNContainerParams;

import java.util.List;

/** Finds the bundle to run for an app and opens its page. */
public class RNHelper {

    /** Opens the app's page with the bundle syncBundle gives. */
    public static void startApp(Activity activity, IRnApp app) {
        syncBundle(activity, app, new Callback<String>() {
            @Override
            public void onSuccess(String bundlePath) {
                if (!TextUtils.isEmpty(bundlePath)) {
                    startApp(activity, app, new RNBundleCache(app, "", bundlePath));
                }
            }

            @Override
            public void onFail(String code, String msg) {
            }
        });
    }

    /** Opens the app's page (unpacked apps in the shared engine) with the given bundle and the pushed props. */
    public static void startApp(Activity activity, IRnApp app, IBundleCache cache) {
        ARouter.getInstance().build(app.isUnpack() ? "/RN/AsyncReactActivity" : "/RN/ReactBaseActivity")
                .withString("moduleKey", app.getAppId())
                .withString("moduleName", app.getModuleName())
                .withString("bundlePath", cache.getBundlePath())
                .withString("componentId", app.toString())
                .withString("props", app instanceof PushRNContainerParams ? ((PushRNContainerParams) app).getProps() : null)
                .navigation(activity);
    }

    /** Gives the path of the bundle to run for the app (see bundlePath), from the background. */
    public static void syncBundle(Activity activity, IRnApp app, Callback<String> callback) {
        BundleJsHelper.getBundleJsInfo(app, new Callback<IBundleJsInfo>() {
            @Override
            public void onSuccess(IBundleJsInfo info) {
                callback.onSuccess(bundlePath(app, info));
            }

            @Override
            public void onFail(String code, String msg) {
                callback.onSuccess(bundlePath(app, null));
            }
        });
    }

    /**
     * Brings the built-in bundles of the module keys up to the server's, in the background: a
     * bundle downloaded for one is loaded into the shared engine in place of the one it runs.
     */
    public static void syncBundles(List<String> moduleKeys) {
        DefaultPoolExecutor.getInstance().execute(() -> {
            try {
                for (IRnApp info : RNConfigManager.getInstance().getMultiBundleJsLoader().load(moduleKeys).values()) {
                    String path = moduleKeys.contains(info.getAppId()) ? bundlePath(info, (IBundleJsInfo) info) : "";
                    if (!TextUtils.isEmpty(path) && !path.equals(UnpackScriptLoadHelper.getLoadBundlePath(info))) {
                        RnRunningApp runner = new RnRunningApp.Builder(info.getAppId(), "", path).unpack(true).builder();
                        PreLoadCacheManager.getInstance().getPreLoads().put(info.getAppId(), runner.getBundleCache());
                        UnpackEngineManager.getManager().getRNEngine(info).loadScript(ContextHelper.getAppContext(), runner, false);
                    }
                }
            } catch (Exception e) {
                Logs.rn.e("bundle sync failed: " + e);
            }
        });
    }

    /**
     * The bundle to run for the app, given the server's info (null when unknown): the built-in
     * one when the server's has its hash, else the server's, downloaded unless it is already;
     * when that fails or the server is not known, the last download or else the built-in one.
     * "" when there is none.
     */
    static String bundlePath(IRnApp app, IBundleJsInfo info) {
        IBundleCache asset = FileCheckAndDownLoad.getAssetBundle(app);
        IBundleCache local = FileCheckAndDownLoad.hasDownLoadBundleFile(app)
                ? RNCacheHelper.getBundleSpKey(app.getUniId(), ContextHelper.getAppContext()) : asset;
        if (info != null && !TextUtils.isEmpty(info.getHash())) {
            if (asset != null && info.getHash().equals(asset.getBundleHash())) {
                local = asset;
            } else if (local == null || !FileCheckAndDownLoad.getBundleJsCachePath(info.getHash()).equals(local.getBundlePath())) {
                IBundleCache downloaded = FileCheckAndDownLoad.syncBundleDownload(app, info, null);
                local = downloaded == null ? local : downloaded;
            }
        }
        return local == null ? "" : local.getBundlePath();
    }
}
