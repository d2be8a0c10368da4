/*
 * Handles the common/goBrowser protocol. It checks the url and the activity, then opens the url
 * with an ACTION_VIEW intent and reports success.
 */
package com.mm.android.lc.dispatch.protocol.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lc.annotation.Protocol;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;
import com.mm.android.lc.dispatch.protocol.param.PushBrowserParams;

/**
 * 基础协议 - 用系统浏览器打开链接
 */
@Protocol(method = "goBrowser", module = "common")
public class PushBrowserExecute extends BaseProtocolInstance<PushBrowserParams> {
    @Override
    public void doExecute(Activity activity, ICallBack callBack, PushBrowserParams params) {
        // A missing or empty url gives an argument error even when the activity is also missing.
        if (params == null || TextUtils.isEmpty(params.getUrl())) {
            fail_arg_error(callBack);
            return;
        }
        if (activity == null) {
            fail_other(callBack);
            return;
        }
        // startActivity throws ActivityNotFoundException if no app handles the URI; nothing here
        // catches it, so success is then never reported.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(params.getUrl())));
        success(callBack);
    }
}
