/*
 * Event object that carries one event type string, set in the constructor.
 */
package com.talberel.lib_base.userbean;

/**
 * 只关闭RN页面
 */
public class RNClose {
    public String event;
    public RNClose(String eventType) {
        this.event = eventType;
    }
}
