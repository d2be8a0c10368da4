package com.mm.android.lc.analytics;

import com.facebook.react.ReactPackage;

/**
 * The app's package for analytics calls from JS (a Sensors Analytics fork). Its native modules
 * serve JS only, and no JS runs in this build, so it is registered with the engine as a package
 * and nothing more.
 */
public class RNSensorsAnalyticsPackage implements ReactPackage {
}
