/*
 * Answers the common host call with a HostInfo built from the host that RetrofitManager holds. The
 * host is put into a JSONObject under the key host, JsonHelper converts that JSON into HostInfo,
 * and the result goes to success.
 */
package com.mm.android.lc.dispatch.protocol.common;

import android.app.Activity;
import android.util.Log;

import com.talberel.lib_base.net.RetrofitManager;
import com.lc.annotation.Protocol;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;
import com.lc.lib.dispatch.util.JsonHelper;
import com.mm.android.lc.dispatch.protocol.entity.HostInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Desc:        获取host
 */
@Protocol(method = "host", module = "common")
public class GetHostNewExecute extends BaseProtocolInstance {
    public void doExecute(Activity activity, ICallBack callBack, Object params) {
        JSONObject jo = new JSONObject();
        try {
            String host = RetrofitManager.INSTANCE.getHost();
            // A null host becomes an empty string, so the host key is still written.
            if (null == host){
                host = "";
            }
            jo.put("host", host);
            Log.d("jdoe", host);
        } catch (JSONException e) {
            e.printStackTrace();
            this.fail_other(callBack);
        }

        HostInfo hostInfo = JsonHelper.fromJson(jo.toString(), HostInfo.class);
        this.success(callBack, hostInfo);
    }


}
