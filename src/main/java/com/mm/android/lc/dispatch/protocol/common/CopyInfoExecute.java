/*
 * Handles the common copyData call by copying the params' data string with StringUtils.copyStr on
 * the calling activity. It reports success or a generic failure according to the boolean that call
 * returns.
 */
package com.mm.android.lc.dispatch.protocol.common;

import android.app.Activity;

import com.talberel.lib_base.utlis.StringUtils;
import com.lc.annotation.Protocol;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;
import com.mm.android.lc.dispatch.protocol.param.CopyDataParams;

@Protocol(method = "copyData", module = "common")
public class CopyInfoExecute extends BaseProtocolInstance<CopyDataParams> {
    @Override
    public void doExecute(Activity activity, ICallBack callBack, CopyDataParams params) {
        if (params == null) {
            fail_arg_error(callBack);
            return;
        }

        if (activity == null) {
            fail_other(callBack);
            return;
        }

        // Null data skips the copy and fails with its own code, -11001, instead of the generic
        // failure used when copyStr returns false.
        if (params.data != null) {
            if (StringUtils.copyStr(activity, params.getData())) {
                success(callBack);
            } else {
                fail_other(callBack);
            }
        } else {
            fail(callBack, "-11001", "复制失败");
        }
    }
}
