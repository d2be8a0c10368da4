/*
 * Carries the settings for one downloadable JS bundle (URL, hash, latest version and pack flag)
 * and exposes them through IBundleJsInfo. Only the URL, the hash and the unpack test read these
 * fields directly. Language, language URL, source type, version and app force update are all
 * worked out by BundleInfoHelper from this object.
 */
package com.mm.android.lc.react.entity;

import com.lc.lib.rn.react.IBundleJsInfo;
import com.mm.android.lc.DataInfo;

import unnamed.BundleInfoHelper;

public class ConfigInfo extends DataInfo implements IBundleJsInfo {

    private String bundleUrl;
    private String hashValue;
    private String latestVersion;
    private String packFlag;

    @Override
    public boolean appForceUpdate() {
        return BundleInfoHelper.appForceUpdate(this);
    }

    @Override
    public boolean forceUpdate() {
        // Returns false no matter what the fields hold.
        return false;
    }

    @Override
    public String getBundleUrl() {
        return bundleUrl;
    }

    @Override
    public String getHash() {
        // The interface's hash and getHashValue return the same field.
        return hashValue;
    }

    public String getHashValue() {
        return hashValue;
    }

    @Override
    public String getLanguage() {
        return BundleInfoHelper.getLanguage(this);
    }

    @Override
    public String getLanguageUrl() {
        return BundleInfoHelper.getLanguageUrl(this);
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getPackFlag() {
        return packFlag;
    }

    @Override
    public String getSourceType() {
        return BundleInfoHelper.getSourceType(this);
    }

    @Override
    public String getVersion() {
        // Delegates to the helper rather than returning latestVersion directly.
        return BundleInfoHelper.getVersion(this);
    }

    @Override
    public boolean isUnpack() {
        // Case-sensitive exact match, so "pack", "h5", "Unpack" or a null flag all give false.
        return "unpack".equals(packFlag);
    }

    public void setBundleUrl(String bundleUrl) {
        this.bundleUrl = bundleUrl;
    }

    public void setHashValue(String hashValue) {
        this.hashValue = hashValue;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setPackFlag(String packFlag) {
        this.packFlag = packFlag;
    }
}
