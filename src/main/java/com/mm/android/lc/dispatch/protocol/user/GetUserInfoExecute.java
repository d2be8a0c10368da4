/*
 * Answers common/getUserInfo with the current user's details. It reads the client UA and user key
 * from preferences and takes the other values from the most recently stored UserDBModel row. These
 * are gathered into a UserInfo, copied into an org.json object and parsed back into a new UserInfo
 * through JsonHelper. That round-tripped copy is what success receives.
 */
package com.mm.android.lc.dispatch.protocol.user;

import android.app.Activity;

import com.talberel.lib_base.database.UserDBModel;
import com.talberel.lib_base.helper.preference.PreferencesUtil;
import com.lc.annotation.Protocol;
import com.lc.btl.lf.helper.JsonHelper;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;
import com.mm.android.lc.dispatch.protocol.entity.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

@Protocol( module = "common", method = "getUserInfo")
public class GetUserInfoExecute extends BaseProtocolInstance {

    @Override
    public void doExecute(Activity activity, ICallBack callBack, Object jo) {
        UserInfo userInfo = new UserInfo();
        // The second arguments, "lcd" and "0", are the defaults passed when these keys are read.
        String clientUA = PreferencesUtil.getInstance().getCodeString("client_ua","lcd");
        String userKey = PreferencesUtil.getInstance().getCodeString("user_key","0");
        // findLast returns the last UserDBModel row, so the reply reflects the most recently saved
        // user.
        UserDBModel userDBModel = LitePal.findLast(UserDBModel.class);
        userInfo.setToken(userDBModel.getFToken());
        userInfo.setAccount(userDBModel.getAccount());
        userInfo.setCustomerType(userDBModel.getCustomerType());
        userInfo.setClientUA(clientUA);
        userInfo.setCustUserId(userKey);
        // The reply object is built from five keys: token, clientUA, account, custUserId and
        // customerType.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", userInfo.token);
            jsonObject.put("clientUA", userInfo.clientUA);
            jsonObject.put("account", userInfo.account);
            jsonObject.put("custUserId", userInfo.custUserId);
            jsonObject.put("customerType",userInfo.customerType);
        } catch (JSONException e) {
            e.printStackTrace();
            fail_other(callBack);
        }
        success(callBack,JsonHelper.fromJson(jsonObject.toString(),UserInfo.class));
    }
}
