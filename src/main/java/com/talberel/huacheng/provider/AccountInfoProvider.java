/*
 * Answers token requests from other modules through an ARouter route: getToken reads every saved
 * user row with LitePal and returns the first row's token, or an empty string when no row is
 * saved.
 */
package com.talberel.huacheng.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talberel.lib_base.common.IAccountInfo;
import com.talberel.lib_base.database.UserDBModel;

import java.util.List;

import org.litepal.LitePal;

@Route(path = "/UserModule/provider/AccountInfoProvider")
public class AccountInfoProvider implements IAccountInfo {


    @Override
    public String getToken() {
        String token="";
        List<UserDBModel> users = LitePal.findAll(UserDBModel.class);
        if (users.size() > 0) {
            token=users.get(0).getFToken();
        }
        return token;
    }

    @Override
    public void init(Context context) {

    }
}
