/*
 * Tests the tab screen that sign-in opens, driven in Robolectric against the stub server through
 * AppDriver. home() gets a token from the server for a phone number, stores the user locally and
 * starts the tab screen with that token. Each test then takes the screen from the bottom of the
 * driver's stack and clicks tabs, feeds bridge messages to the order page's web view, or sends
 * back keys. Fragments are checked through shown(), which counts an added but hidden fragment as
 * not shown.
 */
package com.talberel.huacheng.ui.activity.prim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.mm.android.lc.react.production.ProductUnpackRNFragment;
import com.talberel.huacheng.AppDriver;
import com.talberel.huacheng.ui.fragment.HomeNewFragment;
import com.talberel.huacheng.ui.fragment.MessageNewFragment;
import com.talberel.huacheng.ui.fragment.MineNewFragment;
import com.talberel.huacheng.ui.fragment.tab.OrderH5Fragment;
import com.talberel.lib_base.database.CurrentUser;
import com.talberel.lib_base.database.UserDBModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;


/** The tab screen as sign-in opens it: the tab bar, switching, the web pages' calls, leaving. */
@RunWith(RobolectricTestRunner.class)
public class PrimTabHomeActivityTest {

    /** A user signed in on the stub server, then the tab screen started as sign-in starts it. */
    public static AppDriver home(String phone) {
        // Makes sure the stub server is running before the two token requests below.
        AppDriver.server();
        // replaceAll swaps the whole reply for the captured accessToken value. If the pattern does
        // not match, the reply comes back unchanged, and since '.' does not cross line breaks the
        // reply must be on one line.
        String at = AppDriver.http("debug/accessToken?phone=" + phone, null, null).replaceAll(".*\"accessToken\":\"([^\"]+)\".*", "$1");
        // Trades the access token for the app token by posting it as a JSON body, and pulls the
        // token field out with the same regex approach.
        String token = AppDriver.http("lcd/core/api/user/token/getTokenByAccessToken", null, "{\"accessToken\":\"" + at + "\"}")
                .replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
        // Saved before the activity starts, so the screen finds a local user row holding this
        // token and phone.
        UserDBModel user = new UserDBModel();
        user.setFToken(token);
        user.setAccount(phone);
        user.save();
        AppDriver driver = new AppDriver();
        // The token also rides on the intent, as sign-in passes it.
        driver.start(new Intent(AppDriver.app(), PrimTabHomeActivity.class).putExtra("token", token), -1);
        // Gives the screen time for its first requests before the test reads anything.
        return driver.waitFor(1500);
    }

    static PrimTabHomeActivity tabs(AppDriver driver) {
        // Index 0 is the first activity started, so this stays the tab screen even when a notice
        // or a page opens on top of it.
        return (PrimTabHomeActivity) driver.stack.get(0).get();
    }

    static boolean shown(Fragment fragment) {
        // Tabs switch by hiding and showing fragments, so an added fragment counts only while it
        // is not hidden; null means the tab was never opened.
        return fragment != null && fragment.isAdded() && !fragment.isHidden();
    }

    private static void tap(AppDriver driver, View view) {
        // Clicks the view directly, skipping touch dispatch, then waits for the fragment switch
        // and any loads it starts.
        view.performClick();
        driver.waitFor(500);
    }

    @Test
    public void tabBarFollowsTheTreeAndSwitchesOnTap() {
        AppDriver driver = home("13800000001");
        PrimTabHomeActivity a = tabs(driver);
        // the distributor's tree names home, product and shoppingCar; message and mine always show
        for (View tab : new View[]{a.homeTabLayout, a.productTabLayout, a.shopTabLayout, a.messageTabLayout, a.mineTabLayout}) {
            assertEquals(View.VISIBLE, tab.getVisibility());
        }
        assertTrue(shown(a.homeFragment));
        // The user info read at start is stored in the local CurrentUser table; the distributor's
        // code is D0001.
        assertEquals("D0001", LitePal.findLast(CurrentUser.class).getCustomerCode());
        assertEquals("3", a.mMessageCount.getText().toString());
        assertEquals(View.VISIBLE, a.mMessageCount.getVisibility());
        // the shown tab is the disabled one, so a tap on it does nothing
        assertFalse(a.homeTabLayout.isEnabled());

        // Each tap shows its tab's fragment and hides the one shown before.
        tap(driver, a.messageTabLayout);
        assertTrue(shown(a.messageFragment));
        assertFalse(shown(a.homeFragment));
        tap(driver, a.mineTabLayout);
        assertTrue(shown(a.mineFragment));
        tap(driver, a.productTabLayout);
        assertTrue(shown(a.productUnpackFragment));
        // The product tab holds a React Native fragment, not a web page.
        assertTrue(a.productUnpackFragment instanceof ProductUnpackRNFragment);
        tap(driver, a.homeTabLayout);
        assertTrue(shown(a.homeFragment));
        assertFalse(shown(a.productUnpackFragment));

        // a retailer whose tree has only home and product gets no order tab
        AppDriver retailer = home("13800000002");
        // A second session in the same test; tabs() reads that session's own stack.
        PrimTabHomeActivity r = tabs(retailer);
        assertEquals(View.VISIBLE, r.productTabLayout.getVisibility());
        // GONE rather than INVISIBLE, so the missing tab takes no room in the bar.
        assertEquals(View.GONE, r.shopTabLayout.getVisibility());
    }

