// Stand-in for ZXingLite 1.x's CaptureHelper (com.king.zxing, not served at 1.x). There is no camera
// or decoder here: the host (a test or the start program) plays the camera through
// CaptureHelper.deliver(text), which hands the text to the callback of the most recently created or
// resumed helper unless it is paused. Without continuous scan a delivered result pauses the helper.
// The camera options (zoom, beep, vibration, ...) have nothing to act on.
package com.king.zxing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import androidx.fragment.app.Fragment;

public class CaptureHelper {

    private static CaptureHelper current;
    private OnCaptureCallback callback;
    private boolean resumed;
    private boolean continuousScan;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View ivTorch) {
    }

    public CaptureHelper(Fragment fragment, SurfaceView surfaceView, ViewfinderView viewfinderView) {
    }

    /** Hands text to the scanning helper as a decoded code, on the main thread. */
    public static void deliver(String text) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> deliver(text));
            return;
        }
        CaptureHelper helper = current;
        if (helper == null || !helper.resumed || helper.callback == null) return;
        if (!helper.continuousScan) helper.resumed = false;
        helper.callback.onResultCallback(text);
    }

    public void setOnCaptureCallback(OnCaptureCallback callback) {
        this.callback = callback;
    }

    /** Scanning starts here too: a device resumes the host once its permission prompt closes. */
    public void onCreate() {
        onResume();
    }

    public void onResume() {
        resumed = true;
        current = this;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        if (current == this) current = null;
    }

    /** Pinch zoom of the camera; nothing to zoom. */
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        return this;
    }

    public CaptureHelper playBeep(boolean playBeep) {
        return this;
    }

    public CaptureHelper supportAutoZoom(boolean supportAutoZoom) {
        return this;
    }

    public CaptureHelper fullScreenScan(boolean fullScreenScan) {
        return this;
    }

    public CaptureHelper supportVerticalCode(boolean supportVerticalCode) {
        return this;
    }

    public CaptureHelper supportLuminanceInvert(boolean supportLuminanceInvert) {
        return this;
    }
}
