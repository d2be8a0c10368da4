/*
 * Serves the signed-in user's details and the login navigation to other modules through an
 * ARouter-registered account service. getUserInfo builds a new JSON object on each call from the
 * in-memory user bean or, when that is unset, from the last saved LitePal user row, so its output
 * follows whatever the database holds at call time. goPhoneLoginActivity opens the login screen in
 * one of four ways, picked by a flag in the caller's bundle.
 */
package com.talberel.huacheng.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.talberel.huacheng.R;
import com.talberel.huacheng.ui.activity.prim.PrimTabHomeActivity;
import com.talberel.lib_base.IAccount;
import com.talberel.lib_base.database.UserDBModel;
import com.talberel.lib_base.userbean.UserBean;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

@Route(path = "/UserModule/provider/AccountProvider")
public class UserProvider implements IAccount {
    public static final String TAG = "UserProvider";
    public static final int DEFAULT_TIMEOUT = 10000;

    public JSONObject userInfoJson = new JSONObject();
    public UserBean userBean;

    @Override
    public void init(Context context) {
    }

    @Override
    public void uninit() {

    }

    @Override
    public long getUserId() {
        return 0;
    }

    @Override
    public String getUserIcon() {
        return null;
    }

    @Override
    public JSONObject getUserInfo() throws JSONException {
        // The bean goes into a local variable, so one built from the database below is never
        // stored back into the field, and each later call reads the database again.
        UserBean userBean = this.userBean;
        UserDBModel user = LitePal.findLast(UserDBModel.class);
        // The shared field is replaced rather than cleared, so a caller holding an earlier result
        // keeps its old keys. With no bean and no saved row the result is an empty object.
        userInfoJson = new JSONObject();
        if (null == userBean && null != user) {
            // Nothing calls setUserInfo: the signed-in user is the one the sign-in and home screens store.
            userBean = new UserBean();
            userBean.token = user.getFToken();
            userBean.account = user.getAccount();
            userBean.type = user.getCustomerType();
        }
        if (null != userBean) {
            String token = userBean.getToken();
            String account = userBean.getAccount();
            String customerType = userBean.getType();
            // token and account are left out when null rather than written as null, so readers
            // must test for the key.
            if (null != token) {
                userInfoJson.put("token", token);
            }
            if (null != account) {
                userInfoJson.put("account", account);
            }
            // customerType is present whenever a bean exists and falls back to the string "0" when
            // the type is null.
            userInfoJson.put("customerType",customerType==null?"0":customerType);
        }
        return userInfoJson;
    }

    @Override
    public void setLogin(boolean isLogin) {

    }

    @Override
    public void setUserInfo(UserBean userBean) {
        this.userBean = userBean;
    }

    @Override
    public boolean isPrimTabHomeActivity() {
        // True only while the foreground activity reported by ActivityUtils is the prim tab home
        // screen.
        return ActivityUtils.getTopActivity() instanceof PrimTabHomeActivity;
    }

    @Override
    public void goPhoneLoginActivity(Activity context, Bundle bundle, String mobile) {
        // A null bundle maps to -1, and a bundle without LOGIN_FLAG gives 0 from getInt. Neither
        // matches a case, so no screen opens. Example: flag 3 opens the login screen for a result
        // with request code 10085.
        int loginFlag = bundle != null ? bundle.getInt("LOGIN_FLAG") : -1;
        switch (loginFlag) {
            case 1:
                // Flag 1 starts the login screen without a request code, so the caller gets no
                // result back.
                ARouter.getInstance().build("/usermodule/LoginActivity")
                        .with(bundle)
                        .withString("account", mobile)
                        .navigation(context);
                break;
            case 2:
                ARouter.getInstance().build("/usermodule/LoginActivity")
                        .with(bundle)
                        .withString("account", mobile)
                        .navigation(context, 10086);
                break;
            case 3:
                ARouter.getInstance().build("/usermodule/LoginActivity")
                        .with(bundle)
                        .withString("account", mobile)
                        .navigation(context, 10085);
                break;
            case 4:
                // Flag 4 uses the same request code, 10086, as flag 2 but adds a slide-in-right
                // and slide-out-left transition.
                ARouter.getInstance().build("/usermodule/LoginActivity")
                        .withTransition(R.anim.mobile_common_slide_in_right, R.anim.mobile_common_slide_out_left)
                        .with(bundle)
                        .withString("account", mobile)
                        .navigation(context, 10086);
                break;
        }
    }


}
