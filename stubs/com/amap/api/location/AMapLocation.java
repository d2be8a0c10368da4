// Stand-in for AMap's location SDK (com.amap.api:location; its client gives no fix on a JVM): one fix
// with its place names (empty when unknown), or an error code (0 means a fix).
package com.amap.api.location;

public class AMapLocation {
    int errorCode;
    String errorInfo = "success";
    String province = "", city = "", district = "", address = "";

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
