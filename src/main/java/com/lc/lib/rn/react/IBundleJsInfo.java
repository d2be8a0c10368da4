package com.lc.lib.rn.react;

/** What the server says of an app's bundle: where to download it and its hash. */
public interface IBundleJsInfo {
    boolean appForceUpdate();

    boolean forceUpdate();

    String getBundleUrl();

    String getHash();

    String getLanguage();

    String getLanguageUrl();

    String getSourceType();

    String getVersion();

    boolean isUnpack();
}
