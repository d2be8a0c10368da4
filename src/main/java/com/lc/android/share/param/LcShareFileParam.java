package com.lc.android.share.param;

import android.content.Context;
import android.net.Uri;

/**
 * An image to share, given as a local Uri or as a URL.
 */
public class LcShareFileParam {
    public final Context context;
    public final ELcShareChannel channel;
    public Uri shareUriImage;
    public String shareUrlImage;

    public LcShareFileParam(Context context, ELcShareChannel channel) {
        this.context = context;
        this.channel = channel;
    }

    public LcShareFileParam setShareUriImage(Uri uri) {
        this.shareUriImage = uri;
        return this;
    }

    public LcShareFileParam setShareUrlImage(String url) {
        this.shareUrlImage = url;
        return this;
    }
}
