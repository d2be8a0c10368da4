package com.lc.lib.rn.react;

import com.lc.lib.rn.cache.IBundleCache;
import com.lc.lib.rn.dispatch.IRnApp;

/** An app whose bundle an engine has loaded. */
public interface IRunnerRnApp extends IRnApp {
    IBundleCache getBundleCache();

    String getBundlePath();

    String getHash();

    void setBundlePath(String bundlePath);
}
