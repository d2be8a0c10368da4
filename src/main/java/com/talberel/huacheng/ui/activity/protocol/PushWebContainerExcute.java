/*
 * Handles the "pushWebviewContainer" protocol call by opening the common web activity through
 * ARouter with the given URL and a null title. It starts that activity for a result, so the caller
 * can be finished when the web page returns RESULT_OK, and then reports success. A null params
 * object is rejected with an argument error before anything opens.
 */
package com.talberel.huacheng.ui.activity.protocol;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talberel.huacheng.ui.activity.params.PushWebContainerParams;
import com.lc.annotation.Protocol;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;
import com.lc.stl.mvp.IActivityResultDispatch;

@Protocol(method = "pushWebviewContainer", module = "common")
public class PushWebContainerExcute extends BaseProtocolInstance<PushWebContainerParams> {

    /**
     * Shared by the navigation call and the result listener below; both must use the same value
     * for the finish-on-OK path to match.
     */
    public static final int REQUEST_CODE_PUSH_WEB_CONTAINER = 1;

    @Override
    public void doExecute(Activity activity, ICallBack callback, PushWebContainerParams params) {

        if (params == null) {
            fail_arg_error(callback);
            return;
        }

        // The URL is forwarded unchecked, so a null URL still opens the web activity.
        String url = params.getUrl();
        ARouter.getInstance().build("/activity/CommonBarWebActivity").withString("url", url)
                .withString("title",null)
                .navigation(activity, REQUEST_CODE_PUSH_WEB_CONTAINER);

        // Only callers implementing IActivityResultDispatch get a listener. It finishes the caller
        // when REQUEST_CODE_PUSH_WEB_CONTAINER returns RESULT_OK. Other codes and results are ignored.
        if (activity instanceof IActivityResultDispatch) {
            ((IActivityResultDispatch) activity).addOnActivityResultListener(new IActivityResultDispatch.OnActivityResultListener() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    switch (requestCode) {
                        case REQUEST_CODE_PUSH_WEB_CONTAINER:
                            if (resultCode == Activity.RESULT_OK) {
                                activity.finish();
                            }
                            break;
                    }
                }
            });
        }

        success(callback);
    }

}
