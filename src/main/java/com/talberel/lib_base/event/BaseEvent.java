package com.talberel.lib_base.event;

/**
 * Event identified by a string code. It stands under com.mm.android.lc.event.FingerAuthEvent (and so
 * com.mm.android.lc.BaseEvent), so that a lib_base event posted on EventBus also reaches the
 * subscribers and instanceof checks written against the com.mm.android.lc names.
 */
public class BaseEvent extends com.mm.android.lc.event.FingerAuthEvent {

    public BaseEvent(String code) {
        super(code);
    }
}
