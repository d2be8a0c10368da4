/*
 * Holds the pay request fields read-only. There are no setters or constructor arguments, so the
 * fields can only be filled reflectively, for example by Gson.
 */
package com.talberel.huacheng.wxapi;

/**
 * 微信支付参数, as the page sends them for a PayReq.
 */
public class WXPayModel {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    /**
     * Named packageValue because package is a Java keyword.
     */
    private String packageValue;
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

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
