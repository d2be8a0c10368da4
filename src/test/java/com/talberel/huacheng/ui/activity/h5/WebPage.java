package com.talberel.huacheng.ui.activity.h5;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talberel.huacheng.AppDriver;
import com.talberel.huacheng.Session;
import com.talberel.huacheng.ui.activity.prim.PrimTabHomeActivity;
import com.talberel.huacheng.utils.x5WebView.view.CommonX5WebView;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Map;

/**
 * The page's side of a web container's JS bridge, as a test acts it: the host finishes the page
 * load, the page calls the app's handlers and answers the app's calls; what the app sent is read
 * from the script it last ran in the page.
 */
final class WebPage {
    final AppDriver driver;
    final CommonX5WebView view;
    private int callbacks;

    WebPage(AppDriver driver, CommonX5WebView view) {
        this.driver = driver;
        this.view = view;
        WebView inner = inner();
        shadowOf(inner).getWebViewClient().onPageFinished(inner, inner.getUrl());
        driver.idle();
    }

    /** Starts the app and signs in as the distributor, then opens a container through its route, as the app's screens do. */
    static AppDriver openRoute(String path, String url, String title) {
        return open(signIn(), path, url, title);
    }

    /** The first start and a password sign-in, up to the home tabs (whatever they open on top). */
    static AppDriver signIn() {
        routerOnThisApp();
        AppDriver driver = Session.firstStart();
        driver.waitUntil("sign-in screen", 10000, () -> driver.find("btn_login") != null);
        Session.submitSignIn(driver, Session.DISTRIBUTOR, Session.DISTRIBUTOR_PASSWORD);
        driver.waitUntil("home tabs", 15000, () -> driver.stack.stream().anyMatch(c -> c.get() instanceof PrimTabHomeActivity));
        // The server's notices for this account: the unsigned-agreement reminder and the pop-up notice.
        driver.waitFor(500);
        if (driver.find("btn_confirm") != null) driver.tap("btn_confirm");
        if (driver.find("has_read_btn") != null) driver.tap("has_read_btn");
        driver.waitUntil("home tabs on top", 5000, () -> driver.current() instanceof PrimTabHomeActivity);
        return driver;
    }

    static AppDriver open(AppDriver driver, String path, String url, String title) {
        ARouter.getInstance().build(path).withString("url", url).withString("title", title).navigation();
        return driver.idle();
    }

    /** Starts the stub server; ARouter keeps the first test's application (it inits once per class loader): point it at this test's. */
    static void routerOnThisApp() {
        AppDriver.server();
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, AppDriver.app());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static String url(String route) {
        return AppDriver.server().baseUrl() + "web/#/" + route;
    }

    WebView inner() {
        return (WebView) view.getView();
    }

    String loadedUrl() {
        return shadowOf(inner()).getLastLoadedUrl();
    }

    /** Delivers the page's call of an app handler, leaving what it started for the test to see. */
    String deliver(String handler, String data) {
        String callbackId = "cb_" + ++callbacks;
        view.handleMessageFromPage(new JSONObject(Map.of("handlerName", handler, "data", data, "callbackId", callbackId)).toString());
        return callbackId;
    }

    /** Calls the app's handler as the page would; returns the app's reply, or null if none came. */
    String call(String handler, String data) {
        String callbackId = deliver(handler, data);
        driver.idle();
        JSONObject sent = sent();
        return sent != null && callbackId.equals(sent.optString("responseId")) ? sent.optString("responseData") : null;
    }

    /** The app's last message to the page: {handlerName, data, callbackId} or {responseId, responseData}. */
    JSONObject sent() {
        String script = shadowOf(inner()).getLastEvaluatedJavascript();
        int at = script == null ? -1 : script.lastIndexOf("_handleMessageFromNative(");
        try {
            return at < 0 ? null : (JSONObject) new JSONTokener(script.substring(at + 25)).nextValue();
        } catch (JSONException e) {
            throw new IllegalStateException(script, e);
        }
    }

    /** The data of the app's last call of the page's handler, or null if the last message was another. */
    String sentTo(String handler) {
        JSONObject sent = sent();
        return sent != null && handler.equals(sent.optString("handlerName")) ? sent.optString("data") : null;
    }

    /** Answers the app's last call as the page's handler would. */
    void reply(String data) {
        view.handleMessageFromPage(new JSONObject(Map.of("responseId", sent().optString("callbackId"), "responseData", data)).toString());
        driver.idle();
    }

    Activity activity() {
        return driver.current();
    }
}
