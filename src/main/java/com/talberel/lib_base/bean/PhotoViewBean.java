package com.talberel.lib_base.bean;

/**
 * Arguments of the "showPics" page call: comma-separated image addresses and the first to show.
 */
public class PhotoViewBean {
    public String imageUrl;
    public int index;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
