/*
 * Handles the saveRNInfo protocol call by storing the bean's RN info string in preferences under
 * "promotionsInfo" through putCodeString, then reporting success.
 */
package com.mm.android.lc.dispatch.protocol.common;

import android.app.Activity;

import com.talberel.lib_base.helper.preference.PreferencesUtil;
import com.lc.annotation.Protocol;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;
import com.mm.android.lc.dispatch.protocol.param.RNSaveInfoBean;

/**
 * 基础协议 -  保存RN信息
 *
 */
@Protocol(method = "saveRNInfo", module = "common")
public class SetRNInfo extends BaseProtocolInstance<RNSaveInfoBean> {

    @Override
    public void doExecute(Activity activity, ICallBack callback, RNSaveInfoBean info) {
        PreferencesUtil.getInstance().putCodeString("promotionsInfo", info.getRnInfo());
        // Success is reported as soon as the put call returns.
        success(callback);
    }
}
