/*
 * Handles the showTabBar protocol call by reporting success at once; the argument is ignored and
 * no tab bar is changed here.
 */
package com.mm.android.lc.dispatch.protocol.common;

import android.app.Activity;

import com.lc.annotation.Protocol;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;

@Protocol(method = "showTabBar", module = "common")
public class ShowTabBarExecute extends BaseProtocolInstance<Object> {

    @Override
    public void doExecute(Activity activity, ICallBack callback, Object o) {
        success(callback);
    }
}
