/*
 * Runs a single React Native host and loads many JS bundles into its one runtime. loadBundles
 * starts the base context in the background and, once the React instance reports it is ready, sets
 * initialized, loads the cover bundles and fires any queued init listeners. Cover loading syncs
 * server-merged asset bundles, collects preload bundles from the asset config, the local cache and
 * PreLoadCacheManager, and sends each one through loadScript. loadScript picks an asset or file
 * loader by path prefix and records the app in runningApps, which canLoadApp, containsBundle,
 * isAppRunning and getRunningApp read. init stores the main engine in the static instance;
 * forkReactApp builds more engines from that instance's packages and base path.
 */
package com.lc.lib.rn.react.unpack;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JSBundleLoaderDelegate;
import com.facebook.react.bridge.ReactContext;
import com.lc.lib.dispatch.callback.Callback;
import com.lc.lib.dispatch.util.JsonHelper;
import com.lc.lib.dispatch.util.Logger;
import com.lc.lib.rn.Logs;
import com.lc.lib.rn.cache.IBundleCache;
import com.lc.lib.rn.dispatch.IRnApp;
import com.lc.lib.rn.download.FileCheckAndDownLoad;
import com.lc.lib.rn.download.RNCacheHelper;
import com.lc.lib.rn.react.BundleJsHelper;
import com.lc.lib.rn.react.IBundleJsInfo;
import com.lc.lib.rn.react.IRunnerRnApp;
import com.lc.lib.rn.react.RNConfigManager;
import com.lc.lib.rn.react.RNHelper;
import com.lc.lib.rn.react.bean.AssetBundle;
import com.lc.lib.rn.react.bean.AssetBundleInfo;
import com.lc.lib.rn.react.bean.RNBundleCache;
import com.lc.lib.rn.react.bean.RnApp;
import com.lc.lib.rn.react.bean.RnRunningApp;
import com.lc.lib.rn.react.helper.RnExceptionHelper;
import com.lc.lib.rn.react.listener.IRnInitListener;
import com.lc.lib.rn.react.util.AppUtil;
import com.lc.stl.helper.ContextHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.CallbackDefaults;
import unnamed.RnAppHelper;

public class UnpackReactApp implements ILCReactEngine {
    /**
     * Host whose ReactInstanceManager owns the runtime that every loadScript call feeds through
     * UnpackEngineManager.getCatalystInstance.
     */
    public ReactNativeHost reactNativeHost;
    public Application application;
    public List<IRnInitListener> initListeners;
    public String baseBundlePath;
    /**
     * Volatile because the React instance event listener writes it and other callers read it
     * through hasReactContextInit and loadCoverBundles.
     */
    public volatile boolean initialized = false;
    /**
     * Set once syncAssetBundles returns, so later calls to loadCachedBundles return at once.
     */
    public final AtomicBoolean coverLoaded = new AtomicBoolean(false);
    /**
     * Apps whose scripts were handed to the runtime, keyed by app id; a later load with the same
     * id replaces the earlier entry.
     */
    public final Map<String, IRunnerRnApp> runningApps = new HashMap<>();

    /**
     * The main engine set by init; getReactApplication and forkReactApp read it, and isInit tests
     * it for null.
     */
    public static volatile ILCReactEngine instance;

    /**
     * Saves the packages in RNConfigManager so forkReactApp can reuse them, but loads nothing, so
     * callers still have to call loadBundles.
     */
    public static UnpackReactApp init(Application application, List<ReactPackage> packages, String baseBundlePath) {
        RNConfigManager.getInstance().setPackages(packages);
        ReactNativeHost rnNativeHost = new UnpackReactNativeHost(application, packages, baseBundlePath);

        UnpackReactApp reactApp = new UnpackReactApp();
        reactApp.reactNativeHost = rnNativeHost;
        reactApp.baseBundlePath = baseBundlePath;
        instance = reactApp;
        reactApp.application = application;

        UnpackEngineManager.getManager().setMainEngine(instance);

        return reactApp;
    }

    public static ILCReactEngine getReactApplication() {
        // Throws NullPointerException with this message when init has not run yet.
        Objects.requireNonNull(instance, "ReactApp must be init!");
        return instance;
    }

