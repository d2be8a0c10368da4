/*
 * WeChat Pay channel, kept as one process-wide instance so WXPayEntryActivity can reach it. pay
 * decodes a Base64 JSON order into WXPayInfo, remembers the callback and app id, registers the app
 * with the WeChat SDK and sends a PayReq if WeChat is installed. The answer later reaches
 * WXPayEntryActivity, which calls handleResult to turn the error code into a callback. Only the
 * latest pay call's callback is held, so overlapping payments report to the last caller.
 */
package com.mm.android.pay.channel.impl;

import android.app.Activity;

import com.lc.lib.dispatch.util.JsonHelper;
import com.mm.android.pay.bean.WXPayInfo;
import com.mm.android.pay.callback.PayCallBack;
import com.mm.android.pay.channel.IPayChannel;
import com.mm.android.pay.util.Base64;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

public class WXPayChannel implements IPayChannel {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    public volatile static WXPayChannel instance;
    /**
     * Held weakly, so a collected callback makes handleResult drop the result silently.
     */
    public WeakReference<PayCallBack> callback;
    public String appId;

    public static WXPayChannel getInstance() {
        if (instance == null) {
            synchronized (WXPayChannel.class) {
                if (instance == null) {
                    instance = new WXPayChannel();
                }
            }
        }
        return instance;
    }

    @Override
    public String getChannel() {
        return CHANNEL_WX;
    }

    @Override
    public void pay(Activity activity, String payInfo, PayCallBack callBack) {
        byte[] decoded = Base64.decode(payInfo);
        // Null when the Base64 is malformed or the JSON yields no object.
        WXPayInfo wxPayInfo = decoded == null ? null : JsonHelper.fromJson(new String(decoded), WXPayInfo.class);

        if (wxPayInfo == null) {
            callBack.onFail("参数错误！");
            return;
        }
        this.callback = new WeakReference<>(callBack);
        // Stored before the install check; WXPayEntryActivity builds its API from this id.
        this.appId = wxPayInfo.getAppId();
        IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, wxPayInfo.getAppId());
        wxapi.registerApp(wxPayInfo.getAppId());
        if (wxapi.isWXAppInstalled()) {
            sendPayRequest(activity, wxapi, wxPayInfo);
        } else {
            callBack.onFail("微信未安装!");
        }
    }

    public final void sendPayRequest(Activity activity, IWXAPI wxapi, WXPayInfo wxPayInfo) {
        PayReq req = new PayReq();

        //原生应用接入微信需要填写应用申请的appid
        req.appId = wxPayInfo.getAppId();
        req.partnerId = wxPayInfo.getPartnerId();
        req.prepayId = wxPayInfo.getPrepayId();

        req.nonceStr = wxPayInfo.getNonceStr();
        req.timeStamp = wxPayInfo.getTimeStamp();
        req.packageValue = wxPayInfo.getPackageInfo();
        req.sign = wxPayInfo.getSign();
        req.extData = "app data"; // optional
        wxapi.sendReq(req);
    }

    public void handleResult(BaseResp resp) {
        PayCallBack callBack = this.callback == null ? null : this.callback.get();
        //回调失败，或activity已经被销毁
        if (callBack == null || resp == null) {
            return;
        }
        // 0 reports success, -2 cancellation, and any other code failure with errStr.
        switch (resp.errCode) {
            case 0:
                //返回成功
                callBack.onSuccess();
                break;
            case -2:
                //用户取消
                callBack.onCancel();
                break;
            default:
                callBack.onFail(resp.errStr);
                break;
        }
    }

    public String getAppId() {
        return appId;
    }
}
