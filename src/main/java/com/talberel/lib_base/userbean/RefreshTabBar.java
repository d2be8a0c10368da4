/*
 * Holds the event-type string given to its constructor.
 */
package com.talberel.lib_base.userbean;

public class RefreshTabBar {
    public String event;

    public RefreshTabBar(String eventType) {
        this.event = eventType;
    }
}
