/*
 * Plain holder for a location split into province, city, area and a free address line, each a
 * public string with an unchecked getter and setter.
 */
package com.mm.android.lc.dispatch.protocol.entity;

public class LocationRnInfo {

    public String localProvince;
    public String localCity;
    public String localArea;
    public String localAddress;


    public String getLocalAddress() {
        return localAddress;
    }

    public String getLocalArea() {
        return localArea;
    }

    public String getLocalCity() {
        return localCity;
    }

    public String getLocalProvince() {
        return localProvince;
    }

    public void setLocalAddress(String localAddress) {
        this.localAddress = localAddress;
    }

    public void setLocalArea(String localArea) {
        this.localArea = localArea;
    }

    public void setLocalCity(String localCity) {
        this.localCity = localCity;
    }

    public void setLocalProvince(String localProvince) {
        this.localProvince = localProvince;
    }

    /**
     * The text shows province, city and area in that order; localAddress is not part of it, so two
     * objects that differ only in address print the same.
     */
    @Override
    public String toString() {
        return "LocationRnInfo{" +
                "localProvince='" + localProvince + '\'' +
                ", localCity='" + localCity + '\'' +
                ", localArea='" + localArea + '\'' +
                '}';
    }
}
