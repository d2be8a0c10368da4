/*
 * Slim points item with an int id, an int integral, a picture string and a product name. It shares
 * integral, mainPictrue and productName with PointChildModel, but carries id where that class
 * carries categoryId and the audit fields.
 */
package com.talberel.lib_base.bean;

public class PointModel {

    public int id;
    public int integral;
    public String mainPictrue;
    public String productName;

    public int getId() {
        return id;
    }

    public int getIntegral() {
        return integral;
    }

    public String getMainPictrue() {
        return mainPictrue;
    }

    public String getProductName() {
        return productName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setMainPictrue(String mainPictrue) {
        this.mainPictrue = mainPictrue;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
