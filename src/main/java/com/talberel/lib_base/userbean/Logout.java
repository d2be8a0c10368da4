/*
 * Event object whose single public event string is set by the constructor.
 */
package com.talberel.lib_base.userbean;

/**
 * 用户登出事件
 */
public class Logout {
    public Logout(String eventType) {
        this.event = eventType;
    }

    public String event;
}
