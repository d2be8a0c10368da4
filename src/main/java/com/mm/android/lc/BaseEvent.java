/*
 * Base event holding a mutable string code, set at construction and replaceable later.
 */
package com.mm.android.lc;

public class BaseEvent {

    public String code;

    public BaseEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
