package com.mm.android.lc.audio;

import com.facebook.react.ReactPackage;

/**
 * The app's package for audio recording (a react-native-audio fork). Its native modules serve JS
 * only, and no JS runs in this build, so it is registered with the engine as a package and
 * nothing more.
 */
public class ReactNativeAudioPackage implements ReactPackage {
}
