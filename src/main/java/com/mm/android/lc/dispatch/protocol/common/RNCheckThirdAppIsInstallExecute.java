/*
 * Answers the checkThirdAppIsInstall protocol call with a boolean that says whether the app named
 * by the params id is installed. The id, or a note that params is null, is logged first. Null
 * params then fail as an argument error and a null activity as another error.
 */
package com.mm.android.lc.dispatch.protocol.common;

import android.app.Activity;
import android.util.Log;

import com.lc.annotation.Protocol;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;
import com.mm.android.lc.dispatch.protocol.param.CheckThirdAppIsInstallParams;
import com.mm.android.lc.utils.ShareUtil;

/**
 * 基础协议 -  判断是否安装对应的应用
 *
 */
@Protocol(method = "checkThirdAppIsInstall", module = "common")
public class RNCheckThirdAppIsInstallExecute extends BaseProtocolInstance<CheckThirdAppIsInstallParams> {

    @Override
    public void doExecute(Activity activity, ICallBack callback, CheckThirdAppIsInstallParams params) {
        String msg = "";
        if (params == null) {
            msg = "para is null";
        } else {
            msg = params.getId();
        }
        Log.d("CheckThirdAppIsInstall", "doExecute_checkAPP_Is_install, para.id == " + msg);
        if (params == null) {
            fail_arg_error(callback);
            return;
        }

        if (activity == null) {
            fail_other(callback);
            return;
        }

        boolean bNotInstall = ShareUtil.appNotInstall(activity, params.getId());
        // appNotInstall reports a missing app as true, so the value is negated and true sent to
        // the caller means installed.
        success(callback, !bNotInstall);
    }
}
