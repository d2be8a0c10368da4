package com.lc.stl.log.impl;

/**
 * Logs on or off.
 */
public class SimpleLogControl {
    public final boolean enable;

    public SimpleLogControl(boolean enable) {
        this.enable = enable;
    }
}
