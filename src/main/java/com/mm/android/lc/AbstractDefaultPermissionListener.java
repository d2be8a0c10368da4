/*
 * Default PermissionHelper.IPermissionListener: onDenied returns false and onGiveUp does nothing,
 * so subclasses override only what they need.
 */
package com.mm.android.lc;

import com.mm.android.lc.dispatch.protocol.helper.PermissionHelper;

public abstract class AbstractDefaultPermissionListener implements PermissionHelper.IPermissionListener {
    @Override
    public boolean onDenied() {
        return false;
    }

    @Override
    public void onGiveUp() {

    }
}
