/*
 * Hosts an H5 page in an X5 web view and exposes native features to it through a JS bridge: token
 * lookup, logout, Alipay payment and authorization, WeChat Pay, React Native containers, and
 * navigation to tabs or out of the page. initEvent registers the base class's bridge handlers
 * first and then this class's. Alipay results travel from a worker thread through payHandler back
 * to the page. WeChat Pay codes arrive through paymentCode, whose listener is attached in initData
 * and detached in onDestroy. On first creation, onCreate places a WebFragment carrying the push
 * URL and token.
 */
package com.talberel.huacheng.ui.activity.h5;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.talberel.huacheng.R;
import com.talberel.huacheng.ui.activity.prim.PrimTabHomeActivity;
import com.talberel.huacheng.ui.activity.webview.WebFragment;
import com.talberel.huacheng.utils.tab.GsonUtils;
import com.talberel.huacheng.utils.x5WebView.view.x5WithJsBridge.interfacePackage.BridgeHandler;
import com.talberel.huacheng.utils.x5WebView.view.x5WithJsBridge.interfacePackage.CallBackFunction;
import com.talberel.huacheng.utils.x5WebView.view.x5WithJsBridge.tools.X5BridgeWebViewClient;
import com.talberel.huacheng.wxapi.AuthResult;
import com.talberel.huacheng.wxapi.PayResult;
import com.talberel.huacheng.wxapi.WXPayEntryActivity;
import com.talberel.huacheng.wxapi.WXPayListener;
import com.talberel.huacheng.wxapi.WXPayModel;
import com.talberel.lib_base.database.SubDataModel;
import com.talberel.lib_base.database.UserDBModel;
import com.talberel.lib_base.userbean.Logout;
import com.google.gson.Gson;
import com.lc.lib.dispatch.util.ActionHelper;
import com.lc.lib.dispatch.util.JsonHelper;
import com.lc.lib.dispatch.util.Strings;
import com.lc.lib.rn.RNSdk;
import com.mm.android.lc.dispatch.protocol.param.RNContainer;
import com.mm.android.lc.utils.LogUtil;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

@Route(path = "/rnmodule/CommonWebActivity")
public class CommonWebActivity extends BaseX5Activity implements WXPayListener {

    /**
     * Created only in the first-creation branch of onCreate; after recreation this field stays
     * null on the new instance.
     */
    public WebFragment webFragment;
    /**
     * WeChat API handle created in initView and used both to check WeChat support and to send pay
     * requests.
     */
    public IWXAPI msgApi;

    @Autowired(name = "token")
    public String token;

