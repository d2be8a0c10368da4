/*
 * Holds a province, city and area as plain strings and moves them between components as a
 * Parcelable. The parcel constructor reads the three strings back in the order writeToParcel
 * writes them.
 */
package com.talberel.huacheng.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A located place: province, city and area (district).
 */
public class MLocation implements Parcelable {

    private String province;
    private String city;
    private String area;

    public MLocation() {
    }

    /**
     * Reads must follow writeToParcel's order: province, then city, then area. Reordering either
     * side would put each value into the wrong field.
     */
    protected MLocation(Parcel in) {
        province = in.readString();
        city = in.readString();
        area = in.readString();
    }

    /**
     * The platform uses this to rebuild instances from a parcel and to allocate arrays of them.
     */
    public static final Creator<MLocation> CREATOR = new Creator<MLocation>() {
        @Override
        public MLocation createFromParcel(Parcel in) {
            return new MLocation(in);
        }

        @Override
        public MLocation[] newArray(int size) {
            return new MLocation[size];
        }
    };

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(area);
    }
}
