/*
 * Serializable holder for customer sales results: a total kept as a String plus a list of
 * per-customer rows, each with plain getters and setters that neither check nor convert values.
 */
package com.talberel.lib_base.userbean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 客户销售数据实体
 */
public class CustomerSellBean implements Serializable {

    /**
     * total is text, not a number; parse it before doing arithmetic.
     */
    public String total;
    /**
     * list stays null until it is assigned; nothing here creates an empty list.
     */
    public ArrayList<CustomerSellModel> list;

    /**
     * Rows are static nested and Serializable, which Java serialization of the outer bean needs
     * for its list elements.
     */
    public static class CustomerSellModel implements Serializable {
        public String retailerCustomerName;//名称
        public String retailerCustomerNameRemark;//备注
        public String retailerCustomerCode;//编号
        public String retailerCustomerLevel;//客户等级
        public String saleName;//销售姓名
        /**
         * The counts are boxed Integer, so they can be null; unboxing a null into int throws
         * NullPointerException.
         */
        public Integer distributionCount;//在用产品数
        public Integer onlineCount;//安装调试产品数

        /**
         * Returns the boxed value as stored, null included.
         */
        public Integer getDistributionCount() {
            return distributionCount;
        }

        public Integer getOnlineCount() {
            return onlineCount;
        }

        public String getRetailerCustomerCode() {
            return retailerCustomerCode;
        }

        public String getRetailerCustomerLevel() {
            return retailerCustomerLevel;
        }

        public String getRetailerCustomerName() {
            return retailerCustomerName;
        }

        public String getRetailerCustomerNameRemark() {
            return retailerCustomerNameRemark;
        }

        public String getSaleName() {
            return saleName;
        }

        /**
         * Accepts null, which clears the count.
         */
        public void setDistributionCount(Integer distributionCount) {
            this.distributionCount = distributionCount;
        }

        public void setOnlineCount(Integer onlineCount) {
            this.onlineCount = onlineCount;
        }

        public void setRetailerCustomerCode(String retailerCustomerCode) {
            this.retailerCustomerCode = retailerCustomerCode;
        }

        public void setRetailerCustomerLevel(String retailerCustomerLevel) {
            this.retailerCustomerLevel = retailerCustomerLevel;
        }

        public void setRetailerCustomerName(String retailerCustomerName) {
            this.retailerCustomerName = retailerCustomerName;
        }

        public void setRetailerCustomerNameRemark(String retailerCustomerNameRemark) {
            this.retailerCustomerNameRemark = retailerCustomerNameRemark;
        }

        public void setSaleName(String saleName) {
            this.saleName = saleName;
        }
    }
}
