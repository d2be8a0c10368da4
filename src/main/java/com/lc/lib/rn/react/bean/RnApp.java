/*
 * Minimal IRnApp that names an app by id and gray flag, with an optional bundle path and unpack
 * flag held in public fields. Availability, ordering and unique id are delegated to RnAppHelper.
 * Bundle version and language are reported as "" and module name as null.
 */
package com.lc.lib.rn.react.bean;

import com.lc.lib.rn.dispatch.IRnApp;

import unnamed.RnAppHelper;

public class RnApp implements IRnApp {
    public String appId;
    public String grayFlag = "";
    public String bundlePath;
    public boolean unpack =false;

    /**
     * This constructor leaves grayFlag at its default "".
     */
    @Deprecated
    public RnApp(String appId) {
        this.appId = appId;
    }

    public RnApp(String appId, String grayFlag) {
        this.appId = appId;
        this.grayFlag = grayFlag;
    }

    public RnApp(String appId, String grayFlag, String bundlePath) {
        this.appId = appId;
        this.grayFlag = grayFlag;
        this.bundlePath = bundlePath;
    }

    @Override
    public boolean available(IRnApp app) {
        return RnAppHelper.available(this, app);
    }

    /**
     * Both compareTo overloads defer to RnAppHelper, so sorting this type matches RnRunningApp,
     * which uses the same helper.
     */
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
        return appId;
    }

    @Override
    public String getBundleVersion() {
        return "";
    }

    @Override
    public String getGrayFlag() {
        return grayFlag;
    }

    @Override
    public String getModuleName() {
        return null;
    }

    @Override
    public String getUniId() {
        return RnAppHelper.getUniId(this);
    }

    @Override
    public boolean isUnpack() {
        return this.unpack;
    }

    @Override
    public String language() {
        return "";
    }

    public void setGrayFlag(String grayFlag) {
        this.grayFlag = grayFlag;
    }

    public void setUnpack(boolean unpack) {
        this.unpack = unpack;
    }
}
