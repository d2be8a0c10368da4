/*
 * DataInfo subclass that carries one public host string, which stays null until set.
 */
package com.mm.android.lc.dispatch.protocol.entity;

import com.mm.android.lc.DataInfo;

public class HostInfo extends DataInfo {

    public String host;


}
