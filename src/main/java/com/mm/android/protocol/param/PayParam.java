/*
 * Carries a pay request's channel name and payment info, which isBadParam rejects when either is
 * null or empty.
 */
package com.mm.android.protocol.param;

import android.text.TextUtils;

import java.io.Serializable;

public class PayParam implements Serializable {

    public String payChannel;
    public String payInfo;

    public boolean isBadParam() {
        return TextUtils.isEmpty(payInfo) || TextUtils.isEmpty(payChannel);
    }
}
