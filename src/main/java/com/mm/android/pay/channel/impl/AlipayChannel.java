/*
 * Alipay channel: Base64-decodes the order string and passes it to AlipayHelper, which runs the
 * Alipay SDK on a background thread.
 */
package com.mm.android.pay.channel.impl;

import android.app.Activity;

import com.mm.android.pay.callback.PayCallBack;
import com.mm.android.pay.channel.IPayChannel;
import com.mm.android.pay.util.AlipayHelper;
import com.mm.android.pay.util.Base64;

public class AlipayChannel implements IPayChannel {

    @Override
    public String getChannel() {
        return CHANNEL_ALIPAY;
    }

    @Override
    public void pay(Activity activity, String payInfo, PayCallBack callBack) {
        byte[] decoded = Base64.decode(payInfo);
        // Malformed Base64 fails at once without touching the Alipay SDK.
        if (decoded == null) {
            callBack.onFail("参数错误！");
            return;
        }
        // Uses the platform default charset.
        String orderInfo = new String(decoded);
        new AlipayHelper(activity, orderInfo, callBack).pay();
    }
}
