/*
 * Carries one string code in the public, reassignable field event.
 */
package com.talberel.lib_base.event;

public class Refresh {
    public String event;

    public Refresh(String eventType) {
        this.event = eventType;
    }
}
