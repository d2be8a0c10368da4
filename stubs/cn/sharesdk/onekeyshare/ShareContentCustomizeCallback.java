// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk, not served by any registry): lets the app adjust
// the parameters for the chosen target before sharing.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
