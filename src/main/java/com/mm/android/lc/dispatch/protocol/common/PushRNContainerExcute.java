/*
 * Handles the common pushRNContainer protocol call by opening a React Native container for the
 * given parameters. A null parameter object fails as an argument error and a null activity as
 * another error, both through the callback. Otherwise it posts a status-bar change event,
 * registers a data receiver that holds the callback, starts the container and reports success
 * right after starting it.
 */
package com.mm.android.lc.dispatch.protocol.common;

import android.app.Activity;

import com.talberel.lib_base.event.ChangeStatusBar;
import com.lc.annotation.Protocol;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;
import com.lc.lib.rn.react.RNHelper;
import com.lc.lib.rn.react.bean.RNBundleCache;
import com.lc.lib.rn.react.helper.RnEventManager;
import com.lc.lib.rn.react.listener.impl.OnDataReceiverImpl;
import com.mm.android.lc.dispatch.protocol.param.PushRNContainerParams;

import org.greenrobot.eventbus.EventBus;

/**
 * 基础协议 -  RN跳转，基础方法
 *
 */
@Protocol(method = "pushRNContainer", module = "common")
public class PushRNContainerExcute extends BaseProtocolInstance<PushRNContainerParams> {

    @Override
    public void doExecute(Activity activity, ICallBack callback, PushRNContainerParams param) {
        if (param == null) {
            fail_arg_error(callback);
            return;
        }

        if (activity == null) {
            fail_other(callback);
            return;
        }

        EventBus.getDefault().post(new ChangeStatusBar(""));

        // The receiver key is the params' toString result, and it is registered before startApp so
        // the receiver already exists when the container opens.
        String rnComponentId = param.toString();
        RnEventManager.registeredReceiver(rnComponentId, new OnDataReceiverImpl(rnComponentId, callback));

        // In debug mode a bundle cache built from the params is handed to startApp; otherwise
        // startApp gets only the params.
        if (param.debug) {
            RNBundleCache cache = new RNBundleCache(param, "", "debug_path");
            RNHelper.startApp(activity, param, cache);
        } else {
            RNHelper.startApp(activity, param);
        }

        success(callback);
    }
}
