package com.lc.lib.rn.react;

import com.facebook.react.ReactPackage;
import com.lc.lib.rn.dispatch.IRnApp;
import com.lc.lib.rn.react.bean.AssetBundle;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The RN set-up: packages, the bundles built into the assets and the server's bundle list. */
public class RNConfigManager {
    private static final RNConfigManager instance = new RNConfigManager();
    private final Map<String, AssetBundle> assetBundles = new LinkedHashMap<>();
    private List<ReactPackage> packages;
    private IMultiBundleJsLoader multiBundleJsLoader;

    public static RNConfigManager getInstance() {
        return instance;
    }

    /** Registers a bundle built into the assets for a module key; preload loads it when the engine starts. */
    public RNConfigManager registerBizBundlePath(String moduleKey, String bundlePath, boolean preload) {
        assetBundles.put(moduleKey, new AssetBundle.Builder(moduleKey, bundlePath).preload(preload).builder());
        return this;
    }

    public Map<String, AssetBundle> getAssetUnpackBizBundles() {
        return assetBundles;
    }

    public AssetBundle getAssetBundleInfo(String moduleKey) {
        return assetBundles.get(moduleKey);
    }

    public void registerMultiJsLoader(IMultiBundleJsLoader loader) {
        multiBundleJsLoader = loader;
    }

    public IMultiBundleJsLoader getMultiBundleJsLoader() {
        return multiBundleJsLoader;
    }

    public void setPackages(List<ReactPackage> packages) {
        this.packages = packages;
    }

    public List<ReactPackage> getPackages() {
        return packages;
    }

    /** Gets the server's bundle info (values also IBundleJsInfo) for the module keys asked. */
    public interface IMultiBundleJsLoader {
        Map<IRnApp, IRnApp> load(List<String> packages) throws Exception;
    }
}
