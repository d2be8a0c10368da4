/*
 * Wake-up event with an int code, and the constructor always overwrites its -1 initializer.
 */
package com.mm.android.lc.event;

/**
 * 起床事件
 */

public class WakeUpEvent {

    /**
     * code 为int 值 ,默认-1
     */
    public int codeInt = -1;

    public WakeUpEvent(int codeInt) {
        this.codeInt = codeInt;
    }

    public int getCodeInt() {
        return codeInt;
    }
}
