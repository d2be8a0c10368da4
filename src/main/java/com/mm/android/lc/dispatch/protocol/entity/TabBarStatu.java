/*
 * Data holder for two tab bar flags that start as shown and not hidden.
 */
package com.mm.android.lc.dispatch.protocol.entity;

import com.mm.android.lc.DataInfo;

public class TabBarStatu extends DataInfo {
    /**
     * The two flags are stored separately and neither setter touches the other, so both can be
     * true or both false at once.
     */
    public boolean showTabBar = true;
    public boolean hideTabBar = false;

    public boolean isHideTabBar() {
        return hideTabBar;
    }

    public boolean isShowTabBar() {
        return showTabBar;
    }

    public void setHideTabBar(boolean hideTabBar) {
        this.hideTabBar = hideTabBar;
    }

    public void setShowTabBar(boolean showTabBar) {
        this.showTabBar = showTabBar;
    }
}
