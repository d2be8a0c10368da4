/*
 * Drives the app's web containers and the calls a page makes into the app. The containers are
 * CommonBarWebActivity, its subclass ToolBarWebActivity, CommonWebActivity with its WebFragment,
 * and CommonTitleWebActivity, reached through ARouter routes or explicit intents. WebPage plays
 * the page's side: it makes calls and reads back, with sentTo, what the app pushed to the page.
 * Events records the Logout, RNClose and RefreshData events the app posts on EventBus, and the
 * After method unregisters it. LitePal rows for the user and the lock data are the state these
 * calls read and change.
 */
package com.talberel.huacheng.ui.activity.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mm.android.lc.react.LCDReactActivity;
import com.talberel.huacheng.AppDriver;
import com.talberel.huacheng.Session;
import com.talberel.huacheng.ui.activity.prim.PrimTabHomeActivity;
import com.talberel.huacheng.ui.activity.webview.WebFragment;
import com.talberel.lib_base.database.SubDataModel;
import com.talberel.lib_base.database.UserDBModel;
import com.talberel.lib_base.userbean.Logout;
import com.talberel.lib_base.userbean.RNClose;
import com.talberel.lib_base.userbean.RefreshData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** The web containers and the page calls for account, navigation and app data (issue 6). */
@RunWith(RobolectricTestRunner.class)
public class WebContainersTest {
    /**
     * Each test gets a fresh instance from JUnit, so this recorder and its list start empty for
     * every test.
     */
    private final Events events = new Events();

    /**
     * The handler methods are public and carry Subscribe, which is how EventBus finds and calls
     * them when the recorder is registered.
     */
    public static class Events {
        /**
         * Events are kept in the order they were posted, so tests check them by index, for example
         * get(0) for the first event after registering.
         */
        public final List<Object> posted = new ArrayList<>();

        @Subscribe
        public void on(Logout event) {
            posted.add(event);
        }

        @Subscribe
        public void on(RNClose event) {
            posted.add(event);
        }

        @Subscribe
        public void on(RefreshData event) {
            posted.add(event);
        }
    }

    @After
    public void unregister() {
        // Only some tests register the recorder, so it is removed only when it is registered, and
        // no recorder from one test stays on the default bus for the next.
        if (EventBus.getDefault().isRegistered(events)) EventBus.getDefault().unregister(events);
    }

    private static CommonBarWebActivity barPage(AppDriver driver) {
        // This cast only holds right after a route to CommonBarWebActivity or ToolBarWebActivity
        // has put one of them on top; ToolBarWebActivity passes because it is a subclass.
        return (CommonBarWebActivity) driver.current();
    }

    @Test
    public void titleBarPagesLoadTheirUrlShowTitleAndProgressAndCloseOnBack() {
        WebPage.routerOnThisApp();
        AppDriver driver = WebPage.open(Session.firstStart(), "/activity/CommonBarWebActivity", WebPage.url("activity"), "活动");
        WebPage page = new WebPage(driver, barPage(driver).webView);
        assertEquals(WebPage.url("activity"), page.loadedUrl());
        assertEquals("活动", driver.text("tv_title"));
        WebView inner = page.inner();
        // The chrome client's progress callback is driven by hand: 40 shows the bar at 40, 100
        // hides it, and a later 20 shows it again, so hiding is not final.
        shadowOf(inner).getWebChromeClient().onProgressChanged(inner, 40);
        ProgressBar progress = (ProgressBar) driver.find("progress_bar");
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());
        shadowOf(inner).getWebChromeClient().onProgressChanged(inner, 100);
        assertEquals(View.GONE, progress.getVisibility());
        shadowOf(inner).getWebChromeClient().onProgressChanged(inner, 20);
        assertEquals(View.VISIBLE, progress.getVisibility());

