package com.lc.android.share.param;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * Where a share goes: a WeChat chat or WeChat Moments.
 */
public enum ELcShareChannel {
    ShareToWxChat(SendMessageToWX.Req.WXSceneSession),
    ShareToWxMoments(SendMessageToWX.Req.WXSceneTimeline);

    public final int scene;

    ELcShareChannel(int scene) {
        this.scene = scene;
    }
}
