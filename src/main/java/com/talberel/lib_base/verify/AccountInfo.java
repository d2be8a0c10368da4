/*
 * Holds an account string and a pwd string as a mutable pair; both fields are public, so code can
 * read or change them without the getters and setters.
 */
package com.talberel.lib_base.verify;

public class AccountInfo {

    public String account;

    public String pwd;

    /**
     * Stores both values as given, with no checks, so either may be null or empty.
     */
    public AccountInfo(String account,String pwd) {
        this.account = account;
        this.pwd = pwd;
    }

    public String getAccount() {
        return account;
    }

    public String getPwd() {
        return pwd;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
