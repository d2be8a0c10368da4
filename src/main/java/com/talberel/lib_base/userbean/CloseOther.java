/*
 * Event object that carries one event type string, set in the constructor.
 */
package com.talberel.lib_base.userbean;

public class CloseOther {
    public String event;
    public CloseOther(String eventType) {
        this.event = eventType;
    }
}
