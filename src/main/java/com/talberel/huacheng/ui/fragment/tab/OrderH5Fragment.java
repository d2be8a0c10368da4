/*
 * Hosts the order page in an X5 web view and answers the page's JavaScript bridge calls. initData
 * loads the order URL. onViewCreated installs a client that opens links containing mobileApp=1 in
 * a separate web activity. registerHandler and ContainerTabBarStatu register named handlers for
 * tab bar visibility, token and version data, logout, and going back to home, the cart or the
 * previous page. Several handlers branch on whether the host is PrimTabHomeActivity, which
 * broadcasts and reloads in place, or any other activity, which finishes with RESULT_OK.
 */
package com.talberel.huacheng.ui.fragment.tab;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.talberel.huacheng.ui.activity.h5.BaseX5Fragment;
import com.talberel.huacheng.ui.activity.prim.PrimTabHomeActivity;
import com.talberel.huacheng.utils.x5WebView.view.x5WithJsBridge.interfacePackage.BridgeHandler;
import com.talberel.huacheng.utils.x5WebView.view.x5WithJsBridge.interfacePackage.CallBackFunction;
import com.talberel.huacheng.utils.x5WebView.view.x5WithJsBridge.tools.X5BridgeWebViewClient;
import com.talberel.huacheng.wxapi.WXPayEntryActivity;
import com.talberel.lib_base.ITabbarStatu;
import com.talberel.lib_base.database.SubDataModel;
import com.talberel.lib_base.database.UserDBModel;
import com.talberel.lib_base.net.AppUrl;
import com.talberel.lib_base.userbean.Logout;
import com.talberel.lib_base.utlis.PackageUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mm.android.lc.PreferencesHelper;
import com.orhanobut.logger.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * 订单H5
 */
public class OrderH5Fragment extends BaseX5Fragment {

    /**
     * Login token cached by getUserInfo. An empty string means no user row was found, so the next
     * call reads the database again.
     */
    public String token;

