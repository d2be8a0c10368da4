/*
 * Being Serializable lets the whole object, with its ArrayList of addresses, travel as one Intent
 * or Bundle extra.
 */
package com.talberel.lib_base.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The image addresses handed to PhotoViewActivity.
 */
public class PhotoUrlBean implements Serializable {
    public ArrayList<String> imageUrl;

    public ArrayList<String> getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(ArrayList<String> imageUrl) {
        this.imageUrl = imageUrl;
    }
}
