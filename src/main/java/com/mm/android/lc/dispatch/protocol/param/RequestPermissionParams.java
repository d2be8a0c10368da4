/*
 * Serializable parameter holder whose single public string carries the requested permissions, with
 * no accessors.
 */
package com.mm.android.lc.dispatch.protocol.param;

import java.io.Serializable;

public class RequestPermissionParams implements Serializable {
    /**
     *  ["android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE"]
     */
    public String permission;
}
