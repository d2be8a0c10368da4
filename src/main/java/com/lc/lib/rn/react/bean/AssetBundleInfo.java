package com.lc.lib.rn.react.bean;

/** The bundleInfo.json that comes with each bundle. */
public class AssetBundleInfo {
    public String version;
    public String bundleHash;
    public int clearCache;
}
