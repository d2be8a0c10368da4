/*
 * Carries an int total and an ArrayList of ProtocolModule entries, each pairing a menu name with a
 * URL address. Both classes implement Serializable.
 */
package com.talberel.lib_base.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ProtocolBean implements Serializable {

    private int total;
    private ArrayList<ProtocolModule> moduleList;
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    /**
     * ProtocolModule is static, so it can be built without a ProtocolBean. Its only constructor
     * requires both values, and its fields are public as well as having setters.
     */
    public static class ProtocolModule implements Serializable {
        public String menuName;
        public String urlAddress;

        public ProtocolModule(String menuName, String urlAddress) {
            this.menuName = menuName;
            this.urlAddress = urlAddress;
        }

        public String getMenuName() {
            return menuName;
        }

        public String getUrlAddress() {
            return urlAddress;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public void setUrlAddress(String urlAddress) {
            this.urlAddress = urlAddress;
        }
    }
}
