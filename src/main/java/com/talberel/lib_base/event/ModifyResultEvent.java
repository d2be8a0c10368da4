package com.talberel.lib_base.event;

/**
 * Posted after a profile field was changed: type names the field, newData is its new value.
 */
public class ModifyResultEvent {
    public String type;
    public String newData;

    public ModifyResultEvent(String type, String newData) {
        this.type = type;
        this.newData = newData;
    }
}
