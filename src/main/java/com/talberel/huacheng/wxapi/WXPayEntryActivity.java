package com.talberel.huacheng.wxapi;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信支付回调 of this package (the one WeChat opens): the pay answer goes to the web page's
 * listener, then to the pay channel as in the container's callback.
 */
public class WXPayEntryActivity extends com.mm.android.lc.wxapi.WXPayEntryActivity {
    private static WXPayListener wxPayListener;

    public static void setWxPayListener(WXPayListener listener) {
        wxPayListener = listener;
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && wxPayListener != null) {
            wxPayListener.paymentCode(resp.errCode);
        }
        super.onResp(resp);
    }
}
