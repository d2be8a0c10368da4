/*
 * Drives the mine-tab screens under Robolectric against the stub server that AppDriver.http
 * reaches: the settings rows, the personal-info and name editor, the two-step phone change, and
 * the about, protocol and hot-line pages. signIn stores a session the way the app keeps one. It
 * gets an access token from the server's debug route, trades it for a token, and saves that with a
 * CurrentUser row in LitePal, so open() can start a screen directly and find a user there. The
 * tests then tap views by id or text through AppDriver. They check texts, toasts, the path of each
 * web page opened, and the intents the app hands to the system.
 */
package com.talberel.minemodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;

import com.talberel.huacheng.AppDriver;
import com.talberel.huacheng.Session;
import com.talberel.huacheng.init.LcdToolInitTest;
import com.talberel.huacheng.ui.activity.h5.CommonBarWebActivity;
import com.talberel.lib_base.database.CurrentUser;
import com.talberel.lib_base.database.UserDBModel;
import com.talberel.lib_base.helper.preference.PreferencesUtil;
import com.talberel.lib_base.net.AppUrl;
import com.talberel.minemodule.activity.AboutInfoActivity;
import com.talberel.minemodule.activity.PersonalInfoActivity;
import com.talberel.minemodule.activity.SettingActivity;
import com.talberel.usermodule.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;


