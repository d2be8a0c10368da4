package com.talberel.lib_base.userbean;

import java.io.Serializable;

/**
 * Register step result, passed from the first register screen to the second as an intent extra.
 * The first screen fills in account and validCode before passing it on.
 */
public class RegisterBySmsModel implements Serializable {
    public String username;
    public String token;
    public String account;
    public String validCode;

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }

    public String getAccount() {
        return account;
    }

    public String getValidCode() {
        return validCode;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }
}
