package com.mm.android.lc.dispatch.protocol.common;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import com.lc.annotation.Protocol;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;
import com.mm.android.lc.dispatch.protocol.param.RevolvingParams;

/**
 * 基础协议 -  设置页面旋转方向
 *
 */
@Protocol(method = "pushRevolving", module = "common")
public class PushRNRevolvingExecute extends BaseProtocolInstance<RevolvingParams> {
    /**
     * Only "horizontal" and "vertical" are handled. Any other direction is reported to the
     * callback as an argument error.
     */
    @Override
    public void doExecute(Activity activity, ICallBack callback, RevolvingParams params) {
        if (params == null) {
            fail_arg_error(callback);
            return;
        }

        if (activity == null) {
            fail_other(callback);
            return;
        }

        String direction = params.getDirection();
        int orientation = activity.getResources().getConfiguration().orientation;
        if ("horizontal".equals(direction)) {
            // A new orientation is requested only when the current one differs; success is
            // reported either way. The reverse landscape variant is used for horizontal.
            if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            }
        } else if ("vertical".equals(direction)) {
            if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            fail_arg_error(callback);
            return;
        }

        success(callback);
    }
}
