/*
 * Maps a channel name to its payment channel: WeChat yields the shared WXPayChannel singleton,
 * Alipay a fresh AlipayChannel, and any other name null.
 */
package com.mm.android.pay;

import com.mm.android.pay.channel.IPayChannel;
import com.mm.android.pay.channel.constants.PayChannelConstants;
import com.mm.android.pay.channel.impl.AlipayChannel;
import com.mm.android.pay.channel.impl.WXPayChannel;

public class PayFactory {

    public static PayFactory getInstance() {
        return new PayFactory();
    }

    public IPayChannel getPayChannel(String payType) {
        // A null payType throws NullPointerException here.
        switch (payType) {
            case PayChannelConstants.CHANNEL_WX:
                return WXPayChannel.getInstance();
            case PayChannelConstants.CHANNEL_ALIPAY:
                return new AlipayChannel();
        }
        return null;
    }

}
