/*
 * Event object that holds the event type string passed to its constructor.
 */
package com.talberel.lib_base.userbean;

/**
 * 刷新消息事件
 */
public class RefreshMsg {
    public String event;
    public RefreshMsg(String eventType) {
        this.event = eventType;
    }
}
