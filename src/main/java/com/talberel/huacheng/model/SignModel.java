/*
 * Serializable pair of an order id and the signing URL for that order.
 */
package com.talberel.huacheng.model;

import java.io.Serializable;

public class SignModel implements Serializable {

    /**
     * orderMasterId ://订单ID
     * url://签署URL
     */

    private int orderMasterId;
    private String url;

    public int getOrderMasterId() {
        return orderMasterId;
    }

    /**
     * orderMasterId is a primitive int, so an unset id reads as 0, not null.
     */
    public void setOrderMasterId(int orderMasterId) {
        this.orderMasterId = orderMasterId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
