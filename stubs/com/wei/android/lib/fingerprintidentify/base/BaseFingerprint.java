// Stand-in for FingerprintIdentify (com.wei.android.lib.fingerprintidentify, not served by any
// registry): holds the listener type the identify results go to.
package com.wei.android.lib.fingerprintidentify.base;

public abstract class BaseFingerprint {

    public interface IdentifyListener {
        void onSucceed();

        void onNotMatch(int availableTimes);

        void onFailed(boolean isDeviceLocked);

        void onStartFailedByDeviceLocked();
    }
}
