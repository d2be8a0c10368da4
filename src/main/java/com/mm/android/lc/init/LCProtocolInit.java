/*
 * Configures the protocol dispatcher once at startup. doInit installs two things on the shared
 * ProtocolConfigManager: a web container that opens URLs, and a scheme provider. It then reports
 * success by returning true. canAsync returns false, so this step is not run in the background.
 */
package com.mm.android.lc.init;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lc.lf.api.init.AbstractAppInit;
import com.lc.lib.dispatch.ProtocolConfigManager;

import unnamed.ProtocolSchemeHelper;

public class LCProtocolInit extends AbstractAppInit {

    @Override
    public boolean canAsync() {
        return false;
    }

    @Override
    public boolean doInit(Application application) {
        ProtocolConfigManager.getInstance().setContainer(new ProtocolConfigManager.IWebContainer() {
            @Override
            public void openUrl(Activity activity, String s) {
                // Every URL from the dispatcher opens in the web container that takes a url
                // (CommonBarWebActivity) through ARouter; the activity argument is ignored.
                ARouter.getInstance().build("/activity/CommonBarWebActivity").withString("url", s).navigation();
            }
        });
        ProtocolConfigManager.getInstance().setProtocolScheme(new ProtocolConfigManager.IProtocolScheme() {
            @Override
            public String getExtScheme() {
                // The extra scheme comes from ProtocolSchemeHelper, which is handed this provider
                // object itself.
                return ProtocolSchemeHelper.getExtScheme(this);
            }

            @Override
            public String getScheme() {
                return "lcd://";
            }
        });
        return true;
    }
}
