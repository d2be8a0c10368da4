/*
 * Builds the ordered list of React Native packages whose native modules and views the engine
 * registers. The React core package comes first, then the shared library's NativePackage, then
 * third-party UI, storage, media and file packages, and last the app's own image, analytics and
 * audio packages. Each call creates a new list with new package instances, so no state is shared
 * between calls.
 */
package com.mm.android.lc.react;

import com.BV.LinearGradient.LinearGradientPackage;
import com.brentvatne.react.ReactVideoPackage;
import com.cmcewen.blurview.BlurViewPackage;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.horcrux.svg.SvgPackage;
import com.lc.lib.rn.react.NativePackage;
import com.mm.android.lc.RNSound.RNSoundPackage;
import com.mm.android.lc.analytics.RNSensorsAnalyticsPackage;
import com.mm.android.lc.audio.ReactNativeAudioPackage;
import com.mm.android.lc.fastimage.FastImageViewPackage;
import com.reactnative.ivpusic.imagepicker.PickerPackage;
import com.reactnativecommunity.art.ARTPackage;
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage;
import com.reactnativecommunity.cameraroll.CameraRollPackage;
import com.reactnativecommunity.netinfo.NetInfoPackage;
import com.reactnativecommunity.viewpager.RNCViewPagerPackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;
import com.rnfs.RNFSPackage;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;
import com.swmansion.reanimated.ReanimatedPackage;
import com.swmansion.rnscreens.RNScreensPackage;
import com.th3rdwave.safeareacontext.SafeAreaContextPackage;
import com.zyu.ReactNativeWheelPickerPackage;

import fr.greweb.reactnativeviewshot.RNViewShotPackage;

import java.util.ArrayList;
import java.util.List;

import me.hauvo.thumbnail.RNThumbnailPackage;

import org.reactnative.maskedview.RNCMaskedViewPackage;

public class RNPackageHelper {

    /**
     * Returns a fresh mutable ArrayList in insertion order. Adding or removing an entry here
     * changes which JS modules exist in every engine that uses this list.
     */
    public static List<ReactPackage> getReactPackages() {
        List<ReactPackage> reactList = new ArrayList<>();
        // MainReactPackage supplies the core modules, so it is added first.
        reactList.add(new MainReactPackage());
        reactList.add(new RNGestureHandlerPackage());
        reactList.add(new SafeAreaContextPackage());
        reactList.add(new ReanimatedPackage());
        reactList.add(new RNCMaskedViewPackage());
        // NativePackage comes from the same library as RNManagerHelper and the unpack activity
        // base.
        reactList.add(new NativePackage());
        reactList.add(new RNScreensPackage());
        reactList.add(new RNCViewPagerPackage());
        reactList.add(new ReactVideoPackage());
        reactList.add(new BlurViewPackage());
        reactList.add(new RNThumbnailPackage());
        reactList.add(new PickerPackage());
        reactList.add(new AsyncStoragePackage());
        reactList.add(new LinearGradientPackage());
        reactList.add(new RNCWebViewPackage());
        reactList.add(new RNFSPackage());
        reactList.add(new RNViewShotPackage());
        reactList.add(new CameraRollPackage());
        reactList.add(new SvgPackage());
        reactList.add(new NetInfoPackage());
        reactList.add(new ReactNativeWheelPickerPackage());
        reactList.add(new ARTPackage());
        // The last four packages come from the app's own com.mm.android.lc namespace, not from
        // third-party libraries.
        reactList.add(new FastImageViewPackage());
        reactList.add(new RNSensorsAnalyticsPackage());
        reactList.add(new ReactNativeAudioPackage());
        reactList.add(new RNSoundPackage());
        return reactList;
    }
}
