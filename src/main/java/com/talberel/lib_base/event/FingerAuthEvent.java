package com.talberel.lib_base.event;

/**
 * Fingerprint event. The FP_* codes and the bundle are those of
 * com.mm.android.lc.event.FingerAuthEvent, which this class extends through BaseEvent, so one value
 * serves both names.
 */
public class FingerAuthEvent extends BaseEvent {

    public FingerAuthEvent(String code) {
        super(code);
    }
}
