package com.talberel.lib_base.sensatrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talberel.huacheng.AppDriver;
import com.talberel.huacheng.ForegroundCallback;
import com.talberel.huacheng.Session;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


/** Tracked events reach the collector when the app starts and when it comes back after 30 s or more. */
@RunWith(RobolectricTestRunner.class)
public class SensaTrackInitTest {

    @Test
    public void eventsReachCollectorOnStartAndOnReturnAfter30s() throws Exception {
        AppDriver driver = Session.firstStart();
        driver.waitUntil("events on start", 10000, () -> collected().length() > 0);
        JSONObject batch = collected().getJSONObject(0);
        JSONObject headers = batch.getJSONObject("headers");
        assertEquals("lcdbaseapp", headers.getString("x-app-id"));
        // Signed as every API request is: a fresh nonce and trace id, an HMAC-SHA256 signature.
        assertTrue(headers.getString("x-lcd-nonce").matches("[0-9a-f]{32}"));
        assertTrue(headers.getString("x-lcd-client-ua").matches(".*;tid=[0-9a-f]{32}"));
        assertTrue(headers.getString("x-lcd-signature").matches("[A-Za-z0-9+/]{43}="));
        assertTrue(batch.getJSONObject("body").getJSONArray("trackDataList").toString().contains("$AppViewScreen"));
        // The SDK loses its sender: from here on only the app's report calls hand it one.
        SensorsDataAPI.sharedInstance().setRequestImpl(null);
        driver.waitFor(1000);
        int sent = collected().length();
        background(driver, 5);
        driver.waitFor(1000);
        assertEquals(sent, collected().length());
        background(driver, 31);
        driver.waitUntil("events on return", 10000, () -> collected().length() > sent);
    }

    /** The user leaves the app and comes back the given seconds later. */
    private static void background(AppDriver driver, int seconds) {
        ActivityController<?> top = driver.stack.get(driver.stack.size() - 1);
        top.pause().stop();
        driver.waitFor(800);
        ForegroundCallback.get().backgroundTimestamp -= seconds * 1000L;
        top.restart().resume();
        driver.idle();
    }

    private static JSONArray collected() {
        try {
            return new JSONArray(AppDriver.http("debug/collected", null, null));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
