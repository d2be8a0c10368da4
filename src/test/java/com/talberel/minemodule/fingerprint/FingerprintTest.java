/*
 * Covers the fingerprint switch in settings and the unlock screen that a later start opens.
 * Robolectric's ShadowFingerprintManager plays the sensor, and sensor() must run before any screen
 * opens so the app sees hardware and an enrolled finger. The switch state lives in the
 * fpSwitchStatus preference: status() reads it, and start() sets it to open before launch. The
 * settings test opens SettingActivity through MineTest.open. The unlock tests sign in with
 * MineTest.signIn, clear IS_NEED_DECLARE_KEY and launch the app, so it lands on
 * FingerprintIdentifyActivity.
 */
package com.talberel.minemodule.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.hardware.fingerprint.FingerprintManager;

import com.talberel.huacheng.AppDriver;
import com.talberel.huacheng.ui.activity.prim.PrimTabHomeActivity;
import com.talberel.lib_base.database.UserDBModel;
import com.talberel.lib_base.common.AppConstants;
import com.talberel.lib_base.helper.PreferencesHelper;
import com.talberel.lib_base.helper.preference.PreferencesUtil;
import com.talberel.minemodule.MineTest;
import com.talberel.minemodule.R;
import com.talberel.minemodule.activity.FingerprintGuideActivity;
import com.talberel.minemodule.activity.SettingActivity;
import com.talberel.usermodule.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/** The fingerprint switch in settings and the fingerprint unlock at start, on the device's sensor. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintTest {

    /** A device with a fingerprint sensor and one enrolled finger. */
    public static ShadowFingerprintManager sensor() {
        // With hardware detected and one default fingerprint, the settings fingerprint row shows;
        // MineTest.settings checks that it is hidden without this.
        ShadowFingerprintManager sensor = Shadow.extract(AppDriver.app().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        return sensor;
    }

    static String status() {
        // The stored switch state; these tests expect open or close.
        return PreferencesUtil.getInstance().getString("fpSwitchStatus");
    }

    @Test
    public void settingsSwitch() throws Exception {
        ShadowFingerprintManager sensor = sensor();
        AppDriver d = MineTest.open(SettingActivity.class, "13800000001");
        assertTrue(d.find("touch_ly").isShown());

        // Tapping the switch opens the verify prompt, and the first failed read swaps its text to
        // the retry message.
        d.tap("switch_button").waitFor(300);
        assertEquals(AppDriver.app().getString(R.string.plz_verify_touch_id), d.text("fp_content"));
        sensor.authenticationFails();
        d.idle();
        assertEquals(AppDriver.app().getString(R.string.mobile_common_retry), d.text("fp_content"));
        // Four more failures, five in all, close the prompt on settings with the verify-failed
        // toast, leave the switch unselected and do not store open.
        for (int i = 0; i < 4; i++) {
            sensor.authenticationFails();
            d.idle();
        }
        assertTrue(d.current() instanceof SettingActivity);
        assertEquals(AppDriver.app().getString(R.string.common_verify_failed), AppDriver.toast());
        assertFalse(d.find("switch_button").isSelected());
        assertFalse("open".equals(status()));

        // A successful read stores open and selects the switch while staying on settings.
        d.tap("switch_button").waitFor(300);
        sensor.authenticationSucceeds();
        d.waitFor(300);
        assertTrue(d.current() instanceof SettingActivity);
        assertEquals("open", status());
        assertTrue(d.find("switch_button").isSelected());

        // Turning the switch off goes through FingerprintGuideActivity; confirming there stores
        // close, unselects the switch and toasts success.
        d.tap("switch_button");
        assertTrue(d.current() instanceof FingerprintGuideActivity);
        d.tap("tv_open_fp");
        assertEquals("close", status());
        assertFalse(d.find("switch_button").isSelected());
        assertEquals(AppDriver.app().getString(R.string.common_close_success), AppDriver.toast());
    }

    /** A later start with a stored user and the switch open: the start opens the fingerprint unlock. */
    static AppDriver start() throws Exception {
        MineTest.signIn("13800000001");
        // Clears IS_NEED_DECLARE_KEY and opens the switch before launch, so the start reaches
        // FingerprintIdentifyActivity, which the following wait needs.
        PreferencesHelper.getInstance(AppDriver.app()).set(AppConstants.IS_NEED_DECLARE_KEY, false);
        PreferencesUtil.getInstance().setString("fpSwitchStatus", "open");
        AppDriver d = new AppDriver().launch();
        d.waitFor(FingerprintIdentifyActivity.class);
        return d;
    }

    @Test
    public void unlockMatch() throws Exception {
        ShadowFingerprintManager sensor = sensor();
        AppDriver d = start();
        // The unlock screen is the second activity on the stack; its account line shows the
        // customer name signIn stored, not the phone.
        android.widget.TextView account = d.stack.get(1).get().findViewById(R.id.user_account);
        assertEquals("East Demo Distribution Co.", account.getText().toString());
        sensor.authenticationSucceeds();
        // A matching finger leads on to the home tabs, allowed up to 15 s.
        d.waitUntil("home tabs", 15000, () -> d.stack.stream().anyMatch(c -> c.get() instanceof PrimTabHomeActivity));
    }

    @Test
    public void unlockMisses() throws Exception {
        ShadowFingerprintManager sensor = sensor();
        AppDriver d = start();
        // Five failed reads reach the maximum-attempts message.
        for (int i = 0; i < 5; i++) {
            sensor.authenticationFails();
            d.idle();
        }
        assertEquals(AppDriver.app().getString(R.string.wrong_times_up_to_maximum), d.text("fp_tv_message"));
        // Giving up goes to sign-in and deletes the stored user.
        d.tap("tv_open_fp").waitFor(LoginActivity.class);
        assertTrue(LitePal.findAll(UserDBModel.class).isEmpty());

        // A second start, backed out of the prompt, offers password sign-in, which also deletes
        // the stored user.
        d = start();
        d.back().tap("use_pwd_login").waitFor(LoginActivity.class);
        assertTrue(LitePal.findAll(UserDBModel.class).isEmpty());
    }
}
