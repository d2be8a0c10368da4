package com.talberel.lib_base.bean;

/**
 * Reply of the old-phone check: the old account and the access token the new-phone step sends.
 */
public class ChangePhoneOldResponseBean {
    public String oldAccount;
    public String accessToken;

    public String getOldAccount() {
        return oldAccount;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
