/*
 * Holds the event-type string passed to its constructor.
 */
package com.talberel.lib_base.userbean;

public class RefreshData {
    public String event;

    public RefreshData(String eventType) {
        this.event = eventType;
    }
}
