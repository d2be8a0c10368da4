/*
 * Holder for one image path string, which callers can set directly or through its accessors.
 */
package com.mm.android.lc.dispatch.protocol.param;

/**
 * 传图片地址路径
 */
public class ImagePathBean {
    public String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
