package com.lc.lf.api.init;

import android.app.Application;

/**
 * One init step. InitManager runs it, highest priority first, when the app reaches one of its
 * periods (0 and, once privacy is agreed, 4 at app start; 2 on the welcome screen; 3 on the home
 * screen), until isInit says it is done; canAsync lets it run off the caller's thread.
 */
public interface IAppInit {
    /**
     * Privacy agreed at app start (4), or the home screen (3) on the first run.
     */
    int[] DEFAULT_APP_INIT = {4, 3};

    void init(Application application, int period);

    int priority();

    boolean isInit();

    boolean canAsync();

    int[] initPeriod();
}
