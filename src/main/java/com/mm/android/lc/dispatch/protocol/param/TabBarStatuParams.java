/*
 * DataInfo subclass holding the tab bar visibility flag as a String rather than a boolean, so any
 * check must compare text.
 */
package com.mm.android.lc.dispatch.protocol.param;

import com.mm.android.lc.DataInfo;

public class TabBarStatuParams extends DataInfo {
    /**
     * 是否显示tabBar
     */
    public String isShowTabbar;

    public String getIsShowTabbar() {
        return isShowTabbar;
    }

    public void setIsShowTabbar(String isShowTabbar) {
        this.isShowTabbar = isShowTabbar;
    }
}