/** The mine screens: settings, personal info and name, change phone, about. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Phone number of the seeded account that the tests sign in with; the settings test compares
     * it with the change-phone row's subtitle.
     */
    static final String PHONE = "13800000001";

    /** A GET (body null) or a JSON POST to the stub server; the reply's text. */
    static String http(String path, String body) {
        // The token argument is always null here, so no request sends a sign-in token; a null body
        // makes the call a GET.
        return AppDriver.http(path, null, body);
    }

    /**
     * Pulls one value out of a JSON text with a regex rather than a parser. The greedy leading .*
     * makes it take the last "name": in the text, and it keeps the characters up to the next
     * quote, comma or brace, skipping an opening quote. For {"code":"123456","n":1} and code it
     * gives 123456. A string value holding a comma or an escaped quote is cut short. When the name
     * is absent, replaceAll finds no match and the whole input comes back unchanged.
     */
    static String field(String json, String name) {
        return json.replaceAll("(?s).*\"" + name + "\":\"?([^\",}]*).*", "$1");
    }

    /** The user signed in as the sign-in and home screens store it: token, account, customer name. */
    public static void signIn(String phone) throws Exception {
        // The debug route issues an access token for the phone without a password; the next line
        // trades it for the token the app stores.
        String access = field(http("debug/accessToken?phone=" + phone, null), "accessToken");
        UserDBModel user = new UserDBModel();
        user.setFToken(field(http("lcd/core/api/user/token/getTokenByAccessToken", "{\"accessToken\":\"" + access + "\"}"), "token"));
        user.setAccount(phone);
        // Both rows go into LitePal; personal info and the fingerprint unlock screen later show
        // this customer name.
        user.save();
        CurrentUser current = new CurrentUser();
        current.setCustomerName("East Demo Distribution Co.");
        current.save();
    }

    /**
     * Signs in before the screen starts, since the screen is opened directly and not through the
     * app's start flow; the 500 ms wait gives its first requests time to answer.
     */
    public static AppDriver open(Class<? extends Activity> screen, String phone) throws Exception {
        signIn(phone);
        AppDriver driver = new AppDriver();
        driver.start(new Intent(AppDriver.app(), screen), -1);
        return driver.waitFor(500);
    }

    static String subTitle(AppDriver driver, String row) {
        // Reads the sub_title child of the row found by id or text; a row without that child makes
        // this throw a NullPointerException.
        return ((android.widget.TextView) driver.find(row).findViewById(R.id.sub_title)).getText().toString();
    }

    static Intent lastSystemIntent(AppDriver driver) {
        // Each entry in systemIntents is an array whose first element is the Intent; an empty list
        // makes this throw.
        return (Intent) driver.systemIntents.get(driver.systemIntents.size() - 1)[0];
    }

    static String string(int id) {
        return AppDriver.app().getString(id);
    }

    /** Signed in through the start, on the mine tab. */
    static AppDriver mineTab() {
        // Unlike open(), no signIn call here: the signed-in state comes from Session.home, and the
        // wait lets the mine tab load after the tap.
        return Session.home().tap("tab_mine_layout").waitFor(1000);
    }

    /** The web page the top screen shows, closed again. */
    static String page(AppDriver d) {
        // Takes the url extra and strips the HOME_URL prefix, so assertions compare only path and
        // query. Going back before returning puts the caller on the screen that opened the page,
        // ready for the next tap.
        String url = ((CommonBarWebActivity) d.current()).getIntent().getStringExtra("url");
        d.back();
        return url.substring(AppUrl.Companion.getHOME_URL().length());
    }

    @Test
    public void settings() throws Exception {
        AppDriver d = mineTab().tap("iv_setting_btn");
        assertEquals(PHONE, subTitle(d, "reset_phone"));
        assertFalse("no fingerprint hardware: no switch", d.find("touch_ly").isShown());
        // The reset-password row opens the editPassword web page.
        assertEquals("editPassword", page(d.tap(string(R.string.reset_pwd))));

        // Permission management leaves the app: it sends the app-details settings intent with this
        // package's URI.
        Intent permissions = lastSystemIntent(d.tap(string(R.string.permission_manage)));
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", permissions.getAction());
        assertEquals("package:" + AppDriver.app().getPackageName(), permissions.getDataString());

        // Logging out needs a dialog confirm; afterwards only the sign-in screen is on the stack
        // and the stored user rows are gone.
        d.tap("log_out").tap(string(R.string.common_logout_yes)).waitFor(LoginActivity.class);
        assertEquals(1, d.stack.size());
        assertTrue(LitePal.findAll(UserDBModel.class).isEmpty());
    }

    @Test
    public void personalInfoAndName() throws Exception {
        AppDriver d = open(PersonalInfoActivity.class, PHONE);
        // The name arrives from the server after the screen opens, so it is polled for up to 5 s
        // instead of asserted at once.
        d.waitUntil("current user", 5000, () -> "Zhang San".equals(subTitle(d, "user_name")));
        assertEquals("East Demo Distribution Co.", subTitle(d, "customer_name"));
        assertEquals("CRM0001", subTitle(d, "mine_crm_code"));

        d.tap(string(R.string.mine_personal_username));
        assertEquals("Zhang San", d.text("enter_data"));
        // An empty name is refused with the cannot-be-empty toast, and nothing is saved.
        d.type("enter_data", "").tap("right_img2");
        assertEquals(string(R.string.mine_box_cannot_empty), AppDriver.toast());
        // Typing 250 characters leaves 200 in the field; saving those still draws a toast that
        // contains 30.
        d.type("enter_data", "x".repeat(250));
        assertEquals(200, ((EditText) d.find("enter_data")).length());
        d.tap("right_img2").waitForToast("30");

        d.type("enter_data", "Li Jiu").tap("right_img2");
        // The name comes back without its space (Li Jiu shows as LiJiu). The instanceof check
        // waits for the editor to close back to personal info.
        d.waitUntil("the new name", 5000, () -> d.current() instanceof PersonalInfoActivity && "LiJiu".equals(subTitle(d, "user_name")));
        assertEquals(string(R.string.mine_saved), AppDriver.toast());
    }

    @Test
    public void changePhone() throws Exception {
        AppDriver d = open(SettingActivity.class, PHONE);
        // Settings rows load asynchronously, so the change-phone row is awaited before it is
        // tapped.
        d.waitUntil("settings", 5000, () -> d.find(string(R.string.reset_phone)) != null).tap(string(R.string.reset_phone));
        assertEquals(PHONE, d.text("tv_phone_address"));
        // Confirming with no code entered gives the enter-code toast.
        d.tap("common_btn");
        assertEquals(string(R.string.common_enter_verification_code), AppDriver.toast());
        // Requesting the old phone's code starts the countdown; the wait ends once its text
        // carries the retry suffix.
        d.tap("countdown").waitUntil("old phone code", 5000, () -> d.text("countdown").endsWith("s后重试"));
        String code = field(http("debug/sms?phone=13800000001", null), "code");
        // The wrong code is chosen so it always differs from the real one: 111111 when the server
        // sent 000000, otherwise 000000.
        d.type("et_item_code", code.equals("000000") ? "111111" : "000000").tap("common_btn").waitForToast("SMS code");
        d.type("et_item_code", code).tap("common_btn");
        d.waitUntil("second step", 5000, () -> d.find("new_phone_address") != null);

        // Seven digits fail the phone check before any code is requested.
        d.type("new_phone_address", "1390000").tap("countdown");
        assertEquals(string(R.string.user_valid_phone), AppDriver.toast());
        d.type("new_phone_address", "13900000001").tap("countdown");
        d.waitUntil("new phone code", 5000, () -> d.text("countdown").endsWith("s后重试"));
        d.type("et_item_code", field(http("debug/sms?phone=13900000001", null), "code")).tap("common_btn");
        // A finished change closes every screen. The server then issuing an access token for
        // 13900000001 shows the account moved to it.
        d.waitUntil("phone changed", 5000, () -> d.stack.isEmpty());
        assertEquals(string(R.string.mine_saved), AppDriver.toast());
        assertTrue(http("debug/accessToken?phone=13900000001", null).contains("accessToken"));
    }

    @Test
    public void about() throws Exception {
        AppDriver d = mineTab();
        // The feedback row opens the feedBack page; the security row then opens the about screen
        // showing the app version.
        assertEquals("feedBack", page(d.tap("opinion_layout")));
        d.tap("security_layout");
        assertEquals("V1.0.0", d.text("tv_app_version"));
        assertEquals("serviceTreaty?isH5=true&fromPlatform=native", page(d.tap(string(R.string.mine_protocol_service))));
        assertEquals("openSource?fromPlatform=native", page(d.tap(string(R.string.mine_protocol_open))));
        // Check-for-updates leaves the app with an intent whose data ends in the app's package
        // name.
        assertTrue(lastSystemIntent(d.tap(string(R.string.setup_check_updates))).getDataString().endsWith("pkgname=com.talberel.huacheng"));
        d.tap(string(R.string.mine_about_policy));
        // pages[i] is the path the policy row rows[i] must open, in the list's order; page()
        // closes each one so the loop taps the next row on the list.
        String[] pages = {"publicTitle/4?fromPlatform=native", "personalCollection?fromPlatform=native",
                "publicTitle/6?fromPlatform=native", "devicePermissions?fromPlatform=native", "privacyPolicy?isH5=true&fromPlatform=native"};
        int[] rows = {R.string.mine_protocol_summary, R.string.mine_protocol_personal, R.string.mine_protocol_third_share,
                R.string.mine_protocol_mobile, R.string.mine_protocol_privacy};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(pages[i], page(d.tap(string(rows[i]))));
        }
        // Leaves the policy list for the about screen.
        d.back();

        // Three taps on the icon in this default environment keep the about screen on top.
        for (int i = 0; i < 3; i++) {
            d.tap("iv_about_icon");
        }
        assertTrue("not a test host: no package info", d.current() instanceof AboutInfoActivity);

        d.tap(string(R.string.mine_hot_line));
        // Without CALL_PHONE granted, tapping the number requests it. The test answers request
        // code 128 with -1, Android's PERMISSION_DENIED, and a refusal dialog appears, which the
        // next tap dismisses.
        d.tap("tv_call_num");
        Activity about = d.current();
        assertEquals(android.Manifest.permission.CALL_PHONE, shadowOf(about).getLastRequestedPermission().requestedPermissions[0]);
        about.onRequestPermissionsResult(128, new String[] {android.Manifest.permission.CALL_PHONE}, new int[] {-1});
        d.idle();
        assertNotNull(d.find(string(R.string.permission_phone_refuse)));
        d.tap("确定");

        // Once the permission is granted, the tap places an ACTION_CALL to the hot-line number
        // with no request.
        shadowOf(AppDriver.app()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        d.tap(string(R.string.mine_hot_line));
        Intent call = lastSystemIntent(d.tap("tv_call_num"));
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:10000000000", call.getDataString());

        // The IPC tool's test environment (the app restarts into sign-in): About's three taps open package info.
        AppDriver.app().startActivity(LcdToolInitTest.toolLaunch("Test", LcdToolInitTest.SECRET));
        // Ending the process and starting a new one makes the launch take effect; the app comes
        // back on the sign-in screen, and the about screen is then opened fresh.
        d.waitFor(500).newProcess(d.endProcess()).waitFor(LoginActivity.class);
        d.start(new Intent(AppDriver.app(), AboutInfoActivity.class), -1);
        for (int i = 0; i < 3; i++) {
            d.tap("iv_about_icon");
        }
        // In this environment the package row shows lcd-shop-unpack, and both its version fields
        // equal the stored production_version preference.
        View shop = d.find("production_package");
        assertEquals("lcd-shop-unpack", ((TextView) shop.findViewById(R.id.sub_title)).getText().toString());
        String version = ((TextView) shop.findViewById(R.id.package_version)).getText().toString();
        assertEquals(PreferencesUtil.getInstance().getString("production_version"), version);
        assertEquals(version, ((TextView) shop.findViewById(R.id.service_version)).getText().toString());
    }
}
