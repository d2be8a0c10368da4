/*
 * Handles the "pushHome" protocol call by bringing the user to the first home tab. If the caller
 * is already the tab home activity, it switches content in place. Otherwise it broadcasts a
 * PUSH_BACK intent carrying index 0 and the web home URL, finishes the caller and posts a Close
 * event on the default EventBus. The callback gets success on both paths.
 */
package com.talberel.huacheng.ui.activity.protocol;

import android.app.Activity;
import android.content.Intent;

import com.talberel.huacheng.ui.activity.prim.PrimTabHomeActivity;
import com.talberel.lib_base.net.AppUrl;
import com.talberel.lib_base.userbean.Close;
import com.lc.annotation.Protocol;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;

import org.greenrobot.eventbus.EventBus;

@Protocol(method = "pushHome", module = "common")
public class PushHomeExecute extends BaseProtocolInstance {

    @Override
    public void doExecute(Activity activity, ICallBack callback, Object params) {

        // Tab index 0 here matches the "index" extra of 0 sent in the broadcast branch.
        if (activity instanceof PrimTabHomeActivity) {
            ((PrimTabHomeActivity) activity).switchContent(0);
        } else {
            Intent intent = new Intent("com.talberel.huacheng.receiver.PUSH_BACK");
            intent.putExtra("index", 0);
            intent.putExtra("home_url", AppUrl.Companion.getWEB_HOME());
            activity.sendBroadcast(intent);

            activity.finish();
            EventBus.getDefault().post(new Close("close"));
        }
        success(callback);
    }

}
