/*
 * Event object that carries one event type string, set in the constructor.
 */
package com.talberel.lib_base.userbean;

/**
 * 更改门店切换事件
 */
public class ChangeSwitch {
    public String event;
    public ChangeSwitch(String eventType) {
        this.event = eventType;
    }
}
