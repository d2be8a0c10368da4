/*
 * Contract for one payment provider, which reports its channel name and starts a payment from an
 * encoded order string, answering through PayCallBack.
 */
package com.mm.android.pay.channel;

import android.app.Activity;

import com.mm.android.pay.callback.PayCallBack;
import com.mm.android.pay.channel.constants.PayChannelConstants;

public interface IPayChannel extends PayChannelConstants {

    /**
     * 获取支付通道
     */
    String getChannel();

    /**
     * 进行支付
     * @param payInfo
     */
    void pay(Activity activity, String payInfo, PayCallBack payCallBack);

}
