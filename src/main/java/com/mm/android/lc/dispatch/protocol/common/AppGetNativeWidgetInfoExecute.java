/*
 * Answers the common getNativeWidgetInfo call by asking the widget provider from ProviderManager
 * for the size of the widget named in the params, and passes that size to the callback as the
 * success result. A null params fails with an argument error and a null activity with a generic
 * failure, both before the provider is reached.
 */
package com.mm.android.lc.dispatch.protocol.common;

import android.app.Activity;
import android.util.Log;

import com.talberel.lib_base.ProviderManager;
import com.lc.annotation.Protocol;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;
import com.mm.android.lc.dispatch.protocol.param.GetNativeWidgetInfoParams;

@Protocol(method = "getNativeWidgetInfo", module = "common")
public class AppGetNativeWidgetInfoExecute extends BaseProtocolInstance<GetNativeWidgetInfoParams> {
    @Override
    public void doExecute(Activity activity, ICallBack callBack, GetNativeWidgetInfoParams params) {
        // The log runs before the null check, so the ternary keeps a null params from throwing
        // here.
        Log.d("GetNativeWidgetInfo", "doExecute_checkAPP_Is_install, para.id == " + (params == null ? "para is null" : params.getWidget()));

        if (params == null) {
            fail_arg_error(callBack);
            return;
        }

        if (activity == null) {
            fail_other(callBack);
            return;
        }

        // Any exception from the provider lookup is caught here, printed and reported as a failure.
        try {
            success(callBack, ProviderManager.getWidgetProvider().getWidgetSize(params.widget));
        } catch (Exception e) {
            e.printStackTrace();
            fail_other(callBack);
        }
    }
}
