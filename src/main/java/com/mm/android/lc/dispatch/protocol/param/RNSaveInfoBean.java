/*
 * Holder for one RN info string, exposed as a public field.
 */
package com.mm.android.lc.dispatch.protocol.param;

public class RNSaveInfoBean {

    public String rnInfo;

    public String getRnInfo() {
        return rnInfo;
    }

    public void setRnInfo(String rnInfo) {
        this.rnInfo = rnInfo;
    }
}
