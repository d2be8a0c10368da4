/*
 * Snapshot of the app being run: module key and name, bundle path, gray flag, unpack flag, version
 * and hash. The Builder collects these and calls the constructor. The getters fill in fallbacks
 * for a missing key, path, module name or hash. getBundleCache turns the snapshot into an
 * IBundleCache through RunnerRnAppHelper, and the other queries go through RnAppHelper.
 */
package com.lc.lib.rn.react.bean;

import android.text.TextUtils;

import com.lc.lib.rn.cache.IBundleCache;
import com.lc.lib.rn.dispatch.IRnApp;
import com.lc.lib.rn.download.FileCheckAndDownLoad;
import com.lc.lib.rn.react.IRunnerRnApp;

import java.io.Serializable;

import unnamed.RunnerRnAppHelper;
import unnamed.RnAppHelper;

/**
 * 描述: 当前正在运行的包
 */
public class RnRunningApp implements IRunnerRnApp {
    /**
     * The module key is returned as the app id.
     */
    public final String moduleKey;
    public final String moduleName;
    public String grayFlag;
    public String bundlePath;
    public String bundleVersion;
    public String hash;
    public boolean unpack;

    /**
     * The defaults assigned first are all replaced by the arguments, so null arguments stay null.
     * getAppId and getBundlePath turn a null into "", but getGrayFlag and getBundleVersion return
     * the raw value.
     */
    public RnRunningApp(String moduleKey, String moduleName, String bundlePath, String grayFlag, boolean unpack, String bundleVersion, String hash) {
        this.grayFlag = "";
        this.bundleVersion = "";
        this.hash = "";
        this.unpack = false;
        this.moduleKey = moduleKey;
        this.moduleName = moduleName;
        this.bundlePath = bundlePath;
        this.grayFlag = grayFlag;
        this.unpack = unpack;
        this.bundleVersion = bundleVersion;
        this.hash = hash;
    }

    @Override
    public boolean available(IRnApp app) {
        return RnAppHelper.available(this, app);
    }

    @Override
    public int compareTo(IRnApp app) {
        return RnAppHelper.compareTo(this, app);
    }

    @Override
    public int compareTo(Object o) {
        return RnAppHelper.compareToObject(this, o);
    }

    @Override
    public String getAppId() {
        return moduleKey == null ? "" : moduleKey;
    }

    @Override
    public IBundleCache getBundleCache() {
        return RunnerRnAppHelper.getBundleCache(this);
    }

    @Override
    public String getBundlePath() {
        return bundlePath == null ? "" : bundlePath;
    }

    @Override
    public String getBundleVersion() {
        return bundleVersion;
    }

    @Override
    public String getGrayFlag() {
        return grayFlag;
    }

    @Override
    public String getHash() {
        // Unlike RNBundleCache, only the cache prefix is stripped. For example, mCacheFile +
        // "/bundle/abc123/main.jsbundle" gives "abc123/main.jsbundle". The derived value is stored
        // in hash.
        if (TextUtils.isEmpty(hash) && !TextUtils.isEmpty(bundlePath) && !TextUtils.equals(bundlePath, "debug_path")) {
            hash = bundlePath.replaceAll(FileCheckAndDownLoad.mCacheFile + "/bundle/", "");
        }
        return hash;
    }

    @Override
    public String getModuleName() {
        // Falls back to "rnapp" when the name is null or empty.
        return TextUtils.isEmpty(moduleName) ? "rnapp" : moduleName;
    }

    @Override
    public String getUniId() {
        return RnAppHelper.getUniId(this);
    }

    @Override
    public boolean isUnpack() {
        return unpack;
    }

    @Override
    public String language() {
        return RnAppHelper.language(this);
    }

    /**
     * A hash already derived from the old path is kept, because getHash only derives when hash is
     * empty.
     */
    @Override
    public void setBundlePath(String bundlePath) {
        this.bundlePath = bundlePath;
    }

    @Override
    public String toString() {
        return "RnRunningApp{" +
                "moduleKey='" + moduleKey + '\'' +
                ", moduleName='" + moduleName + '\'' +
                ", grayFlag='" + grayFlag + '\'' +
                ", bundlePath='" + bundlePath + '\'' +
                ", bundleVersion='" + bundleVersion + '\'' +
                ", hash='" + hash + '\'' +
                ", isUnpack=" + unpack +
                '}';
    }

    /**
     * Key, name and path are fixed when the Builder is made. Gray flag, version and hash default
     * to "" and unpack to false, so built instances have non-null strings unless a chained setter
     * passes null.
     */
    public static class Builder implements Serializable {
        private final String moduleKey;
        private final String moduleName;
        private final String bundlePath;
        private String grayFlag;
        private boolean isUnpack;
        private String bundleVersion;
        private String hash;

        public Builder(String moduleKey, String moduleName, String bundlePath) {
            this.grayFlag = "";
            this.isUnpack = false;
            this.hash = "";
            this.bundleVersion = "";
            this.moduleKey = moduleKey;
            this.moduleName = moduleName;
            this.bundlePath = bundlePath;
        }

        /**
         * Each call creates a new RnRunningApp from the Builder's current values.
         */
        public RnRunningApp builder() {
            return new RnRunningApp(this.moduleKey, this.moduleName, this.bundlePath, this.grayFlag, this.isUnpack, this.bundleVersion, this.hash);
        }

        public Builder bundleHash(String hash) {
            this.hash = hash;
            return this;
        }

        public Builder bundleVersion(String bundleVersion) {
            this.bundleVersion = bundleVersion;
            return this;
        }

        public Builder grayFlag(String grayFlag) {
            this.grayFlag = grayFlag;
            return this;
        }

        public Builder unpack(boolean isUnpack) {
            this.isUnpack = isUnpack;
            return this;
        }
    }
}
