/*
 * Session data holder extending DataInfo with a token, a customer user id, a client UA string, an
 * account and a customer type. Every field is public and also has a plain getter and setter, so
 * callers may use either way. No value is checked or defaulted, so each field starts as null.
 */
package com.mm.android.lc.dispatch.protocol.entity;

import com.mm.android.lc.DataInfo;

public class UserInfo extends DataInfo
{


    public String token;

    public String custUserId;

    public String clientUA;

    public String account;

    public String customerType;

    public String getAccount() {
        return account;
    }

    public String getClientUA() {
        return clientUA;
    }

    public String getCustUserId() {
        return custUserId;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getToken() {
        return token;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setClientUA(String clientUA) {
        this.clientUA = clientUA;
    }

    public void setCustUserId(String custUserId) {
        this.custUserId = custUserId;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
