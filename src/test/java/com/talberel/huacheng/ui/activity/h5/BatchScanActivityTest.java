package com.talberel.huacheng.ui.activity.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.king.zxing.CaptureHelper;
import com.talberel.huacheng.AppDriver;
import com.talberel.huacheng.R;
import com.talberel.huacheng.Session;
import com.talberel.huacheng.ui.activity.ScanResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Web batch scan: started by a web page for a result, or with a form bundle that sends the SNs. */
@RunWith(RobolectricTestRunner.class)
public class BatchScanActivityTest {

    private AppDriver d;

    @Before
    public void signIn() {
        d = Session.home();
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA);
        // The beep the activity plays on each code: any sound plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /** As the web page starts it: camera and typed SNs, the rules, then the joined SNs returned. */
    @Test
    public void returnsJoinedSnsToThePage() {
        Activity scan = d.start(new Intent(AppDriver.app(), BatchScanActivity.class), -1);
        d.tap("commit");
        assertEquals(scan.getString(R.string.not_entered), AppDriver.toast());
        d.tap(scan.getString(R.string.manual_entry)).type("et_input", "AB10000000000031").tap("btn_add");
        assertEquals(scan.getString(R.string.Invalid_serial_nb), AppDriver.toast());
        d.type("et_input", "AB1000000000003").tap("btn_add");
        assertNotNull(d.find("SN:AB1000000000003"));
        d.tap(scan.getString(R.string.scan_entry));
        CaptureHelper.deliver("{SN:AB1000000000003,M:Bell-D2}");
        assertEquals(scan.getString(R.string.Duplicate_data), AppDriver.toast());
        CaptureHelper.deliver("{SN:AB1000000000002,M:Cam-C1}");
        d.tap("commit");
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("AB1000000000002,AB1000000000003", shadowOf(scan).getResultIntent().getStringExtra("result"));
    }

    /** With the RN "distribution" tag: deviceScan4Distribution, then the result screen. */
    @Test
    public void distributionShowsTheResultScreen() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("from", true);
        bundle.putString("rnScanTag", "distribution");
        d.start(new Intent(AppDriver.app(), BatchScanActivity.class).putExtra("bundle", bundle), -1);
        CaptureHelper.deliver("CD2000000000001");
        d.tap("commit").waitFor(ScanResultActivity.class);
        assertEquals("本次提交 1 条，0 条成功，1 条失败", d.text("desc_scan"));
        assertNotNull(d.find("原因：device does not belong to your company"));
    }
}
