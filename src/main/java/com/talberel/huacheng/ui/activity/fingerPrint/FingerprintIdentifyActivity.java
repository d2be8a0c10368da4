package com.talberel.huacheng.ui.activity.fingerPrint;

import com.mm.android.lc.BaseEvent;
import com.talberel.lib_base.event.FingerAuthEvent;

/**
 * The fingerprint prompt of the app's screens, which post com.mm.android.lc events: each such event
 * is handled as the lib_base event of the same code by the mine module's prompt.
 */
public class FingerprintIdentifyActivity extends com.talberel.minemodule.fingerprint.FingerprintIdentifyActivity {

    @Override
    public void onMessageEvent(BaseEvent event) {
        if (!(event instanceof com.talberel.lib_base.event.BaseEvent)) {
            onMessageEvent(new FingerAuthEvent(event.getCode()));
        }
    }
}
