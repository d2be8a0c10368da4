/*
 * Answers the "hideTabBar" request of the "common" module by reporting success with the value
 * false right away, without touching any view.
 */
package com.mm.android.lc.dispatch.protocol.common;

import android.app.Activity;

import com.lc.annotation.Protocol;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;

@Protocol(method = "hideTabBar", module = "common")
public class HideTabBarExecute extends BaseProtocolInstance {

    @Override
    public void doExecute(Activity activity, ICallBack callBack, Object object) {
        success(callBack,false);
    }
}
