/*
 * Singleton front over ReactNativeService: it passes IoT config lookups straight through and,
 * after fetching the React Native package list, records each module's pack flag in app preferences
 * before returning the list unchanged.
 */
package com.mm.android.lc.react.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lc.lib.rn.download.FileCheckAndDownLoad;
import com.mm.android.lc.PreferencesHelper;
import com.mm.android.lc.exception.BusinessException;
import com.mm.android.lc.react.entity.ConfigInfo;
import com.mm.android.lc.react.entity.RnInfo;

import java.util.List;

public class ReactNativeModel {

    public static final ReactNativeModel instance = new ReactNativeModel();
    public ReactNativeService service = new ReactNativeService();

    public static ReactNativeModel getInstance() {
        return instance;
    }

    public ConfigInfo getIOTByModule(String module) throws BusinessException {
        return service.getIotInfoByModule(module);
    }

    public List<RnInfo> getRnInfoByModule(Context context) throws BusinessException {
        Log.d("getToken", "请求开始");
        List<RnInfo> rnInfos = service.getRnInfoByModule(context);
        for (RnInfo rnInfo : rnInfos) {
            // Preference keys are the fixed prefix plus the module info, so each module gets its
            // own entry and a repeated module overwrites the earlier one.
            String key = "REACT_NATIVE_MODULE_NAME" + rnInfo.getModuleInfo();
            Log.d("hhhhh", "ModuleName:" + rnInfo.getModuleName());
            Log.d("hhhhh", "Sign:" + rnInfo.getSign());
            Log.d("hhhhh", "RnId:" + rnInfo.getRnId());
            Log.d("getToken", "请求开始rnInfo:" + rnInfo.getPackFlag());
            // An empty pack flag clears that module's cached bundle and stores the UNPACK
            // description instead, so a module with no flag from the server falls back to unpacked
            // mode.
            if (TextUtils.isEmpty(rnInfo.getPackFlag())){
                FileCheckAndDownLoad.clearBundleById(rnInfo.getModuleInfo(),rnInfo.getPackFlag());
            }
            String value = TextUtils.isEmpty(rnInfo.getPackFlag()) ? RnInfo.PackFlag.UNPACK.desp : rnInfo.getPackFlag();
            PreferencesHelper.getInstance(context).set(key, value);
        }
        return rnInfos;
    }
}
