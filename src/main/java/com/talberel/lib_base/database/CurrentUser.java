/*
 * A LitePal model: extending LitePalSupport makes each instance a table row that save() writes and
 * LitePal queries read back. Each private field maps to a column, and the class has only getters
 * and setters around them.
 */
package com.talberel.lib_base.database;

import org.litepal.crud.LitePalSupport;

/**
 * The signed-in customer's region and code, kept as a single row for the scan requests.
 */
public class CurrentUser extends LitePalSupport {

    /**
     * All columns are strings; a field never set stays null in the saved row.
     */
    private String province;
    private String city;
    private String area;
    private String customerCode;
    private String customerName;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
