/*
 * First fingerprint prompt shown by the identify activity; its message asks the user to verify a
 * fingerprint.
 */
package com.talberel.minemodule.fingerprint;

import com.talberel.lib_base.R;

public class FingerprintIdentifyFragment extends BaseFingerprintIdentifyFragment {

    @Override
    public String getContentString() {
        return getResources().getString(R.string.plz_verify_touch_id);
    }

}
