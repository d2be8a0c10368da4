package com.lc.lib.rn;

import android.app.Application;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.lc.lib.rn.dispatch.IRnApp;
import com.lc.lib.rn.download.FileCheckAndDownLoad;
import com.lc.lib.rn.react.IBundleJsInfo;
import com.lc.lib.rn.react.RNConfigManager;
import com.lc.lib.rn.react.RNManagerHelper;
import com.lc.lib.rn.react.unpack.UnpackReactApp;

import java.util.ArrayList;
import java.util.List;

/** The RN library's entry: set-up, and notices from the app to the RN pages. */
public class RNSdk {
    private static IBundleJsResolver resolver;
    private static boolean debug;

    /** resolver gives the server's bundle info of an app; tag prefixes the library's stored keys. */
    public static void init(IBundleJsResolver bundleJsResolver, String tag) {
        resolver = bundleJsResolver;
        FileCheckAndDownLoad.BUNDLE_TAG = tag;
    }

    public static IBundleJsResolver getResolver() {
        return resolver;
    }

    public static void setApplication(Application application) {
        FileCheckAndDownLoad.mCacheFile = application.getFilesDir().getPath();
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static RNConfigManager registerBizBundlePath(String moduleKey, String bundlePath, boolean preload) {
        return RNConfigManager.getInstance().registerBizBundlePath(moduleKey, bundlePath, preload);
    }

    public static UnpackReactApp initUnpack(Application application, List<ReactPackage> packages, String baseBundlePath) {
        return UnpackReactApp.init(application, packages, baseBundlePath);
    }

    /** Sends the event to every running RN context: the shared engine's and each page's own. */
    public static void noticeRn(String event, Object data) {
        List<ReactInstanceManager> managers = new ArrayList<>(RNManagerHelper.getInstance().managers);
        if (UnpackReactApp.isInit()) {
            managers.add(UnpackReactApp.getReactApplication().getReactNativeHost().getReactInstanceManager());
        }
        for (ReactInstanceManager manager : managers) {
            RNManagerHelper.getInstance().noticeRN(manager.getCurrentReactContext(), event, data);
        }
    }

    public interface IBundleJsResolver {
        IBundleJsInfo resolve(IRnApp app) throws Exception;
    }
}
