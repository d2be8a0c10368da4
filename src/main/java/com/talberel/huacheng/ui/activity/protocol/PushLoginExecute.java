/*
 * Handles the "pushLogin" protocol call by opening the login screen and finishing the caller. With
 * no stored user, it opens login plainly. With a stored user, it passes the account along and
 * first clears the stored user object and the token of the last local user record. The callback is
 * not invoked on either path.
 */
package com.talberel.huacheng.ui.activity.protocol;

import android.app.Activity;
import android.content.Intent;

import com.talberel.lib_base.database.UserDBModel;
import com.talberel.lib_base.userbean.UserInfoModel;
import com.talberel.usermodule.LoginActivity;
import com.lc.annotation.Protocol;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;
import com.mm.android.lc.PreferencesHelper;

import org.litepal.LitePal;

@Protocol(method = "pushLogin", module = "common")
public class PushLoginExecute extends BaseProtocolInstance {

    @Override
    public void doExecute(Activity activity, ICallBack callback, Object params) {

        UserInfoModel userInfo = (UserInfoModel) PreferencesHelper.getInstance(activity).getObject("userInfo", null);
        if (userInfo == null) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        } else {
            // getResult() must be non-null here. The account is read before the stored user is
            // cleared two lines below, so the value survives the reset.
            String account = userInfo.getResult().getAccount();
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("account_result", account);
            PreferencesHelper.getInstance(activity).setObject("userInfo", null);
            // LitePal.findLast returns null when the table is empty, so the token is cleared only
            // when a record exists.
            UserDBModel userDBModel = LitePal.findLast(UserDBModel.class);
            if (userDBModel != null) {
                userDBModel.setFToken(null);
            }

            activity.startActivity(intent);
        }
        activity.finish();
    }

}
