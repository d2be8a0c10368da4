package com.mm.android.lc.RNSound;

import com.facebook.react.ReactPackage;

/**
 * The app's package for sound playback (a react-native-sound fork). Its native modules serve JS
 * only, and no JS runs in this build, so it is registered with the engine as a package and
 * nothing more.
 */
public class RNSoundPackage implements ReactPackage {
}
