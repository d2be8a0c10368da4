// Stand-in for LitePal's LitePalApplication (org.litepal, not served by any registry): holds the
// application context that the ORM stand-in opens its database with.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    static Context sContext;

    public LitePalApplication() {
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }
}
