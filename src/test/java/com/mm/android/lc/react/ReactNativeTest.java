/*
 * Robolectric tests of the React Native container. Each test starts the app against the stub
 * server and waits for its bundle sync. Most then change what the server lists through its
 * debug/rnBundle endpoint and check which bundle file, version and cache record the app settles
 * on. Pages and the product tab show which bundle they loaded through their root view's text,
 * which the helpers split and read back. The tests share the application's cache records, its
 * preferences and the static list of events sent to scripts, so each check reads them after the
 * step that should change them.
 */
package com.mm.android.lc.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.lc.lib.rn.cache.IBundleCache;
import com.lc.lib.rn.download.RNCacheHelper;
import com.lc.lib.rn.react.BundlePackageHelper;
import com.lc.lib.rn.react.NativePackage;
import com.lc.lib.rn.react.bean.RnApp;
import com.lc.lib.rn.react.unpack.UnpackReactApp;
import com.mm.android.lc.LcHost;
import com.mm.android.lc.PreferencesHelper;
import com.mm.android.lc.react.production.ProductRNFragment;
import com.mm.android.lc.react.production.ProductUnpackRNFragment;
import com.talberel.huacheng.AppDriver;
import com.talberel.huacheng.R;
import com.talberel.huacheng.Session;
import com.talberel.huacheng.ui.activity.h5.DeviceBatchScanActivity;
import com.talberel.huacheng.ui.activity.prim.PrimTabHomeActivity;
import com.talberel.lib_base.database.UserDBModel;
import com.talberel.lib_base.userbean.Logout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.litepal.LitePal;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;

/** The RN container: bundles from the server at start, RN pages, updates, the product tab and notices to RN. */
@RunWith(RobolectricTestRunner.class)
public class ReactNativeTest {
    /**
     * The module key that names the shop's cache record, its RnApp, and the suffix of its
     * pack-flag preference key.
     */
    private static final String SHOP = "lcd-shop-unpack";

    /** Starts the app and waits for the start's bundle sync (the server lists shop 1.0.3, activity 1.0.1, lucky wheel 1.0.0). */
    private static AppDriver start() {
        AppDriver driver = LcHost.start();
        // The sync is done only when both modules have a record and the shared engine's shop path
        // has left the assets, so a check made right after start never sees the built-in bundle.
        driver.waitUntil("bundle sync", 15000, () -> record(SHOP) != null && record("lcd-activity-unpack") != null
                && !UnpackReactApp.getReactApplication().getRunningApp(new RnApp(SHOP)).getBundlePath().startsWith("assets://"));
        return driver;
    }

    private static IBundleCache record(String moduleKey) {
        // Null when the module has no downloaded bundle on record, which several tests assert on
        // purpose.
        return RNCacheHelper.getBundleSpKey(moduleKey, AppDriver.app());
    }

    /** Taps the home screen's product tab (under any notice the home screen shows on top). */
    private static void productTab(AppDriver driver, PrimTabHomeActivity home) {
        home.findViewById(com.talberel.huacheng.R.id.tab_product_layout).performClick();
        // Runs the click's queued work and follows any activity it starts, so the tab's fragment
        // is attached before it is looked up.
        driver.idle();
    }

    /** The stand-in bundle's text names its version. */
    private static String version(String bundlePath) throws Exception {
        String js = bundlePath.startsWith("assets://") ? new String(AppDriver.app().getAssets().open(bundlePath.substring(9)).readAllBytes())
                : Files.readString(new File(bundlePath).toPath());
        // (?s) lets the dots match across lines, so the whole text is replaced by the quoted
        // value: a bundle holding version: "1.0.3" gives "1.0.3". Text without such a field comes
        // back unchanged.
        return js.replaceAll("(?s).*version: \"([^\"]+)\".*", "$1");
    }

    /** The root view shows the module and the bundle it loaded. */
    private static String[] shown(ReactRootView view) {
        return view.textView.getText().toString().split("\n");
    }

    @Test
    public void startDownloadsTheServersBundlesAndKeepsBuiltInOnesOfTheSameHash() throws Exception {
        start();
        IBundleCache shop = record(SHOP);
        File js = new File(shop.getBundlePath());
        // The BigInteger signum of 1 reads the digest as unsigned, and %032x pads it back to 32
        // hex digits. A digest that starts with a zero byte still matches its directory name.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(Files.readAllBytes(js.toPath()))));
        assertEquals(md5, js.getParentFile().getName());
        assertEquals("1.0.3", version(js.getPath()));
        assertEquals("1.0.3", shop.getVersion());
        // The shared engine must run the very file the record points at, not only a copy of the
        // same version.
        assertEquals(js.getPath(), UnpackReactApp.getReactApplication().getRunningApp(new RnApp(SHOP)).getBundlePath());
        assertEquals("1.0.1", version(record("lcd-activity-unpack").getBundlePath()));
        assertNull(record("lcd-luckywheel-unpack"));
        // With no record, the running path falls back to the built-in asset.
        assertEquals("assets://luckyDraw/main.jsbundle", UnpackReactApp.getReactApplication().getRunningApp(new RnApp("lcd-luckywheel-unpack")).getBundlePath());
        // The pack flag is stored under the prefix plus the module key; after the first sync it
        // reads "unpack".
        assertEquals("unpack", PreferencesHelper.getInstance(AppDriver.app()).getString("REACT_NATIVE_MODULE_NAME" + SHOP, ""));
    }