    @Test
    public void orderPageReloadsTheCartAndSwitchesTabs() {
        AppDriver driver = home("13800000001");
        PrimTabHomeActivity a = tabs(driver);
        tap(driver, a.shopTabLayout);
        OrderH5Fragment order = a.orderFragment;
        assertTrue(shown(order));
        WebView page = (WebView) order.webView.getView();
        // The stub server's hash-routed cart page, marked as opened from the tab bar.
        String cart = AppDriver.server().baseUrl() + "web/#/productCar?from=tabbar";
        assertEquals(cart, shadowOf(page).getLastLoadedUrl());
        // The shadow WebView loads nothing, so the test reports the page as finished itself, as
        // WebPage does.
        shadowOf(page).getWebViewClient().onPageFinished(page, cart);

        // back on the order tab: the cart page is reloaded and asked to refresh its count
        tap(driver, a.mineTabLayout);
        tap(driver, a.shopTabLayout);
        assertTrue(shown(order));
        // The script itself is the failure message. The app talks to the page by evaluating a
        // _handleMessageFromNative call whose JSON names the handler.
        assertTrue(shadowOf(page).getLastEvaluatedJavascript(),
                shadowOf(page).getLastEvaluatedJavascript().startsWith("WebViewJavascriptBridge._handleMessageFromNative")
                        && shadowOf(page).getLastEvaluatedJavascript().contains("\"handlerName\":\"reloadProductCar\""));

        // the page hides the tab bar, shows it again, then goes back home (PUSH_BACK broadcast)
        order.webView.handleMessageFromPage("{\"handlerName\":\"hideTabbar\"}");
        // Lets the handler's work run before the visibility checks.
        driver.idle();
        assertEquals(View.GONE, a.mainTabLayout.getVisibility());
        // The message tab is hidden along with the bar.
        assertEquals(View.GONE, a.messageTabLayout.getVisibility());
        order.webView.handleMessageFromPage("{\"handlerName\":\"showTabbar\"}");
        driver.idle();
        assertEquals(View.VISIBLE, a.mainTabLayout.getVisibility());
        assertEquals(View.VISIBLE, a.shopTabLayout.getVisibility());
        order.webView.handleMessageFromPage("{\"handlerName\":\"hideTabbar\"}");
        // Sent back to back without idling; the wait below lets both run.
        order.webView.handleMessageFromPage("{\"handlerName\":\"backToHome\"}");
        driver.waitFor(300);
        assertEquals(PrimTabHomeActivity.HOME_INDEX, a.currentIndex);
        assertTrue(shown(a.homeFragment));
        assertFalse(shown(order));
        // Going home shows the bar again, even though the last bar message hid it.
        assertEquals(View.VISIBLE, a.mainTabLayout.getVisibility());

        // any page may send PUSH_BACK with the tab to show
        AppDriver.app().sendBroadcast(new Intent("com.talberel.huacheng.receiver.PUSH_BACK").putExtra("index", PrimTabHomeActivity.MINE_INDEX));
        driver.waitFor(300);
        assertTrue(shown(a.mineFragment));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        AppDriver driver = home("13800000001");
        PrimTabHomeActivity a = tabs(driver);
        // The first back only shows the warning toast and keeps the screen.
        pressBack(a);
        assertEquals("再按一次退出程序", AppDriver.toast());
        assertFalse(a.isFinishing());
        // 2100 ms is past the two-second window, so the next back counts as a first one again.
        driver.waitFor(2100);
        pressBack(a);
        assertFalse("a second back after 2 s only warns again", a.isFinishing());
        // Inside the window of the warning just given, so this back finishes the screen.
        pressBack(a);
        assertTrue(a.isFinishing());
    }

    /** The back key as the device delivers it. */
    private static void pressBack(PrimTabHomeActivity a) {
        // Sent through dispatchKeyEvent rather than onBackPressed, so any key handling the screen
        // overrides runs.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
