package com.lc.lib.rn.react.helper;

import android.util.Log;

/** Where RN failures go (17: a bundle failed to load, 18: the engine failed to start): the log. */
public class RnExceptionHelper {
    private static final RnExceptionHelper instance = new RnExceptionHelper();

    public static RnExceptionHelper getInstance() {
        return instance;
    }

    public void postException(int code, Exception exception) {
        Log.e("lib-rn", "RN exception " + code, exception);
    }
}
