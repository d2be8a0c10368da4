package com.lc.lib.rn.dispatch.protocol.common;

import android.app.Activity;
import android.text.TextUtils;

import com.lc.annotation.Protocol;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;
import com.lc.lib.rn.RNSdk;

/** Sends the event name with its data to every running RN context. */
@Protocol(method = "notice", module = "rn")
public class NoticeReactNativeExecute extends BaseProtocolInstance<NoticeReactNativeExecute.Params> {
    @Override
    public void doExecute(Activity activity, ICallBack callBack, Params params) {
        // Params is null when the url has no query, and name is null when the query lacks it; both
        // cases fail as an argument error.
        if (params == null || TextUtils.isEmpty(params.name)) {
            fail_arg_error(callBack);
            return;
        }
        RNSdk.noticeRn(params.name, params.data);
        success(callBack);
    }

    public static class Params {
        public String name;
        /**
         * Passed on as the raw query string without being parsed, so JSON sent here reaches the RN
         * side as text.
         */
        public String data;
    }
}
