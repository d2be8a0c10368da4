/*
 * Serializable parameter holder with a single widget string, set and read directly or through
 * accessors.
 */
package com.mm.android.lc.dispatch.protocol.param;

import java.io.Serializable;

public class GetNativeWidgetInfoParams implements Serializable{
    public String widget;

    public String getWidget() {
        return widget;
    }

    public void setWidget(String widget) {
        this.widget = widget;
    }
}
