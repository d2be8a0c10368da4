/*
 * A plain bean: one public url field with its getter and setter.
 */
package com.talberel.lib_base.userbean;

/**
 * Retailer download page address.
 */
public class UpdateUrlBean {
    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
