/*
 * Event carrying a user id, which goes unchanged to BaseEvent's constructor.
 */
package com.mm.android.lc.event;

import com.talberel.lib_base.event.BaseEvent;

public class LoginFromH5Event extends BaseEvent {
    public LoginFromH5Event(String userId) {
        super(userId);
    }
}
