/*
 * Describes one promotion activity: text for name, type, description, picture and price note,
 * begin and end times as boxed Long, minimum and maximum prices as BigDecimal, and ints for the
 * activity id and sale method. Values are stored and returned without checks, so nothing ensures
 * beginDate comes before endDate or that minPrice is at most maxPrice.
 */
package com.talberel.lib_base.bean;

import java.math.BigDecimal;

public class SaleModel {

    /**
     * activityDecription keeps this spelling in the field, the getter and the setter alike.
     */
    public String activityDecription;
    public String activityName;
    public String activityType;
    public String appPicture;
    /**
     * beginDate and endDate are boxed Long, so they may be null; unboxing a null, for example in
     * beginDate < endDate, throws NullPointerException.
     */
    public Long beginDate;
    public Long endDate;
    /**
     * BigDecimal keeps prices as exact decimals; compare them with compareTo, since equals also
     * checks scale, so 1.0 and 1.00 are not equal.
     */
    public BigDecimal maxPrice;
    public BigDecimal minPrice;
    public String priceDescription;
    public int promoteActivityId;
    /**
     * saleMethods is a plain int with no set of allowed values defined in this class.
     */
    public int saleMethods;

    public String getActivityDecription() {
        return activityDecription;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getAppPicture() {
        return appPicture;
    }

    public Long getBeginDate() {
        return beginDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public BigDecimal getMaxPrice() {
        return maxPrice;
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public String getPriceDescription() {
        return priceDescription;
    }

    public int getPromoteActivityId() {
        return promoteActivityId;
    }

    public int getSaleMethods() {
        return saleMethods;
    }

    public void setActivityDecription(String activityDecription) {
        this.activityDecription = activityDecription;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setAppPicture(String appPicture) {
        this.appPicture = appPicture;
    }

    public void setBeginDate(Long beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setMaxPrice(BigDecimal maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public void setPriceDescription(String priceDescription) {
        this.priceDescription = priceDescription;
    }

    public void setPromoteActivityId(int promoteActivityId) {
        this.promoteActivityId = promoteActivityId;
    }

    public void setSaleMethods(int saleMethods) {
        this.saleMethods = saleMethods;
    }
}
