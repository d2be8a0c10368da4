/*
 * Describes a JS bundle by module key, file path, hash, version and flags, and exposes it through
 * IBundleCache so cache code can handle it like other cached bundles. Instances are usually made
 * by the nested Builder, which copies its fields into a fresh object. setBundleInfo can later
 * overwrite version, hash and clearCache. Availability and the unique id are worked out by
 * BundleCacheHelper.
 */
package com.lc.lib.rn.react.bean;

import com.lc.lib.rn.cache.IBundleCache;
import com.lc.lib.rn.dispatch.IRnApp;

import java.io.Serializable;

import unnamed.BundleCacheHelper;

public class AssetBundle implements Serializable, IBundleCache {
    private String moduleKey;
    private String assetBundlePath;
    private String bundleHash;
    private String version;
    /**
     * The Builder does not copy this flag, so built instances keep false unless it is set
     * directly.
     */
    public boolean mergeServer;
    private boolean unpack;
    private boolean preload;
    /**
     * Only the value 1 makes isClearCache true, and the default is 1.
     */
    private int clearCache;
    /**
     * version starts as "" rather than null, while moduleKey, assetBundlePath and bundleHash stay
     * null until the Builder assigns them.
     */
    public AssetBundle() {
        this.version = "";
        this.mergeServer = false;
        this.unpack = true;
        this.preload = false;
        this.clearCache = 1;
    }



    /**
     * A null info changes nothing. Otherwise all three values are replaced, even when info carries
     * a null hash or empty version.
     */
    public void setBundleInfo(AssetBundleInfo info) {
        if (info == null) {
            return;
        }
        this.version = info.version;
        this.bundleHash = info.bundleHash;
        this.clearCache = info.clearCache;
    }

    public void setUnpack(boolean unpack) {
        this.unpack = unpack;
    }

    @Override
    public boolean available(IRnApp app) {
        // RNBundleCache calls the same helper, so both cache types follow one availability rule.
        return BundleCacheHelper.available(this, app);
    }

    @Override
    public String getAppId() {
        // The module key serves as the app id in the cache interface.
        return moduleKey;
    }

    @Override
    public String getBundleHash() {
        return bundleHash;
    }

    @Override
    public String getBundlePath() {
        return assetBundlePath;
    }

    @Override
    public String getGrayFlag() {
        // No gray flag is tracked for these bundles, so the result is always "".
        return "";
    }

    @Override
    public String getUniId() {
        return BundleCacheHelper.getUniId(this);
    }

    @Override
    public String getVersion() {
        return version;
    }

    public boolean isClearCache() {
        // For example, clearCache 0 or 2 both give false.
        return clearCache == 1;
    }

    public boolean isPreload() {
        return preload;
    }

    @Override
    public boolean isUnpack() {
        return unpack;
    }

    @Override
    public String toString() {
        return "AssetBundle{" +
                "moduleKey='" + moduleKey + '\'' +
                ", assetBundlePath='" + assetBundlePath + '\'' +
                ", bundleHash='" + bundleHash + '\'' +
                ", version='" + version + '\'' +
                ", mergeServer=" + mergeServer +
                ", unpack=" + unpack +
                ", preload=" + preload +
                ", clearCache=" + clearCache +
                '}';
    }

    /**
     * moduleKey and bundlePath are fixed when the Builder is made. The other values start with the
     * same defaults as AssetBundle's constructor and can be chained.
     */
    public static class Builder {
        public final String bundlePath;
        public final String moduleKey;
        public String version;
        public String bundleHash;
        public boolean unpack;
        public boolean preload;
        public int clearCache;


        public Builder(String moduleKey, String bundle) {
            this.version = "";
            this.unpack = true;
            this.preload = false;
            this.clearCache = 1;
            this.bundlePath = bundle;
            this.moduleKey = moduleKey;
        }


        /**
         * Each call returns a new AssetBundle, so one Builder can produce several equal instances.
         * bundleHash stays null unless hash was called.
         */
        public AssetBundle builder() {
            AssetBundle r = new AssetBundle();
            r.moduleKey = this.moduleKey;
            r.bundleHash = this.bundleHash;
            r.assetBundlePath = this.bundlePath;
            r.unpack = this.unpack;
            r.preload = this.preload;
            r.version = this.version;
            r.clearCache = this.clearCache;
            return r;
        }

        public Builder clearCache(int clearCache) {
            this.clearCache = clearCache;
            return this;
        }

        public Builder hash(String hash) {
            this.bundleHash = hash;
            return this;
        }

        public Builder preload(boolean preload) {
            this.preload = preload;
            return this;
        }

        public Builder unpack(boolean unpack) {
            this.unpack = unpack;
            return this;
        }

        public Builder version(String version) {
            this.version = version;
            return this;
        }
    }
}
