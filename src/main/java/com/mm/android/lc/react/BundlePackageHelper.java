/*
 * Resolves the on-device bundle path for a React Native module key, returning an empty string when
 * none is found. Both overloads check candidate sources in a fixed priority and stop at the first
 * hit. The three-argument overload also starts a bundle sync when nothing is found on the device.
 */
package com.mm.android.lc.react;

import android.app.Activity;
import android.text.TextUtils;

import com.lc.lib.dispatch.callback.Callback;
import com.lc.lib.rn.cache.IBundleCache;
import com.lc.lib.rn.dispatch.IRnApp;
import com.lc.lib.rn.download.FileCheckAndDownLoad;
import com.lc.lib.rn.download.RNCacheHelper;
import com.lc.lib.rn.react.RNHelper;
import com.lc.lib.rn.react.bean.RnApp;
import com.lc.lib.rn.react.unpack.ILCReactEngine;
import com.lc.lib.rn.react.unpack.UnpackEngineManager;
import com.lc.lib.rn.react.unpack.UnpackReactApp;

public class BundlePackageHelper {

    public static String getBundlePathFromModuleKey(String module,Activity activity) {
        IRnApp rnApp = new RnApp(module);
        ILCReactEngine rnEngine = UnpackEngineManager.getManager().getRNEngine(rnApp);
        IBundleCache bundleInfo = null;
        // The order is: the bundle of an app already running in the split engine (checked only
        // once that engine is initialized), then a downloaded file, then a packaged asset.
        if (UnpackReactApp.isInit() && rnEngine.isAppRunning(rnApp)) {
            bundleInfo = rnEngine.getRunningApp(rnApp).getBundleCache();
        } else if (FileCheckAndDownLoad.hasDownLoadBundleFile(rnApp)) {
            bundleInfo =  RNCacheHelper.getBundleSpKey(rnApp.getUniId(), activity);
        } else if (FileCheckAndDownLoad.hasAssetBundle(rnApp)) {
            bundleInfo = FileCheckAndDownLoad.getAssetBundle(rnApp);
        }

        // A missing cache and an empty path both give "", never null.
        return bundleInfo != null && !TextUtils.isEmpty(bundleInfo.getBundlePath())?bundleInfo.getBundlePath():"";
    }

    public static String getBundlePathFromModuleKey(String module,Activity activity,Callback<String> callback){
        IRnApp rnApp = new RnApp(module);
        IBundleCache bundleInfo = null;
        if (FileCheckAndDownLoad.hasDownLoadBundleFile(rnApp)) {
            bundleInfo =  RNCacheHelper.getBundleSpKey(rnApp.getUniId(), activity);
        } else if (FileCheckAndDownLoad.hasAssetBundle(rnApp)) {
            bundleInfo = FileCheckAndDownLoad.getAssetBundle(rnApp);
        }else {
            // With no local bundle, syncBundle is handed the callback and this call returns "" at
            // once. When a local path is found, the callback is not used.
            RNHelper.syncBundle(activity,new RnApp(module),callback);
        }
        return bundleInfo != null && !TextUtils.isEmpty(bundleInfo.getBundlePath())?bundleInfo.getBundlePath():"";
    }
}
