package com.talberel.huacheng.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.lib.ipclient.IPClientSDK;
import com.lib.ipclient.ToolLaunchActivity;
import com.talberel.huacheng.AppDriver;
import com.talberel.huacheng.Session;
import com.talberel.lib_base.database.UserDBModel;
import com.talberel.lib_base.helper.preference.PreferencesUtil;
import com.talberel.lib_base.utlis.Logger;
import com.talberel.usermodule.LoginActivity;
import com.zenlenix.ipc.model.CommandFactory;
import com.zenlenix.ipc.model.ContentDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** The IPC debug tool: its signed launch request and its messages, sent to a signed-in app. */
@RunWith(RobolectricTestRunner.class)
public class LcdToolInitTest {
    public static final String SECRET = "YOUR_IPC_APP_SECRET";

    @Test
    public void signedRequestWipesUserAndRestartsIntoSignIn() {
        AppDriver driver = Session.signIn().waitFor(300); // the init step runs on a background thread
        AppDriver.app().startActivity(toolLaunch("Test", "wrong secret"));
        driver.waitFor(500);
        assertNull(driver.exitStatus);
        assertFalse(driver.current() instanceof ToolLaunchActivity);
        assertEquals(1, LitePal.findAll(UserDBModel.class).size());
        assertFalse(PreferencesUtil.getInstance().getAppStatusBoolean("ipc_is_test", false));

        AppDriver.app().startActivity(toolLaunch("Test", SECRET));
        driver.waitFor(500);
        assertEquals(Integer.valueOf(0), driver.exitStatus);
        assertEquals(0, LitePal.findAll(UserDBModel.class).size());
        assertTrue(PreferencesUtil.getInstance().getAppStatusBoolean("ipc_is_test", false));
        // The process ends there; a new one shows the sign-in screen the app started.
        assertTrue(driver.newProcess(driver.endProcess()).current() instanceof LoginActivity);
    }

    @Test
    public void messagesSwitchLogging() {
        AppDriver driver = Session.signIn().waitFor(300); // the init step runs on a background thread
        IPClientSDK.deliver(toolMessage("EnableLog", true));
        driver.idle();
        assertTrue(Logger.getEnabled());
        IPClientSDK.deliver(toolMessage("EnableLog", false));
        driver.idle();
        assertFalse(Logger.getEnabled());
        // a switch the message leaves out is off
        IPClientSDK.deliver(toolMessage("EnableLog", true));
        IPClientSDK.deliver(new Gson().fromJson("{\"data\":{\"operate\":{\"cmd\":" + CommandFactory.Command.EnableLog.getValue()
                + ",\"data\":{}}}}", ContentDataModel.class));
        driver.idle();
        assertFalse(Logger.getEnabled());
    }

    /** The tool's launch request: an explicit intent to its launch screen, signed with the secret the tool holds. */
    public static Intent toolLaunch(String env, String secret) {
        String cmd = "reset", timestamp = String.valueOf(System.currentTimeMillis());
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes("UTF-8"), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal((cmd + timestamp).getBytes("UTF-8"))) hex.append(String.format("%02x", b));
            return new Intent(AppDriver.app(), ToolLaunchActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("extra_key_cmd", cmd).putExtra("extra_key_timestamp", timestamp)
                    .putExtra("extra_key_signature", hex.toString()).putExtra("env", env);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A tool message as the SDK parses it from the tool's JSON: a command and its switch. */
    public static ContentDataModel toolMessage(String command, boolean enable) {
        return new Gson().fromJson("{\"data\":{\"operate\":{\"cmd\":" + CommandFactory.Command.valueOf(command).getValue()
                + ",\"data\":{\"" + command + "\":" + enable + "}}}}", ContentDataModel.class);
    }
}
