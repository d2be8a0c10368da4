/*
 * Serializable holder for per-salesperson distribution figures: a String total and a list of rows,
 * each built through a seven-argument constructor and then read or changed through getters and
 * setters.
 */
package com.talberel.lib_base.userbean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 销售分布数据实体类
 */
public class DistributionBean implements Serializable {
    /**
     * total is a String, not a number, so parse it before any arithmetic.
     */
    public String total;
    public ArrayList<DistributionModel> list;

    /**
     * Rows have only the seven-argument constructor and no no-argument one, so creating a row in
     * code needs every value up front.
     */
    public static class DistributionModel implements Serializable {
        public String saleName;
        public Integer customerCount;
        public Integer distributionCustomerCount;
        public Integer distributionCount;
        public Integer visitCount;
        public Integer scanCount;
        /**
         * coverage is held as a whole Integer like the counts, and it may be null.
         */
        public Integer coverage;

        /**
         * Arguments follow field order: saleName, customerCount, distributionCustomerCount,
         * distributionCount, visitCount, scanCount, coverage. Because six of them are Integer,
         * swapping two still compiles and silently stores values in the wrong fields.
         */
        public DistributionModel(String saleName, Integer customerCount, Integer distributionCustomerCount, Integer distributionCount, Integer visitCount, Integer scanCount, Integer coverage) {
            this.saleName = saleName;
            this.customerCount = customerCount;
            this.distributionCustomerCount = distributionCustomerCount;
            this.distributionCount = distributionCount;
            this.visitCount = visitCount;
            this.scanCount = scanCount;
            this.coverage = coverage;
        }

        /**
         * Getters return the boxed Integer as stored, which may be null.
         */
        public Integer getCoverage() {
            return coverage;
        }

        public Integer getCustomerCount() {
            return customerCount;
        }

        public Integer getDistributionCount() {
            return distributionCount;
        }

        public Integer getDistributionCustomerCount() {
            return distributionCustomerCount;
        }

        public String getSaleName() {
            return saleName;
        }

        public Integer getScanCount() {
            return scanCount;
        }

        public Integer getVisitCount() {
            return visitCount;
        }

        /**
         * Setters assign without checks, so null or negative values are stored as given.
         */
        public void setCoverage(Integer coverage) {
            this.coverage = coverage;
        }

        public void setCustomerCount(Integer customerCount) {
            this.customerCount = customerCount;
        }

        public void setDistributionCount(Integer distributionCount) {
            this.distributionCount = distributionCount;
        }

        public void setDistributionCustomerCount(Integer distributionCustomerCount) {
            this.distributionCustomerCount = distributionCustomerCount;
        }

        public void setSaleName(String saleName) {
            this.saleName = saleName;
        }

        public void setScanCount(Integer scanCount) {
            this.scanCount = scanCount;
        }

        public void setVisitCount(Integer visitCount) {
            this.visitCount = visitCount;
        }
    }
}
