package com.talberel.huacheng.utils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Adjusts a share per target: WeChat takes an image share as the image alone, without its text.
 */
public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
    @Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        if (Wechat.NAME.equals(platform.getName()) && paramsToShare.getImageUrl() != null) {
            paramsToShare.setText(null);
        }
    }
}
