/*
 * DataInfo subclass that carries a single direction string, exposed both as a public field and
 * through accessors.
 */
package com.mm.android.lc.dispatch.protocol.param;

import com.mm.android.lc.DataInfo;

public class RevolvingParams extends DataInfo {

    /**
     * 转动的方向
     */
    public String direction;

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }
}