    /**
     * 容器底部状态栏
     */
    @Override
    public void ContainerTabBarStatu() {
        // Both handlers cast the host activity to ITabbarStatu, so this fragment must only be
        // attached to an activity implementing it, or the bridge call throws ClassCastException.
        webView.registerHandler("hideTabbar", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ((ITabbarStatu) getActivity()).setTabStatu("hideTabbar");
            }
        });
        webView.registerHandler("showTabbar", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ((ITabbarStatu) getActivity()).setTabStatu("showTabbar");
            }
        });
    }

    /**
     * Called from onViewCreated, so the client is replaced each time the fragment's view is
     * created.
     */
    public final void initWebViewClient(){
      webView.setWebViewClient(new X5BridgeWebViewClient(webView){
          @Override
          public void onCustomPageFinished(WebView webView, String s) {
              super.onCustomPageFinished(webView, s);

          }

          @Override
          public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
              super.onPageStarted(webView, s, bitmap);
          }

          @Override
          public boolean shouldOverrideUrlLoading(WebView webView, String s) {

              // A non-empty URL containing mobileApp=1, such as a link ending in
              // ?id=5&mobileApp=1, opens in CommonBarWebActivity with a fixed course-detail title.
              // Returning true keeps this web view from navigating; every other URL goes to the
              // bridge client.
              if (!TextUtils.isEmpty(s)&& s.contains("mobileApp=1")){
                  Logger.i(s);
                  ARouter.getInstance().build("/activity/CommonBarWebActivity").withString("url",s).withString("title", "课程详情").navigation();
              return true;
              }else {
                 return super.shouldOverrideUrlLoading(webView,s);
              }
          }
      });
    }
    @Override
    public void initData() {
        // Registers this fragment as the pay result listener; onDestroyView clears it again, so
        // the two calls must stay paired.
        WXPayEntryActivity.setWxPayListener(this);
        webView.loadUrl(AppUrl.Companion.getORDER_URL());//加载url
      // Reports the same load to the analytics helper; every loadUrl of the order URL in this
      // class is paired with this call.
      SensorsDataAutoTrackHelper.loadUrl2(webView,AppUrl.Companion.getORDER_URL());
    }

    @Override
    public void initEvent() {
        super.initEvent();

        // Runs after the base class's event setup, so the tab bar handlers are added on top of
        // whatever it registered.
        ContainerTabBarStatu();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the static pay listener set in initData, so it no longer refers to this fragment
        // once its view is gone.
        WXPayEntryActivity.setWxPayListener(null);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Asks the page to reload its cart every time the fragment resumes; the reply is ignored.
        webView.callHandler("reloadProductCar", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebViewClient();

    }

    @Override
    public void registerHandler() {
        super.registerHandler();
        // Replies with the token as a plain string. The database is read only while the cached
        // token is empty; once it is set, later calls reuse it without reading again.
        webView.registerHandler("getUserInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                if (TextUtils.isEmpty(token)) {
                    UserDBModel db = LitePal.findLast(UserDBModel.class);
                    if (db!=null) {
                        token = db.getFToken();
                    }else {
                        token = "";
                    }

                }
                // Another site's page gets no token.
                function.onCallBack(AppUrl.isOwnPage(webView.getUrl()) ? token : "");

            }
        });
        // Deletes every stored user and sub-data row, finishes the host activity, then posts a
        // Logout event for other subscribers; the page gets no callback.
        webView.registerHandler("exitLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LitePal.deleteAll(UserDBModel.class);
                LitePal.deleteAll(SubDataModel.class);
                getActivity().finish();
                EventBus.getDefault().post(new Logout("logout"));

            }
        });
        webView.registerHandler("backToHome", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Broadcasts PUSH_BACK with index 0 for the receiver that switches tabs. Inside
                // PrimTabHomeActivity the order page is reloaded so this tab starts fresh; any
                // other host finishes with RESULT_OK.
                Intent intent = new Intent("com.talberel.huacheng.receiver.PUSH_BACK");
                intent.putExtra("index", 0);
                if (getActivity() instanceof PrimTabHomeActivity) {
                    getActivity().sendBroadcast(intent);
                    webView.loadUrl(AppUrl.Companion.getORDER_URL());//加载url
                  SensorsDataAutoTrackHelper.loadUrl2(webView,AppUrl.Companion.getORDER_URL());
                }else {
                    getActivity().sendBroadcast(intent);
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        });
        webView.registerHandler("backToProductCar", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Same flow as backToHome, but with tab index 3.
                Intent intent = new Intent("com.talberel.huacheng.receiver.PUSH_BACK");//跳转到购物车
                intent.putExtra("index", 3);
                if (getActivity() instanceof PrimTabHomeActivity) {
                    getActivity().sendBroadcast(intent);
                    webView.loadUrl(AppUrl.Companion.getORDER_URL());//加载url
                  SensorsDataAutoTrackHelper.loadUrl2(webView,AppUrl.Companion.getORDER_URL());
                }else {
                    getActivity().sendBroadcast(intent);
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        });
        webView.registerHandler("closeWebview", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // In the tab host this only steps back in web history; any other host finishes
                // with RESULT_OK.
                if (getActivity() instanceof PrimTabHomeActivity) {
                    webView.goBack();

                }else {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        });
        webView.registerHandler("getAppVersion", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Builds one JSON object with the version name, a fixed feature list, points,
                // token, userInfo and tree, and returns it as a string.
                String appVersion = PackageUtils.getVersionName(getContext());
                Gson gson = new Gson();
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("version", appVersion);
                jsonObject.addProperty("functionCompatible", "homeBack,personal");
                jsonObject.addProperty("integral", points);
                UserDBModel userDBModel = LitePal.findLast(UserDBModel.class);
                // The login token and the user go only to the app's own pages.
                boolean ownPage = AppUrl.isOwnPage(webView.getUrl());
                jsonObject.addProperty("token", ownPage && userDBModel!=null?userDBModel.getFToken():null);
                jsonObject.addProperty("userInfo", ownPage ? PreferencesHelper.getInstance(getContext()).getString("CurrentUser") : null);
                // Unlike token and userInfo, tree is read from preferences and added without the
                // own-page check.
                String tree=PreferencesHelper.getInstance(getContext()).getString("treeH5");
                jsonObject.addProperty("tree",tree);
                String js = gson.toJson(jsonObject);
                function.onCallBack(js);
            }
        });
    }
}