    /**
     * Page address passed to WebFragment. It stays empty if the first-creation branch does not
     * run, and it becomes null if the intent lacks push_url.
     */
    public String pushUrl = "";

    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 支付宝支付结果返回
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();
                    // Only the status string is sent to the page; the parsed result text is not
                    // forwarded.
                    final String resultStatus = payResult.getResultStatus();
                    aliPayResult(resultStatus);
                    break;
                case 2:
                    // 支付宝授权结果返回
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);

                    // 判断resultStatus 为9000且result_code为200则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (authResult.getResultStatus().equals("9000") && authResult.getResultCode().equals("200")) {
                        // Any other status or code sends nothing back, so the page gets no reply
                        // for a failed or cancelled authorization.
                        aliPayAuthResult(authResult.getAuthCode());
                    }
                    break;
            }
        }

    };

    public void aliPayAuthResult(String authResult) {
        // Pushes the auth code to the page's aliPayAuthResult handler and ignores the page's
        // reply.
        webView.callHandler("aliPayAuthResult", authResult, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

    public void aliPayResult(String resultStr) {
        // Forwards the raw Alipay status string to the page's aliPayResult handler and ignores the
        // page's reply.
        webView.callHandler("aliPayResult", resultStr, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

    //调用h5退出
    public void exitH5() {
        // Used by the back key when the web history is empty.
        finish();
    }

    /**
     * 支付宝支付业务
     *
     * @param orderInfo
     */
    public final void runAliPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(CommonWebActivity.this);
                // payV2 blocks until the Alipay flow ends, so it runs on this worker thread rather
                // than the UI thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // Hands the result to payHandler instead of calling the web view from this worker
                // thread.
                payHandler.sendMessage(msg);

            }
        };

        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Follows the same pattern as runAliPay for authorization: authV2 runs on a new thread, and
     * its result map is posted with what set to 2.
     */
    public final void runAliPayAuth(final String orderInfo) {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(CommonWebActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(orderInfo, true);

                Message msg = new Message();
                msg.what = 2;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    @Override
    public int initContentView() {
        // Keeps the base layout; onCreate additionally sets common_activity on first creation.
        return super.initContentView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registers this activity to receive WeChat Pay result codes through paymentCode; the
        // registration is cleared in onDestroy so a finished activity is not called back.
        WXPayEntryActivity.setWxPayListener(this);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // The base handlers are registered first. The unqualified registerHandler() call then
        // dispatches to this class's override, which adds the payment, login and navigation
        // handlers.
        super.registerHandler();
        registerHandler();
        // 设置自定义的WebViewClient，拦截页面跳转
        setupWebViewClient();

    }

    @Override
    public void initView() {
        super.initView();
        // Injects the token extra through the companion injector before the WeChat API is created.
        ARouter.getInstance().inject(this);
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WX_APP_ID");
    }

    public final void setupWebViewClient() {

        // Replaces the web view's client with a bridge client subclass so navigation can be
        // intercepted; unmatched calls fall through to the parent class.
        webView.setWebViewClient(new X5BridgeWebViewClient(webView) {
            @Override
            public void onCustomPageFinished(WebView view, String url) {
                super.onCustomPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL containing mobileApp=1 opens in a new CommonBarWebActivity with the
                // course-detail title, and returning true stops this web view from loading it. Any
                // other URL, including an empty one, goes to the parent's handling.
                if (!TextUtils.isEmpty(url) && url.contains("mobileApp=1")) {
                    Logger.i(url);
                    ARouter.getInstance().build("/activity/CommonBarWebActivity")
                            .withString("url", url)
                            .withString("title", "课程详情")
                            .navigation();
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
    }

    /**
     * @Description 支付宝支付
     */
    public static void startAliPay(CommonWebActivity activity, String orderInfo) {
        activity.runAliPay(orderInfo);
    }

    /**
     * @Description 检查是否支持微信支付
     */
    public static boolean isWxPayAvailable(CommonWebActivity activity) {
        return activity.checkWxPaySupport();
    }

    public final boolean checkWxPaySupport() {
        try {
            // Each failure path, including an exception from the SDK, reports code -6 to the page
            // through paymentCode before returning false.
            if (!msgApi.isWXAppInstalled()) {
                paymentCode(-6);
                return false;
            }
            int wxSupportVersion = msgApi.getWXAppSupportAPI();
            // The installed WeChat must report at least this supported API level; an older one is
            // treated like a missing app.
            if (wxSupportVersion < 0x22000001) {
                paymentCode(-6);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            paymentCode(-6);
            return false;
        }
        return true;
    }

    /**
     * @Description 支付宝结果的Handler
     */
    public static Handler getPayHandler(CommonWebActivity activity) {
        return activity.payHandler;
    }

    public static void startAliPayAuth(CommonWebActivity activity, String orderInfo) {
        activity.runAliPayAuth(orderInfo);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets a translucent window format and, behind a version check, an extra window flag. A
        // failure to parse the SDK string is only logged.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(0x1000000, 0x1000000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only on first creation is the layout set and a WebFragment added to the comment
        // container with push_url and token; on recreation the fragment manager restores the
        // earlier fragment.
        if (savedInstanceState == null) {

            setContentView(R.layout.common_activity);
            Intent intent = getIntent();
            pushUrl = intent.getStringExtra("push_url");
            // Overwrites the injected token with the same extra, so a missing extra leaves token
            // null and getUserInfo then reads the database.
            token = intent.getStringExtra("token");

            webFragment = new WebFragment();
            Bundle bundle = new Bundle();
            bundle.putString("push_url", pushUrl);
            bundle.putString("token", token);
            webFragment.setArguments(bundle);
            // replace removes any fragment already in the container before adding this one.
            getSupportFragmentManager().beginTransaction().replace(R.id.comment, webFragment).commit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching here keeps WXPayEntryActivity from delivering a result to a destroyed
        // activity.
        WXPayEntryActivity.setWxPayListener(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the web history. Only when no history is left does it finish the
        // activity and return false, reporting the key as unhandled. With pages A then B, the
        // first back shows A and returns true, and the second back finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                exitH5();
                return false;
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void paymentCode(int code) {
        // Logs the code and sends it to the page's wxPayResult handler as a decimal string, so -6
        // becomes "-6".
        Logger.i("错误码:" + code);
        webView.callHandler("wxPayResult", code+"", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    @Override
    public void registerHandler() {
        /**
         * @Description 从本地数据库获取用户信息
         */
        webView.registerHandler("getUserInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // When token is null or empty, the newest stored user's token is used, or an empty
                // string if no user is stored. The value is kept in the field, so a non-empty
                // token skips the database on later calls.
                if (TextUtils.isEmpty(token)) {
                    UserDBModel userDBModel = LitePal.findLast(UserDBModel.class);
                    if (userDBModel != null) {
                        token = userDBModel.getFToken();
                    } else {
                        token = "";
                    }
                }
                function.onCallBack(token);
            }

        });

        /**
         * @Description 退出登录
         */
        webView.registerHandler("exitLogin", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Clears the UserDBModel and SubDataModel tables before the activity ends and the
                // Logout event is posted; the page gets no callback.
                LitePal.deleteAll(UserDBModel.class);
                LitePal.deleteAll(SubDataModel.class);
                finish();
                EventBus.getDefault().post(new Logout("logout"));
            }

        });

        /**
         * @Description 支付宝支付
         */
        webView.registerHandler("getAliPayData", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Empty order data is ignored and the page gets no reply; otherwise the string is
                // passed unchanged to the Alipay SDK.
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                CommonWebActivity.startAliPay(CommonWebActivity.this, data);
            }

        });

        /**
         * @Description 微信支付
         */
        webView.registerHandler("getWxPayData", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                // The support check reports -6 to the page itself on failure. On success, the JSON
                // is mapped field by field into a PayReq and sent to WeChat, and the outcome
                // returns later through paymentCode.
                if (CommonWebActivity.isWxPayAvailable(CommonWebActivity.this)) {
                    WXPayModel model = new Gson().fromJson(data, WXPayModel.class);
                    if (msgApi != null && model != null) {
                        PayReq request = new PayReq();
                        request.appId = model.getAppId();
                        request.partnerId = model.getPartnerId();
                        request.prepayId = model.getPrepayId();
                        request.nonceStr = model.getNonceStr();
                        request.timeStamp = model.getTimeStamp();
                        request.packageValue = model.getPackageValue();
                        request.sign = model.getSign();
                        msgApi.sendReq(request);
                    }
                }
            }

        });

        /**
         * @Description 支付宝授权支付
         */
        webView.registerHandler("getAliPayAuth", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Empty data is ignored; otherwise authorization starts on a worker thread, and a
                // successful result reaches the page through aliPayAuthResult.
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                CommonWebActivity.startAliPayAuth(CommonWebActivity.this, data);
            }

        });

        /**
         * @Description 进入RN的容器
         */
        webView.registerHandler("pushRNContainer", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // The container's key, name and props (re-serialized as JSON) are formatted
                    // into an lcd action URI and dispatched. Any exception, such as one from
                    // malformed data, is only logged, and the page gets no reply.
                    RNContainer rnContainer = GsonUtils.fromJson(data, RNContainer.class);
                    ActionHelper.doAction(CommonWebActivity.this, Strings.format("lcd://common/pushRNContainer?unpack=true&moduleKey=%s&moduleName=%s&props=%s",
                            rnContainer.getModuleKey(), rnContainer.getModuleName(), JsonHelper.toJSONString(rnContainer.getProps())));
                } catch (Exception e) {
                    LogUtil.printDebug("NOTICE_OPEN_RN", e.toString());
                }
            }

        });

        /**
         * @Description 关闭自己
         */
        webView.registerHandler("closeWebview", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Ends the activity without replying to the page.
                finish();
            }

        });

        /**
         * @Description 回到home页面
         */
        webView.registerHandler("backToHome", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Broadcasts tab index 0 in both branches; only when not inside
                // PrimTabHomeActivity does it also set RESULT_OK and finish.
                Intent intent = new Intent("com.talberel.huacheng.receiver.PUSH_BACK");
                intent.putExtra("index", 0);
                if (getParent() instanceof PrimTabHomeActivity) {
                    sendBroadcast(intent);
                } else {
                    sendBroadcast(intent);
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
        /**
         * @Description 回到cart页面
         */
        webView.registerHandler("backToProductCar", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Asks the receiver for tab index 3 along with the cart page URL, then always
                // closes this activity with RESULT_OK.
                Intent intent = new Intent("com.talberel.huacheng.receiver.PUSH_BACK");
                intent.putExtra("index", 3);
                intent.putExtra("order_url", "https://app.example/#/productCar?from=tabbar");
                sendBroadcast(intent);
                setResult(RESULT_OK);
                finish();
            }
        });

        /**
         * @Description 关闭webview
         */
        webView.registerHandler("closeWebview", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Inside PrimTabHomeActivity it steps back in the web history; elsewhere it closes
                // the activity.
                if (getParent() instanceof PrimTabHomeActivity) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        /**
         * @Description 地址结果回传给RN
         */
        webView.registerHandler("addressResult", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Finishes the activity first, then passes the address data unchanged to React
                // Native under the addressResult event.
                finish();
                RNSdk.noticeRn("addressResult", data);
            }
        });

    }
}
