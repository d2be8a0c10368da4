package com.lc.lib.dispatch.protocol;

import android.app.Activity;

import com.lc.lib.dispatch.callback.ICallBack;

/**
 * Base of every protocol handler. T is the params class the query is decoded into. The replies
 * tolerate a null callback (a caller that wants no answer).
 */
public abstract class BaseProtocolInstance<T> {
    public static final String CODE_ARG_ERROR = "-10001";
    public static final String CODE_OTHER_ERROR = "-10000";

    public void doExecute(Activity activity, ICallBack callBack, T params) {
    }

    public Void success(ICallBack callBack) {
        return success(callBack, null);
    }

    public Void success(ICallBack callBack, Object data) {
        if (callBack != null) {
            callBack.onSuccess(data);
        }
        return null;
    }

    public Void fail(ICallBack callBack, int code, String msg) {
        return fail(callBack, String.valueOf(code), msg);
    }

    public Void fail(ICallBack callBack, String code, String msg) {
        if (callBack != null) {
            callBack.onFail(code, msg);
        }
        return null;
    }

    public Void fail_arg_error(ICallBack callBack) {
        return fail(callBack, CODE_ARG_ERROR, "参数错误");
    }

    public Void fail_other(ICallBack callBack) {
        return fail(callBack, CODE_OTHER_ERROR, "其他错误");
    }
}
