/*
 * Tracks whether the app has a resumed activity and tells one listener when it moves between
 * foreground and background. init registers a single instance for all activities; each pause posts
 * a check 600 ms later, and a resume inside that window cancels it, so moving between activities
 * raises no event. The resume path reads the timestamp that check wrote to report whole seconds
 * spent away.
 */
package com.talberel.huacheng;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

public class ForegroundCallback implements Application.ActivityLifecycleCallbacks {
    /**
     * Process-wide singleton, set only by init; null until then.
     */
    public static ForegroundCallback instance;
    public long backgroundTimestamp;
    public Listener listener;
    /**
     * Set together with backgroundTimestamp, only when a background event reached a listener; the
     * next foreground report consumes and clears it.
     */
    public boolean wentBackground;
    public Handler handler = new Handler();
    /**
     * Starts false, so the first resume after registration counts as coming to the foreground.
     */
    public boolean foreground = false;
    /**
     * Starts true; cleared on resume and set on pause, so the delayed check can tell whether a
     * later activity resumed.
     */
    public boolean paused = true;
    public Runnable delayedBackgroundTask = null;

    public interface Listener {
        void onBecameBackground();

        void onBecameForeground(long seconds);
    }

    public static boolean foregroundOf(ForegroundCallback callback) {
        return callback.foreground;
    }

    public static boolean setForegroundOf(ForegroundCallback callback, boolean foreground) {
        callback.foreground = foreground;
        return foreground;
    }

    public static boolean pausedOf(ForegroundCallback callback) {
        return callback.paused;
    }

    public static Listener listenerOf(ForegroundCallback callback) {
        return callback.listener;
    }

    public static boolean setWentBackgroundOf(ForegroundCallback callback, boolean wentBackground) {
        callback.wentBackground = wentBackground;
        return wentBackground;
    }

    public static long setBackgroundTimestampOf(ForegroundCallback callback, long backgroundTimestamp) {
        callback.backgroundTimestamp = backgroundTimestamp;
        return backgroundTimestamp;
    }

    public boolean isForeground() {
        return this.foreground;
    }

    public boolean isBackground() {
        return !this.foreground;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public static ForegroundCallback get(Application application) {
        if (instance == null) {
            init(application);
        }
        return instance;
    }

    /**
     * Without an earlier init this needs a context whose application context is an Application,
     * otherwise it throws.
     */
    public static ForegroundCallback get(Context ctx) {
        if (instance == null) {
            Context appContext = ctx.getApplicationContext();
            if (appContext instanceof Application) {
                return init((Application) appContext);
            }
            throw new IllegalStateException("Foreground is not initialised and cannot obtain the Application object");
        }
        return instance;
    }

    public static ForegroundCallback get() {
        return instance;
    }

    /**
     * Idempotent: later calls return the first instance and ignore the given application, so
     * callbacks are never registered twice.
     */
    public static ForegroundCallback init(Application application) {
        if (instance == null) {
            ForegroundCallback callback = new ForegroundCallback();
            instance = callback;
            application.registerActivityLifecycleCallbacks(callback);
        }
        return instance;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        this.paused = false;
        // Captured before overwriting foreground, so only a real background-to-foreground
        // transition notifies the listener.
        boolean wasBackground = !this.foreground;
        this.foreground = true;
        Runnable runnable = this.delayedBackgroundTask;
        if (runnable != null) {
            // Cancels a pending background check, so an activity switch within 600 ms never
            // reports background.
            this.handler.removeCallbacks(runnable);
        }
        if (wasBackground && this.listener != null) {
            try {
                // Stays 0 when no background event was recorded, e.g. the first resume, or a
                // background period that passed while no listener was set.
                long seconds = 0;
                if (this.wentBackground) {
                    this.wentBackground = false;
                    long currentTimeMillis = System.currentTimeMillis();
                    long lastBackgroundTimestamp = this.backgroundTimestamp;
                    // Whole seconds away, truncated: a gap of 45,900 ms gives 45.
                    seconds = (currentTimeMillis - lastBackgroundTimestamp) / 1000;
                }
                this.listener.onBecameForeground(seconds);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        this.paused = true;
        // Only one pending check exists at a time; the previous one is cancelled before a new one
        // is posted.
        Runnable runnable = this.delayedBackgroundTask;
        if (runnable != null) {
            this.handler.removeCallbacks(runnable);
        }
        // Report going to background only if no activity resumes within the delay
        this.handler.postDelayed(this.delayedBackgroundTask = new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // Acts only if still foreground and no resume has happened since the pause.
                if (ForegroundCallback.foregroundOf(ForegroundCallback.this) && ForegroundCallback.pausedOf(ForegroundCallback.this)) {
                    ForegroundCallback.setForegroundOf(ForegroundCallback.this, false);
                    if (ForegroundCallback.listenerOf(ForegroundCallback.this) != null) {
                        try {
                            // Stored before the listener call, so the away time survives a
                            // throwing listener.
                            ForegroundCallback.setWentBackgroundOf(ForegroundCallback.this, true);
                            ForegroundCallback.setBackgroundTimestampOf(ForegroundCallback.this, System.currentTimeMillis());
                            ForegroundCallback.listenerOf(ForegroundCallback.this).onBecameBackground();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, 600L);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
    }
}
