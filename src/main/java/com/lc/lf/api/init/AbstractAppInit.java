/*
 * Base for app initializers. init calls doInit(ctx, period) and stores its result in initialized;
 * once that is true and initOnce returns true, later init calls return without work. Subclasses
 * override doInit(Application, int), whose default forwards to the deprecated doInit(Application),
 * which returns true.
 */
package com.lc.lf.api.init;

import android.app.Application;

import androidx.annotation.CallSuper;

import unnamed.AppInitState;

public abstract class AbstractAppInit implements IAppInit {
    public boolean initialized = false;

    @CallSuper
    public boolean doInit(Application ctx, int period) {
        return doInit(ctx);
    }

    @Deprecated
    public boolean doInit(Application ctx) {
        return true;
    }

    @Override
    public final void init(Application ctx, int period) {
        // A failed doInit leaves initialized false, so the next init call runs doInit again.
        if (initialized && initOnce()) {
            return;
        }
        initialized = doInit(ctx, period);
    }

    @Override
    public int priority() {
        return 0;
    }

    @Override
    public boolean isInit() {
        // AppInitState reports the initialized field that init sets.
        return AppInitState.isInit(this);
    }

    public void setInit(boolean status) {
        this.initialized = status;
    }

    @Override
    public boolean canAsync() {
        return true;
    }

    @Override
    public int[] initPeriod() {
        return IAppInit.DEFAULT_APP_INIT;
    }

    /**
     * Whether a successful init skips later calls to {@link #init(Application, int)}.
     */
    public boolean initOnce() {
        return true;
    }
}
