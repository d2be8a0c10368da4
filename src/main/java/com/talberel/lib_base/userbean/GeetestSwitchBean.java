/*
 * Holds one boxed Boolean switch with a getter and setter; null means unset, which differs from
 * false.
 */
package com.talberel.lib_base.userbean;

/**
 * 验证码开关
 */
public class GeetestSwitchBean {

    public Boolean geetestEnable;

    public Boolean getGeetestEnable() {
        return geetestEnable;
    }

    public void setGeetestEnable(Boolean geetestEnable) {
        this.geetestEnable = geetestEnable;
    }
}
