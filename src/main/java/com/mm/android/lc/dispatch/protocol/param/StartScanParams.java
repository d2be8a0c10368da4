/*
 * Parameters for starting a scan: a source string, an int activity id and the local province, city
 * and area. Every field is public and also has an accessor. The unset activityId reads as 0,
 * because it is a primitive int.
 */
package com.mm.android.lc.dispatch.protocol.param;

import com.mm.android.lc.DataInfo;

public class StartScanParams extends DataInfo {
    public String from;
    public int activityId;
    public String localProvince;//省
    public String localCity;//市
    public String localArea;//区

    public String getFrom() {
        return from;
    }

    public int getActivityId() {
        return activityId;
    }

    public String getLocalProvince() {
        return localProvince;
    }

    public String getLocalCity() {
        return localCity;
    }

    public String getLocalArea() {
        return localArea;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setLocalProvince(String localProvince) {
        this.localProvince = localProvince;
    }

    public void setLocalCity(String localCity) {
        this.localCity = localCity;
    }

    public void setLocalArea(String localArea) {
        this.localArea = localArea;
    }

    @Override
    public String toString() {
        // The strings are wrapped in single quotes and the id is not. For example, from "home"
        // with id 3 and null places gives StartScanParams{from='home', activityId=3,
        // localProvince='null', localCity='null', localArea='null'}.
        return "StartScanParams{" +
                "from='" + from + '\'' +
                ", activityId=" + activityId +
                ", localProvince='" + localProvince + '\'' +
                ", localCity='" + localCity + '\'' +
                ", localArea='" + localArea + '\'' +
                '}';
    }
}
