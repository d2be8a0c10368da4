/*
 * Holder for one image URL string, public and also exposed through accessors.
 */
package com.mm.android.lc.dispatch.protocol.param;

public class ImageUrlBean {
    public String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
