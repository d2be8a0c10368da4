/*
 * Answers common/isVisibleContainer with a Boolean.
 */
package com.lc.lib.rn.dispatch.protocol.common;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.lc.annotation.Protocol;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;
import com.lc.lib.rn.react.IReactPage;

/** Answers whether the calling RN page is in front (true or false). */
@Protocol(method = "isVisibleContainer", module = "common")
public class IsVisibleContainerExecute extends BaseProtocolInstance {
    @Override
    public void doExecute(Activity activity, ICallBack callBack, Object o) {
        // The reply is false for a non-RN page, for an activity with no Lifecycle, and for any
        // state below RESUMED, such as STARTED or a null activity.
        success(callBack, activity instanceof IReactPage && activity instanceof LifecycleOwner
                && ((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
    }
}
