/*
 * Prepares the React Native SDK at startup and tells it about sign-outs. doInit installs an app
 * resolver backed by ReactNativeModel, sets the application context and turns debug off. It then
 * builds the split container through initUnpackRN, and only after that subscribes this object to
 * EventBus. The three event types LoginOutEvent, LogOffEvent and Logout each end in the same
 * LCNotificationLogout notice to React Native, with no payload. canAsync returns false, so all of
 * this runs inline during app init.
 */
package com.mm.android.lc.init;

import android.app.Application;
import android.text.TextUtils;

import com.lc.lf.api.init.AbstractAppInit;
import com.lc.lib.rn.RNSdk;
import com.lc.lib.rn.dispatch.IRnApp;
import com.lc.lib.rn.react.RNConfigManager;
import com.lc.lib.rn.react.unpack.UnpackReactApp;
import com.lc.stl.helper.ContextHelper;
import com.mm.android.lc.event.LogOffEvent;
import com.mm.android.lc.event.LoginOutEvent;
import com.mm.android.lc.react.RNPackageHelper;
import com.mm.android.lc.react.entity.RnInfo;
import com.mm.android.lc.react.model.ReactNativeModel;
import com.talberel.lib_base.userbean.Logout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LCRNInit extends AbstractAppInit {
    /**
     * Tag handed to RNSdk.init together with the resolver.
     */
    public static final String BUNDLE_TAG = "LCAPP";


    @Override
    public boolean doInit(Application application, int parentWeight) {
        ContextHelper.init(application);
        // The resolver scans the module list in order and returns the first RnInfo whose app id
        // matches the requested one by TextUtils.equals. An empty list or no match yields null.
        RNSdk.init(iRnApp -> {

            List<RnInfo> rnInfos = ReactNativeModel.getInstance().getRnInfoByModule(application);
            for (RnInfo rnInfo1 : rnInfos) {
                if (TextUtils.equals(iRnApp.getAppId(), rnInfo1.getAppId())) { //找到了
                    return rnInfo1;
                }
            }
            return null;
        }, BUNDLE_TAG);
        RNSdk.setApplication(application); //应用上下文
        RNSdk.setDebug(false); //关闭调试


        //初始化RN容器

        initUnpackRN(application); //初始化拆分容器
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // doInit from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.doInit(application, parentWeight);
    }

    @Subscribe
    public void onLoginOutEvent(LoginOutEvent loginOutEvent) {
        RNSdk.noticeRn("LCNotificationLogout", null);
    }

    @Subscribe
    public void onLogOffEvent(LogOffEvent logOffEvent) {
        RNSdk.noticeRn("LCNotificationLogout", null);
    }

    /**
     * The app signs out by posting Logout, so that too is the logout notice.
     */
    @Subscribe
    public void onLogout(Logout logout) {
        RNSdk.noticeRn("LCNotificationLogout", null);
    }

    @Override
    public boolean canAsync() {
        return false;
    }

    /**
     * 拆分容器初始化
     *
     * @param application
     */
    public static void initUnpackRN(Application application) {
        // Returns at once when the split container is already up, so the loader, bundle paths and
        // base bundle are set up only once.
        if (UnpackReactApp.isInit()) { //已视为初始化了
            return;
        }


        // The loader maps every non-null RnInfo to itself, so each key and its value are the same
        // object; null entries in the list are skipped.
        RNConfigManager.getInstance().registerMultiJsLoader(packages -> {
            List<RnInfo> subInfo = ReactNativeModel.getInstance().getRnInfoByModule(application);
            Map<IRnApp, IRnApp> map = new HashMap<>();
            for (RnInfo rnInfo : subInfo) {
                if (rnInfo != null) {
                    map.put(rnInfo, rnInfo);
                }
            }
            return map;
        });


        // Three business bundle keys, each tied to a packaged asset bundle path.
        RNSdk.registerBizBundlePath("lcd-activity-unpack",
                "assets://activity/main.jsbundle", true)
                .registerBizBundlePath("lcd-luckywheel-unpack",
                        "assets://luckyDraw/main.jsbundle", true)
                .registerBizBundlePath("lcd-shop-unpack",
                        "assets://production/main.jsbundle", true);


        // The base bundle is started with the React packages from RNPackageHelper, and the
        // registered bundles are loaded after it.
        RNSdk.initUnpack(application, RNPackageHelper.getReactPackages(),
                "assets://base.jsbundle").loadBundles(true);
    }
}
