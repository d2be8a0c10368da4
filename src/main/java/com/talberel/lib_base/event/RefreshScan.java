/*
 * Carries one string code in the public, reassignable field event.
 */
package com.talberel.lib_base.event;

public class RefreshScan {
    public String event;

    public RefreshScan(String eventType) {
        this.event = eventType;
    }
}
