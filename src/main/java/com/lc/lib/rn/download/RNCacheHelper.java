package com.lc.lib.rn.download;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lc.lib.rn.cache.IBundleCache;
import com.lc.lib.rn.react.bean.RNBundleCache;
import com.lc.stl.helper.ContextHelper;

import java.io.File;

import unnamed.RnAppHelper;

/** The records of downloaded bundles, by app uni id (the app id unless it has a gray flag). */
public class RNCacheHelper {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("lc_rn_bundles", Context.MODE_PRIVATE);
    }

    /** The downloaded bundle recorded for the uni id; null when none. */
    public static IBundleCache getBundleSpKey(String uniId, Context context) {
        String json = preferences(context).getString(FileCheckAndDownLoad.BUNDLE_TAG + uniId, null);
        return json == null ? null : new Gson().fromJson(json, RNBundleCache.class);
    }

    public static void setBundleSpKey(IBundleCache cache, Context context) {
        preferences(context).edit().putString(FileCheckAndDownLoad.BUNDLE_TAG + cache.getUniId(), new Gson().toJson(cache)).apply();
    }

    public static boolean getBoolean(String key, boolean defValue, Context context) {
        return preferences(context).getBoolean(key, defValue);
    }

    /** Forgets the app's downloaded bundle and deletes its files. */
    public static void removeBundleCache(String appId, String grayFlag) {
        Context context = ContextHelper.getAppContext();
        String uniId = RnAppHelper.uniId(appId, grayFlag);
        IBundleCache cache = getBundleSpKey(uniId, context);
        if (cache != null) {
            FileCheckAndDownLoad.delete(new File(cache.getBundlePath()).getParentFile());
        }
        preferences(context).edit().remove(FileCheckAndDownLoad.BUNDLE_TAG + uniId).apply();
    }
}
