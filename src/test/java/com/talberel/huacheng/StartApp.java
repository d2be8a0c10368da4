package com.talberel.huacheng;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.AbsListView;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.king.zxing.CaptureHelper;
import com.lc.lib.dispatch.util.JsonHelper;
import com.lc.lib.rn.react.IReactPage;
import com.lib.ipclient.IPClientSDK;
import com.mm.android.lc.LcHost;
import com.talberel.huacheng.init.LcdToolInitTest;
import com.talberel.huacheng.utils.x5WebView.view.CommonX5WebView;
import com.talberel.minemodule.fingerprint.FingerprintTest;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowWebView;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The start program (./start): runs the app from its manifest against the stub server and
 * follows the user's actions read from target/start-actions.txt (one word a line):
 * type &lt;view-id&gt; &lt;text&gt;, tap &lt;view-id or text&gt;, back, wait &lt;ms&gt;, shot &lt;name&gt;;
 * as the web page on the screen: page &lt;handler&gt; &lt;data&gt;, reply &lt;data&gt;; as the RN page on the
 * screen: rn &lt;protocol url&gt;; as another app
 * answering a request (camera, gallery): answer ok|cancel; as the IPC debug tool: tool &lt;env&gt; &lt;secret&gt;
 * (its signed launch request), message EnableLog|EnableRnIp true|false. As the device and the user around
 * the app: scan &lt;text&gt;, scroll &lt;view-id or text&gt;, sms &lt;view-id&gt; &lt;phone&gt;, link &lt;phone&gt;,
 * follow &lt;href&gt;, finger ok|miss, launch, location &lt;latitude&gt; &lt;longitude&gt; &lt;province&gt; &lt;city&gt; &lt;district&gt;;
 * as the server's operator: server &lt;debug path&gt;.
 * After each action it prints what the app sent to web pages and what the screen shows, and saves a PNG
 * of it. The device is a phone of 360 x 760 dp with a fingerprint sensor and one enrolled finger. When the
 * app calls System.exit, a new process goes on with the screen it started last.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp", shadows = StartApp.RecordingWebView.class)
public class StartApp {
    /** The system web view, which also keeps each script the app runs in a page, for the start to print. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        static final List<String> SENT = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            SENT.add(script);
            super.evaluateJavascript(script, callback);
        }
    }

    @Test
    public void run() throws Exception {
        AppDriver.server();
        AppDriver driver = new AppDriver();
        List<String> args = Files.readAllLines(Paths.get("target/start-actions.txt"));
        ShadowFingerprintManager sensor = FingerprintTest.sensor();
        driver.launch();
        report(driver, "start");
        for (int i = 0; i < args.size(); i++) {
            String action = args.get(i);
            switch (action) {
                case "type": driver.type(args.get(++i), args.get(++i)); break;
                case "tap": driver.tap(args.get(++i)); break;
                case "back": driver.back(); break;
                case "wait": driver.waitFor(Long.parseLong(args.get(++i))); break;
                case "shot": action = args.get(++i); break;
                case "page": page(driver, args.get(++i), args.get(++i)); break;
                case "reply": reply(driver, args.get(++i)); break;
                case "answer": driver.answer("ok".equals(args.get(++i)) ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null); break;
                case "tool": AppDriver.app().startActivity(LcdToolInitTest.toolLaunch(args.get(++i), args.get(++i))); driver.waitFor(300); break;
                case "message": IPClientSDK.deliver(LcdToolInitTest.toolMessage(args.get(++i), Boolean.parseBoolean(args.get(++i)))); driver.idle(); break;
                case "rn": rn(driver, args.get(++i)); break;
                case "scan": CaptureHelper.deliver(args.get(++i)); driver.idle(); break;
                case "scroll": scroll(driver, driver.require(args.get(++i))); break;
                case "sms": driver.type(args.get(++i), new JSONObject(AppDriver.http("debug/sms?phone=" + args.get(++i), null, null)).getString("code")); break;
                case "link": link(driver, args.get(++i)); break;
                case "follow": follow(driver, args.get(++i)); break;
                case "server": System.out.println("-- server: " + AppDriver.http(args.get(++i), null, null)); break;
                case "finger": if ("ok".equals(args.get(++i))) sensor.authenticationSucceeds(); else sensor.authenticationFails(); driver.idle(); break;
                case "launch": launch(driver); break;
                case "location": AppDriver.location(Double.parseDouble(args.get(++i)), Double.parseDouble(args.get(++i)), args.get(++i), args.get(++i), args.get(++i)); driver.idle(); break;
                default: throw new IllegalArgumentException("unknown action " + action);
            }
            if (driver.exitStatus != null) {
                rnEvents = 0;
                Intent screen = driver.endProcess();
                if (screen != null) {
                    driver.newProcess(screen);
                }
                ended = screen == null;
            }
            report(driver, action);
        }
    }

    private int rnEvents;
    /** The app's process ended with no screen to show: the next launch starts a new one. */
    private boolean ended;
    private int pageCalls;
    private final java.util.Set<View> loaded = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    /** The web page on the screen calls an app handler, as the page's script would. */
    private void page(AppDriver driver, String handler, String data) throws Exception {
        CommonX5WebView view = webView(driver);
        view.handleMessageFromPage(new JSONObject().put("handlerName", handler).put("data", data)
                .put("callbackId", "start_" + ++pageCalls).toString());
        driver.idle();
    }

