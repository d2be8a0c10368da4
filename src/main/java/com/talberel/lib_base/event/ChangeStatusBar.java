/*
 * Carries one string code in the public, reassignable field event.
 */
package com.talberel.lib_base.event;

public class ChangeStatusBar {
    public String event;

    public ChangeStatusBar(String eventType) {
        this.event = eventType;
    }
}
