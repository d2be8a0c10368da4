/*
 * Callback interface through which a payment result is reported as one integer code.
 */
package com.talberel.huacheng.wxapi;

/**
 * 微信支付回调监听
 */
public interface WXPayListener
{
    void paymentCode(int errCode);
}
