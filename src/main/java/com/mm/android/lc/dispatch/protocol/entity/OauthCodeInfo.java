/*
 * DataInfo subclass with only public string fields for profile, credentials, country, role and
 * client UA, read and written directly since there are no methods.
 */
package com.mm.android.lc.dispatch.protocol.entity;

import com.mm.android.lc.DataInfo;

public class OauthCodeInfo extends DataInfo {

    public String userId;
    public String userIcon;
    public String username;
    public String nickName;
    public String email;
    public String phone;

    public String password;
    public String countryCode;
    public String countryName;
    public String role;
    public String clientUA;

}
