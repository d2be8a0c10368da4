/*
 * Serializable value holding a client type, a mobile number and a mobileDes string, built through
 * one of two constructors and changed through setters.
 */
package com.talberel.huacheng.model;

import java.io.Serializable;

public class LockModel implements Serializable {

    private String clientType;
    private String mobile;
    private String mobileDes;

    /**
     * Sets all three fields at once.
     */
    public LockModel(String clientType, String mobile, String mobileDes) {
        this.clientType = clientType;
        this.mobile = mobile;
        this.mobileDes = mobileDes;
    }

    /**
     * Leaves mobileDes null; callers that read it must allow for that.
     */
    public LockModel(String clientType, String mobile) {
        this.clientType = clientType;
        this.mobile = mobile;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobileDes() {
        return mobileDes;
    }

    public void setMobileDes(String mobileDes) {
        this.mobileDes = mobileDes;
    }
}
