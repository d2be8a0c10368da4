/*
 * Fetches React Native module info off the main thread and starts a bundle download for each
 * module. asyncBundleInfo runs ReactNativeModel.getRnInfoByModule on the shared
 * DefaultPoolExecutor and passes the list through prepareBundles to downloadBundles. It then
 * reports success or failure back on the main thread.
 */
package com.mm.android.lc.react;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lc.lib.dispatch.callback.Callback;
import com.lc.lib.dispatch.util.DefaultPoolExecutor;
import com.lc.lib.rn.download.FileCheckAndDownLoad;
import com.mm.android.lc.download.RNConstants;
import com.mm.android.lc.ActivityManager;
import com.mm.android.lc.exception.BusinessException;
import com.mm.android.lc.react.entity.RnInfo;
import com.mm.android.lc.react.model.ReactNativeModel;

import java.util.List;

public class BundleAsyncHelper {

    public static void prepareBundles(List<RnInfo> rnInfos) {
        downloadBundles(rnInfos); //下载资源文件
    }

    public static void asyncBundleInfo(Context context, Callback<List<RnInfo>> resultCallback) {
        // The handler is bound to the main looper, so the callback runs on the main thread
        // whatever thread calls this method.
        final Handler handler = new Handler(Looper.getMainLooper());
        //同步模块信息
        DefaultPoolExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ReactNativeModel reactNativeModel = ReactNativeModel.getInstance();
                try {
                    final List<RnInfo> rnInfos = reactNativeModel.getRnInfoByModule(context);
                    // Downloads are started before onSuccess is posted, so the callback receives
                    // the list only after every start call has been made.
                    prepareBundles(rnInfos); //异步下载所有的资源文件
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (resultCallback != null) {
                                resultCallback.onSuccess(rnInfos);//同步数据回调
                            }
                        }
                    });
                } catch (BusinessException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (resultCallback != null) {
                                resultCallback.onFail(e.errorCode + "", e.errorDescription);
                            }
                        }
                    });
                }
            }
        });

    }

    public static void downloadBundles(final List<RnInfo> rnInfos) {
        for (RnInfo rnInfo : rnInfos) {
            Log.d("getToken","asyncBundles");
            // Each download is tied to whatever activity ActivityManager reports as current, and
            // the RnInfo fills both of the last two arguments. An empty list starts nothing.
            FileCheckAndDownLoad.start(ActivityManager.getScreenManager().currentActivity(),
                    RNConstants.DownLoadBundleScene.downLoad, rnInfo, rnInfo);
        }
    }
}
