package com.lc.lib.rn.react;

/** The library's name for com.mm.android.lc.react.BundlePackageHelper, which does the work. */
public class BundlePackageHelper extends com.mm.android.lc.react.BundlePackageHelper {
}
