package com.lc.lib.rn.dispatch;

/**
 * An RN app: the bundle of one module key (its app id), with its gray flag and version. It is
 * raw Comparable because implementations take both an IRnApp and any object.
 */
@SuppressWarnings("rawtypes")
public interface IRnApp extends Comparable {
    boolean available(IRnApp app);

    int compareTo(IRnApp app);

    String getAppId();

    String getBundleVersion();

    String getGrayFlag();

    String getModuleName();

    String getUniId();

    boolean isUnpack();

    String language();
}