    /**
     * Builds a separate engine from the main engine's packages and base path without replacing
     * instance, and starts it with loadCover false, so its ready event only fires listeners and
     * loads no cached business bundles.
     */
    public static UnpackReactApp forkReactApp() {
        final ILCReactEngine reactApplication = getReactApplication();
        ReactNativeHost rnNativeHost = new UnpackReactNativeHost(ContextHelper.getApp(), RNConfigManager.getInstance().getPackages(),
                reactApplication.getBaseBundlePath());
        UnpackReactApp reactApp = new UnpackReactApp();
        reactApp.reactNativeHost = rnNativeHost;
        reactApp.baseBundlePath = reactApplication.getBaseBundlePath();
        reactApp.application = ContextHelper.getApp();
        reactApp.loadBundles(false);
        return reactApp;
    }

    @Override
    public boolean hasReactContextInit() {
        return initialized;
    }

    public static boolean isInit() {
        return instance != null;
    }

    @Override
    public void addRunnerApp(IRunnerRnApp runningApp) {
        runningApps.put(runningApp.getAppId(), runningApp);
    }

    /**
     * Runs once per engine: syncs the merged asset bundles, then loads every preload bundle that
     * has a path. Entries that are null or have an empty path, such as a missing cache record, are
     * skipped.
     */
    public final void loadCachedBundles() {
        if (coverLoaded.get()) {
            return;
        }
        //加载打包的常驻业务包
        syncAssetBundles();
        coverLoaded.set(true);
        Map<String, IBundleCache> preloadBundles = getPreloadBundles();
        for (Map.Entry<String, IBundleCache> entry : preloadBundles.entrySet()) {
            final IBundleCache value = entry.getValue();
            if (value == null || TextUtils.isEmpty(value.getBundlePath())) {
                continue;
            }
            RnRunningApp runningApp = new RnRunningApp.Builder(value.getAppId(),"", value.getBundlePath())
                    .bundleVersion(value.getVersion())
                    .bundleHash(value.getBundleHash())
                    .unpack(true).builder();

            // Loads asynchronously into the shared runtime; loadScript also records the app in
            // runningApps.
            loadScript(application, runningApp, false);
            Logs.rn.d("loadScript-->moduleKey=" + entry.getKey() + ", from = " + entry.getValue());
        }
    }


    @Override
    public boolean canLoadApp(@NonNull IRnApp appInfo) {
        // An app id nothing has loaded yet can always be loaded; otherwise the loaded app's
        // available() decides.
        final IRunnerRnApp runningApp = runningApps.get(appInfo.getAppId());
        if (runningApp == null) {
            return true;
        }

        return runningApp.available(appInfo);
    }

    @Override
    public boolean containsBundle(IBundleCache bundle) {
        if (bundle == null) {
            return false;
        }
        // Matches by bundle path, not by app id, so the same file loaded under another id still
        // counts as contained.
        Collection<IRunnerRnApp> values = runningApps.values();
        for (IRunnerRnApp value : values) {
            if (value != null && TextUtils.equals(bundle.getBundlePath(), value.getBundlePath())) {
                return true;
            }
        }

        return false;
    }

    /**
     * 同步合包业务，与服务端拉取包同步
     */
    public final void syncAssetBundles() {
        // Without a multi-bundle loader this does nothing. Keys without mergeServer are handed to
        // RNHelper.syncBundles in one batch, while each mergeServer key is resolved on its own
        // against the server hash in checkAndLoadBundle.
        if (RNConfigManager.getInstance().getMultiBundleJsLoader() != null) {
            List<String> moduleKeys = new ArrayList<>();
            for (Map.Entry<String, AssetBundle> entry : RNConfigManager.getInstance().getAssetUnpackBizBundles().entrySet()) {
                if (!entry.getValue().mergeServer) {
                    moduleKeys.add(entry.getKey());
                } else {
                    checkAndLoadBundle(entry.getKey(), entry.getValue());
                }
            }
            RNHelper.syncBundles(moduleKeys);
        }
    }

