/*
 * Handles exitRnContainer by finishing the calling activity with a slide animation, but only when
 * that activity is an IReactPage. In every case the callback is left uncalled.
 */
package com.mm.android.lc.dispatch.protocol.common;

import android.app.Activity;

import com.lc.annotation.Protocol;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;
import com.lc.lib.rn.react.IReactPage;
import com.mm.android.lc.react.R;

/**
 * @Desc:         关闭RN容器界面
 */
@Protocol(method = "exitRnContainer", module = "common")
public class ExitRnContainerExecute extends BaseProtocolInstance {
    @Override
    public void doExecute(Activity activity, ICallBack callBack, Object o) {
        if (activity instanceof IReactPage) {
            activity.finish();
            // Called after finish so this slide pair replaces the default exit transition.
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }
}
