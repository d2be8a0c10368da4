/*
 * Parameters for opening a React Native container, which also serve as an IRnAppWithWay app
 * description. The module key, name, props and flags are plain public fields. Most interface
 * methods hand this object to RnAppHelper, which builds the answer. The app id is the module key,
 * and the way is always null. A caller comparing or checking apps therefore depends on what
 * RnAppHelper reads from these fields.
 */
package com.mm.android.lc.dispatch.protocol.param;

import com.lc.lib.rn.dispatch.IRnApp;
import com.lc.lib.rn.dispatch.IRnAppWithWay;
import com.mm.android.lc.DataInfo;

import unnamed.RnAppHelper;

public class PushRNContainerParams extends DataInfo implements IRnAppWithWay {
    /**
     * Defaults to false and has no setter, so only direct field access can switch it on.
     */
    public boolean debug = false;
    public String moduleName; /// 模块名
    public String moduleKey;
    public String props;

    public String bundle;
    public boolean unpack;

    public String getModuleName() {

        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getProps() {
        return props;
    }

    public void setProps(String propsStr) {
        this.props = propsStr;
    }

    public String getModuleKey() {
        return moduleKey;
    }

    public void setModuleKey(String moduleKey) {
        this.moduleKey = moduleKey;
    }

    public boolean isDebug() {
        return debug;
    }

    @Override
    public boolean available(IRnApp app) {
        return RnAppHelper.available(this, app);
    }

    @Override
    public int compareTo(IRnApp oth) {
        return RnAppHelper.compareToApp(this, oth);
    }

    @Override
    public int compareTo(Object o) {
        return RnAppHelper.compareToObject(this, o);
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
    public String getUniId() {
        return RnAppHelper.getUniId(this);
    }

    @Override
    public String getWay() {
        return null;
    }
    @Override
    public String language() {
        return RnAppHelper.language(this);
    }

    @Override
    public boolean isUnpack() {
        return unpack;
    }
}
