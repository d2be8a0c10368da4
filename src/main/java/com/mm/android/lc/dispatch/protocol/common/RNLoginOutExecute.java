/*
 * Handles the loginout protocol call by logging, showing a short toast and reporting success; no
 * session or stored state is touched here.
 */
package com.mm.android.lc.dispatch.protocol.common;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.lc.annotation.Protocol;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;

/**
 * 基础协议 -  RN页面退出登录
 *
 */
@Protocol(method = "loginout", module = "common")
public class RNLoginOutExecute extends BaseProtocolInstance<Object> {

    /**
     * Shows "成功退出" and answers success; the argument is ignored.
     */
    @Override
    public void doExecute(Activity activity, ICallBack callback, Object unused) {
        Log.d("LoginOutExecute", "doExecute_Loginout");
        Toast toast = Toast.makeText(activity, "成功退出", Toast.LENGTH_SHORT);
        toast.show();
        // Success is reported right after show, without waiting for the toast to close.
        success(callback);
    }
}
