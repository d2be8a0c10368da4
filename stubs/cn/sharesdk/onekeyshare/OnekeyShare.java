// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk, not served by any registry). No share target
// (WeChat ...) is reachable here: show() collects the parameters, lets the customize callback adjust
// them, keeps them in lastPlatform / lastShared for a test to read, and reports the share as
// cancelled to the PlatformActionListener on the main thread (nothing is shared).
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {

    /** The target and parameters of the latest show(). */
    public static Platform lastPlatform;
    public static Platform.ShareParams lastShared;

    private final Platform.ShareParams params = new Platform.ShareParams();
    private String platform;
    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
        params.setTitleUrl(titleUrl);
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setImageUrl(String imageUrl) {
        params.setImageUrl(imageUrl);
    }

    public void setUrl(String url) {
        params.setUrl(url);
    }

    /** The stand-in shows no share toast either way. */
    public void setDisappearShareToast(boolean disappear) {
    }

    /** No sign-in happens, so there is no SSO to turn off. */
    public void disableSSOWhenAuthorize() {
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Platform target = ShareSDK.getPlatform(platform);
        if (customizeCallback != null) customizeCallback.onShare(target, params);
        lastPlatform = target;
        lastShared = params;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onCancel(target, Platform.ACTION_SHARE));
        }
    }
}
