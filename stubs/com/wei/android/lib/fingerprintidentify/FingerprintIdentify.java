// Stand-in for FingerprintIdentify (com.wei.android.lib.fingerprintidentify, not served by any
// registry), over Android's FingerprintManager: hardware = isHardwareDetected, registered =
// hasEnrolledFingerprints; startIdentify authenticates and maps success to onSucceed, a non-matching
// finger to onNotMatch(times left) and, at maxTimes, onFailed(false); a lockout error to
// onStartFailedByDeviceLocked before any attempt, else onFailed(true); other errors to onFailed(false).
package com.wei.android.lib.fingerprintidentify;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

@SuppressWarnings("deprecation")
public class FingerprintIdentify {

    private final Context context;
    private FingerprintManager manager;
    private CancellationSignal cancellation;

    public FingerprintIdentify(Context context) {
        this.context = context;
    }

    public void init() {
        manager = context.getSystemService(FingerprintManager.class);
    }

    public boolean isHardwareEnable() {
        return manager != null && manager.isHardwareDetected();
    }

    public boolean isRegisteredFingerprint() {
        return isHardwareEnable() && manager.hasEnrolledFingerprints();
    }

    public boolean isFingerprintEnable() {
        return isRegisteredFingerprint();
    }

    public void startIdentify(int maxTimes, BaseFingerprint.IdentifyListener listener) {
        if (!isFingerprintEnable()) return;
        cancelIdentify();
        CancellationSignal signal = cancellation = new CancellationSignal();
        manager.authenticate(null, signal, 0, new FingerprintManager.AuthenticationCallback() {
            int fails;

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                listener.onSucceed();
            }

            @Override
            public void onAuthenticationFailed() {
                if (++fails < maxTimes) {
                    listener.onNotMatch(maxTimes - fails);
                } else {
                    signal.cancel();
                    listener.onFailed(false);
                }
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence message) {
                if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED || signal.isCanceled()) return;
                boolean locked = errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT
                        || errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT;
                if (locked && fails == 0) listener.onStartFailedByDeviceLocked();
                else listener.onFailed(locked);
            }
        }, null);
    }

    public void cancelIdentify() {
        if (cancellation != null) cancellation.cancel();
        cancellation = null;
    }
}
