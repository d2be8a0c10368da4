/*
 * Event object that holds the event type string passed to its constructor.
 */
package com.talberel.lib_base.userbean;

public class Close {
    public String event;
    public Close(String eventType) {
        this.event = eventType;
    }

}