    /**
     * 收集需要预加载的业务包，预加载管理器中的包会覆盖同名的预埋包
     */
    public final Map<String, IBundleCache> getPreloadBundles() {
        // Takes only non-null asset entries that are preload and not mergeServer. When a
        // downloaded file exists, the module uses its cache record if unpack is enabled and is
        // dropped otherwise. If no file exists, the asset entry itself is used.
        Map<String, IBundleCache> preloadBundles = new HashMap<>();
        Map<String, AssetBundle> assetBundles = RNConfigManager.getInstance().getAssetUnpackBizBundles();
        for (String moduleKey : assetBundles.keySet()) {
            AssetBundle assetBundleInfo = assetBundles.get(moduleKey);
            // The version is used only so FileCheckAndDownLoad can check for a downloaded file; it
            // is empty when the asset entry is missing.
            RnApp rnApp = new RnApp(moduleKey, "", assetBundleInfo != null ? assetBundleInfo.getVersion() : "");
            if (!(assetBundleInfo == null || assetBundleInfo.mergeServer || !assetBundleInfo.isPreload())) {
                boolean hasDownLoadBundleFile = FileCheckAndDownLoad.hasDownLoadBundleFile(rnApp);
                IBundleCache preloadProxy = assetBundleInfo;
                if (hasDownLoadBundleFile) {
                    if (isUnpackEnabled(moduleKey)) {
                        //从本地缓存读取各个包的版本，依此加载bundle
                        preloadProxy = RNCacheHelper.getBundleSpKey(moduleKey, ContextHelper.getAppContext());
                    } else {
                        continue;
                    }
                }

                preloadBundles.put(moduleKey, preloadProxy);
            }
        }

        //增加预加载的新版本包
        preloadBundles.putAll(PreLoadCacheManager.getInstance().getPreLoads());

        return preloadBundles;
    }

    public final boolean isUnpackEnabled(String moduleKey) {
        // The flag key is BUNDLE_TAG + "unpack" + moduleKey, and a module with no stored flag
        // counts as enabled.
        return RNCacheHelper.getBoolean(FileCheckAndDownLoad.BUNDLE_TAG + "unpack" + moduleKey, true, application);
    }

    @Override
    public String getBaseBundlePath() {
        return baseBundlePath;
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }

    @Override
    public IRunnerRnApp getRunningApp(IRnApp rnApp) {
        return runningApps.get(rnApp.getAppId());
    }

    /**
     * Static form of isUnpackEnabled, used from the callback in checkAndLoadBundle.
     */
    public static boolean isModuleUnpacked(UnpackReactApp reactApp, String moduleKey) {
        return reactApp.isUnpackEnabled(moduleKey);
    }

    public static Application getApplication(UnpackReactApp bundleManageCentre) {
        return bundleManageCentre.application;
    }

    /**
     * 已配置的合包流程：预埋包hash与服务端一致时返回true
     */
    @Deprecated
    public boolean interceptSync(String moduleKey, IBundleJsInfo bundleJsInfo) {
        // True only when a server info is given, the config has an asset entry for the key, and
        // both hashes are equal; a missing entry gives false.
        if (bundleJsInfo == null) {
            return false;
        }

        AssetBundle assetBundleInfo = RNConfigManager.getInstance().getAssetBundleInfo(moduleKey);
        if (assetBundleInfo != null) {
            return TextUtils.equals(assetBundleInfo.getBundleHash(), bundleJsInfo.getHash());
        }
        return false;
    }


    @Override
    public boolean isAppRunning(IRnApp rnApp) {
        // Stricter than canLoadApp: the app needs both a recorded entry and available() returning
        // true.
        final IRunnerRnApp runningApp = runningApps.get(rnApp.getAppId());
        return runningApp != null && runningApp.available(rnApp);
    }

    /**
     * 读取预埋包的bundleInfo.json，预埋版本更新时清理旧的缓存包
     */
    public final void updateBundleInfos() {
        // A failure on one bundle is logged and the loop continues with the next one.
        Collection<AssetBundle> assetBundles = RNConfigManager.getInstance().getAssetUnpackBizBundles().values();
        for (AssetBundle assetBundle : assetBundles) {

            try {
                if (TextUtils.isEmpty(assetBundle.getBundlePath())) {
                    continue;
                }
                String bundleInfoPath = assetBundle.getBundlePath().replaceAll("main\\.jsbundle", "bundleInfo.json");
                String bundleJson = AppUtil.getBundleJson(bundleInfoPath);
                if (TextUtils.isEmpty(bundleJson)) {
                    continue;
                }
                final AssetBundleInfo assetBundleInfo = JsonHelper.fromJson(bundleJson, AssetBundleInfo.class);

                if (assetBundleInfo == null) {
                    continue;
                }
                assetBundle.setBundleInfo(assetBundleInfo);
                final IBundleCache localBundle = RNCacheHelper.getBundleSpKey(assetBundle.getAppId(), ContextHelper.getAppContext());
                // Cache is removed only when all four hold: a cache record exists, the versions
                // differ, isNewerVersion accepts the embedded version against the cached one, and
                // the asset entry asks for clearCache.
                if (localBundle != null && !TextUtils.equals(assetBundle.getVersion(), localBundle.getVersion()) &&
                        RnAppHelper.isNewerVersion(assetBundle.getVersion(), localBundle.getVersion()) && assetBundle.isClearCache()) {
                    Logs.rn.i("RN包清理-->moduleKey:%s \n\t\t\t预埋版本:%s  hash=%s   \n\t\t\tclean version:%s  hash=%s",
                            assetBundle.getAppId(), assetBundle.getVersion(), assetBundle.getBundleHash(), localBundle.getVersion(), localBundle.getBundleHash());
                    RNCacheHelper.removeBundleCache(assetBundle.getAppId(), assetBundle.getGrayFlag());
                }
            } catch (Exception exception) {
                Logs.rn.e("load bundleInfo.json fail moduleKey:" + assetBundle.getAppId());
            }
        }
    }