    /** The RN page on the screen (an RN activity or the product tab) calls a protocol as its script would. */
    private void rn(AppDriver driver, String url) {
        Activity current = driver.current();
        Object page = current instanceof IReactPage ? current : ((FragmentActivity) current).getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof IReactPage && f.isVisible()).findFirst().orElseThrow(() -> new AssertionError("no RN page on " + current));
        LcHost.script((IReactPage) page, url, answer -> System.out.println("-- back to the script: " + JsonHelper.toJSONString(answer)));
        driver.idle();
    }

    /** The web page answers the app's latest call of a page handler. */
    private void reply(AppDriver driver, String data) throws Exception {
        CommonX5WebView view = webView(driver);
        String script = shadowOf((WebView) view.getView()).getLastEvaluatedJavascript();
        java.util.regex.Matcher id = java.util.regex.Pattern.compile("\"callbackId\":\"([^\"]+)\"").matcher(script == null ? "" : script);
        String callbackId = null;
        while (id.find()) {
            callbackId = id.group(1);
        }
        view.handleMessageFromPage(new JSONObject().put("responseId", callbackId).put("responseData", data).toString());
        driver.idle();
    }

    /** The list or scroll view (or the one holding the view) moves on by one screen, the way it scrolls. */
    private static void scroll(AppDriver driver, View view) {
        while (!view.canScrollVertically(1) && !view.canScrollVertically(-1) && !view.canScrollHorizontally(1) && !view.canScrollHorizontally(-1)) {
            view = (View) view.getParent();
        }
        boolean vertical = view.canScrollVertically(1) || view.canScrollVertically(-1);
        if (view instanceof AbsListView) {
            ((AbsListView) view).scrollListBy(view.getHeight());
        } else {
            view.scrollBy(vertical ? 0 : view.getWidth(), vertical ? view.getHeight() : 0);
        }
        driver.idle();
    }

    /** Another app that signed the user in opens the app's link with an access token the server issued for the phone. */
    private static void link(AppDriver driver, String phone) throws Exception {
        String token = new JSONObject(AppDriver.http("debug/accessToken?phone=" + phone, null, null)).getString("accessToken");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("huacheng://welcome?accessToken=" + token)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityInfo target = AppDriver.app().getPackageManager().resolveActivity(link, 0).activityInfo;
        AppDriver.app().startActivity(link.setClassName(target.packageName, target.name));
        driver.idle();
    }

    /** The web page on the screen follows a link, as a tap on it would: its WebViewClient decides, else the page loads. */
    private static void follow(AppDriver driver, String href) {
        WebView view = find(driver.root(), WebView.class);
        String url = URI.create(view.getUrl()).resolve(href).toString().replaceFirst("^file:/(?=[^/])", "file:///");
        if (!shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url)) {
            view.loadUrl(url);
        }
        driver.idle();
    }

    /** A tap on the app's icon: a later start when no screen of the app is left (in a new process if it ended), else its screens come back as they were. */
    private void launch(AppDriver driver) {
        if (ended) {
            ended = false;
            driver.newProcess(null);
        }
        if (driver.stack.isEmpty()) {
            driver.launch();
        } else {
            System.out.println("[device] the app's screens come to the front");
        }
    }

    /** The screen's web view, its page load finished once (no page script runs here). */
    private CommonX5WebView webView(AppDriver driver) {
        CommonX5WebView view = find(driver.root(), CommonX5WebView.class);
        if (view == null) {
            throw new AssertionError("no web view on " + driver.current());
        }
        if (loaded.add(view)) {
            WebView inner = (WebView) view.getView();
            shadowOf(inner).getWebViewClient().onPageFinished(inner, inner.getUrl());
            driver.idle();
        }
        return view;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void report(AppDriver driver, String name) {
        for (String script : RecordingWebView.SENT) {
            String[] messages = script.split("WebViewJavascriptBridge\\._handleMessageFromNative\\(");
            for (int m = 1; m < messages.length; m++) {
                System.out.println("-- sent to the page: " + messages[m].substring(0, messages[m].lastIndexOf(");")));
            }
        }
        RecordingWebView.SENT.clear();
        System.out.println(driver.describe());
        List<DeviceEventManagerModule.Event> events = DeviceEventManagerModule.EVENTS;
        for (; rnEvents < events.size(); rnEvents++) {
            System.out.println("-- sent to React Native: " + events.get(rnEvents));
        }
        System.out.println("screen: " + driver.shot(name));
    }
}
