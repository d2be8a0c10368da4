package com.lc.lib.rn.cache;

import com.lc.lib.rn.dispatch.IRnApp;

/** A bundle on hand for an app: built into the assets or downloaded. */
public interface IBundleCache {
    boolean available(IRnApp app);

    String getAppId();

    String getBundleHash();

    String getBundlePath();

    String getGrayFlag();

    String getUniId();

    String getVersion();

    boolean isUnpack();
}
