package com.talberel.lib_base.bean;

/**
 * One entry of the mine tab's order row: the web page it opens, its title and icon.
 */
public class MineOrderBean {
    private final String urlAddress;
    private final String name;
    private final int iconId;

    public MineOrderBean(String urlAddress, String name, int iconId) {
        this.urlAddress = urlAddress;
        this.name = name;
        this.iconId = iconId;
    }

    public String getUrlAddress() {
        return urlAddress;
    }

    public String getName() {
        return name;
    }

    public int getIconId() {
        return iconId;
    }
}
