package com.talberel.huacheng.ui.activity.params;

/**
 * The address to open in the web container.
 */
public class PushWebContainerParams {
    public String url;

    public String getUrl() {
        return url;
    }
}