    /**
     * Each listener is called once and the list is then cleared, so a listener must register again
     * to hear a later init.
     */
    public final void notifyInitListeners() {
        if (this.initListeners == null) {
            return;
        }

        for (IRnInitListener initListener : initListeners) {
            if (initListener != null) {
                initListener.onUnpackReactInit();
            }
        }

        initListeners.clear();
    }

    /**
     * 合包业务同步之后，使用缓存版本环境
     */
    public final void checkAndLoadBundle(final String moduleKey, final IBundleCache assetBundle) {
        // The server info comes through a callback. With a matching hash the embedded bundle
        // loads; with no downloaded file the embedded bundle also loads. Otherwise, if unpack is
        // enabled, the cached file loads only when its recorded path matches the server hash's
        // cache path.
        BundleJsHelper.getBundleJsInfo(new RnApp(moduleKey), new Callback<IBundleJsInfo>() {
            @Override
            public void onSuccess(IBundleJsInfo bundleJsInfo) {
                final Logger logger = Logger.instance("lib-rn");
                String bundlePath = assetBundle.getBundlePath();
                // The embedded asset is already current, so it loads without looking at the
                // download cache.
                if (UnpackReactApp.this.interceptSync(moduleKey, bundleJsInfo)) {
                    //如果开启了本地合包并且是最新包则按照合包路径加载
                    RnRunningApp runningApp = new RnRunningApp.Builder(moduleKey,"", bundlePath)
                            .bundleVersion(assetBundle.getVersion())
                            .bundleHash(assetBundle.getBundleHash())
                            .unpack(true).builder();
                    loadScript(application, runningApp, false);
                    logger.d("loadScript-->moduleKey=" + moduleKey + ",bundlePath=" + bundlePath);
                } else {
                    // With nothing downloaded, the embedded bundle is loaded and carries the
                    // asset's gray flag too.
                    if (!FileCheckAndDownLoad.hasDownLoadBundleFile(new RnApp(moduleKey))) {
                        //未缓存任何包,默认加载提供的bundle
                        RnRunningApp runningApp = new RnRunningApp.Builder(moduleKey, "", bundlePath)
                                .bundleVersion(assetBundle.getVersion())
                                .grayFlag(assetBundle.getGrayFlag())
                                .bundleHash(assetBundle.getBundleHash())
                                .unpack(true).builder();
                        loadScript(application, runningApp, false);
                        return;
                    }

                    logger.d("startCheckUnpack-->moduleKey=" + moduleKey);
                    // When unpack is disabled for the module, nothing is loaded and the module is
                    // only logged.
                    final boolean unpackEnabled = isModuleUnpacked(UnpackReactApp.this, moduleKey);
                    if (unpackEnabled) {
                        logger.d("isUnpack==true-->moduleKey=" + moduleKey);
                        IBundleCache localBundle = RNCacheHelper.getBundleSpKey(moduleKey, ContextHelper.getAppContext());
                        // An empty record lets the path comparison below run even when nothing is
                        // cached.
                        if (localBundle == null) {
                            localBundle = new RNBundleCache();
                        }

                        //按服务端hash得到缓存路径，与本地缓存记录的路径对比，不一致则重新下载
                        String cacheFileName = FileCheckAndDownLoad.getBundleJsCachePath(bundleJsInfo.getHash());
                        // Reassigned only so the log line in the else branch shows the cache path.
                        bundlePath = cacheFileName;
                        logger.d("equal localPath with cacheFileName -->moduleKey="
                                + moduleKey + ",localPath=" + localBundle.getBundlePath()
                                + "   \ncacheFileName=" + cacheFileName);
                        if (!TextUtils.equals(localBundle.getBundlePath(), cacheFileName)) {
                            logger.d("loadScript-->moduleKey=" + moduleKey + ",syncBundleDownload");
                            // On a mismatch a download is started and this branch does not call
                            // loadScript.
                            FileCheckAndDownLoad.syncBundleDownload(new RnApp(moduleKey), bundleJsInfo, null);
                        } else {
                            // Paths match, so the cached file loads with the version, gray flag
                            // and hash from the cached record, not from the asset entry.
                            RnRunningApp runningApp = new RnRunningApp.Builder(moduleKey,"", cacheFileName)
                                    .bundleVersion(localBundle.getVersion())
                                    .grayFlag(localBundle.getGrayFlag())
                                    .bundleHash(localBundle.getBundleHash())
                                    .unpack(true).builder();
                            loadScript(application, runningApp, false);
                            logger.d("loadScript-->moduleKey=" + moduleKey + ",bundlePath=" + bundlePath);
                        }
                    } else {
                        logger.d("isUnpack==false-->moduleKey=" + moduleKey);
                    }
                }
            }

            @Override
            public void onFail(String exceptionCode, String error) {

            }

            @Override
            public void progress(int value) {
                CallbackDefaults.progress(this, value);
            }
        });
    }

