package com.mm.android.lc.dispatch.protocol.permission;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.lc.annotation.Protocol;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;
import com.mm.android.lc.AbstractDefaultPermissionListener;
import com.mm.android.lc.dispatch.protocol.helper.PermissionHelper;
import com.mm.android.lc.dispatch.protocol.param.RequestPermissionParams;

/**
 * Handles permission/request. It parses a bracketed, quoted list. Bad input, errors and a refusal
 * are reported as failures; a grant replies with enable set to true.
 */
@Protocol(module = "permission", method = "request")
public class RequestPermissionExecute extends BaseProtocolInstance<RequestPermissionParams> {

    @Override
    public void doExecute(final Activity activity, final ICallBack callBack, RequestPermissionParams permissionParams) {
        try {
            // Each early return here answers the callback with a failure first.
            if (permissionParams == null) {
                fail_arg_error(callBack);
                return;
            }

            if (TextUtils.isEmpty(permissionParams.permission)) {
                fail_arg_error(callBack);
                return;
            }

            // Removes the brackets, e.g. ["a","b"] becomes "a","b" before the split.
            String per = permissionParams.permission.replace("[", "").replace("]", "");

            if (per.length() <= 0) {
                fail_arg_error(callBack);
                return;
            }

            // PermissionHelper needs a FragmentActivity, so any other activity is reported as a
            // failure.
            if (!(activity instanceof FragmentActivity)) {
                fail_other(callBack);
                return;
            }

            String[] permissions = per.split(",");

            if (permissions.length == 0) {
                fail_arg_error(callBack);
                return;
            }

            String[] targetPermissions = new String[permissions.length];

            for (int i = 0; i < permissions.length; i++) {
                String p = permissions[i];

                // Only quotes are removed and spaces are kept, e.g. "a", "b" yields " b" as the
                // second entry.
                p = p.replace("\"","");

                targetPermissions[i] = p;
            }

            new PermissionHelper((FragmentActivity) activity).requestPermissions(targetPermissions, new AbstractDefaultPermissionListener() {
                // A refusal is answered once: when the system request is denied (the settings
                // dialog still follows), or when the user gives up before it.
                private boolean denied;

                @Override
                public void onGranted() {
                    JSONObject result = new JSONObject();
                    result.put("enable", true);
                    success(callBack, result);
                }

                @Override
                public boolean onDenied() {
                    denied = true;
                    fail(callBack, -10005, "获取权限失败");
                    return false;
                }

                @Override
                public void onGiveUp() {
                    if (!denied) {
                        fail(callBack, -10005, "获取权限失败");
                    }
                }
            });
        } catch (Exception e) {
            // Any exception is printed and reported as a failure.
            e.printStackTrace();
            fail_other(callBack);
        }
    }
}
