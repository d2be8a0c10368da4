package com.lc.lib.dispatch.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.mm.android.lc.LcHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** lcd://group/name?query reaches the handler its table registers, or fails through the callback. */
@RunWith(RobolectricTestRunner.class)
public class ActionHelperTest {

    @Test
    public void callsReachTheirHandlerOrFail() {
        LcHost.start();
        FragmentActivity page = LcHost.host();
        assertEquals(List.of(false), LcHost.call(page, "lcd://common/hideTabBar").ok);
        for (String unknown : new String[]{"lcd://common/nope", "lcd://nogroup/hideTabBar", "lcd://common"}) {
            LcHost.Replies replies = LcHost.call(page, unknown);
            assertTrue(unknown, replies.ok.isEmpty() && replies.failed.get(0).startsWith("-10004 "));
        }
        // A value that does not fit the handler's params (activityId is a number).
        assertEquals(List.of("-10001 参数错误"), LcHost.call(page, "lcd://common/startScan?activityId=abc").failed);

        // The RN library's table decodes its values, also when encoded twice; the others take them as sent.
        DeviceEventManagerModule.EVENTS.clear();
        LcHost.call(page, "lcd://rn/notice?name=App_Notice_RN&data=a%2520b%26c");
        assertEquals("a b&c", DeviceEventManagerModule.EVENTS.get(0).data);
        LcHost.call(page, "lcd://common/copyData?data=a%20b");
        assertEquals("a%20b", ((ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
    }
}
