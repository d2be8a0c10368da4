/*
 * LitePal table model with two string columns, mobile and clientType, reached through plain
 * accessors. Implementing Serializable also lets an instance go through Java serialization.
 */
package com.talberel.lib_base.database;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class SubDataModel extends LitePalSupport implements Serializable {

    private String mobile;
    private String clientType;

    public String getClientType() {
        return clientType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
