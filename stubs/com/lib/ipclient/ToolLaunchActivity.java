// Stand-in for the IPC debug tool's client SDK (com.lib.ipclient, not served by any registry): the
// screen the tool launches the app into; it shows the layout given to
// IPClientSDK.setToolLaunchListener and hands itself and the launch extras to the listener.
// Needs a manifest entry.
package com.lib.ipclient;

import android.app.Activity;
import android.os.Bundle;

public class ToolLaunchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (IPClientSDK.launchLayoutId != 0) setContentView(IPClientSDK.launchLayoutId);
        Bundle extras = getIntent().getExtras();
        if (IPClientSDK.launchListener != null) {
            IPClientSDK.launchListener.onToolLaunch(this, extras != null ? extras : new Bundle());
        }
    }
}
