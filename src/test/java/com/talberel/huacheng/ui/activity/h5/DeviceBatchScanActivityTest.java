/*
 * Opens the RN deep link common/startScan with two from values through DeviceScanTest.open and
 * drives the batch scan screen through to its result screen. Each test mixes camera codes,
 * delivered through CaptureHelper, with typed serials, then commits them and checks the submitted,
 * succeeded and failed counts. It recreates the result screen as a rotation would, leaves it, and
 * reads the last notice sent to RN. Only serials listed as succeeded may reach RN: removeDevices
 * sends them on save, and marketOrder sends them on the back key.
 */
package com.talberel.huacheng.ui.activity.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.king.zxing.CaptureHelper;
import com.talberel.huacheng.AppDriver;
import com.talberel.huacheng.ui.activity.ScanResultActivity;
import com.talberel.huacheng.ui.fragment.DeviceScanTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Batch scan for RN (common/startScan) and its result screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class DeviceBatchScanActivityTest {

    /** removeDevices: an empty commit, camera codes and typed SNs, deviceScan4Clear, tabs, save to RN. */
    @Test
    public void clearStockBatch() {
        AppDriver d = DeviceScanTest.open("lcd://common/startScan?from=removeDevices&activityId=0");
        d.waitFor(DeviceBatchScanActivity.class);
        // The empty commit is still sent to the server, so the test waits for the refusal toast
        // instead of reading the toast at once.
        d.tap("提交").waitUntil("server refusal", 5000, () -> "no serial numbers sent".equals(AppDriver.toast()));
        CaptureHelper.deliver("{SN:AB1000000000002,M:Cam-C1}");
        CaptureHelper.deliver("ASN100000000001");
        d.tap("manual_rl").type("sn_enter_edit", "AB1000000000005").tap("common_enter_btn");
        // Three rows are counted: the braced camera code, the bare camera code and the typed
        // serial.
        assertNotNull(d.find("共3条"));
        d.tap("提交");
        Activity result = d.waitFor(ScanResultActivity.class);
        assertEquals("本次提交 3 条，1 条成功，2 条失败", d.text("desc_scan"));
        // A rotation rebuilds the screen and its tabs, which keep their rows.
        result = d.stack.get(d.stack.size() - 1).recreate().get();
        assertNotNull(d.idle().find("原因：device not found"));
        assertNotNull(d.find("原因：already cleared"));
        d.tap("btn_save");
        assertTrue(result.isFinishing());
        String notice = DeviceScanTest.lastRnNotice();
        assertTrue(notice, notice.contains("\"state\":\"scanResult\"") && notice.contains("AB1000000000002"));
        // The typed serial must be absent from the notice even though it was committed, because
        // the notice carries only the succeeded list.
        assertFalse(notice, notice.contains("AB1000000000005"));
    }

    /** marketOrder: validComplaintsProducts; the back key sends the success list to RN. */
    @Test
    public void complaintBatch() {
        AppDriver d = DeviceScanTest.open("lcd://common/startScan?from=marketOrder&activityId=0");
        d.waitFor(DeviceBatchScanActivity.class);
        CaptureHelper.deliver("AB1000000000003");
        d.tap("manual_rl").type("sn_enter_edit", "AB1000000000005").tap("common_enter_btn").tap("提交");
        Activity result = d.waitFor(ScanResultActivity.class);
        assertEquals("本次提交 2 条，1 条成功，1 条失败", d.text("desc_scan"));
        result = d.stack.get(d.stack.size() - 1).recreate().get();
        assertNotNull(d.idle().find("AB1000000000005"));
        // Here the back key, not a save button, ends the result screen and sends the notice.
        d.back();
        assertTrue(result.isFinishing());
        String notice = DeviceScanTest.lastRnNotice();
        assertTrue(notice, notice.contains("AB1000000000003") && !notice.contains("AB1000000000005"));
    }
}
