package com.lc.lib.rn.react.listener;

/** Told when the shared engine's context is up. */
public interface IRnInitListener {
    void onUnpackReactInit();
}
