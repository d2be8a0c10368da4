/*
 * Event object whose only state is the event type string given at construction.
 */
package com.talberel.lib_base.userbean;

/**
 * 关闭登录界面
 */
public class CloseLogin {
    public String event;
    public CloseLogin(String eventType) {
        this.event = eventType;
    }
}
