/*
 * Channel names that PayFactory switches on and that channels return from getChannel.
 */
package com.mm.android.pay.channel.constants;

public interface PayChannelConstants {

    String CHANNEL_WX = "WXPay";
    String CHANNEL_ALIPAY = "Alipay";

}
