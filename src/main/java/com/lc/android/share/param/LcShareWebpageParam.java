/*
 * Holds what LcShare.shareWebpage reads. The context, channel and url are fixed at construction;
 * the text and the thumbnail source are optional fields set through setters that return this, so
 * calls can be chained.
 */
package com.lc.android.share.param;

import android.content.Context;
import android.net.Uri;

/**
 * A link to share with its title, summary and thumbnail (a URL, a Uri or a file path).
 */
public class LcShareWebpageParam {
    /**
     * Used both as the base for the downloaded thumbnail's cache file and to create the WeChat
     * API.
     */
    public final Context context;
    public final ELcShareChannel channel;
    public final String url;
    public String title;
    public String summary;
    /**
     * A URL is downloaded only when neither thumbImageUri nor thumbImagePath is set. A non-http
     * string is used as a local path.
     */
    public String thumbImageUrl;
    /**
     * Takes precedence over both thumbImagePath and thumbImageUrl; only its getPath() is used.
     */
    public Uri thumbImageUri;
    /**
     * Used when no Uri is set; it is decoded directly as a file.
     */
    public String thumbImagePath;

    public LcShareWebpageParam(Context context, ELcShareChannel channel, String url) {
        this.context = context;
        this.channel = channel;
        this.url = url;
    }

    public LcShareWebpageParam setTitle(String title) {
        this.title = title;
        return this;
    }

    public LcShareWebpageParam setSummary(String summary) {
        this.summary = summary;
        return this;
    }

    public LcShareWebpageParam setThumbImageUrl(String thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
        return this;
    }

    public LcShareWebpageParam setThumbImageUri(Uri thumbImageUri) {
        this.thumbImageUri = thumbImageUri;
        return this;
    }

    public LcShareWebpageParam setThumbImagePath(String thumbImagePath) {
        this.thumbImagePath = thumbImagePath;
        return this;
    }
}
