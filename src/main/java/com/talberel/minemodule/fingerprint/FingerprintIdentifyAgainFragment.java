/*
 * Retry version of the fingerprint prompt, showing the shared retry string that the host activity
 * shakes on later failures.
 */
package com.talberel.minemodule.fingerprint;

import com.talberel.lib_base.R;

public class FingerprintIdentifyAgainFragment extends BaseFingerprintIdentifyFragment {

    @Override
    public String getContentString() {
        return getResources().getString(R.string.mobile_common_retry);
    }

}
