/*
 * Cache record for a downloaded bundle, holding app id, hash, path, version, gray flag and unpack
 * flag. It can be built from an IRnApp plus hash and URL, from bundle info plus an app and path,
 * from explicit values, or empty and then filled through setters. String fields start as "" and
 * unpack as true. When no hash was given, getBundleHash derives it from the path and keeps the
 * result.
 */
package com.lc.lib.rn.react.bean;

import android.text.TextUtils;

import com.lc.lib.rn.cache.IBundleCache;
import com.lc.lib.rn.dispatch.IRnApp;
import com.lc.lib.rn.download.FileCheckAndDownLoad;
import com.lc.lib.rn.react.IBundleJsInfo;

import java.io.Serializable;

import unnamed.BundleCacheHelper;

public class RNBundleCache implements IBundleCache, Serializable {
    private String appId = "";
    private String bundleHash = "";
    private String bundlePath = "";
    private String bundleVersion = "";
    private String grayFlag = "";
    private boolean unpack = true;

    public RNBundleCache() {
    }

    /**
     * The app must be non-null. Gray flag, id, version and unpack all come from it.
     */
    public RNBundleCache(IRnApp list, String hash, String url) {
        this.bundlePath = url;
        this.bundleHash = hash;
        this.grayFlag = list.getGrayFlag();
        this.appId = list.getAppId();
        this.bundleVersion = list.getBundleVersion();
        this.unpack = list.isUnpack();
    }

    /**
     * Version and unpack come from the bundle info, while gray flag and app id come from rnApp.
     */
    public RNBundleCache(IBundleJsInfo iBundleJsInfo, IRnApp rnApp, String bundlePath) {
        this.bundlePath = bundlePath;
        this.bundleHash = iBundleJsInfo.getHash();
        this.grayFlag = rnApp.getGrayFlag();
        this.unpack = iBundleJsInfo.isUnpack();
        this.bundleVersion = iBundleJsInfo.getVersion();

        this.bundlePath = bundlePath;
        this.appId = rnApp.getAppId();
    }

    public RNBundleCache(String appId, String url, String grayFlag, String version, String hash, boolean unpack) {
        this.bundleHash = hash;
        this.appId = appId;
        this.unpack = unpack;
        this.grayFlag = grayFlag;
        this.bundlePath = url;
        this.bundleVersion = version;
    }


    @Override
    public boolean available(IRnApp app) {
        return BundleCacheHelper.available(this, app);
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getBundleHash() {
        // This runs only when the hash is empty, a path exists and the path is not "debug_path".
        // It strips the cache directory prefix and "main.jsbundle". For example, mCacheFile +
        // "/bundle/abc123/main.jsbundle" yields "abc123/". replaceAll treats both patterns as
        // regular expressions. The result is stored, so later calls return it directly.
        if (TextUtils.isEmpty(bundleHash) && !TextUtils.isEmpty(bundlePath) && !TextUtils.equals(bundlePath, "debug_path")) {
            bundleHash = bundlePath.replaceAll(FileCheckAndDownLoad.mCacheFile + "/bundle/", "").replaceAll("main.jsbundle", "");
        }
        return bundleHash;
    }

    @Override
    public boolean isUnpack() {
        return unpack;
    }

    @Override
    public String getBundlePath() {
        return bundlePath;
    }

    @Override
    public String getVersion() {
        return bundleVersion;
    }

    @Override
    public String getGrayFlag() {
        return grayFlag;
    }

    @Override
    public String getUniId() {
        return BundleCacheHelper.getUniId(this);
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBundleHash(String bundleHash) {
        this.bundleHash = bundleHash;
    }

    public void setBundlePath(String bundlePath) {
        this.bundlePath = bundlePath;
    }

    public void setBundleVersion(String bundleVersion) {
        this.bundleVersion = bundleVersion;
    }

    public void setGrayFlag(String grayFlag) {
        this.grayFlag = grayFlag;
    }

    public void setUnpack(boolean unpack) {
        this.unpack = unpack;
    }

    @Override
    public String toString() {
        return "RNBundleCache{" +
                "unpack=" + unpack +
                ", appId='" + appId + '\'' +
                ", hash='" + bundleHash + '\'' +
                ", bundlePath='" + bundlePath + '\'' +
                ", bundleVersion='" + bundleVersion + '\'' +
                ", grayFlag='" + grayFlag + '\'' +
                '}';
    }

    /**
     * Returns the same value as getVersion, under the name that matches the field and setter.
     */
    public String getBundleVersion() {
        return bundleVersion;
    }
}