    /**
     * Default start for the main engine: cover bundles load once the context is ready.
     */
    public void loadBundles() {
        loadBundles(true);
    }

    /**
     * Sets initialized before loadCoverBundles so that method loads right away instead of queueing
     * itself. Listeners notified afterwards, including a queued loadCachedBundles, return early on
     * coverLoaded.
     */
    private void onReactContextInitialized(boolean loadCover, ReactContext context) {
        Logs.rn.d("Unpack-onReactContextInitialized--->");
        initialized = true;
        if (loadCover) {
            loadCoverBundles();
        }
        notifyInitListeners();
    }

    public void loadBundles(boolean loadCover) {
        // updateBundleInfos runs first, so stale cache is cleared before any cache record is read
        // for loading.
        final ReactInstanceManager reactInstanceManager = reactNativeHost.getReactInstanceManager();
        updateBundleInfos();
        // The listener is added before the context is created so the ready event cannot be missed;
        // each call adds one more listener.
        reactInstanceManager.addReactInstanceEventListener(context -> onReactContextInitialized(loadCover, context));
        try {
            reactInstanceManager.createReactContextInBackground();
        } catch (Exception exception) {
            // A failure to start the context is reported with code 18, and initialized stays
            // false.
            RnExceptionHelper.getInstance().postException(18, exception);
        }
    }

    @Override
    public void loadCoverBundles() {
        // With developer support on, cover bundles are never loaded.
        if (reactNativeHost.getUseDeveloperSupport()) {
            return;
        }
        if (initialized) {
            loadCachedBundles();
        } else {
            // Before the context is ready, the load is queued and runs when notifyInitListeners
            // fires.
            registerInitListener((this::loadCachedBundles));
        }
    }

    @Override
    public void loadScript(Context context, IRunnerRnApp rnRunningApp, boolean sync) {
        String bundlePath = rnRunningApp.getBundlePath();
        JSBundleLoaderDelegate catalystInstance = UnpackEngineManager.getCatalystInstance(getReactNativeHost());
        try {
            if (bundlePath.startsWith("assets://")) {
                Logs.rn.d("CatalystInstance Load from assets id:%s  runnerRnApp:%s", rnRunningApp.getUniId(), rnRunningApp);
                catalystInstance.loadScriptFromAssets(context.getAssets(), bundlePath, sync);
            } else {
                Logs.rn.d("CatalystInstance Load from file id:%s  runnerRnApp:%s", rnRunningApp.getUniId(), rnRunningApp);
                catalystInstance.loadScriptFromFile(bundlePath, bundlePath, sync);
            }
            addRunnerApp(rnRunningApp);
        } catch (Exception exception) {
            RnExceptionHelper.getInstance().postException(17, exception);
        }
    }

    @Override
    public void registerInitListener(IRnInitListener initListener) {
        // Locks on the class, so all engines, main and forked, share one lock here.
        synchronized (UnpackReactApp.class) {
            if (this.initListeners == null) {
                this.initListeners = new ArrayList<>();
            }
            initListeners.add(initListener);
        }
    }

    @Override
    public void unRegisterInitListener(IRnInitListener initListener) {
        // Nothing happens for a null listener or before any listener has been registered.
        if (initListener != null && this.initListeners != null) {
            this.initListeners.remove(initListener);
        }
    }
}
