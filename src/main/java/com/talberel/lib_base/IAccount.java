/*
 * Contract for a routed account provider that reads the current user's icon, id and JSON info,
 * sets login state and user data, and opens a phone login screen.
 */
package com.talberel.lib_base;

import android.app.Activity;
import android.os.Bundle;

import com.talberel.lib_base.userbean.UserBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户账户接口
 */
public interface IAccount extends IBaseProvider
{
    String getUserIcon();

    long getUserId();

    JSONObject getUserInfo() throws JSONException;

    boolean isPrimTabHomeActivity();

    void setLogin(boolean isLogin);

    void setUserInfo(UserBean userBean);

    void goPhoneLoginActivity(Activity activity, Bundle bundle, String serialNumber);
}
