/*
 * Read-only holder of a WeChat pay order. There are seven string fields with getters and no
 * setters or constructor, so each getter returns null unless the fields are filled by reflection.
 */
package com.mm.android.pay.bean;

/**
 * A WeChat pay order as the server sends it.
 */
public class WXPayInfo {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String packageInfo;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPackageInfo() {
        return packageInfo;
    }

    public String getSign() {
        return sign;
    }
}