    @Test
    public void pagesOpenWithTheNewestGoodBundle() throws Exception {
        AppDriver driver = start();
        // The true flag asks for the page on the shared engine; the packed page further down
        // passes false.
        LCDUnpackReactActivity page = LcHost.open(driver, SHOP, "lcd-shop", true, LCDUnpackReactActivity.class);
        assertEquals("lcd-shop", shown(page.reactRootView)[0]);
        assertEquals("1.0.3", version(shown(page.reactRootView)[1]));
        page.finish();

        // After the server lists 1.0.4, the next page open is expected to show it without a
        // restart.
        LcHost.get("debug/rnBundle?module=" + SHOP + "&version=1.0.4");
        page = LcHost.open(driver, SHOP, "lcd-shop", true, LCDUnpackReactActivity.class);
        assertEquals("1.0.4", version(shown(page.reactRootView)[1]));
        assertEquals("1.0.4", record(SHOP).getVersion());
        page.finish();

        // A release whose listed hash does not match its bundle is not taken.
        LcHost.get("debug/rnBundle?module=" + SHOP + "&version=1.0.5&sign=00000000000000000000000000000000");
        page = LcHost.open(driver, SHOP, "lcd-shop", true, LCDUnpackReactActivity.class);
        assertEquals("1.0.4", version(shown(page.reactRootView)[1]));
        assertEquals("1.0.4", record(SHOP).getVersion());
        // Bundles live in a directory named by their hash, so this checks that the rejected
        // download left nothing under its listed name.
        assertFalse(new File(AppDriver.app().getFilesDir(), "bundle/00000000000000000000000000000000").exists());
        page.finish();

        // A packed page runs its own engine on the same bundle.
        LCDReactActivity packed = LcHost.open(driver, SHOP, "lcd-shop", false, LCDReactActivity.class);
        // Still 1.0.4: a separate engine loads the same recorded file.
        assertEquals("1.0.4", version(shown(packed.reactRootView)[1]));
    }

    @Test
    public void aRestartDropsDownloadsOlderThanTheBuiltInBundles() throws Exception {
        start();
        LcHost.get("debug/rnBundle?module=" + SHOP + "&version=0.9.0");
        // Asks for a sync of one module outside a start, so the older 0.9.0 gets downloaded and
        // recorded.
        LcHost.call(LcHost.host(), "lcd://rn/syncBundleJs?moduleKey=" + SHOP + "&unpack=true");
        // A new driver also clears any exit status the previous one had trapped.
        AppDriver driver = new AppDriver().waitUntil("0.9.0", 15000, () -> "0.9.0".equals(record(SHOP).getVersion()));
        // The server goes back to the built-in release; the next start drops 0.9.0 and keeps activity 1.0.1.
        LcHost.get("debug/rnBundle?module=" + SHOP + "&version=1.0.0");
        LcHost.start();
        // Checked as soon as start returns, so dropping the older download must happen before the
        // start hands control back.
        assertNull(record(SHOP));
        assertEquals("1.0.1", record("lcd-activity-unpack").getVersion());
        // Gives background work time to settle before the path lookup.
        driver.waitFor(1000);
        // With the record gone, the path lookup falls back to the shop's built-in asset.
        assertEquals("assets://production/main.jsbundle", BundlePackageHelper.getBundlePathFromModuleKey(SHOP, null));
    }

