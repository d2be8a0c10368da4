/*
 * getData() gives null when the reply carries no data, so check it before reading the token.
 */
package com.talberel.lib_base.userbean;

/**
 * Reply of getTokenByAccessToken: {code, desc, data: {token}}.
 */
public class WakeUpTokenModel {
    public int code;
    public String desc;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String token;

        public String getToken() {
            return token;
        }
    }
}
