/*
 * Builds a device and app-version description, posts it synchronously through the shared Retrofit
 * service, and turns the reply into RnInfo entities. While walking the reply it also saves the
 * sign of the shop, activity and lucky modules under separate preference keys. The call blocks on
 * the network, and I/O failures reach callers as BusinessException.
 */
package com.mm.android.lc.react.model;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.talberel.lib_base.helper.preference.PreferencesUtil;
import com.talberel.lib_base.net.RetrofitManager;
import com.talberel.lib_base.rn.RnInfoModel;
import com.talberel.lib_base.utlis.PackageUtils;
import com.talberel.lib_base.utlis.RequestBodyUtils;
import com.google.gson.reflect.TypeToken;
import com.mm.android.lc.EntityChangeHelper;
import com.mm.android.lc.exception.BusinessException;
import com.mm.android.lc.react.entity.ConfigInfo;
import com.mm.android.lc.react.entity.RnInfo;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ReactNativeService {


    /**
     * Returns null for every module; ReactNativeModel.getIOTByModule passes that null on.
     */
    public ConfigInfo getIotInfoByModule(String module) throws BusinessException {
        return null;
    }

    /**
     * 获取rn包的信息
     *
     * @param context
     */
    public List<RnInfo> getRnInfoByModule(Context context) throws BusinessException {

        // The version is prefixed with V and the OS release with Android, e.g. version name 3.2.0
        // on Android 12 gives V3.2.0 and Android12.
        HashMap requestParam = new HashMap<>();
        requestParam.put("clientVersion", "V" + PackageUtils.getVersionName(context));
        requestParam.put("clientOV", "Android" + Build.VERSION.RELEASE);
        requestParam.put("terminalModel", Build.MODEL);
        requestParam.put("terminalId", Build.ID);
        requestParam.put("clientOS", "Android");
        Logger.d(requestParam);
        Log.d("getToken", "getRnInfoByModule: ");
        try {
            Call<RnInfoModel> rnInfoModelCall = RetrofitManager.INSTANCE.getService()
                    .getRnInfo(RequestBodyUtils.toRequestBody(requestParam));
            // execute() runs the request on the calling thread, so this must not be called from
            // the main thread.
            Response<RnInfoModel> response = rnInfoModelCall.execute();
            RnInfoModel rnInfoResponseData = response.body();
            // Stays null when the reply has no body, so callers get null rather than an empty list
            // in that case.
            List<RnInfo> RnInfoList = null;
            if (rnInfoResponseData != null) {
                Log.d("RNReponse:", rnInfoResponseData.getCode() + "");
                Log.d("RNReponse:", rnInfoResponseData.getDesc());
                for (int i = 0; i < rnInfoResponseData.getData().getRnInfoList().size(); i++) {
                    // Matching is by substring in the order shop, activity, lucky, and only the
                    // first hit counts: a module named shop-activity updates production_version
                    // only.
                    if (rnInfoResponseData.getData().getRnInfoList().get(i).getModuleInfo().contains("shop")) {
                        PreferencesUtil.getInstance().setString("production_version", rnInfoResponseData.getData().getRnInfoList().get(i).getSign());
                    } else if (rnInfoResponseData.getData().getRnInfoList().get(i).getModuleInfo().contains("activity")) {
                        PreferencesUtil.getInstance().setString("activity_version", rnInfoResponseData.getData().getRnInfoList().get(i).getSign());
                    } else if (rnInfoResponseData.getData().getRnInfoList().get(i).getModuleInfo().contains("lucky")) {
                        PreferencesUtil.getInstance().setString("lucky_version", rnInfoResponseData.getData().getRnInfoList().get(i).getSign());
                    }
                }
                Type type = new TypeToken<List<RnInfo>>() {
                }.getType();
                // The library model list is converted to this module's RnInfo type via the Gson
                // type token.
                RnInfoList = (List<RnInfo>) EntityChangeHelper.convertEntity(rnInfoResponseData.getData().getRnInfoList(), type);
            }
            return RnInfoList;
        } catch (IOException e) {
            throw new BusinessException("请求rn包失败");
        }

    }
}
