/*
 * Carries the hash, URL and unpack flag of a bundle script in public fields that the caller fills
 * in, and exposes them through IBundleJsInfo. Language, language URL, source type and version are
 * computed by BundleInfoHelper from this object. Both force-update queries return false.
 */
package com.lc.lib.rn.react.bean;

import com.lc.lib.rn.react.IBundleJsInfo;

import java.io.Serializable;

import unnamed.BundleInfoHelper;

public class BundleJsInfo implements IBundleJsInfo, Serializable {

    public boolean unpack = false;
    public String hash;
    public String bundleUrl;
    public boolean forceUpdate = false;
    public boolean appForceUpdate = false;

    @Override
    public boolean appForceUpdate() {
        return false;
    }

    @Override
    public boolean forceUpdate() {
        return false;
    }

    @Override
    public String getBundleUrl() {
        return this.bundleUrl;
    }

    @Override
    public String getHash() {
        return this.hash;
    }

    /**
     * Every derived value is passed this object, so it reads the public fields as they stand at
     * call time.
     */
    @Override
    public String getLanguage() {
        return BundleInfoHelper.getLanguage(this);
    }

    @Override
    public String getLanguageUrl() {
        return BundleInfoHelper.getLanguageUrl(this);
    }

    @Override
    public String getSourceType() {
        return BundleInfoHelper.getSourceType(this);
    }

    @Override
    public String getVersion() {
        return BundleInfoHelper.getVersion(this);
    }

    @Override
    public boolean isUnpack() {
        return this.unpack;
    }
}
