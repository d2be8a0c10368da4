/*
 * Event carrying a user id, which goes unchanged to BaseEvent's constructor.
 */
package com.mm.android.lc.event;

import com.talberel.lib_base.event.BaseEvent;

public class LogOffEvent extends BaseEvent {
    public LogOffEvent(String userId) {
        super(userId);
    }
}
