/*
 * String constants for locating and caching React Native bundles, with download result codes kept
 * as strings. It also defines two enums: bundle module tags, and whether a bundle is only
 * downloaded or downloaded and started.
 */
package com.mm.android.lc.download;

public class RNConstants {
    public static  final  String assets = "assets://";
    public static  final  String bundleFileSuf = "main.jsbundle";
    public static  final  String cacheBundleSuf = "bundle.zip";
    public static  final  String bundleStr = "bundle";
    public static  final  String fileSeparator = "/";
    public static  final  String downLoadFailCode = "10020";
    public static  final  String downloadSuccessCode = "10010";

    public enum RNBundleModuleTag {
        shop,
        discover
    }

    public enum  DownLoadBundleScene {
        downLoadAndStart, // 下载并且启动
        downLoad  ///  只下载
    }



}
