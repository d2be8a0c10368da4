/*
 * Identifies one React Native app by its key, module name, unpack flag and way for IRnAppWithWay.
 * The key, name, flag and way are returned straight from public fields. Comparison, availability,
 * bundle version, gray flag, unique id and language are left to RnAppHelper, which is passed this
 * object.
 */
package com.mm.android.lc.react.entity;

import com.lc.lib.rn.dispatch.IRnApp;
import com.lc.lib.rn.dispatch.IRnAppWithWay;
import com.mm.android.lc.DataInfo;

import unnamed.RnAppHelper;

public class RnApp extends DataInfo implements IRnAppWithWay {
    /**
     * Defaults to module "rnapp" as a packed app until the setters change them.
     */
    public String moduleName   = "rnapp";
    public boolean unpack      = false;
    public String  moduleKey;
    public String  way;
    /**
     * The key is set only here and serves as the app id.
     */
    public RnApp(String mKey){
        moduleKey = mKey;
    }

    @Override
    public boolean available(IRnApp data) {
        return RnAppHelper.available(this, data);
    }

    @Override
    public int compareTo(IRnApp other) {
        return RnAppHelper.compareTo(this, other);
    }

    @Override
    public int compareTo(Object another) {
        // The raw Comparable overload goes to the same helper, so both comparisons follow one
        // rule.
        return RnAppHelper.compareTo(this, another);
    }

    @Override
    public String getAppId() {
        return moduleKey;
    }

    @Override
    public String getBundleVersion() {
        return RnAppHelper.getBundleVersion(this);
    }

    @Override
    public String getGrayFlag() {
        return RnAppHelper.getGrayFlag(this);
    }

    @Override
    public String getModuleName() {
        return moduleName;
    }

    @Override
    public String getUniId() {
        return RnAppHelper.getUniId(this);
    }

    @Override
    public String getWay() {
        return way;
    }

    @Override
    public boolean isUnpack() {
        return unpack;
    }

    @Override
    public String language() {
        return RnAppHelper.language(this);
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setUnpack(boolean unpack) {
        this.unpack = unpack;
    }

    public void setWay(String way) {
        this.way = way;
    }
}
