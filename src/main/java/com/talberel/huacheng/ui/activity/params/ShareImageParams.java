package com.talberel.huacheng.ui.activity.params;

/**
 * An image URL and where to share it: tag "friend" (a WeChat chat) or "moments".
 */
public class ShareImageParams {
    public String url;
    public String tag;

    public String getUrl() {
        return url;
    }

    public String getTag() {
        return tag;
    }
}