    @Test
    public void productTabShowsTheShopInTheSharedOrItsOwnEngineByPackFlag() throws Exception {
        AppDriver driver = start();
        PrimTabHomeActivity home = LcHost.signIn(driver);
        productTab(driver, home);
        ProductUnpackRNFragment unpacked = (ProductUnpackRNFragment) home.getSupportFragmentManager().findFragmentByTag("ProductRNUnpackFragment");
        assertEquals("lcd-shop", shown(unpacked.reactRootView)[0]);
        assertEquals("1.0.3", version(shown(unpacked.reactRootView)[1]));
        // The answer's first entry is the fragment's size as text, such as
        // "width:1080\nheight:600". The regex below checks only that shape.
        String size = (String) LcHost.call(unpacked, "lcd://common/getNativeWidgetInfo?widget=production_fragment").ok.get(0);
        assertTrue(size, size.matches("width:\\d+\nheight:\\d+"));

        // The server lists the shop as packed: the next start shows it in its own engine.
        LcHost.get("debug/rnBundle?module=" + SHOP + "&packFlag=pack");
        // A second start re-syncs, and the wait lasts until the stored flag flips to "pack".
        driver = start().waitUntil("pack flag", 15000, () -> "pack".equals(PreferencesHelper.getInstance(AppDriver.app()).getString("REACT_NATIVE_MODULE_NAME" + SHOP, "")));
        // Reopens the home screen with the token of the last stored user, so no second sign-in is
        // needed.
        home = (PrimTabHomeActivity) driver.start(new Intent(AppDriver.app(), PrimTabHomeActivity.class)
                .putExtra("token", LitePal.findLast(UserDBModel.class).getFToken()), -1);
        productTab(driver, home);
        ProductRNFragment packed = (ProductRNFragment) home.getSupportFragmentManager().findFragmentByTag("ProductRNFragment");
        assertEquals("1.0.3", version(shown(packed.reactRootView)[1]));
        // A reference comparison: the packed fragment must hold its own instance manager, not the
        // shared host's.
        assertTrue(packed.instanceManager != UnpackReactApp.getReactApplication().getReactNativeHost().getReactInstanceManager());
    }

    @Test
    public void productTabsScanGoesOnWithTheCameraAnswer() {
        AppDriver driver = Session.home().tap("tab_product_layout");
        PrimTabHomeActivity home = (PrimTabHomeActivity) driver.current();
        ProductUnpackRNFragment tab = (ProductUnpackRNFragment) home.getSupportFragmentManager().findFragmentByTag("ProductRNUnpackFragment");
        String scan = "lcd://common/startScan?from=marketOrder&activityId=0";
        // Refused: the settings dialog; its button closes it and the explanation.
        LcHost.call(tab, scan);
        // With null data and a permission request, answer() fills every result with
        // PERMISSION_DENIED.
        driver.idle().answer(Activity.RESULT_CANCELED, null);
        assertNotNull(driver.find(home.getString(R.string.permission_camera_refuse)));
        driver.tap("确定");
        // Granted: the batch scanner.
        LcHost.call(tab, scan);
        // While the request waits, a screen titled with the camera permission text shows.
        // Answering RESULT_OK grants the requested names through the shadow.
        assertEquals(home.getString(R.string.permission_camera_title), driver.idle().text("tv_title"));
        driver.answer(Activity.RESULT_OK, null).waitFor(DeviceBatchScanActivity.class);
    }

    @Test
    public void aScriptCallBeforeAnyPageIsCurrentIsAnsweredWithAFailure() {
        // The package's first module is the dispatcher. It is built on a bare context, so no page
        // is current when it runs.
        NativePackage.DispatchModule module = (NativePackage.DispatchModule) new NativePackage()
                .createNativeModules(new ReactApplicationContext(AppDriver.app())).get(0);
        LcHost.Replies replies = new LcHost.Replies();
        module.doAction("lcd://common/getUserInfo", replies);
        // The failure list holds exactly one entry, the code -10000 with its message.
        assertEquals(List.of("-10000 其他错误"), replies.failed);
    }

    @Test
    public void noticesReachTheOpenPages() {
        AppDriver driver = start();
        LCDReactActivity packed = LcHost.open(driver, SHOP, "lcd-shop", false, LCDReactActivity.class);
        // Events sent during start are cleared, so the anyMatch checks below see only what this
        // logout and notice produce.
        DeviceEventManagerModule.EVENTS.clear();
        // The assertions expect this one post to reach both the packed page's context and the
        // shared engine's context as LCNotificationLogout.
        EventBus.getDefault().post(new Logout("logout"));
        // The notice data is percent-encoded twice here, and the last assertion expects it to
        // arrive as plain JSON text.
        LcHost.call(packed, "lcd://rn/notice?name=App_Notice_RN&data=%257B%2522sn%2522%253A%25221%2522%257D");
        assertTrue(DeviceEventManagerModule.EVENTS.stream().anyMatch(e -> e.name.equals("LCNotificationLogout") && e.context == packed.getReactInstanceManager().getCurrentReactContext()));
        assertTrue(DeviceEventManagerModule.EVENTS.stream().anyMatch(e -> e.name.equals("LCNotificationLogout")
                && e.context == UnpackReactApp.getReactApplication().getReactNativeHost().getReactInstanceManager().getCurrentReactContext()));
        // Printing the event list as the failure message shows what did arrive when no event
        // matches.
        assertTrue(DeviceEventManagerModule.EVENTS.toString(), DeviceEventManagerModule.EVENTS.stream().anyMatch(e -> e.name.equals("App_Notice_RN") && "{\"sn\":\"1\"}".equals(e.data)));
    }
}
