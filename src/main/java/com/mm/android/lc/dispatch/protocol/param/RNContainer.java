/*
 * Describes a React Native container: its module key, module name and a nested Props object with
 * route, part number and lockSmith strings. All fields are private and reached through accessors.
 * Props is Serializable on its own, so it can travel separately from the container.
 */
package com.mm.android.lc.dispatch.protocol.param;

import com.mm.android.lc.DataInfo;

import java.io.Serializable;

public class RNContainer extends DataInfo {
    private String moduleKey; ///moduleKey
    private String moduleName; ///模块名
    private Props props;


    public String getModuleKey() {
        return moduleKey;
    }

    public String getModuleName() {
        return moduleName;
    }

    public Props getProps() {
        return props;
    }

    public void setModuleKey(String moduleKey) {
        this.moduleKey = moduleKey;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setProps(Props props) {
        this.props = props;
    }

    @Override
    public String toString() {
        // For example, with moduleKey "k", moduleName "m" and no props, this yields "moduleKey
        // :k,moduleName : m ,props : null". Props has no toString override, so a set props prints
        // as Object's class-and-hash form.
        StringBuilder sb = new StringBuilder();
        sb.append("moduleKey :");
        sb.append(moduleKey);
        sb.append(",moduleName : ");
        sb.append(moduleName);
        sb.append(" ,props : ");
        sb.append(props);
        return sb.toString();
    }

    public static class Props implements Serializable {
        private String routeName;
        private String partNum;
        private String lockSmith;

        public String getLockSmith() {
            return lockSmith;
        }

        public String getPartNum() {
            return partNum;
        }

        public String getRouteName() {
            return routeName;
        }

        public void setLockSmith(String lockSmith) {
            this.lockSmith = lockSmith;
        }

        public void setPartNum(String partNum) {
            this.partNum = partNum;
        }

        public void setRouteName(String routeName) {
            this.routeName = routeName;
        }
    }
}
