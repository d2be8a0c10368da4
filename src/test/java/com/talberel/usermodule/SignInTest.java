/*
 * Exercises the sign-in screen and its neighbours against the stub server. It covers password and
 * SMS-code sign-in with their refusals and captcha paths, the update page a switch-app reply
 * opens, both register screens' input rules and a full registration, the update check on opening
 * sign-in, and forgot password. openSignIn starts the server, then follows LoginActivity's ARouter
 * route. The tests type and tap through AppDriver and turn server debug switches (geetest,
 * appVersion) on where a path needs them. assertSignedIn is the shared success check.
 */
package com.talberel.usermodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talberel.huacheng.AppDriver;
import com.talberel.huacheng.Session;
import com.talberel.lib_base.database.UserDBModel;
import com.talberel.lib_base.helper.preference.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;


/** Sign-in by password and by SMS code, the update page a "switch app" reply opens, register, the update check, forgot password. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    static String call(String path, String token) throws Exception {
        // Posts an empty JSON object when a token is given; a null token makes it a GET with no
        // body.
        return call(path, token, "{}");
    }

    /** A GET when token is null, else a POST of body with the token header. */
    static String call(String path, String token, String body) {
        // The token alone chooses the method: null gives a GET, and any other value gives a POST,
        // even an empty one. registerThenHome uses an empty token to post a login with no session.
        return AppDriver.http(path, token, token == null ? null : body);
    }

    /** The code the stub server last sent to the phone. */
    static String smsCode(String phone) throws Exception {
        // Keeps the digits of the code field. Without (?s), . stops at line breaks, so a
        // multi-line reply, or one with no code field, comes back whole.
        return call("debug/sms?phone=" + phone, null).replaceAll(".*\"code\":\"(\\d+)\".*", "$1");
    }

    /** The sign-in screen, opened through its route as the app opens it. */
    static AppDriver openSignIn() {
        // Called only to make sure the stub server is running before the route is followed; the
        // returned server is unused.
        AppDriver.server();
        AppDriver d = new AppDriver();
        ARouter.getInstance().build("/usermodule/LoginActivity").navigation();
        // The route starts the screen outside AppDriver.start, so the looper is idled before
        // waiting for LoginActivity.
        d.idle().waitFor(LoginActivity.class);
        return d;
    }

    static String string(int id) {
        return AppDriver.app().getString(id);
    }

    /** Signed in as the phone: the stored token is one the server takes for that account, and sign-in has closed. */
    static void assertSignedIn(AppDriver d, String phone) throws Exception {
        // The screen closes only after the sign-in reply is handled. The token saved in LitePal
        // must equal the token preference, and the server must resolve it to this phone's account.
        d.waitUntil("sign-in screen closed", 10000, () -> !(d.current() instanceof LoginActivity));
        String token = LitePal.findLast(UserDBModel.class).getFToken();
        assertEquals(token, PreferencesUtil.getInstance().getCodeString("token", null));
        assertTrue(call("lcd/customer/api/center/currUser", token).contains("\"account\":\"" + phone + "\""));
    }

    @Test
    public void passwordSignIn() throws Exception {
        AppDriver d = openSignIn();
        d.type("et_phone_number", "138 0000 0001");
        // The login button stays disabled until both fields hold text.
        assertFalse(d.find("btn_login").isEnabled());
        // The fields drop white space; the password also Chinese, emoji and other signs.
        d.type("et_password", "Dist 12中34😀");
        assertEquals("13800000001 Dist1234", d.text("et_phone_number") + " " + d.text("et_password"));
        assertTrue(d.find("btn_login").isEnabled());
        // The agreement box must be ticked; passwordSignInRefusalsAndCaptcha shows the toast when
        // it is not.
        d.tap("cb_register_agreement").tap("btn_login");
        assertSignedIn(d, "13800000001");
    }

    @Test
    public void passwordSignInRefusalsAndCaptcha() throws Exception {
        AppDriver d = openSignIn();
        d.type("et_phone_number", "13800000001").type("et_password", "Dist1234").tap("btn_login");
        assertEquals(string(R.string.read_and_chose_policy), AppDriver.toast());

        // A wrong password keeps the sign-in screen and stores no user.
        d.type("et_password", "Wrong1234").tap("cb_register_agreement").tap("btn_login").waitFor(1000);
        assertEquals("account or password wrong", AppDriver.toast());
        assertTrue(d.current() instanceof LoginActivity);
        assertNull(LitePal.findLast(UserDBModel.class));

        // This account's sign-in is answered 17001102 until a captcha result comes with it.
        d.waitFor(1500).type("et_phone_number", "13800000002").type("et_password", "Shop1234").tap("btn_login");
        assertSignedIn(d, "13800000002");
    }

    @Test
    public void switchAppReplyOpensRetailerUpdatePage() throws Exception {
        AppDriver d = openSignIn();
        // Session.submitSignIn fills in and submits the form. For this account the server's
        // switch-app reply opens AskForUpdateActivity, and its button views the retailer download
        // page on the server's base url.
        Session.submitSignIn(d, "13800000003", "Shop5678");
        d.waitFor(AskForUpdateActivity.class);
        d.waitFor(1000).tap("btn_update");
        Intent view = (Intent) d.systemIntents.get(0)[0];
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(AppDriver.server().baseUrl() + "web/retailerDownload", view.getDataString());
    }

    @Test
    public void smsCodeSignIn() throws Exception {
        AppDriver d = openSignIn();
        d.tap("tv_phone_login");
        // Ten digits fail the phone check before any request; an unregistered number is refused by
        // the server.
        d.type("et_phone_code", "1380000000").tap("btn_get_code");
        assertEquals(string(R.string.user_valid_phone), AppDriver.toast());

        d.type("et_phone_code", "13900000009").tap("btn_get_code").waitFor(1000);
        assertEquals("account not registered", AppDriver.toast());

        // geeTestFlag is unset, so the captcha runs first and its result goes with the request, which the server now requires.
        call("debug/geetest?enable=true", null);
        // With the captcha required, the code request succeeds, and the button shows a countdown
        // and is disabled.
        d.waitFor(1500).type("et_phone_code", "13800000001").tap("btn_get_code").waitFor(1000);
        assertTrue(d.text("btn_get_code").endsWith("s后重试"));
        assertFalse(d.find("btn_get_code").isEnabled());
        String code = smsCode("13800000001");

        // The wrong code always differs from the real one, the same choice as in
        // MineTest.changePhone.
        d.waitFor(1500).type("et_code", code.equals("000000") ? "111111" : "000000").tap("cb_code_agreement").tap("btn_code_login");
        d.waitFor(1000);
        assertEquals("SMS code wrong or expired", AppDriver.toast());
        d.waitFor(1500).type("et_code", code).tap("btn_code_login");
        assertSignedIn(d, "13800000001");
    }

    @Test
    public void registerInputRules() {
        AppDriver.server();
        AppDriver d = new AppDriver();
        d.start(new Intent(AppDriver.app(), RegisterFirstActivity.class), -1);
        // A phone starting 12 keeps next disabled with the code empty. With a code typed, it is
        // refused as not a valid phone; a valid one then stops at the unticked agreement.
        d.idle().type("etPhoneNumber", "12800000009");
        assertFalse(d.find("btnNext").isEnabled());
        d.type("etSmsCode", "123456").tap("btnNext");
        assertEquals(string(R.string.enter_your_correct_phone_number), AppDriver.toast());
        d.type("etPhoneNumber", "13900000009").tap("btnNext");
        assertEquals(string(R.string.read_and_chose_policy), AppDriver.toast());

        com.talberel.lib_base.userbean.RegisterBySmsModel sms = new com.talberel.lib_base.userbean.RegisterBySmsModel();
        sms.setAccount("13900000009");
        // The second register screen takes its account from the RegisterBySmsModel extra, so it
        // can be tested without the first step.
        d.start(new Intent(AppDriver.app(), RegisterSecondActivity.class).putExtra("RegisterBySmsModel", sms), -1);
        // Letters only fail the password rule. Mismatched entries give the unequal toast, an
        // invalid confirm field gets its own toast, and a longer confirm that is valid is again
        // unequal.
        d.idle().type("etPassword", "abcdefgh").type("etConfirmPassword", "abcdefgh").tap("btnRegister");
        assertEquals(string(R.string.password_setting_invalid), AppDriver.toast());
        d.type("etPassword", "abcd_efg").type("etConfirmPassword", "abcd_efgh").tap("btnRegister");
        assertEquals(string(R.string.two_password_unequal), AppDriver.toast());
        d.type("etPassword", "Abcd1234").type("etConfirmPassword", "Abcd").tap("btnRegister");
        assertEquals(string(R.string.password_setting_again_invalid), AppDriver.toast());
        d.type("etConfirmPassword", "Abcd12345").tap("btnRegister");
        assertEquals(string(R.string.two_password_unequal), AppDriver.toast());
    }

    @Test
    public void registerThenHome() throws Exception {
        AppDriver.server();
        AppDriver d = new AppDriver();
        d.start(new Intent(AppDriver.app(), RegisterFirstActivity.class), -1);
        // A registered phone is refused before any code is sent; a new one starts the countdown.
        d.idle().type("etPhoneNumber", "13800000001").tap("getCode").waitFor(1000);
        assertEquals("phone already registered", AppDriver.toast());
        d.type("etPhoneNumber", "13900000009").tap("getCode").waitFor(1000);
        assertTrue(d.text("getCode").endsWith("s"));
        String code = smsCode("13900000009");
        d.type("etSmsCode", code.equals("000000") ? "111111" : "000000").tap("checkBox").tap("btnNext").waitFor(1000);
        assertEquals("SMS code wrong or expired", AppDriver.toast());
        d.waitFor(1500).type("etSmsCode", code).tap("btnNext").waitFor(RegisterSecondActivity.class);
        d.type("etPassword", "Abcd1234").type("etConfirmPassword", "Abcd1234").tap("btnRegister");
        // Registration signs the user in and reaches the home tabs. The server then resolves the
        // stored token to the new account and accepts a login with the chosen password.
        d.waitUntil("home tabs", 15000, () -> d.stack.stream().anyMatch(c -> c.get() instanceof com.talberel.huacheng.ui.activity.prim.PrimTabHomeActivity));
        String token = LitePal.findLast(UserDBModel.class).getFToken();
        assertTrue(call("lcd/customer/api/center/currUser", token).contains("\"account\":\"13900000009\""));
        assertTrue(call("lcd/core/api/user/login", "", "{\"account\":\"13900000009\",\"password\":\"Abcd1234\"}").contains("\"code\":200"));
    }

    @Test
    public void updateCheckOnSignInOpen() throws Exception {
        // The seeded release is newer but not forced; a forced one no newer than the app is passed over too.
        AppDriver d = openSignIn().waitFor(1000);
        assertNull(d.find("tv_version_name"));
        // Sets the server's release to version 1, forced; version 2 below is not forced and is
        // shown with its name and download link.
        call("debug/appVersion?versionNo=1&forcedUpgrade=1", null);
        ARouter.getInstance().build("/usermodule/LoginActivity").navigation();
        d.waitFor(1000);
        assertNull(d.find("tv_version_name"));
        call("debug/appVersion?versionNo=2", null);
        ARouter.getInstance().build("/usermodule/LoginActivity").navigation();
        d.waitFor(1000);
        assertEquals("2.0.0", d.text("tv_version_name"));
        d.tap("btn_update");
        Intent view = (Intent) d.systemIntents.get(0)[0];
        // The update button views the apk for the offered version on the server's base url.
        assertEquals(AppDriver.server().baseUrl() + "download/app-2.0.0.apk", view.getDataString());
    }

    @Test
    public void forgotPassword() throws Exception {
        AppDriver d = openSignIn();
        d.tap("tv_forget_password").waitFor(com.talberel.usermodule.activity.ForgetPasswordActivity.class);
        d.tap("btn_get_code"); // disabled while the phone is empty: the tap does nothing
        assertNull(AppDriver.toast());
        // Turns on the captcha requirement before the phone is typed; the 2100 ms wait comes
        // first.
        call("debug/geetest?enable=true", null);
        d.waitFor(2100).type("et_forget_phone", "13800000001").tap("btn_get_code").waitFor(1000);
        assertTrue(d.text("btn_get_code").endsWith("s后重试"));
        // A password built from a letter and the phone number is refused with the invalid-password
        // toast.
        d.type("et_forget_code", smsCode("13800000001")).type("et_forget_password", "a13800000001").tap("btn_forget");
        assertEquals(string(R.string.register_invalid_pwd), AppDriver.toast());
        // The new password goes RSA-encrypted with the app's key literal, which the stub server cannot decrypt.
        d.waitFor(2100).type("et_forget_password", "NewPass99").tap("btn_forget").waitFor(1000);
        assertEquals("password is encrypted with a key this stand-in server does not hold", AppDriver.toast());
    }
}
