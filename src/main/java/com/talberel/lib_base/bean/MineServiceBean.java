/*
 * Holds a display name, an int icon value and a URL address for one service entry. The constructor
 * sets all three, and Serializable lets instances go through Java serialization.
 */
package com.talberel.lib_base.bean;

import java.io.Serializable;

public class MineServiceBean implements Serializable {

    private String fullName;
    /**
     * icon is an int here, while the icon fields of TabforUserModel.Tree and ButtonList are
     * Strings.
     */
    private int icon;
    private String urlAddress;

    public MineServiceBean(String fullName,int icon,String urlAddress){
        this.fullName=fullName;
        this.icon=icon;
        this.urlAddress=urlAddress;

    }

    public String getFullName() {
        return fullName;
    }

    public int getIcon() {
        return icon;
    }

    public String getUrlAddress() {
        return urlAddress;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setUrlAddress(String urlAddress) {
        this.urlAddress = urlAddress;
    }
}
