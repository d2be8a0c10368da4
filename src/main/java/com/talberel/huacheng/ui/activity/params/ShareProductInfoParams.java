package com.talberel.huacheng.ui.activity.params;

/**
 * A product link to share: title, description, link, thumbnail, and the tag "friend" (a WeChat
 * chat) or "moments".
 */
public class ShareProductInfoParams {
    public String title;
    public String planDepict;
    public String url;
    public String img;
    public String tag;

    public String getTitle() {
        return title;
    }

    public String getPlanDepict() {
        return planDepict;
    }

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }

    public String getTag() {
        return tag;
    }
}
