/*
 * Receives the WeChat SDK's callback after a payment, passes pay responses to the shared
 * WXPayChannel and then closes. Each intent, whether from onCreate or onNewIntent, goes to
 * IWXAPI.handleIntent, which calls back into onReq or onResp on this object.
 */
package com.mm.android.lc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mm.android.pay.channel.impl.WXPayChannel;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调
 */

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the app id that WXPayChannel.pay stored while starting the payment; it stays null
        // if pay never parsed an order.
        api = WXAPIFactory.createWXAPI(this, WXPayChannel.getInstance().getAppId());
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types leave the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WXPayChannel.getInstance().handleResult(resp);
            finish();
        }
    }
}
