/*
 * Serializable payload grouping customer info, orange coin and points values, each with its own
 * url address, plus an order url address and a list of modules. Each part is a static nested
 * Serializable class with getters and setters. Every field stays null or zero until set.
 */
package com.talberel.lib_base.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MineDataBean implements Serializable
{
    /**
     * The nested objects start null, so callers must check each one before reading its fields.
     */
    private CustomerInfo customerInfo;
    private OrangeCoinInfo orangeCoinInfo;
    private OrderInfo orderInfo;
    private PointsInfo pointsInfo;
    /**
     * ArrayList is Serializable and so is ModuleList, so serializing this bean carries the module
     * entries along.
     */
    private ArrayList<ModuleList> moduleList;

    public CustomerInfo getCustomerInfo()
    {
        return customerInfo;
    }

    public ArrayList<ModuleList> getModuleList()
    {
        return moduleList;
    }

    public OrangeCoinInfo getOrangeCoinInfo()
    {
        return orangeCoinInfo;
    }

    public OrderInfo getOrderInfo()
    {
        return orderInfo;
    }

    public PointsInfo getPointsInfo()
    {
        return pointsInfo;
    }

    public void setCustomerInfo(CustomerInfo customerInfo)
    {
        this.customerInfo = customerInfo;
    }

    public void setModuleList(ArrayList<ModuleList> moduleList)
    {
        this.moduleList = moduleList;
    }

    public void setOrangeCoinInfo(OrangeCoinInfo orangeCoinInfo)
    {
        this.orangeCoinInfo = orangeCoinInfo;
    }

    public void setOrderInfo(OrderInfo orderInfo)
    {
        this.orderInfo = orderInfo;
    }

    public void setPointsInfo(PointsInfo pointsInfo)
    {
        this.pointsInfo = pointsInfo;
    }

    /**
     * Separate from MessageBean.ModuleList and HomeDataBean.TreeList. It adds moduleType but has
     * no count, content or child list.
     */
    public static class ModuleList implements Serializable
    {
        private String enCode;
        private String fullName;
        private String icon;
        private String moduleType;
        private String urlAddress;

        public String getEnCode()
        {
            return enCode;
        }

        public String getFullName()
        {
            return fullName;
        }

        public String getIcon()
        {
            return icon;
        }

        public String getModuleType()
        {
            return moduleType;
        }

        public String getUrlAddress()
        {
            return urlAddress;
        }

        public void setEnCode(String enCode)
        {
            this.enCode = enCode;
        }

        public void setFullName(String fullName)
        {
            this.fullName = fullName;
        }

        public void setIcon(String icon)
        {
            this.icon = icon;
        }

        public void setModuleType(String moduleType)
        {
            this.moduleType = moduleType;
        }

        public void setUrlAddress(String urlAddress)
        {
            this.urlAddress = urlAddress;
        }
    }

    /**
     * Holds only a url address, unlike the points and coin info, which also carry a value.
     */
    public static class OrderInfo implements Serializable
    {
        private String urlAddress;

        public String getUrlAddress()
        {
            return urlAddress;
        }

        public void setUrlAddress(String urlAddress)
        {
            this.urlAddress = urlAddress;
        }
    }

    /**
     * value is kept as a string rather than a number, so any arithmetic on it needs parsing first.
     */
    public static class PointsInfo implements Serializable
    {
        private String urlAddress;
        private String value;

        public String getUrlAddress()
        {
            return urlAddress;
        }

        public String getValue()
        {
            return value;
        }

        public void setUrlAddress(String urlAddress)
        {
            this.urlAddress = urlAddress;
        }

        public void setValue(String value)
        {
            this.value = value;
        }
    }

    /**
     * Same shape as PointsInfo but a distinct type, so neither can be assigned where the other is
     * expected.
     */
    public static class OrangeCoinInfo implements Serializable
    {
        private String urlAddress;
        private String value;

        public String getUrlAddress()
        {
            return urlAddress;
        }

        public String getValue()
        {
            return value;
        }

        public void setUrlAddress(String urlAddress)
        {
            this.urlAddress = urlAddress;
        }

        public void setValue(String value)
        {
            this.value = value;
        }
    }

    /**
     * Mixes an int retailerType with a string retailerValue; the int reads as zero when never set.
     */
    public static class CustomerInfo implements Serializable
    {
        private String accountName;
        private String customerCode;
        private int retailerType;
        private String retailerValue;

        public String getAccountName()
        {
            return accountName;
        }

        public String getCustomerCode()
        {
            return customerCode;
        }

        public int getRetailerType()
        {
            return retailerType;
        }

        public String getRetailerValue()
        {
            return retailerValue;
        }

        public void setAccountName(String accountName)
        {
            this.accountName = accountName;
        }

        public void setCustomerCode(String customerCode)
        {
            this.customerCode = customerCode;
        }

        public void setRetailerType(int retailerType)
        {
            this.retailerType = retailerType;
        }

        public void setRetailerValue(String retailerValue)
        {
            this.retailerValue = retailerValue;
        }
    }
}
