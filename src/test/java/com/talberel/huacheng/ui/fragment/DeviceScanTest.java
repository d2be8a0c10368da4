package com.talberel.huacheng.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.king.zxing.CaptureHelper;
import com.lc.lib.dispatch.util.ActionHelper;
import com.talberel.huacheng.AppDriver;
import com.talberel.huacheng.R;
import com.talberel.huacheng.Session;
import com.talberel.huacheng.ui.activity.h5.DeviceSingleScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Single scan for points: from the home tile (sweepBathEvent) and from RN (distribution). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class DeviceScanTest {

    /** Signs in, lets the app use the camera and opens the single scan screen the given way. */
    public static AppDriver open(String tileOrProtocol) {
        AppDriver d = Session.home();
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA);
        // Cleared first so lastRnNotice() sees only this test's events.
        DeviceEventManagerModule.EVENTS.clear();
        if (tileOrProtocol.startsWith("lcd://")) {
            ActionHelper.doAction(d.current(), tileOrProtocol);
        } else {
            d.tap(tileOrProtocol);
        }
        d.idle();
        return d;
    }

    /**
     * Walks all recorded events and keeps the last one named App_Notice_RN; the assert fails the
     * test when none was sent.
     */
    public static String lastRnNotice() {
        DeviceEventManagerModule.Event last = null;
        for (DeviceEventManagerModule.Event e : DeviceEventManagerModule.EVENTS) {
            if (e.name.equals("App_Notice_RN")) {
                last = e;
            }
        }
        assertNotNull("no App_Notice_RN event", last);
        return String.valueOf(last.data);
    }

    @Test
    public void scanForPointsFromHome() {
        AppDriver d = open("Scan for points");
        d.waitFor(DeviceSingleScanActivity.class);
        // Two code forms: a braced list with SN and M fields, and a plain SN: prefix. One is
        // accepted and one refused, so the success and fail counts are 1 each.
        CaptureHelper.deliver("{SN:AB1000000000001,M:Cam-C1}");
        CaptureHelper.deliver("SN:AB1000000000004");
        // Waits on the total line instead of sleeping, because the answers come back from the
        // server.
        d.waitUntil("two answers", 10000, () -> d.text("scan_total_tv1").equals("共2条"));
        assertEquals("1", d.text("scan_result_success_num"));
        assertEquals("1", d.text("scan_result_fail_num"));
        assertNotNull(d.find("AB1000000000001"));
        assertNotNull(d.find("already scanned for points"));
    }

    /** Camera codes and typed SNs: too short, digits only, repeats; only good new SNs are sent. */
    @Test
    public void serialRules() {
        AppDriver d = open("Scan for points");
        d.waitFor(DeviceSingleScanActivity.class);
        // Read from the app's resources, so the checks follow whatever text those strings hold.
        String invalid = d.current().getString(R.string.Invalid_serial_nb);
        String duplicate = d.current().getString(R.string.Duplicate_data);
        // The serial is picked out from among other fields in the code.
        CaptureHelper.deliver("{ID:9,SN:AB1000000000002}");
        d.waitUntil("the answer", 10000, () -> d.find("共1条") != null);
        // The same serial in another code form is still a duplicate: it gives a toast, not a new
        // row.
        CaptureHelper.deliver("SN:AB1000000000002");
        assertEquals(duplicate, AppDriver.toast());

        // Four characters is too short.
        d.tap("manual_rl").type("sn_enter_edit", "AB12").tap("common_enter_btn");
        assertEquals(invalid, AppDriver.toast());
        // Fifteen characters of digits only is refused as well.
        d.type("sn_enter_edit", "123456789012345").tap("common_enter_btn");
        assertEquals(invalid, AppDriver.toast());
        // A valid new serial is sent; the server's refusal shows as row text, checked below.
        d.type("sn_enter_edit", "CD2000000000001").tap("common_enter_btn");
        d.waitUntil("two answers", 10000, () -> d.find("共2条") != null);
        assertNotNull(d.find("device not authorised for region Zhejiang"));
        // Typed duplicates are caught the same way as scanned ones.
        d.type("sn_enter_edit", "CD2000000000001").tap("common_enter_btn");
        assertEquals(duplicate, AppDriver.toast());
    }

    /** RN "distribution": each SN goes to deviceScan4Distribution; finishing hands the list to RN. */
    @Test
    public void distributionScanFromRn() {
        // The query carries the activity and the local province and city; the bare serials
        // delivered below are accepted on this path without an SN: prefix.
        AppDriver d = open("lcd://common/startScan?from=distribution&activityId=0&localProvince=Zhejiang&localCity=Hangzhou");
        Activity scan = d.waitFor(DeviceSingleScanActivity.class);
        CaptureHelper.deliver("AB1000000000001");
        CaptureHelper.deliver("CD2000000000001");
        d.waitUntil("two answers", 10000, () -> d.text("scan_total_tv1").equals("共2条"));
        assertNotNull(d.find("device does not belong to your company"));
        // Leaving with back finishes the screen, and that is what hands the list to RN.
        d.back();
        assertTrue(scan.isFinishing());
        String notice = lastRnNotice();
        // The notice carries state scanResult and every row, accepted or refused, with its reason.
        assertTrue(notice, notice.contains("\"state\":\"scanResult\"") && notice.contains("AB1000000000001")
                && notice.contains("device does not belong to your company"));
    }
}