        // A null title hides the bar; an empty one takes the page's title once it has loaded.
        ARouter.getInstance().build("/activity/CommonBarWebActivity").withString("url", WebPage.url("plain")).navigation();
        driver.idle();
        // The plain page was opened with no title extra, so the top bar is hidden.
        assertEquals(View.GONE, driver.find("top_title").getVisibility());
        // Closing the plain page lets the policy page open over the first page, so the two iv_back
        // taps below return first to that page and then out of the bar containers.
        driver.back();
        ARouter.getInstance().build("/activity/ToolBarWebActivity").withString("url", WebPage.url("policy")).withString("title", "隐私政策").navigation();
        driver.idle();
        assertTrue(driver.current() instanceof ToolBarWebActivity);
        assertEquals("隐私政策", driver.text("tv_title"));
        // ToolBarWebActivity is read through the inherited webView field, and the last loaded URL
        // must be the policy URL it was given.
        assertEquals(WebPage.url("policy"), shadowOf((WebView) barPage(driver).webView.getView()).getLastLoadedUrl());
        driver.tap("iv_back");
        assertTrue(driver.current() instanceof CommonBarWebActivity);
        driver.tap("iv_back");
        assertFalse(driver.current() instanceof CommonBarWebActivity);
    }

    @Test
    public void pushAndTitleContainersShowThePage() throws Exception {
        // The user row holds only a token and no sign-in runs, so token-1 is the token the page
        // must be given.
        UserDBModel user = new UserDBModel();
        user.setFToken("token-1");
        WebPage.routerOnThisApp();
        AppDriver driver = new AppDriver();
        user.save();
        // CommonWebActivity shows its page in a WebFragment, which answers the page's user info and
        // pushes the app version once the page has loaded.
        driver.start(new Intent(AppDriver.app(), CommonWebActivity.class).putExtra("push_url", WebPage.url("push")), -1);
        driver.idle();
        // The web view belongs to the activity's fragment, not to the activity, so the WebPage
        // wraps the fragment's view.
        WebFragment fragment = ((CommonWebActivity) driver.current()).webFragment;
        WebPage page = new WebPage(driver, fragment.webView);
        assertEquals(WebPage.url("push"), page.loadedUrl());
        // The version is pushed by the app after the page loads, so it is read with sentTo; its
        // JSON carries the app version and the stored token.
        JSONObject version = new JSONObject(page.sentTo("getAppVersion"));
        assertEquals("1.0.0", version.getString("version"));
        assertEquals("token-1", version.getString("token"));
        assertEquals("token-1", page.call("getUserInfo", ""));
        // A page of another site, reached from the app's own, gets no token.
        page.inner().loadUrl("https://example.com/");
        // After the same view moves to another site, getUserInfo answers an empty string, so the
        // token depends on the page currently loaded.
        assertEquals("", page.call("getUserInfo", ""));

        // CommonTitleWebActivity titles itself with the page's title.
        driver.start(new Intent(AppDriver.app(), CommonTitleWebActivity.class).putExtra("url", WebPage.url("title")), -1);
        CommonTitleWebActivity titled = (CommonTitleWebActivity) driver.current();
        WebView inner = (WebView) titled.webView.getView();
        assertEquals(WebPage.url("title"), shadowOf(inner).getLastLoadedUrl());
        // A title fed through the chrome client, as a loaded page would send it, becomes the bar's
        // text.
        shadowOf(inner).getWebChromeClient().onReceivedTitle(inner, "订单详情");
        assertEquals("订单详情", driver.text("tv_title"));
        // A volume key must not close the page.
        titled.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(titled.isFinishing());
    }

    @Test
    public void accountCallsReplaceTheTokenSignInAndSignOut() throws Exception {
        AppDriver driver = WebPage.openRoute("/activity/CommonBarWebActivity", WebPage.url("account"), "");
        WebPage page = new WebPage(driver, barPage(driver).webView);
        // The recorder is registered only after the page is open, so it records only the events
        // from the calls below.
        EventBus.getDefault().register(events);
        page.call("exchangeToken", "token-2");
        // exchangeToken rewrites the stored user instead of adding a row: one row remains, it
        // holds token-2, and the next getAppVersion answer carries the new token.
        List<UserDBModel> users = LitePal.findAll(UserDBModel.class);
        assertEquals(1, users.size());
        assertEquals("token-2", users.get(0).getFToken());
        assertEquals("token-2", new JSONObject(page.call("getAppVersion", "")).getString("token"));

        // goToLogin opens the sign-in screen; back returns to the page for the next call.
        page.call("goToLogin", "");
        assertEquals("LoginActivity", driver.current().getClass().getSimpleName());
        driver.back();

        // exitLogin deletes every stored user row, posts Logout as the first recorded event and
        // shows the sign-in screen.
        page.call("exitLogin", "");
        assertTrue(LitePal.findAll(UserDBModel.class).isEmpty());
        assertTrue(events.posted.get(0) instanceof Logout);
        assertEquals("LoginActivity", driver.current().getClass().getSimpleName());
    }

    @Test
    public void navigationCallsOpenPagesAndReturnToTheTabs() {
        AppDriver driver = WebPage.openRoute("/activity/CommonBarWebActivity", WebPage.url("nav"), "");
        WebPage page = new WebPage(driver, barPage(driver).webView);

        // goBrowser hands the URL to the system as an ACTION_VIEW intent, which is read from the
        // application's list of started activities.
        page.deliver("goBrowser", "https://example.com/doc");
        Intent browser = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/doc", browser.getDataString());

        // gotoSmartLock opens the given URL in a titled container, and the bar shows the
        // service-dispatch title.
        page.call("gotoSmartLock", WebPage.url("lock"));
        assertEquals("服务派单", driver.text("tv_title"));
        driver.back();

        // goToSignUrl joins orderMasterId onto the URL as a query, so 7 gives url?orderMasterId=7,
        // and starts the container for a result with request code 10005.
        page.deliver("goToSignUrl", "{\"url\":\"" + WebPage.url("sign") + "\",\"orderMasterId\":7}");
        // peek, not get, leaves the recorded start in place before the idle and the title check
        // below.
        ShadowActivity.IntentForResult sign = shadowOf(page.activity()).peekNextStartedActivityForResult();
        assertEquals(10005, sign.requestCode);
        driver.idle();
        assertEquals("电子签章", driver.text("tv_title"));
        assertEquals(WebPage.url("sign") + "?orderMasterId=7", shadowOf((WebView) barPage(driver).webView.getView()).getLastLoadedUrl());
        driver.back();

        // pushRNContainer takes the module key, the module name and the props as JSON and opens
        // the React Native container.
        page.call("pushRNContainer", "{\"moduleKey\":\"lcd-shop-unpack\",\"moduleName\":\"lcd-shop\",\"props\":{\"routeName\":\"OrderList\"}}");
        driver.waitFor(LCDReactActivity.class);
        driver.back();

        EventBus.getDefault().register(events);
        // backToProductCar sends the PUSH_BACK broadcast with index 3, posts RNClose and leaves
        // the home tabs on the order tab; the order fragment is kept so the last step can check it
        // was removed.
        page.call("backToProductCar", "");
        List<Intent> broadcasts = shadowOf(AppDriver.app()).getBroadcastIntents();
        Intent back = broadcasts.get(broadcasts.size() - 1);
        assertEquals("com.talberel.huacheng.receiver.PUSH_BACK", back.getAction());
        assertEquals(3, back.getIntExtra("index", -1));
        assertTrue(events.posted.get(0) instanceof RNClose);
        PrimTabHomeActivity home = (PrimTabHomeActivity) driver.current();
        assertEquals(PrimTabHomeActivity.ORDER_INDEX, home.currentIndex);
        Fragment order = home.orderFragment;

        // Each page is opened on top and called at once; closeWebview drops back to the home tabs.
        new WebPage(WebPage.open(driver, "/activity/CommonBarWebActivity", WebPage.url("nav"), ""), barPage(driver).webView).call("closeWebview", "");
        assertTrue(driver.current() instanceof PrimTabHomeActivity);

        // exchangeTokenToHome posts RefreshData as the second recorded event, after the RNClose
        // above, selects the home tab and removes the order fragment kept earlier.
        new WebPage(WebPage.open(driver, "/activity/CommonBarWebActivity", WebPage.url("nav"), ""), barPage(driver).webView).call("exchangeTokenToHome", "");
        assertTrue(events.posted.get(1) instanceof RefreshData);
        assertEquals(PrimTabHomeActivity.HOME_INDEX, ((PrimTabHomeActivity) driver.current()).currentIndex);
        assertFalse(order.isAdded());
    }

    @Test
    public void tabBarCallsHideShowAndSwitchTheHomeTabs() {
        // After signing in, tapping the shop tab shows the order fragment, whose web view the page
        // calls go through.
        AppDriver driver = WebPage.signIn();
        PrimTabHomeActivity home = (PrimTabHomeActivity) driver.current();
        driver.tap("tab_shop_layout");
        WebPage order = new WebPage(driver, home.orderFragment.webView);
        // hideTabbar and showTabbar switch the home activity's tab bar between GONE and VISIBLE.
        order.call("hideTabbar", "");
        assertEquals(View.GONE, home.mainTabLayout.getVisibility());
        order.call("showTabbar", "");
        assertEquals(View.VISIBLE, home.mainTabLayout.getVisibility());

        // A page over the tabs goes back to the home tab, with the tab bar shown.
        order.call("hideTabbar", "");
        // The bar is hidden first, so the checks below show that backToHome also shows it again
        // while it returns to the home tab.
        WebPage page = new WebPage(WebPage.open(driver, "/activity/CommonBarWebActivity", WebPage.url("goods"), ""), barPage(driver).webView);
        page.call("backToHome", "");
        assertTrue(driver.current() instanceof PrimTabHomeActivity);
        assertEquals(View.VISIBLE, home.mainTabLayout.getVisibility());
        assertEquals(PrimTabHomeActivity.HOME_INDEX, home.currentIndex);
    }

    /** A web fragment's page asks for a sign-in: the token comes back to it, and no home opens. */
    @Test
    public void goToLoginHandsTheTokenToThePage() {
        WebPage.routerOnThisApp();
        AppDriver driver = new AppDriver();
        CommonWebActivity container = (CommonWebActivity) driver.start(new Intent(AppDriver.app(), CommonWebActivity.class)
                .putExtra("push_url", WebPage.url("cart")), -1);
        driver.idle();
        WebPage page = new WebPage(driver, container.webFragment.webView);
        page.call("goToLogin", "");
        Session.submitSignIn(driver, Session.DISTRIBUTOR, Session.DISTRIBUTOR_PASSWORD);
        // The token reaches the page through setToken only after the sign-in finishes, so it is
        // waited for; it must equal the token now stored.
        driver.waitUntil("the token on the page", 10000, () -> page.sentTo("setToken") != null);
        assertEquals(LitePal.findLast(UserDBModel.class).getFToken(), page.sentTo("setToken"));
        // assertSame shows that the same container stays on top, so the sign-in did not open the
        // home tabs over it.
        assertSame(container, driver.current());
    }

    @Test
    public void appDataCallsAnswerThePage() throws Exception {
        AppDriver driver = WebPage.openRoute("/activity/CommonBarWebActivity", WebPage.url("data"), "");
        WebPage page = new WebPage(driver, barPage(driver).webView);
        JSONObject version = new JSONObject(page.call("getAppVersion", ""));
        assertEquals("1.0.0", version.getString("version"));
        // The answer also carries a comma-separated functionCompatible list and a clientUA string
        // that names the OS.
        assertEquals("homeBack,personal", version.getString("functionCompatible"));
        assertTrue(version.getString("clientUA").contains("clientOS=Android"));
        assertEquals("no_content", page.call("responsePromotionsInfo", ""));
        // On the app's own page the answer carries token and userInfo; after moving to another
        // site both keys are dropped, and the page is then loaded again for the calls below.
        assertTrue(version.has("token") && version.has("userInfo"));
        page.inner().loadUrl("https://example.com/");
        JSONObject other = new JSONObject(page.call("getAppVersion", ""));
        assertFalse(other.toString(), other.has("token") || other.has("userInfo"));
        page.inner().loadUrl(WebPage.url("data"));

        // With no SubDataModel row stored, getLockInfo answers null; once a row is saved, the
        // answer carries its client type, its mobile and a non-empty mobileDes.
        assertNull(page.call("getLockInfo", ""));
        SubDataModel lock = new SubDataModel();
        lock.setClientType("2");
        lock.setMobile("13800000002");
        lock.save();
        JSONObject lockInfo = new JSONObject(page.call("getLockInfo", ""));
        assertEquals("2", lockInfo.getString("clientType"));
        assertEquals("13800000002", lockInfo.getString("mobile"));
        assertTrue(lockInfo.getString("mobileDes").length() > 0);

        // getCustomerType stores its argument in the preferences under CustomerType.
        page.call("getCustomerType", "retailer");
        assertEquals("retailer", com.mm.android.lc.PreferencesHelper.getInstance(AppDriver.app()).getString("CustomerType"));

        // addressResult and closeFindPassword each close their page and leave the home tabs on
        // top.
        page.call("addressResult", "{\"province\":\"浙江省\"}");
        assertTrue(driver.current() instanceof PrimTabHomeActivity);
        new WebPage(WebPage.open(driver, "/activity/CommonBarWebActivity", WebPage.url("password"), ""), barPage(driver).webView).call("closeFindPassword", "");
        assertTrue(driver.current() instanceof PrimTabHomeActivity);
    }
}
